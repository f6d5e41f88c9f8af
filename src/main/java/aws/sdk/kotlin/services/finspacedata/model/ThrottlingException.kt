/*
 * Signals a throttled request as an exception with no fields of its own, built through Builder
 * from the companion invoke. Construction tags the inherited error metadata as a client error.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 *  The request rate is too high. The operation can be retried by the request.
 */
class ThrottlingException private constructor(builder: Builder) : FinspaceDataException() {
    /**
     * Runs for every instance, so each one carries the Client error type in its metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ThrottlingException = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ThrottlingException(")
        append(")")
    }

    /**
     * With no fields, every instance gives the same hash, which matches equals treating them all
     * alike.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Any two instances of this exact class compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        /**
         * There is nothing to copy, since the exception carries no fields.
         */
        @PublishedApi
        internal constructor(x: ThrottlingException) : this() {
        }

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
