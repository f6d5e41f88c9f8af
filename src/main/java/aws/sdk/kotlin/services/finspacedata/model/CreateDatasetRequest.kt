package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is nullable and build performs no checks, so an instance may have all eight fields
 * null.
 */
public class CreateDatasetRequest private constructor(builder: Builder) {
    /**
     * The optional alias you can use to retrieve the Dataset.
     */
    public val alias: kotlin.String? = builder.alias
    /**
     * A token that ensures idempotency.
     */
    public val clientToken: kotlin.String? = builder.clientToken
    /**
     * A description for the Dataset.
     */
    public val datasetDescription: kotlin.String? = builder.datasetDescription
    /**
     * The name of the Dataset.
     */
    public val datasetTitle: kotlin.String? = builder.datasetTitle
    /**
     * The format in which you want the data to be.
     */
    public val kind: DatasetKind? = builder.kind
    /**
     * A structure containing information about the owner of the Dataset.
     */
    public val ownerInfo: DatasetOwnerInfo? = builder.ownerInfo
    /**
     * Permission group parameters for the Dataset.
     */
    public val permissionGroupParams: PermissionGroupParams? = builder.permissionGroupParams
    /**
     * Definition for a schema on a tabular Dataset.
     */
    public val schemaDefinition: SchemaUnion? = builder.schemaDefinition

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDatasetRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateDatasetRequest(")
        append("alias=$alias,")
        // Every field is printed, including clientToken, so log output carries the token.
        append("clientToken=$clientToken,")
        append("datasetDescription=$datasetDescription,")
        append("datasetTitle=$datasetTitle,")
        append("kind=$kind,")
        append("ownerInfo=$ownerInfo,")
        append("permissionGroupParams=$permissionGroupParams,")
        append("schemaDefinition=$schemaDefinition")
        append(")")
    }

    /**
     * Each step multiplies by 31 before adding the next field, with null as 0; for example, only
     * alias set with hash a gives a * 31^7, wrapped to Int on overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = alias?.hashCode() ?: 0
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (datasetDescription?.hashCode() ?: 0)
        result = 31 * result + (datasetTitle?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (ownerInfo?.hashCode() ?: 0)
        result = 31 * result + (permissionGroupParams?.hashCode() ?: 0)
        result = 31 * result + (schemaDefinition?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not merely a CreateDatasetRequest type.
        if (other == null || this::class != other::class) return false

        other as CreateDatasetRequest

        if (alias != other.alias) return false
        if (clientToken != other.clientToken) return false
        if (datasetDescription != other.datasetDescription) return false
        if (datasetTitle != other.datasetTitle) return false
        if (kind != other.kind) return false
        if (ownerInfo != other.ownerInfo) return false
        if (permissionGroupParams != other.permissionGroupParams) return false
        if (schemaDefinition != other.schemaDefinition) return false

        return true
    }

    /**
     * Builder(this) copies every field, so copy with the default empty block yields an instance
     * equal to this one; nested values are shared, not copied.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateDatasetRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The optional alias you can use to retrieve the Dataset.
         */
        public var alias: kotlin.String? = null
        /**
         * A token that ensures idempotency.
         */
        public var clientToken: kotlin.String? = null
        /**
         * A description for the Dataset.
         */
        public var datasetDescription: kotlin.String? = null
        /**
         * The name of the Dataset.
         */
        public var datasetTitle: kotlin.String? = null
        /**
         * The format in which you want the data to be.
         */
        public var kind: DatasetKind? = null
        /**
         * A structure containing information about the owner of the Dataset.
         */
        public var ownerInfo: DatasetOwnerInfo? = null
        /**
         * Permission group parameters for the Dataset.
         */
        public var permissionGroupParams: PermissionGroupParams? = null
        /**
         * Definition for a schema on a tabular Dataset.
         */
        public var schemaDefinition: SchemaUnion? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi is what lets the public inline copy call this internal constructor.
        @PublishedApi
        internal constructor(x: CreateDatasetRequest) : this() {
            this.alias = x.alias
            this.clientToken = x.clientToken
            this.datasetDescription = x.datasetDescription
            this.datasetTitle = x.datasetTitle
            this.kind = x.kind
            this.ownerInfo = x.ownerInfo
            this.permissionGroupParams = x.permissionGroupParams
            this.schemaDefinition = x.schemaDefinition
        }

        @PublishedApi
        internal fun build(): CreateDatasetRequest = CreateDatasetRequest(this)

        /**
         * A structure containing information about the owner of the Dataset.
         */
        public inline fun ownerInfo(block: DatasetOwnerInfo.Builder.() -> kotlin.Unit) {
            // Each call builds a fresh DatasetOwnerInfo from default builder values and replaces
            // any earlier ownerInfo; fields are not merged with the previous value.
            this.ownerInfo = awsSdkKotlinServicesFinspacedataModelDatasetOwnerInfoDslBuilderRef.invoke(block)
        }
        /**
         * Permission group parameters for the Dataset.
         */
        public inline fun permissionGroupParams(block: PermissionGroupParams.Builder.() -> kotlin.Unit) {
            this.permissionGroupParams = awsSdkKotlinServicesFinspacedataModelPermissionGroupParamsDslBuilderRef.invoke(block)
        }
        /**
         * Definition for a schema on a tabular Dataset.
         */
        public inline fun schemaDefinition(block: SchemaUnion.Builder.() -> kotlin.Unit) {
            this.schemaDefinition = awsSdkKotlinServicesFinspacedataModelSchemaUnionDslBuilderRef.invoke(block)
        }

        // Returns the builder unchanged; no field is filled in or checked.
        internal fun correctErrors(): Builder = this
    }
}

@PublishedApi
internal val awsSdkKotlinServicesFinspacedataModelDatasetOwnerInfoDslBuilderRef: DatasetOwnerInfo.Companion = DatasetOwnerInfo

@PublishedApi
internal val awsSdkKotlinServicesFinspacedataModelPermissionGroupParamsDslBuilderRef: PermissionGroupParams.Companion = PermissionGroupParams

@PublishedApi
internal val awsSdkKotlinServicesFinspacedataModelSchemaUnionDslBuilderRef: SchemaUnion.Companion = SchemaUnion
