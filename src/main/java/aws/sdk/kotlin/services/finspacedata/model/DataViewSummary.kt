/*
 * Holds one data view's description as twelve nullable read-only properties, each taken from the
 * same-named Builder field when build() runs; from outside the module the companion invoke is the
 * only way to create one. It nests DataViewDestinationTypeParams, DataViewErrorInfo and
 * DataViewStatus. It matches GetDataViewResponse field for field, except that the destination
 * value is named destinationTypeProperties here.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataViewSummary private constructor(builder: Builder) {
    public val asOfTimestamp: kotlin.Long? = builder.asOfTimestamp
    public val autoUpdate: kotlin.Boolean? = builder.autoUpdate
    public val createTime: kotlin.Long? = builder.createTime
    public val dataViewArn: kotlin.String? = builder.dataViewArn
    public val dataViewId: kotlin.String? = builder.dataViewId
    public val datasetId: kotlin.String? = builder.datasetId
    /**
     * Has the same type as destinationTypeParams on GetDataViewResponse and differs only in name,
     * so code that moves values between the two must map this name by hand.
     */
    public val destinationTypeProperties: DataViewDestinationTypeParams? = builder.destinationTypeProperties
    public val errorInfo: DataViewErrorInfo? = builder.errorInfo
    public val lastModifiedTime: kotlin.Long? = builder.lastModifiedTime
    public val partitionColumns: List<kotlin.String>? = builder.partitionColumns
    public val sortColumns: List<kotlin.String>? = builder.sortColumns
    /**
     * When a status string is decoded through DataViewStatus.fromValue, an unrecognised one
     * appears here as DataViewStatus.SdkUnknown, not as null.
     */
    public val status: DataViewStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DataViewSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var asOfTimestamp: kotlin.Long? = null
        public var autoUpdate: kotlin.Boolean? = null
        public var createTime: kotlin.Long? = null
        public var dataViewArn: kotlin.String? = null
        public var dataViewId: kotlin.String? = null
        public var datasetId: kotlin.String? = null
        public var destinationTypeProperties: DataViewDestinationTypeParams? = null
        public var errorInfo: DataViewErrorInfo? = null
        public var lastModifiedTime: kotlin.Long? = null
        public var partitionColumns: List<kotlin.String>? = null
        public var sortColumns: List<kotlin.String>? = null
        public var status: DataViewStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataViewSummary = DataViewSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
