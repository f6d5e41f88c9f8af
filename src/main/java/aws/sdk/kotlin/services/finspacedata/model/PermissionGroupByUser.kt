/*
 * Describes one permission group as seen from a single user: the group's id and name and the
 * user's membership state in it. It is built only through the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PermissionGroupByUser private constructor(builder: Builder) {
    /**
     * Can hold SdkUnknown, so a status string outside the three known ones still fits here.
     */
    public val membershipStatus: PermissionGroupMembershipStatus? = builder.membershipStatus
    public val name: kotlin.String? = builder.name
    public val permissionGroupId: kotlin.String? = builder.permissionGroupId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PermissionGroupByUser = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var membershipStatus: PermissionGroupMembershipStatus? = null
        public var name: kotlin.String? = null
        public var permissionGroupId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PermissionGroupByUser = PermissionGroupByUser(this)

        internal fun correctErrors(): Builder = this
    }
}
