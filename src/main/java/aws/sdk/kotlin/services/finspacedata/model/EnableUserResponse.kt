/*
 * Returns the single nullable userId of an enable-user call, built through the companion invoke; a
 * response built without setting it reads null.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EnableUserResponse private constructor(builder: Builder) {
    public val userId: kotlin.String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnableUserResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var userId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EnableUserResponse = EnableUserResponse(this)

        /**
         * Returns the builder as it is, and nothing gets a default.
         */
        internal fun correctErrors(): Builder = this
    }
}
