/*
 * Reads a PermissionGroup from a JSON object holding a list of application permissions, two
 * numeric times and three strings. The loop sends each key to its field, reads the permissions
 * array into a fresh list that the list reader returns and that is assigned in one step, and skips
 * unknown keys before building the value.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ApplicationPermission
import aws.sdk.kotlin.services.finspacedata.model.PermissionGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePermissionGroupDocument(deserializer: Deserializer): PermissionGroup {
    val builder = PermissionGroup.Builder()
    // Declared as a list kind so the list reader can be opened on this descriptor; its elements
    // are enum values sent as strings.
    val APPLICATIONPERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("applicationPermissions"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastModifiedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMISSIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionGroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONPERMISSIONS_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMISSIONGROUPID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list reader's block returns col0, and that return value is what gets
                // assigned, so the builder field is set only once the array is fully read; an
                // empty array gives an empty list.
                APPLICATIONPERMISSIONS_DESCRIPTOR.index -> builder.applicationPermissions =
                    deserializer.deserializeList(APPLICATIONPERMISSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ApplicationPermission>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { ApplicationPermission.fromValue(deserializeString()) } else { deserializeNull(); continue }
                            // Reached only for non-null elements, since the continue in the else
                            // branch jumps past it; an array of three with a null in the middle
                            // leaves two entries.
                            col0.add(el0)
                        }
                        col0
                    }
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeLong()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeLong()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PERMISSIONGROUPID_DESCRIPTOR.index -> builder.permissionGroupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
