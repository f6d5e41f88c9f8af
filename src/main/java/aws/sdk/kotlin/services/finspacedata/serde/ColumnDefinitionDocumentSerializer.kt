/*
 * Writes a ColumnDefinition as a JSON object, emitting only the properties that are not null.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ColumnDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeColumnDefinitionDocument(serializer: Serializer, input: ColumnDefinition) {
    val COLUMNDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("columnDescription"))
    val COLUMNNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("columnName"))
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNDESCRIPTION_DESCRIPTOR)
        field(COLUMNNAME_DESCRIPTOR)
        field(DATATYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property produces no key at all, so a definition with only columnName "id"
        // serializes as {"columnName":"id"}.
        input.columnDescription?.let { field(COLUMNDESCRIPTION_DESCRIPTOR, it) }
        input.columnName?.let { field(COLUMNNAME_DESCRIPTOR, it) }
        // The enum is written as its value string, which the deserializer maps back through
        // ColumnDataType.fromValue.
        input.dataType?.let { field(DATATYPE_DESCRIPTOR, it.value) }
    }
}
