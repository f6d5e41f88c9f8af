/*
 * Handles the GetDataset reply. The error thrower parses the error code and message from headers
 * and body, picks a typed exception by code, attaches metadata and throws; the body reader copies
 * each top-level key of a success body into a GetDatasetResponse builder, handing the nested
 * schemaDefinition object to a union reader that shares the same deserializer.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DatasetKind
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.GetDatasetResponse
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

/**
 * Returns Nothing: every path ends in a throw, so a caller can rely on control never coming back.
 */
internal fun throwGetDatasetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The metadata set on each thrown exception is taken from this wrapped response, not from the
    // raw call.response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic FinspaceDataException is thrown
    // with the parse failure as its cause and no error details attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val unknownErr = FinspaceDataException("Failed to parse response as 'restJson1' error", ex)
        unknownErr.setAseErrorMetadata(wrappedCall.response, null)
        throw unknownErr
    }

    // The code selects the exception type; for example a code of ResourceNotFoundException yields
    // that typed exception, while a code not listed here, or a null one, falls to a plain
    // FinspaceDataException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceDataException(errorDetails.message)
    }
    // Done after the choice, so typed and generic cases alike carry the wrapped response and the
    // parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Only sets fields and never calls build, so the builder passed in is filled in place for the
 * caller.
 */
internal fun deserializeGetDatasetOperationBody(builder: GetDatasetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
    // createTime and lastModifiedTime are read as raw Long numbers with no conversion to a time
    // type.
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val DATASETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetArn"))
    val DATASETDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetDescription"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val DATASETTITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetTitle"))
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastModifiedTime"))
    val SCHEMADEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("schemaDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DATASETARN_DESCRIPTOR)
        field(DATASETDESCRIPTION_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
        field(DATASETTITLE_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(SCHEMADEFINITION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALIAS_DESCRIPTOR.index -> builder.alias = deserializeString()
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeLong()
                DATASETARN_DESCRIPTOR.index -> builder.datasetArn = deserializeString()
                DATASETDESCRIPTION_DESCRIPTOR.index -> builder.datasetDescription = deserializeString()
                DATASETID_DESCRIPTOR.index -> builder.datasetId = deserializeString()
                DATASETTITLE_DESCRIPTOR.index -> builder.datasetTitle = deserializeString()
                KIND_DESCRIPTOR.index -> builder.kind = DatasetKind.fromValue(deserializeString())
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeLong()
                // The nested object is read through the same deserializer, so after the call the
                // reader sits past schemaDefinition and the loop continues with the next key.
                SCHEMADEFINITION_DESCRIPTOR.index -> builder.schemaDefinition = deserializeSchemaUnionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
