/*
 * Holds one page of ListDatasets results and the token for the page after it. Fields are read once
 * from the Builder when build() runs, so reassigning builder fields later does not affect the
 * built object.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDatasetsResponse private constructor(builder: Builder) {
    public val datasets: List<Dataset>? = builder.datasets
    /**
     * listDatasetsPaginated ends after the page whose token is null or empty.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDatasetsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var datasets: List<Dataset>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDatasetsResponse = ListDatasetsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
