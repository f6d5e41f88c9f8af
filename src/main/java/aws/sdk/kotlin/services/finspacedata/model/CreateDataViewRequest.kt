/*
 * Holds the inputs of a create-data-view call. The companion invoke runs a configuring lambda on a
 * fresh Builder and calls build(), which reads every Builder field into a read-only property.
 * destinationTypeParams nests a DataViewDestinationTypeParams, which is built through its own
 * invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDataViewRequest private constructor(builder: Builder) {
    /**
     * Nullable like every other field here, so leaving it unset yields null, not zero.
     */
    public val asOfTimestamp: kotlin.Long? = builder.asOfTimestamp
    public val autoUpdate: kotlin.Boolean? = builder.autoUpdate
    public val clientToken: kotlin.String? = builder.clientToken
    public val datasetId: kotlin.String? = builder.datasetId
    public val destinationTypeParams: DataViewDestinationTypeParams? = builder.destinationTypeParams
    public val partitionColumns: List<kotlin.String>? = builder.partitionColumns
    public val sortColumns: List<kotlin.String>? = builder.sortColumns

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDataViewRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var asOfTimestamp: kotlin.Long? = null
        public var autoUpdate: kotlin.Boolean? = null
        public var clientToken: kotlin.String? = null
        public var datasetId: kotlin.String? = null
        public var destinationTypeParams: DataViewDestinationTypeParams? = null
        /**
         * Both column lists default to null, which is not the same as an empty list set on
         * purpose.
         */
        public var partitionColumns: List<kotlin.String>? = null
        public var sortColumns: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDataViewRequest = CreateDataViewRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
