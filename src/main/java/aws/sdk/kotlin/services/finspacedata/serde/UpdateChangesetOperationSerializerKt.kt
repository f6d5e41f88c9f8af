/*
 * Writes the UpdateChangeset JSON body: clientToken, formatParams and sourceParams. It returns the
 * bytes that the request serializer wraps as the HTTP body.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.UpdateChangesetRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateChangesetOperationBody(context: ExecutionContext, input: UpdateChangesetRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val FORMATPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("formatParams"))
    val SOURCEPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("sourceParams"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(FORMATPARAMS_DESCRIPTOR)
        field(SOURCEPARAMS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // clientToken is always written. A token set by the caller is sent as given; otherwise the
        // context's idempotency token provider generates one, so each call without a token sends a
        // newly generated value.
        field(CLIENTTOKEN_DESCRIPTOR, (input.clientToken ?: context.idempotencyTokenProvider.generateToken()))
        // Null maps leave their key out. Each map entry is written as a key/value pair in the
        // map's iteration order, for both formatParams and sourceParams.
        input.formatParams?.let { map0 -> mapField(FORMATPARAMS_DESCRIPTOR) { for ((key, value0) in map0) entry(key, value0) } }
        input.sourceParams?.let { map0 -> mapField(SOURCEPARAMS_DESCRIPTOR) { for ((key, value0) in map0) entry(key, value0) } }
    }
    // The whole object is complete at this point, and the bytes are taken only after the struct
    // closes.
    return serializer.toByteArray()
}
