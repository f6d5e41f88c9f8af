/*
 * Writes a SchemaUnion as a JSON object and delegates its tabularSchemaConfig member to
 * serializeSchemaDefinitionDocument as a nested struct.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.SchemaUnion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSchemaUnionDocument(serializer: Serializer, input: SchemaUnion) {
    val TABULARSCHEMACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tabularSchemaConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABULARSCHEMACONFIG_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The function reference lets the field write its own nested object. With a null config,
        // the outer object is written with no keys.
        input.tabularSchemaConfig?.let { field(TABULARSCHEMACONFIG_DESCRIPTOR, it, ::serializeSchemaDefinitionDocument) }
    }
}
