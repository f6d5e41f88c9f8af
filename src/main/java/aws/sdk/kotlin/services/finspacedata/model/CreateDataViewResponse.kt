package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Instances are built only through the companion invoke or copy, and each property takes the
 * builder's value once at construction, so later builder changes do not alter it.
 */
public class CreateDataViewResponse private constructor(builder: Builder) {
    /**
     * The unique identifier for the DataView that is returned by the system.
     */
    public val dataViewId: kotlin.String? = builder.dataViewId
    /**
     * The unique identifier for the Dataset for which the DataView is created.
     */
    public val datasetId: kotlin.String? = builder.datasetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDataViewResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateDataViewResponse(")
        append("dataViewId=$dataViewId,")
        append("datasetId=$datasetId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, so two nulls hash to 0; with only datasetId set to a value
        // hashing to h, the result is 31 * 0 + h = h.
        var result = dataViewId?.hashCode() ?: 0
        result = 31 * result + (datasetId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateDataViewResponse

        if (dataViewId != other.dataViewId) return false
        if (datasetId != other.datasetId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateDataViewResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique identifier for the DataView that is returned by the system.
         */
        public var dataViewId: kotlin.String? = null
        /**
         * The unique identifier for the Dataset for which the DataView is created.
         */
        public var datasetId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateDataViewResponse) : this() {
            this.dataViewId = x.dataViewId
            this.datasetId = x.datasetId
        }

        @PublishedApi
        internal fun build(): CreateDataViewResponse = CreateDataViewResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
