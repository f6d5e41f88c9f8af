/*
 * Holds one page of a user's permission-group memberships, each a PermissionGroupByUser, plus the
 * token for the next page. It is built only through the companion invoke and Builder.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListPermissionGroupsByUserResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Holds the builder's list itself, with no copy made here. An absent list stays null rather
     * than becoming empty.
     */
    public val permissionGroups: List<PermissionGroupByUser>? = builder.permissionGroups

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListPermissionGroupsByUserResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var permissionGroups: List<PermissionGroupByUser>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPermissionGroupsByUserResponse = ListPermissionGroupsByUserResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
