/*
 * Maps a GetDataView HTTP exchange onto either a thrown service exception or a filled response
 * builder. throwGetDataViewError reads the restJson1 error code and message. It picks a per-code
 * exception deserializer, or falls back to FinspaceDataException, then attaches error metadata and
 * throws. deserializeGetDataViewOperationBody declares one descriptor per JSON member and
 * registers them in an object descriptor. It then walks the body's fields by index and writes each
 * recognized value into the builder. The operation deserializer calls the error path only on a
 * non-success status and the body path only when a payload exists.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DataViewStatus
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.GetDataViewResponse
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
 * The return type is Nothing because every path ends in a throw, so a caller's code after this
 * call runs only on success.
 */
internal fun throwGetDataViewError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall carries the same payload bytes, so the per-code deserializers and the metadata
    // step get a response holding the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }
    // Any code other than the five listed, such as one not modelled here, yields null and falls
    // through to the base FinspaceDataException.
    val deserializer = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ConflictException" -> ConflictExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    // this will throw an unknown or base exception
    val err = when (deserializer) {
        null -> FinspaceDataException(errorDetails.message)
        else -> deserializer.deserialize(context, wrappedCall, payload)
    }
    // Both branches get metadata from the wrapped response and the parsed error details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * Fields may arrive in any order, and each index from findNextFieldIndex is matched against a
 * descriptor. A member absent from the body leaves its builder property untouched.
 */
internal fun deserializeGetDataViewOperationBody(builder: GetDataViewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each SerialKind pairs with the read used below; for example, the timestamps are Long and are
    // read with deserializeLong as raw numbers.
    val ASOFTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("asOfTimestamp"))
    val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val DATAVIEWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataViewArn"))
    val DATAVIEWID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataViewId"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val DESTINATIONTYPEPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationTypeParams"))
    val ERRORINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("errorInfo"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastModifiedTime"))
    val PARTITIONCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("partitionColumns"))
    val SORTCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sortColumns"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // Registering each descriptor here is what lets findNextFieldIndex report it by the index
    // compared in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASOFTIMESTAMP_DESCRIPTOR)
        field(AUTOUPDATE_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DATAVIEWARN_DESCRIPTOR)
        field(DATAVIEWID_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
        field(DESTINATIONTYPEPARAMS_DESCRIPTOR)
        field(ERRORINFO_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(PARTITIONCOLUMNS_DESCRIPTOR)
        field(SORTCOLUMNS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASOFTIMESTAMP_DESCRIPTOR.index -> builder.asOfTimestamp = deserializeLong()

                AUTOUPDATE_DESCRIPTOR.index -> builder.autoUpdate = deserializeBoolean()

                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeLong()

                DATAVIEWARN_DESCRIPTOR.index -> builder.dataViewArn = deserializeString()

                DATAVIEWID_DESCRIPTOR.index -> builder.dataViewId = deserializeString()

                DATASETID_DESCRIPTOR.index -> builder.datasetId = deserializeString()

                // Nested structures are handed the same deserializer, so reading continues at the
                // current position in the body.
                DESTINATIONTYPEPARAMS_DESCRIPTOR.index -> builder.destinationTypeParams = deserializeDataViewDestinationTypeParamsDocument(deserializer)

                ERRORINFO_DESCRIPTOR.index -> builder.errorInfo = deserializeDataViewErrorInfoDocument(deserializer)

                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeLong()

                PARTITIONCOLUMNS_DESCRIPTOR.index -> builder.partitionColumns =
                    deserializer.deserializeList(PARTITIONCOLUMNS_DESCRIPTOR) {
                        // Example: ["a", null, "b"] becomes ["a", "b"], and an empty array gives
                        // an empty list rather than leaving the property null.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }

                // Elements are handled the same way as in partitionColumns.
                SORTCOLUMNS_DESCRIPTOR.index -> builder.sortColumns =
                    deserializer.deserializeList(SORTCOLUMNS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }

                // The status arrives as a string and is mapped through DataViewStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { DataViewStatus.fromValue(it) }

                // null means the object has no more fields and ends the loop. Unrecognized members
                // are skipped instead of failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
