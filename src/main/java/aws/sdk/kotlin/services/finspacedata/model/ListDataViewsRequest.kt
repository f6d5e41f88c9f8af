/*
 * Holds the datasetId, maxResults and nextToken of a list-data-views call. Besides the companion
 * invoke, it offers copy(), which relies on a second internal Builder constructor that loads the
 * three fields first.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataViewsRequest private constructor(builder: Builder) {
    public val datasetId: kotlin.String? = builder.datasetId
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDataViewsRequest = Builder().apply(block).build()
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDataViewsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datasetId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // This constructor and build() are both @PublishedApi because the public inline copy()
        // calls them from the caller's code. Any field added to the class must also be assigned
        // here.
        @PublishedApi
        internal constructor(x: ListDataViewsRequest) : this() {
            this.datasetId = x.datasetId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDataViewsRequest = ListDataViewsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
