/*
 * Writes a DataViewDestinationTypeParams as a JSON object, the counterpart of the reader for the
 * same type, using one field descriptor named destinationType.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DataViewDestinationTypeParams
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataViewDestinationTypeParamsDocument(serializer: Serializer, input: DataViewDestinationTypeParams) {
    val DESTINATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null destinationType is left out entirely, so such input writes an empty object, {}.
        input.destinationType?.let { field(DESTINATIONTYPE_DESCRIPTOR, it) }
    }
}
