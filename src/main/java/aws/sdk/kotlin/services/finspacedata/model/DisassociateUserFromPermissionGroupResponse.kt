/*
 * Carries only an integer statusCode and is built through the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DisassociateUserFromPermissionGroupResponse private constructor(builder: Builder) {
    public val statusCode: kotlin.Int = builder.statusCode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateUserFromPermissionGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Not nullable, unlike the other model fields; left unset it defaults to 0, so a response
         * built with an empty lambda reports statusCode 0 instead of null.
         */
        public var statusCode: kotlin.Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DisassociateUserFromPermissionGroupResponse = DisassociateUserFromPermissionGroupResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
