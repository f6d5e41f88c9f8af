/*
 * Returns an AwsCredentials value and a Long durationInMinutes, both nullable, built by running a
 * lambda on a fresh Builder through the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetProgrammaticAccessCredentialsResponse private constructor(builder: Builder) {
    public val credentials: AwsCredentials? = builder.credentials
    /**
     * Has the same name as the request's durationInMinutes but is filled separately, from the
     * response Builder; nothing here ties the two values together.
     */
    public val durationInMinutes: kotlin.Long? = builder.durationInMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetProgrammaticAccessCredentialsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var credentials: AwsCredentials? = null
        public var durationInMinutes: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetProgrammaticAccessCredentialsResponse = GetProgrammaticAccessCredentialsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
