/*
 * Reads one user-in-permission-group object from a deserializer positioned at it and maps nine
 * known keys onto the builder. Four of them (apiAccess, membershipStatus, status and type) arrive
 * as strings and are converted through their enum types' fromValue; the other five are stored as
 * strings. Keys outside the descriptor are skipped, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ApiAccess
import aws.sdk.kotlin.services.finspacedata.model.PermissionGroupMembershipStatus
import aws.sdk.kotlin.services.finspacedata.model.UserByPermissionGroup
import aws.sdk.kotlin.services.finspacedata.model.UserStatus
import aws.sdk.kotlin.services.finspacedata.model.UserType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserByPermissionGroupDocument(deserializer: Deserializer): UserByPermissionGroup {
    val builder = UserByPermissionGroup.Builder()
    // Although declared as SerialKind.Enum, these fields are read by the loop below as plain
    // strings and then converted.
    val APIACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiAccess"))
    val APIACCESSPRINCIPALARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiAccessPrincipalArn"))
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("emailAddress"))
    val FIRSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("firstName"))
    val LASTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastName"))
    val MEMBERSHIPSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("membershipStatus"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userId"))
    // The order in which fields are added here sets each descriptor's index, which the when
    // branches below compare with the result of findNextFieldIndex.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIACCESS_DESCRIPTOR)
        field(APIACCESSPRINCIPALARN_DESCRIPTOR)
        field(EMAILADDRESS_DESCRIPTOR)
        field(FIRSTNAME_DESCRIPTOR)
        field(LASTNAME_DESCRIPTOR)
        field(MEMBERSHIPSTATUS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is read first and then passed to fromValue, so the JSON must hold
                // a string for each of the four enum keys.
                APIACCESS_DESCRIPTOR.index -> builder.apiAccess = ApiAccess.fromValue(deserializeString())
                APIACCESSPRINCIPALARN_DESCRIPTOR.index -> builder.apiAccessPrincipalArn = deserializeString()
                EMAILADDRESS_DESCRIPTOR.index -> builder.emailAddress = deserializeString()
                FIRSTNAME_DESCRIPTOR.index -> builder.firstName = deserializeString()
                LASTNAME_DESCRIPTOR.index -> builder.lastName = deserializeString()
                MEMBERSHIPSTATUS_DESCRIPTOR.index -> builder.membershipStatus = PermissionGroupMembershipStatus.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = UserStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = UserType.fromValue(deserializeString())
                USERID_DESCRIPTOR.index -> builder.userId = deserializeString()
                // A null from findNextFieldIndex marks the end of the object. Fields never seen
                // stay unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
