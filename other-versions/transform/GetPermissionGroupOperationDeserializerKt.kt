/*
 * Reads the GetPermissionGroup response body in two ways. On failure, the error function reads the
 * body once and parses its restJson1 error code and message. It then picks a matching exception
 * deserializer, or falls back to FinspaceDataException, attaches error metadata and throws. On
 * success, the body function walks the top-level JSON object and fills only permissionGroup on the
 * builder.
 */
@file:JvmName("GetPermissionGroupOperationDeserializerKt")

package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.GetPermissionGroupResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwGetPermissionGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and rewrapped into wrappedCall, so the chosen exception
    // deserializer can read the same bytes again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure still throws, carrying response metadata but no error details.
        throw FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Any code not listed here, such as an unrecognised one, becomes a plain FinspaceDataException
    // carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> FinspaceDataException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetPermissionGroupOperationBody(builder: GetPermissionGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are local, so they are rebuilt on every call. permissionGroup is read as a
    // nested struct by deserializePermissionGroupDocument.
    val PERMISSIONGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permissionGroup"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(PERMISSIONGROUP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Unknown fields are passed over with skipValue, and a null index ends the loop at the
            // end of the object.
            when (findNextFieldIndex()) {
                PERMISSIONGROUP_DESCRIPTOR.index -> builder.permissionGroup = deserializePermissionGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
