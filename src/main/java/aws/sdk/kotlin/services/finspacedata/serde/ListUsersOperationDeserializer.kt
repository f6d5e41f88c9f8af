/*
 * Reads the reply of the list-users call into a ListUsersResponse, or throws a matching exception.
 * deserialize checks the status first. A failure goes to throwListUsersError, which parses the
 * restJson1 error details and picks an exception type by error code. A success passes the body to
 * deserializeListUsersOperationBody, which fills the response builder. That body reader walks the
 * top-level JSON object field by field, keeps nextToken and the users list, and skips anything
 * else.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListUsersResponse
import aws.sdk.kotlin.services.finspacedata.model.User
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListUsersOperationDeserializer : HttpDeserializer.NonStreaming<ListUsersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListUsersResponse {
        if (!call.response.status.isSuccess()) throwListUsersError(context, call, payload)

        val builder = ListUsersResponse.Builder()
        payload?.let { deserializeListUsersOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Every branch ends by throwing, and the Nothing return type lets callers treat the call as a dead
 * end.
 */
internal fun throwListUsersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response so that the error metadata and the per-type
    // deserializers work from the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val details = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic FinspaceDataException wraps the
        // cause, and its metadata is set without parsed details.
        val exception = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }

    // Four known codes map to their own exception types. Any other code, or a null one, falls
    // through to the generic exception below, which carries the parsed message.
    when (details.code) {
        "ThrottlingException" -> {
            val exception = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, details)
            throw exception
        }
        "AccessDeniedException" -> {
            val exception = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, details)
            throw exception
        }
        "InternalServerException" -> {
            val exception = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, details)
            throw exception
        }
        "ValidationException" -> {
            val exception = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, details)
            throw exception
        }
    }

    val exception = FinspaceDataException(details.message)
    exception.setAseErrorMetadata(wrappedResponse, details)
    throw exception
}

internal fun deserializeListUsersOperationBody(builder: ListUsersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. Their indexes are the values that
    // findNextFieldIndex returns for the matching JSON keys.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val USERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("users"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(USERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object. Unknown keys are skipped, so extra fields
            // in the reply don't break parsing.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                USERS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<User>()
                    deserializer.deserializeList(USERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are read and dropped, so [u1, null, u2] yields
                            // two users.
                            if (nextHasValue()) {
                                val el0 = deserializeUserDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    // The list replaces any earlier value, so if users appeared twice, the last
                    // one wins.
                    builder.users = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
