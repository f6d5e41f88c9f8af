/*
 * Reads one user object from a Deserializer into a User, matching each incoming key against a
 * fixed set of field descriptors and copying the matched value onto a User.Builder. The
 * descriptors are bundled into one object descriptor that drives deserializeStruct, and the loop
 * asks it for one field index at a time. Enum-typed fields arrive as strings and go through each
 * enum's fromValue, while time fields are read as Long values.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ApiAccess
import aws.sdk.kotlin.services.finspacedata.model.User
import aws.sdk.kotlin.services.finspacedata.model.UserStatus
import aws.sdk.kotlin.services.finspacedata.model.UserType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Keys missing from the input leave the matching builder property at the builder's default. If the
 * same key appears twice, the later value overwrites the earlier one.
 */
fun deserializeUserDocument(deserializer: Deserializer): User {
    val builder = User.Builder()
    // Each descriptor pairs a serial kind with the exact key name; a key that differs in spelling
    // or case will not match and falls through to skipValue.
    val APIACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("apiAccess"))
    val APIACCESSPRINCIPALARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("apiAccessPrincipalArn"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("emailAddress"))
    val FIRSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("firstName"))
    val LASTDISABLEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastDisabledTime"))
    val LASTENABLEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastEnabledTime"))
    val LASTLOGINTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastLoginTime"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastModifiedTime"))
    val LASTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userId"))
    // findNextFieldIndex reports a key by the index of the descriptor registered here. A
    // descriptor left out of this block can never reach its branch below, even if its key is
    // present.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APIACCESS_DESCRIPTOR)
        field(APIACCESSPRINCIPALARN_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(EMAILADDRESS_DESCRIPTOR)
        field(FIRSTNAME_DESCRIPTOR)
        field(LASTDISABLEDTIME_DESCRIPTOR)
        field(LASTENABLEDTIME_DESCRIPTOR)
        field(LASTLOGINTIME_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(LASTNAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields in whatever order they appear in the input, not in descriptor
        // order. The label lets the null branch leave the while loop itself rather than just the
        // when.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The raw string is handed to ApiAccess.fromValue; how an unrecognised value is
                // treated depends entirely on that enum's fromValue.
                APIACCESS_DESCRIPTOR.index -> builder.apiAccess = ApiAccess.fromValue(deserializeString())
                APIACCESSPRINCIPALARN_DESCRIPTOR.index -> builder.apiAccessPrincipalArn = deserializeString()
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeLong()
                EMAILADDRESS_DESCRIPTOR.index -> builder.emailAddress = deserializeString()
                FIRSTNAME_DESCRIPTOR.index -> builder.firstName = deserializeString()
                LASTDISABLEDTIME_DESCRIPTOR.index -> builder.lastDisabledTime = deserializeLong()
                LASTENABLEDTIME_DESCRIPTOR.index -> builder.lastEnabledTime = deserializeLong()
                LASTLOGINTIME_DESCRIPTOR.index -> builder.lastLoginTime = deserializeLong()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeLong()
                LASTNAME_DESCRIPTOR.index -> builder.lastName = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = UserStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = UserType.fromValue(deserializeString())
                USERID_DESCRIPTOR.index -> builder.userId = deserializeString()
                // A null index means the object has no more fields, so it is the only way out of
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every field has been read, so it sees the fully populated builder just
    // before build creates the immutable User.
    builder.correctErrors()
    return builder.build()
}
