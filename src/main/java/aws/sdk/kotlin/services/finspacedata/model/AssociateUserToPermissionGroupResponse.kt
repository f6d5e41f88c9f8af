/*
 * Holds the single integer status code returned when a user is associated with a permission group,
 * as an immutable value filled in through a mutable Builder. Instances come from the companion
 * invoke or from copy. Both of those fill a Builder and call build, and the private constructor
 * reads the builder field once; equals, hashCode and toString all rest on statusCode alone.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

class AssociateUserToPermissionGroupResponse private constructor(builder: Builder) {
    /**
     * Response Message
     */
    val statusCode: Int = builder.statusCode

    companion object {
        /**
         * Runs the block on a fresh Builder, so a field it leaves unset keeps the builder default;
         * for example, an empty block gives statusCode 0.
         */
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateUserToPermissionGroupResponse = Builder().apply(block).build()
    }


    override fun toString(): String = buildString {
        append("AssociateUserToPermissionGroupResponse(")
        append("statusCode=$statusCode")
        append(")")
    }

    override fun hashCode(): Int {
        // Returning the status code itself keeps hashCode consistent with equals, which compares
        // only that field.
        return statusCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AssociateUserToPermissionGroupResponse

        if (statusCode != other.statusCode) return false

        return true
    }


    /**
     * Seeds a Builder from this instance, so the block changes only the fields it sets and the
     * original stays as it was.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): AssociateUserToPermissionGroupResponse = Builder(this).apply(block).build()


    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        var statusCode: Int = 0

        @PublishedApi
        internal constructor(x: AssociateUserToPermissionGroupResponse) : this() {
            this.statusCode = x.statusCode
        }



        @PublishedApi
        internal fun build(): AssociateUserToPermissionGroupResponse = AssociateUserToPermissionGroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }

}
