/*
 * Reads a ChangesetErrorInfo object from JSON, keeping errorCategory and errorMessage and skipping
 * any other key. The changeset summary reader calls it on its own deserializer when it meets an
 * errorInfo field.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ChangesetErrorInfo
import aws.sdk.kotlin.services.finspacedata.model.ErrorCategory
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeChangesetErrorInfoDocument(deserializer: Deserializer): ChangesetErrorInfo {
    val builder = ChangesetErrorInfo.Builder()
    val ERRORCATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("errorCategory"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCATEGORY_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The category arrives as a plain JSON string and is mapped to ErrorCategory
                // through fromValue; the descriptor's Enum kind does not change how it is read.
                ERRORCATEGORY_DESCRIPTOR.index -> builder.errorCategory = ErrorCategory.fromValue(deserializeString())
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
