/*
 * Holds the two nullable inputs of a get-programmatic-access-credentials call: a duration in
 * minutes as a Long and an environmentId, built through the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetProgrammaticAccessCredentialsRequest private constructor(builder: Builder) {
    public val durationInMinutes: kotlin.Long? = builder.durationInMinutes
    public val environmentId: kotlin.String? = builder.environmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetProgrammaticAccessCredentialsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts null, so leaving it unset means the request carries no duration, rather than
         * zero.
         */
        public var durationInMinutes: kotlin.Long? = null
        public var environmentId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetProgrammaticAccessCredentialsRequest = GetProgrammaticAccessCredentialsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
