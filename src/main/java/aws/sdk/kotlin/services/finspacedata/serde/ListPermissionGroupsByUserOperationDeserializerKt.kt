/*
 * Holds the error and success parsing for ListPermissionGroupsByUser. On failure, the restJson1
 * error code chooses which exception deserializer reads the body, and the result is always thrown
 * with response metadata attached. On success, the top-level JSON fields nextToken and
 * permissionGroups are copied into the caller's builder and all other keys are skipped. Both
 * functions read the payload bytes that the operation deserializer already holds.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsByUserResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListPermissionGroupsByUserError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The wrapped response carries the already-read payload, and that response, not call.response,
    // is what the exception deserializers and the metadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error details can't be parsed, the original failure becomes the cause, and
        // metadata is set with null details because there is no code or message to record.
        val e = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Unlike ListDatasets, this operation maps AccessDeniedException and has no ConflictException
    // branch, so a conflict code here lands in the generic FinspaceDataException fallback.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceDataException(errorDetails.message)
    }
    // Every chosen exception, including the fallback, gets the wrapped response and the parsed
    // details before it is thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListPermissionGroupsByUserOperationBody(
    builder: ListPermissionGroupsByUserResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val permissionGroupsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("permissionGroups"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(nextTokenDescriptor)
        field(permissionGroupsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // For example, {"permissionGroups":[null,{...}],"nextToken":"n1","other":true} sets
        // nextToken to "n1" and a one-element list and skips other. The null index returned at the
        // closing brace ends the loop.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // Each permissionGroups key builds a new list and assigns it whole, so a repeated
                // key would overwrite the earlier list instead of appending to it.
                permissionGroupsDescriptor.index -> builder.permissionGroups = buildList {
                    deserializer.deserializeList(permissionGroupsDescriptor) {
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            val el0 = if (nextHasValue()) { deserializePermissionGroupByUserDocument(deserializer) } else { deserializeNull() }
                            if (el0 != null) { add(el0) }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
