/*
 * Pairs a permission group id with a list of dataset ResourcePermission entries, built through the
 * companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PermissionGroupParams private constructor(builder: Builder) {
    public val datasetPermissions: List<ResourcePermission>? = builder.datasetPermissions
    public val permissionGroupId: kotlin.String? = builder.permissionGroupId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PermissionGroupParams = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var datasetPermissions: List<ResourcePermission>? = null
        public var permissionGroupId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PermissionGroupParams = PermissionGroupParams(this)

        internal fun correctErrors(): Builder = this
    }
}
