/*
 * Reads one JSON object into a DataViewDestinationTypeParams by walking its keys with a struct
 * reader, copying the destinationType string into a builder, and building the value once the
 * object ends.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DataViewDestinationTypeParams
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataViewDestinationTypeParamsDocument(deserializer: Deserializer): DataViewDestinationTypeParams {
    val builder = DataViewDestinationTypeParams.Builder()
    val DESTINATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys go to the else branch and are skipped so the reader stays on the next
            // key; a null index marks the end of the object and stops the loop.
            when (findNextFieldIndex()) {
                DESTINATIONTYPE_DESCRIPTOR.index -> builder.destinationType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
