/*
 * Returns a dataset's description as nine nullable properties, read from a Builder at build() and
 * created through the companion invoke. It has the fields of Dataset minus ownerInfo, so a Dataset
 * built from this response cannot get owner details from it.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDatasetResponse private constructor(builder: Builder) {
    public val alias: kotlin.String? = builder.alias
    public val createTime: kotlin.Long? = builder.createTime
    public val datasetArn: kotlin.String? = builder.datasetArn
    public val datasetDescription: kotlin.String? = builder.datasetDescription
    public val datasetId: kotlin.String? = builder.datasetId
    public val datasetTitle: kotlin.String? = builder.datasetTitle
    /**
     * When decoded through DatasetKind.fromValue, an unrecognised kind string shows up as
     * DatasetKind.SdkUnknown, so an exhaustive when over kind needs a branch for it.
     */
    public val kind: DatasetKind? = builder.kind
    public val lastModifiedTime: kotlin.Long? = builder.lastModifiedTime
    public val schemaDefinition: SchemaUnion? = builder.schemaDefinition

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDatasetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var alias: kotlin.String? = null
        public var createTime: kotlin.Long? = null
        public var datasetArn: kotlin.String? = null
        public var datasetDescription: kotlin.String? = null
        public var datasetId: kotlin.String? = null
        public var datasetTitle: kotlin.String? = null
        public var kind: DatasetKind? = null
        public var lastModifiedTime: kotlin.Long? = null
        public var schemaDefinition: SchemaUnion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDatasetResponse = GetDatasetResponse(this)

        /**
         * Leaves every field as it was set.
         */
        internal fun correctErrors(): Builder = this
    }
}
