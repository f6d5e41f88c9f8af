// Replacement for the client runtime this library was generated against, which is not part of
// this project: only the members the library calls, written from those calls.
package aws.smithy.kotlin.runtime

/** Marks the model builders' DSL scope. */
@DslMarker
annotation class SdkDsl

/** What a service error carries beside its message: attributes such as its type and code. */
class ServiceErrorMetadata {
    val attributes: MutableMap<Any, Any> = mutableMapOf()

    companion object {
        /** Whether the caller or the service is at fault. */
        val ErrorType = "ErrorType"

        /** The service's error code, as read from the response. */
        val ErrorCode = "ErrorCode"

        /** The HTTP response the error came in. */
        val ProtocolResponse = "ProtocolResponse"
    }
}

/** An error the service returned. */
open class ServiceException : RuntimeException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()

    enum class ErrorType { Client, Server }
}
