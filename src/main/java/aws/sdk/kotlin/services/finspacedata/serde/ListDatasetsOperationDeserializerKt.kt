/*
 * Holds the two parsing paths for ListDatasets responses. throwListDatasetsError reads the
 * restJson1 error code from the headers and body, picks the matching exception deserializer and
 * always throws. deserializeListDatasetsOperationBody walks the success JSON object and writes
 * datasets and nextToken into the builder the caller passes in. Both work on payload bytes that
 * the operation deserializer has already read.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsResponse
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

internal fun throwListDatasetsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Pairs the response with the bytes already read, and the per-code deserializers and the error
    // metadata then receive the body through wrappedCall, not through the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error headers or body can't be parsed, a generic FinspaceDataException is thrown
        // with the parse failure as its cause and response metadata but no error details.
        val e = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Any code not listed here falls back to a plain FinspaceDataException that carries the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceDataException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so every branch, the fallback included,
    // carries the response and the parsed error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListDatasetsOperationBody(
    builder: ListDatasetsResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val datasetsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("datasets"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(datasetsDescriptor)
        field(nextTokenDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // The loop runs until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped. For example,
        // {"datasets":[{...},null],"nextToken":"abc","extra":1} yields one dataset and nextToken
        // "abc", and extra is ignored.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A datasets key replaces the builder's list with a freshly built one, so if the
                // key is repeated only the last list is kept.
                datasetsDescriptor.index -> builder.datasets = buildList {
                    deserializer.deserializeList(datasetsDescriptor) {
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            val el0 = if (nextHasValue()) { deserializeDatasetDocument(deserializer) } else { deserializeNull() }
                            if (el0 != null) { add(el0) }
                        }
                    }
                }
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
