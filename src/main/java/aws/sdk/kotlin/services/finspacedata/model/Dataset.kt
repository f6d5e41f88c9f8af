/*
 * Describes a dataset as ten nullable read-only properties, read from a Builder at build() and
 * created through the companion invoke. It nests DatasetKind, DatasetOwnerInfo and SchemaUnion.
 * GetDatasetResponse carries the same fields but has no ownerInfo.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Dataset private constructor(builder: Builder) {
    public val alias: kotlin.String? = builder.alias
    public val createTime: kotlin.Long? = builder.createTime
    public val datasetArn: kotlin.String? = builder.datasetArn
    public val datasetDescription: kotlin.String? = builder.datasetDescription
    public val datasetId: kotlin.String? = builder.datasetId
    public val datasetTitle: kotlin.String? = builder.datasetTitle
    /**
     * A kind string outside TABULAR and NON_TABULAR maps to DatasetKind.SdkUnknown when decoded
     * through DatasetKind.fromValue.
     */
    public val kind: DatasetKind? = builder.kind
    public val lastModifiedTime: kotlin.Long? = builder.lastModifiedTime
    public val ownerInfo: DatasetOwnerInfo? = builder.ownerInfo
    public val schemaDefinition: SchemaUnion? = builder.schemaDefinition

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Dataset = Builder().apply(block).build()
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
        public var ownerInfo: DatasetOwnerInfo? = null
        public var schemaDefinition: SchemaUnion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Dataset = Dataset(this)

        /**
         * A no-op hook: returns this builder with every field as set, so nulls carry through into
         * the built Dataset.
         */
        internal fun correctErrors(): Builder = this
    }
}
