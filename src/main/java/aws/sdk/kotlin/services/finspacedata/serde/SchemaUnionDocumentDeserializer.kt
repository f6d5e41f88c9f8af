/*
 * Reads a SchemaUnion object whose one known key, tabularSchemaConfig, is handed to
 * deserializeSchemaDefinitionDocument on the same deserializer, and skips every other key. If the
 * key is absent, tabularSchemaConfig stays unset through correctErrors and build.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.SchemaUnion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSchemaUnionDocument(deserializer: Deserializer): SchemaUnion {
    val builder = SchemaUnion.Builder()
    val TABULARSCHEMACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tabularSchemaConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABULARSCHEMACONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole inner object, so the loop resumes at the
                // next outer key.
                TABULARSCHEMACONFIG_DESCRIPTOR.index -> builder.tabularSchemaConfig = deserializeSchemaDefinitionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
