/*
 * Describes one user as listed in a permission group: the user's identity, contact and access
 * fields plus membershipStatus for that group. All fields are optional, and instances are built
 * only via the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UserByPermissionGroup private constructor(builder: Builder) {
    /**
     * Unlike User, this type holds no time values and carries only these nine fields.
     */
    public val apiAccess: ApiAccess? = builder.apiAccess
    public val apiAccessPrincipalArn: kotlin.String? = builder.apiAccessPrincipalArn
    public val emailAddress: kotlin.String? = builder.emailAddress
    public val firstName: kotlin.String? = builder.firstName
    public val lastName: kotlin.String? = builder.lastName
    /**
     * Comes from PermissionGroupMembershipStatus, so it may be SdkUnknown for a status string
     * outside the three known ones.
     */
    public val membershipStatus: PermissionGroupMembershipStatus? = builder.membershipStatus
    public val status: UserStatus? = builder.status
    public val type: UserType? = builder.type
    public val userId: kotlin.String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UserByPermissionGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var apiAccess: ApiAccess? = null
        public var apiAccessPrincipalArn: kotlin.String? = null
        public var emailAddress: kotlin.String? = null
        public var firstName: kotlin.String? = null
        public var lastName: kotlin.String? = null
        public var membershipStatus: PermissionGroupMembershipStatus? = null
        public var status: UserStatus? = null
        public var type: UserType? = null
        public var userId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * build() performs no checks, so any mix of set and null fields is accepted.
         */
        @PublishedApi
        internal fun build(): UserByPermissionGroup = UserByPermissionGroup(this)

        internal fun correctErrors(): Builder = this
    }
}
