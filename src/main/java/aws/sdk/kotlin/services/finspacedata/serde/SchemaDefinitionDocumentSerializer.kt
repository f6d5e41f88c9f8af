/*
 * Writes a SchemaDefinition as a JSON object, the mirror of deserializeSchemaDefinitionDocument.
 * columns becomes an array of nested column objects written by serializeColumnDefinitionDocument,
 * and primaryKeyColumns becomes an array of strings.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.SchemaDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSchemaDefinitionDocument(serializer: Serializer, input: SchemaDefinition) {
    val COLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("columns"))
    val PRIMARYKEYCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("primaryKeyColumns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNS_DESCRIPTOR)
        field(PRIMARYKEYCOLUMNS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null lists are left out. Elements are written in list order, so the primary key column
        // order survives the round trip.
        input.columns?.let { list0 -> listField(COLUMNS_DESCRIPTOR) { for (el0 in list0) serializeColumnDefinitionDocument(serializer, el0) } }
        input.primaryKeyColumns?.let { list0 -> listField(PRIMARYKEYCOLUMNS_DESCRIPTOR) { for (el0 in list0) serializeString(el0) } }
    }
}
