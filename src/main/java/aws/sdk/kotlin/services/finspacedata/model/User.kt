/*
 * Describes one user account: identity and contact fields, status and type enums, API access
 * settings and several time values, all optional. Instances come only from the companion invoke,
 * which runs the caller's block on a new Builder and reads every field once in build().
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class User private constructor(builder: Builder) {
    public val apiAccess: ApiAccess? = builder.apiAccess
    public val apiAccessPrincipalArn: kotlin.String? = builder.apiAccessPrincipalArn
    /**
     * The time fields are raw Longs with no unit conversion applied here, and null means the value
     * was absent.
     */
    public val createTime: kotlin.Long? = builder.createTime
    public val emailAddress: kotlin.String? = builder.emailAddress
    public val firstName: kotlin.String? = builder.firstName
    public val lastDisabledTime: kotlin.Long? = builder.lastDisabledTime
    public val lastEnabledTime: kotlin.Long? = builder.lastEnabledTime
    public val lastLoginTime: kotlin.Long? = builder.lastLoginTime
    public val lastModifiedTime: kotlin.Long? = builder.lastModifiedTime
    public val lastName: kotlin.String? = builder.lastName
    /**
     * status and type can hold SdkUnknown, so strings outside the known UserStatus and UserType
     * values still fit.
     */
    public val status: UserStatus? = builder.status
    public val type: UserType? = builder.type
    public val userId: kotlin.String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): User = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * All thirteen builder fields start null, and build() checks none of them, so a user with
         * no userId can be built.
         */
        public var apiAccess: ApiAccess? = null
        public var apiAccessPrincipalArn: kotlin.String? = null
        public var createTime: kotlin.Long? = null
        public var emailAddress: kotlin.String? = null
        public var firstName: kotlin.String? = null
        public var lastDisabledTime: kotlin.Long? = null
        public var lastEnabledTime: kotlin.Long? = null
        public var lastLoginTime: kotlin.Long? = null
        public var lastModifiedTime: kotlin.Long? = null
        public var lastName: kotlin.String? = null
        public var status: UserStatus? = null
        public var type: UserType? = null
        public var userId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): User = User(this)

        internal fun correctErrors(): Builder = this
    }
}
