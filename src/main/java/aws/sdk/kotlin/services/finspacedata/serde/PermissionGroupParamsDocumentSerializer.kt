/*
 * Writes a PermissionGroupParams value as a JSON object through the caller's Serializer.
 * datasetPermissions becomes an array of nested permission objects, and permissionGroupId becomes
 * a string.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.PermissionGroupParams
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePermissionGroupParamsDocument(serializer: Serializer, input: PermissionGroupParams) {
    val DATASETPERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("datasetPermissions"))
    val PERMISSIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionGroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETPERMISSIONS_DESCRIPTOR)
        field(PERMISSIONGROUPID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out. Each element is written by
        // serializeResourcePermissionDocument on the same serializer, so an empty list still
        // writes the key, just with no elements.
        input.datasetPermissions?.let { list0 -> listField(DATASETPERMISSIONS_DESCRIPTOR) { for (el0 in list0) serializeResourcePermissionDocument(serializer, el0) } }
        input.permissionGroupId?.let { field(PERMISSIONGROUPID_DESCRIPTOR, it) }
    }
}
