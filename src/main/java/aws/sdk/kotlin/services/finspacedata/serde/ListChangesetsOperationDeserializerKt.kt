/*
 * Turns a ListChangesets HTTP response into either a thrown exception or values on a
 * ListChangesetsResponse builder. throwListChangesetsError reads the error code and picks a typed
 * exception, falling back to a generic one. deserializeListChangesetsOperationBody walks the JSON
 * object one field at a time, using the descriptors declared here to match keys. The body function
 * only fills a builder that its caller creates and builds, and it sets only the fields it finds.
 */
@file:JvmName("ListChangesetsOperationDeserializerKt")

package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ChangesetSummary
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsResponse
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
 * Never returns, because every path ends in a throw. The response is rebuilt with the payload
 * attached, so the typed deserializers and the error metadata get a response that carries the body
 * bytes.
 */
internal fun throwListChangesetsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    val callEnriched = call.copy(response = response)
    // If the body can't be parsed as a restJson1 error, a generic FinspaceDataException wraps the
    // parse failure and gets metadata with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        ex2.setAseErrorMetadata(callEnriched.response, null)
        throw ex2
    }

    // The parsed code must match exactly. A code such as "SomeOtherException", or a null code,
    // falls to the generic exception, which carries only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callEnriched, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callEnriched, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callEnriched, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callEnriched, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, callEnriched, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callEnriched, payload)
        else -> FinspaceDataException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, typed or generic, using the response
    // that carries the payload.
    exception.setAseErrorMetadata(response, errorDetails)
    throw exception
}

private val CHANGESETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("changesets"))

private val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

/**
 * Registers both field descriptors so findNextFieldIndex can map the JSON keys "changesets" and
 * "nextToken" to their indexes.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CHANGESETS_DESCRIPTOR)
    field(NEXTTOKEN_DESCRIPTOR)
}

/**
 * Fields may arrive in any order, and each known key is assigned as it is met. A key missing from
 * the JSON leaves its builder property untouched.
 */
internal fun deserializeListChangesetsOperationBody(builder: ListChangesetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANGESETS_DESCRIPTOR.index -> builder.changesets =
                    deserializer.deserializeList(CHANGESETS_DESCRIPTOR) {
                        // An empty JSON array still sets changesets, to an empty list. An absent
                        // key leaves it unset.
                        val col0 = mutableListOf<ChangesetSummary>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeChangesetSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the object has ended. An unrecognised key has its value
                // skipped, so extra fields in the response don't stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
