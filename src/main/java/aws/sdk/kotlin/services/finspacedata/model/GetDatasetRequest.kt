/*
 * Holds the single nullable datasetId of a get-dataset call, set inside the lambda passed to the
 * companion invoke and left null if the lambda skips it.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDatasetRequest private constructor(builder: Builder) {
    public val datasetId: kotlin.String? = builder.datasetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDatasetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var datasetId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDatasetRequest = GetDatasetRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
