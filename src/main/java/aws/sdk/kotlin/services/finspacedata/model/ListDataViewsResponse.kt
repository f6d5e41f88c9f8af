/*
 * Holds one page of ListDataViews results: the data view summaries plus a next-page token. It is
 * built only through the companion invoke, which applies the caller's block to a new Builder.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataViewsResponse private constructor(builder: Builder) {
    public val dataViews: List<DataViewSummary>? = builder.dataViews
    /**
     * listDataViewsPaginated stops asking for pages once this is null or empty.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDataViewsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataViews: List<DataViewSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDataViewsResponse = ListDataViewsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
