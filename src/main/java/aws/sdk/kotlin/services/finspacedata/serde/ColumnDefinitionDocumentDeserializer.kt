/*
 * Reads a ColumnDefinition object from JSON into its builder. The three known keys are matched by
 * name in any order and other keys are skipped. The loop stops when the object has no more fields,
 * and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ColumnDataType
import aws.sdk.kotlin.services.finspacedata.model.ColumnDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeColumnDefinitionDocument(deserializer: Deserializer): ColumnDefinition {
    val builder = ColumnDefinition.Builder()
    val COLUMNDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("columnDescription"))
    val COLUMNNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("columnName"))
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNDESCRIPTION_DESCRIPTOR)
        field(COLUMNNAME_DESCRIPTOR)
        field(DATATYPE_DESCRIPTOR)
    }

    // A key absent from the JSON leaves its builder property untouched, so an empty object {} is
    // built from an untouched builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COLUMNDESCRIPTION_DESCRIPTOR.index -> builder.columnDescription = deserializeString()
                COLUMNNAME_DESCRIPTOR.index -> builder.columnName = deserializeString()
                // dataType arrives as a string and is mapped through ColumnDataType.fromValue, the
                // reverse of the value string the serializer writes.
                DATATYPE_DESCRIPTOR.index -> builder.dataType = ColumnDataType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
