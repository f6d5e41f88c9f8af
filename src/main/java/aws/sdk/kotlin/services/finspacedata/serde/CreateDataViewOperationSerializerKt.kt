/*
 * Writes the CreateDataView request body as a JSON object. Optional scalars are written only when
 * set, and clientToken is always written. destinationTypeParams is delegated to its own document
 * serializer, and the two column lists become JSON arrays of strings.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateDataViewRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateDataViewOperationBody(context: ExecutionContext, input: CreateDataViewRequest): ByteArray {
    val serializer = JsonSerializer()
    val ASOFTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("asOfTimestamp"))
    val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESTINATIONTYPEPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationTypeParams"))
    val PARTITIONCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("partitionColumns"))
    val SORTCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sortColumns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASOFTIMESTAMP_DESCRIPTOR)
        field(AUTOUPDATE_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESTINATIONTYPEPARAMS_DESCRIPTOR)
        field(PARTITIONCOLUMNS_DESCRIPTOR)
        field(SORTCOLUMNS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.asOfTimestamp?.let { field(ASOFTIMESTAMP_DESCRIPTOR, it) }
        input.autoUpdate?.let { field(AUTOUPDATE_DESCRIPTOR, it) }
        // When the caller gave no clientToken, the context's idempotencyTokenProvider supplies
        // one, so the key is present in every body.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // The function reference writes the nested object inside this struct using the same
        // serializer.
        input.destinationTypeParams?.let { field(DESTINATIONTYPEPARAMS_DESCRIPTOR, it, ::serializeDataViewDestinationTypeParamsDocument) }
        // A null list is omitted but an empty one is still written. ["a","b"] becomes
        // "partitionColumns":["a","b"], and an empty list becomes "partitionColumns":[].
        input.partitionColumns?.let { list0 -> listField(PARTITIONCOLUMNS_DESCRIPTOR) { for (el0 in list0) serializeString(el0) } }
        // sortColumns follows the same null and empty rule and keeps the list's order.
        input.sortColumns?.let { list0 -> listField(SORTCOLUMNS_DESCRIPTOR) { for (el0 in list0) serializeString(el0) } }
    }
    return serializer.toByteArray()
}
