/*
 * Names one data view by dataViewId and datasetId for a get-data-view call. Both are nullable and
 * start null in the Builder that the companion invoke fills and builds.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDataViewRequest private constructor(builder: Builder) {
    public val dataViewId: kotlin.String? = builder.dataViewId
    public val datasetId: kotlin.String? = builder.datasetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDataViewRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataViewId: kotlin.String? = null
        public var datasetId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDataViewRequest = GetDataViewRequest(this)

        /**
         * A no-op, so a missing id is not filled in here.
         */
        internal fun correctErrors(): Builder = this
    }
}
