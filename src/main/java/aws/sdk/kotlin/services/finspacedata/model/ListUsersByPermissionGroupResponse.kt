/*
 * Holds one page of a permission group's members, each a UserByPermissionGroup, and the token for
 * the page after it. It is built only through the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListUsersByPermissionGroupResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Holds the builder's list reference as it is, and an absent list stays null instead of
     * becoming empty.
     */
    public val users: List<UserByPermissionGroup>? = builder.users

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListUsersByPermissionGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var users: List<UserByPermissionGroup>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListUsersByPermissionGroupResponse = ListUsersByPermissionGroupResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
