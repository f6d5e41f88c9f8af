/*
 * A FinspaceDataException carrying an optional message and reason, built through the companion
 * invoke. Every instance tags its error metadata as a client-side error when constructed.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

class ValidationException private constructor(builder: Builder) : FinspaceDataException() {
    override val message: String? = builder.message
    /**
     * Free text taken from the builder, with no set of allowed reasons checked here.
     */
    val reason: String? = builder.reason

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ValidationException = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var message: String? = null
        var reason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder = this
    }
}
