/*
 * Holds the two nullable inputs of an enable-user call, a userId and a clientToken. Callers build
 * it by passing a lambda to the companion invoke, because the Builder constructor is internal and
 * the class constructor is private.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EnableUserRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val userId: kotlin.String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnableUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var userId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EnableUserRequest = EnableUserRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
