/*
 * Writes the CreateDataset request body as a JSON object of up to eight fields. Null properties
 * are omitted and clientToken is always present. kind is written as its enum value string, and the
 * three nested structures are written by their own document serializers into the same JSON output.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateDatasetRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateDatasetOperationBody(context: ExecutionContext, input: CreateDatasetRequest): ByteArray {
    val serializer = JsonSerializer()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DATASETDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetDescription"))
    val DATASETTITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetTitle"))
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
    val OWNERINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ownerInfo"))
    val PERMISSIONGROUPPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permissionGroupParams"))
    val SCHEMADEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("schemaDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DATASETDESCRIPTION_DESCRIPTOR)
        field(DATASETTITLE_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
        field(OWNERINFO_DESCRIPTOR)
        field(PERMISSIONGROUPPARAMS_DESCRIPTOR)
        field(SCHEMADEFINITION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        // With no clientToken on the input, a token is taken from the context's
        // idempotencyTokenProvider, so every body carries the key.
        field(CLIENTTOKEN_DESCRIPTOR, (input.clientToken ?: context.idempotencyTokenProvider.generateToken()))
        input.datasetDescription?.let { field(DATASETDESCRIPTION_DESCRIPTOR, it) }
        input.datasetTitle?.let { field(DATASETTITLE_DESCRIPTOR, it) }
        // The enum is written as its value string, not its Kotlin name.
        input.kind?.let { field(KIND_DESCRIPTOR, it.value) }
        // Each nested serializer writes its object under this key only when the property is set; a
        // null ownerInfo leaves the key out.
        input.ownerInfo?.let { field(OWNERINFO_DESCRIPTOR, it, ::serializeDatasetOwnerInfoDocument) }
        input.permissionGroupParams?.let { field(PERMISSIONGROUPPARAMS_DESCRIPTOR, it, ::serializePermissionGroupParamsDocument) }
        // schemaDefinition is written through serializeSchemaUnionDocument and, like the other
        // nested fields, is skipped entirely when null.
        input.schemaDefinition?.let { field(SCHEMADEFINITION_DESCRIPTOR, it, ::serializeSchemaUnionDocument) }
    }
    return serializer.toByteArray()
}
