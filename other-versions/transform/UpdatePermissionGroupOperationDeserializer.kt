/*
 * Turns an UpdatePermissionGroup HTTP response into either a thrown exception or a filled response
 * builder. The error path reads the whole body once and parses a restJson1 error code from the
 * headers and payload. It then dispatches on that code to a matching exception deserializer,
 * falling back to a generic FinspaceDataException. The success path scans a JSON object for one
 * string field and skips every other member.
 */
package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.UpdatePermissionGroupResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUpdatePermissionGroupError(context: ExecutionContext, call: HttpCall) {
    val responseBody = call.response.body
    // The body stream can be read only once, so it is buffered here and rewrapped so that later
    // deserializers can read it again.
    val payload = responseBody.readAll()
    val wrappedResponse = call.response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception is thrown with no
        // error details attached.
        val err = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Each specific deserializer gets the call with the buffered body, not the already consumed
    // original.
    val wrappedCall = call.copy(response = wrappedResponse)
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> FinspaceDataException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdatePermissionGroupOperationBody(builder: UpdatePermissionGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PERMISSIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionGroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERMISSIONGROUPID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Unknown keys are skipped so that extra response fields do not break parsing, and
            // null marks the end of the object.
            when (findNextFieldIndex()) {
                PERMISSIONGROUPID_DESCRIPTOR.index -> builder.permissionGroupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
