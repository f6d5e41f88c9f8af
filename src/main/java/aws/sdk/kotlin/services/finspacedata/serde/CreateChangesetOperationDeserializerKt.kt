/*
 * Handles both outcomes of a CreateChangeset response. throwCreateChangesetError parses the
 * restJson1 error code from the headers and payload, picks one of seven modeled error
 * deserializers by that code, attaches response metadata and throws.
 * deserializeCreateChangesetOperationBody reads a success body, keeping changesetId and datasetId.
 * CreateChangesetOperationDeserializer calls the body reader only after the status check passes.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateChangesetResponse
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwCreateChangesetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a FinspaceDataException is thrown with the parse failure
    // as its cause and null error details, and the code match below is never reached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val unknownErr = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        unknownErr.setAseErrorMetadata(wrappedCall.response, null)
        throw unknownErr
    }

    // Unlike the associate-user error handling, this also recognizes LimitExceededException. A
    // code such as "UnknownFault" falls to the generic FinspaceDataException carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceDataException(errorDetails.message)
    }
    // Metadata is set on the chosen exception after it is built, whichever branch produced it.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateChangesetOperationBody(builder: CreateChangesetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGESETID_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
    }

    // The success body is a JSON object. Keys other than changesetId and datasetId are skipped,
    // and a missing key leaves its builder field untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                DATASETID_DESCRIPTOR.index -> builder.datasetId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
