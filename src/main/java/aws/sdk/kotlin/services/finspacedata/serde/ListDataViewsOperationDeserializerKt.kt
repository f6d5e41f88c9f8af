/*
 * Turns a ListDataViews HTTP response into either a thrown exception or values on a
 * ListDataViewsResponse builder. throwListDataViewsError parses the restJson1 error and maps its
 * code to a typed exception or a generic fallback. deserializeListDataViewsOperationBody reads the
 * JSON object field by field against the descriptors declared below, and fills a builder owned by
 * its caller.
 */
@file:JvmName("ListDataViewsOperationDeserializerKt")

package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DataViewSummary
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsResponse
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

/**
 * Always throws. The payload is attached to a copy of the call so the typed deserializers and the
 * metadata see the body bytes.
 */
internal fun throwListDataViewsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    val callEnriched = call.copy(response = response)
    // A body that won't parse as a restJson1 error becomes a generic FinspaceDataException that
    // wraps the cause and has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        ex2.setAseErrorMetadata(callEnriched.response, null)
        throw ex2
    }

    // Codes are matched exactly. There is no AccessDeniedException branch here, so that code, an
    // unknown one or a null one gets a generic FinspaceDataException with the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callEnriched, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callEnriched, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callEnriched, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, callEnriched, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callEnriched, payload)
        else -> FinspaceDataException(errorDetails.message)
    }

    // Every chosen exception gets its metadata from the response that carries the payload before
    // it is thrown.
    exception.setAseErrorMetadata(response, errorDetails)
    throw exception
}

private val DATAVIEWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataViews"))

private val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

/**
 * Both descriptors must be registered here for findNextFieldIndex to recognise "dataViews" and
 * "nextToken".
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DATAVIEWS_DESCRIPTOR)
    field(NEXTTOKEN_DESCRIPTOR)
}

/**
 * Keys are handled in whatever order they appear. A missing key leaves the matching builder
 * property as it was.
 */
internal fun deserializeListDataViewsOperationBody(builder: ListDataViewsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATAVIEWS_DESCRIPTOR.index -> builder.dataViews =
                    deserializer.deserializeList(DATAVIEWS_DESCRIPTOR) {
                        // A JSON array of [] still assigns an empty list to dataViews, which
                        // differs from the key being absent.
                        val col0 = mutableListOf<DataViewSummary>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeDataViewSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index ends the loop at the close of the object. An unknown key's value is
                // skipped rather than failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
