/*
 * Reads a PermissionGroupByUser from a JSON object with a membership status, a name and a group
 * id, each optional, and returns the built value.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.PermissionGroupByUser
import aws.sdk.kotlin.services.finspacedata.model.PermissionGroupMembershipStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePermissionGroupByUserDocument(deserializer: Deserializer): PermissionGroupByUser {
    val builder = PermissionGroupByUser.Builder()
    // The status is declared as an enum kind but read as a string and mapped through
    // PermissionGroupMembershipStatus.fromValue.
    val MEMBERSHIPSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("membershipStatus"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMISSIONGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissionGroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MEMBERSHIPSTATUS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMISSIONGROUPID_DESCRIPTOR)
    }

    // Keys are matched against the three descriptors in any order; anything else is skipped so the
    // reader stays on the next key, and the loop ends at the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MEMBERSHIPSTATUS_DESCRIPTOR.index -> builder.membershipStatus = PermissionGroupMembershipStatus.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PERMISSIONGROUPID_DESCRIPTOR.index -> builder.permissionGroupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once after all keys are read, just before build.
    builder.correctErrors()
    return builder.build()
}
