/*
 * Writes a changeset request as one JSON object with up to four keys, using field descriptors
 * built on each call that give each key its name and kind. Null optional fields are left out, but
 * clientToken is always written.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateChangesetRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateChangesetOperationBody(context: ExecutionContext, input: CreateChangesetRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHANGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("changeType"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val FORMATPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("formatParams"))
    val SOURCEPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("sourceParams"))
    // The object descriptor registers the four fields so serializeStruct can match each field call
    // to a known member.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGETYPE_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(FORMATPARAMS_DESCRIPTOR)
        field(SOURCEPARAMS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its string value, and the key is omitted when changeType is null.
        input.changeType?.let { field(CHANGETYPE_DESCRIPTOR, it.value) }
        // When the caller gives no token, the context's idempotency token provider makes one, so
        // every body carries a clientToken.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // Each map entry becomes one key/value pair in a nested JSON object, and a null map leaves
        // out the formatParams key.
        input.formatParams?.let {
            mapField(FORMATPARAMS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        // Handled the same way as formatParams: each entry is copied, and a null map leaves out
        // the sourceParams key.
        input.sourceParams?.let {
            mapField(SOURCEPARAMS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
