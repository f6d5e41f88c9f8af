/*
 * Carries the paging inputs for ListPermissionGroups. invoke starts from an empty Builder, and
 * copy starts from one preloaded with this request's values so that a block can override some of
 * them.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListPermissionGroupsRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListPermissionGroupsRequest = Builder().apply(block).build()
    }

    /**
     * listPermissionGroupsPaginated calls this once per page to swap in the latest nextToken while
     * keeping maxResults.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListPermissionGroupsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // The inline copy calls this constructor. @PublishedApi lets that public inline function
        // reach this internal constructor.
        @PublishedApi
        internal constructor(x: ListPermissionGroupsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListPermissionGroupsRequest = ListPermissionGroupsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
