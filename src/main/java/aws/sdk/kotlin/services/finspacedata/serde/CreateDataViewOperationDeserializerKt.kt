/*
 * Handles both outcomes of the create-data-view call. One function maps a failed response to a
 * typed exception by its restJson1 error code. The other reads a successful JSON body into a
 * response builder. On the error path the payload is attached to a copied call first, so the error
 * deserializers and the thrown exception's metadata can use it.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateDataViewResponse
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

internal fun throwCreateDataViewError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to the response again and put into a
    // copied call for the per-error deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error code cannot be parsed, a generic FinspaceDataException is thrown with the parse
    // failure as its cause and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw FinspaceDataException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Each known code goes to its matching deserializer; an unlisted code such as
    // "AccessDeniedException" becomes a generic FinspaceDataException carrying the parsed message.
    throw when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> FinspaceDataException(errorDetails.message)
    }.apply {
        // Metadata is set on whichever exception was chosen, the generic one included.
        setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

internal fun deserializeCreateDataViewOperationBody(builder: CreateDataViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATAVIEWID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataViewId"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATAVIEWID_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
    }
    // Keys are read in whatever order the JSON has them, unknown keys are skipped, and the loop
    // ends when findNextFieldIndex returns null at the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // For {"dataViewId":"v1","extra":1}, dataViewId becomes v1, extra is skipped and
                // datasetId stays unset.
                DATAVIEWID_DESCRIPTOR.index -> builder.dataViewId = deserializeString()
                DATASETID_DESCRIPTOR.index -> builder.datasetId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
