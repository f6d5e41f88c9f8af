/*
 * Reads a SchemaDefinition object from a deserializer already positioned at it. columns is filled
 * with nested ColumnDefinition objects and primaryKeyColumns with strings. The SchemaUnion reader
 * calls it for tabularSchemaConfig on the same deserializer, so it must consume exactly that one
 * object. Unknown keys are skipped, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ColumnDefinition
import aws.sdk.kotlin.services.finspacedata.model.SchemaDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSchemaDefinitionDocument(deserializer: Deserializer): SchemaDefinition {
    val builder = SchemaDefinition.Builder()
    val COLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("columns"))
    val PRIMARYKEYCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("primaryKeyColumns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNS_DESCRIPTOR)
        field(PRIMARYKEYCOLUMNS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each list is rebuilt for every occurrence of its key, so if columns appears
                // twice the later array replaces the earlier one. Elements are read by
                // deserializeColumnDefinitionDocument sharing this deserializer.
                COLUMNS_DESCRIPTOR.index -> builder.columns =
                    deserializer.deserializeList(COLUMNS_DESCRIPTOR) {
                        val col0 = mutableListOf<ColumnDefinition>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeColumnDefinitionDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        // An empty JSON array gives an empty list, which differs from the unset
                        // value left when the key is absent.
                        col0
                    }
                // Example: ["close", null, "open"] becomes listOf("close", "open"), because the
                // null is read and skipped.
                PRIMARYKEYCOLUMNS_DESCRIPTOR.index -> builder.primaryKeyColumns =
                    deserializer.deserializeList(PRIMARYKEYCOLUMNS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
