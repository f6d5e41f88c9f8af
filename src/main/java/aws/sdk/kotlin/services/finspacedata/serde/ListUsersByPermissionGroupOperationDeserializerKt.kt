/*
 * Handles the ListUsersByPermissionGroup reply. Error replies become typed exceptions that are
 * thrown, and a success body fills the response builder with a paging token and a list of users.
 * The error path dispatches on the parsed code, throwing from inside the matching branch, and
 * throws a generic exception when no branch matches. The body reader builds the users list element
 * by element, handing each object to a user reader that shares the same deserializer.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListUsersByPermissionGroupResponse
import aws.sdk.kotlin.services.finspacedata.model.UserByPermissionGroup
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListUsersByPermissionGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Each exception thrown below takes its metadata from this wrapped response rather than the
    // raw one.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope cannot be parsed, a generic exception is thrown with the failure as
    // cause and null details.
    val details = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }

    // Every listed branch throws, so the when is used only for its effect; a code not listed, for
    // instance ConflictException, falls through to the generic exception below.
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
        "ResourceNotFoundException" -> {
            val exception = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, details)
            throw exception
        }
    }

    // Reached only when no branch matched; it carries the parsed message and the same kind of
    // metadata as the typed cases.
    val exception = FinspaceDataException(details.message)
    exception.setAseErrorMetadata(wrappedResponse, details)
    throw exception
}

internal fun deserializeListUsersByPermissionGroupOperationBody(builder: ListUsersByPermissionGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val USERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("users"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(USERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                USERS_DESCRIPTOR.index -> {
                    // The list is collected locally and assigned to the builder only after the
                    // whole array is read, so an empty array yields an empty list rather than
                    // null.
                    val col0 = mutableListOf<UserByPermissionGroup>()
                    deserializer.deserializeList(USERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null entries are consumed and left out, so an array of a, null, b
                            // yields a list of two users.
                            if (nextHasValue()) {
                                val el0 = deserializeUserByPermissionGroupDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.users = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
