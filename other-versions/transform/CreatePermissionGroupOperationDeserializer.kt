/*
 * Turns the HTTP outcome of creating a permission group into either fields on a
 * CreatePermissionGroupResponse builder or a thrown exception. The error path buffers the body,
 * parses the restJson1 error code, and passes a call rebuilt around those bytes to the matching
 * exception deserializer. The body path reads only permissionGroupId from the JSON.
 */
package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.CreatePermissionGroupResponse
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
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

private suspend fun throwCreatePermissionGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here, so every later step works from this byte array rather than
    // the original stream.
    val payload = call.response.body.readAll()
    val unwrappedResponse = call.response.withPayload(payload)
    // A copy of the call that carries the buffered response lets the per-error deserializers read
    // the body again.
    val aseUnwrappedCall = call.copy(response = unwrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        // No error details exist on this path, so metadata is set from the response alone.
        setAseErrorMetadata(ex, unwrappedResponse, null)
        throw ex
    }

    // The parsed code picks the exception type: a code of ThrottlingException, for example, goes
    // to ThrottlingExceptionDeserializer, while any unlisted code yields a plain
    // FinspaceDataException with the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, aseUnwrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, aseUnwrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, aseUnwrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, aseUnwrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, aseUnwrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, aseUnwrappedCall)
        else -> FinspaceDataException(errorDetails.message)
    }

    setAseErrorMetadata(ex, unwrappedResponse, errorDetails)
    throw ex
}

private fun deserializeCreatePermissionGroupOperationBody(builder: CreatePermissionGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PERMISSIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionGroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERMISSIONGROUPID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped, and a null index marks the end of the object, so extra
            // fields sent by the service do not fail parsing.
            when (findNextFieldIndex()) {
                PERMISSIONGROUPID_DESCRIPTOR.index -> builder.permissionGroupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
