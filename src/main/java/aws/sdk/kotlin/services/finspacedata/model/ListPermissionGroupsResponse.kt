/*
 * Holds one page of ListPermissionGroups results: the groups plus a next-page token. It is
 * assembled only through Builder via the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListPermissionGroupsResponse private constructor(builder: Builder) {
    /**
     * listPermissionGroupsPaginated keeps requesting pages while this is non-null and non-empty,
     * so a blank string also ends paging.
     */
    public val nextToken: kotlin.String? = builder.nextToken
    public val permissionGroups: List<PermissionGroup>? = builder.permissionGroups

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListPermissionGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var permissionGroups: List<PermissionGroup>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPermissionGroupsResponse = ListPermissionGroupsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
