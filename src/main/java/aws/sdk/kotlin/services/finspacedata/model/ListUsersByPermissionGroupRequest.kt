/*
 * Carries the inputs for listing the users of one permission group, named by permissionGroupId,
 * together with paging values. It has no copy function, so each page's request is built fresh
 * through invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListUsersByPermissionGroupRequest private constructor(builder: Builder) {
    /**
     * Passed along as set, with no range check here, so null, zero or negative values reach the
     * request unchanged.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val permissionGroupId: kotlin.String? = builder.permissionGroupId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListUsersByPermissionGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var permissionGroupId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListUsersByPermissionGroupRequest = ListUsersByPermissionGroupRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
