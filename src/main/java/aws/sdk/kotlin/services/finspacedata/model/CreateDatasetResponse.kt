/*
 * Holds the result of creating a Dataset as one nullable datasetId, built only through the nested
 * Builder, which both invoke and copy fill and then build.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDatasetResponse private constructor(builder: Builder) {
    /**
     * The unique identifier of Dataset created in FinSpace.
     */
    public val datasetId: kotlin.String? = builder.datasetId

    public companion object {
        /**
         * The Builder starts with datasetId null, so an empty block yields a response whose
         * datasetId is null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDatasetResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateDatasetResponse(")
        append("datasetId=$datasetId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null datasetId hashes to 0, which keeps this consistent with equals, where two null
        // ids compare equal.
        return datasetId?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateDatasetResponse

        if (datasetId != other.datasetId) return false

        return true
    }

    /**
     * The Builder is seeded from this instance, so the block changes only what it sets; the
     * default empty block gives an equal new object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateDatasetResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique identifier of Dataset created in FinSpace.
         */
        public var datasetId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateDatasetResponse) : this() {
            this.datasetId = x.datasetId
        }

        @PublishedApi
        internal fun build(): CreateDatasetResponse = CreateDatasetResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
