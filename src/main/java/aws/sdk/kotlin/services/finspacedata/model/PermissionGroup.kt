/*
 * Describes one permission group: its id, name, description, application permissions and two time
 * values. All of these are optional and are set only through Builder via the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PermissionGroup private constructor(builder: Builder) {
    public val applicationPermissions: List<ApplicationPermission>? = builder.applicationPermissions
    /**
     * Kept as a raw Long with no unit conversion applied here, and null means the value was not
     * set.
     */
    public val createTime: kotlin.Long? = builder.createTime
    public val description: kotlin.String? = builder.description
    public val lastModifiedTime: kotlin.Long? = builder.lastModifiedTime
    public val name: kotlin.String? = builder.name
    public val permissionGroupId: kotlin.String? = builder.permissionGroupId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PermissionGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Every builder field starts null, so any field the caller's block skips is null on the
         * built group.
         */
        public var applicationPermissions: List<ApplicationPermission>? = null
        public var createTime: kotlin.Long? = null
        public var description: kotlin.String? = null
        public var lastModifiedTime: kotlin.Long? = null
        public var name: kotlin.String? = null
        public var permissionGroupId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PermissionGroup = PermissionGroup(this)

        internal fun correctErrors(): Builder = this
    }
}
