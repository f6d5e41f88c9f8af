/*
 * Builds the POST request that creates a permission group. The serializer class sets the method,
 * path and content type, then hands the JSON body to the private helper. The helper writes each
 * optional field only when it is present and sends each application permission as its value
 * string. It always writes a client token, generating one when the caller gave none.
 */
package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.CreatePermissionGroupRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class CreatePermissionGroupOperationSerializer : HttpSerialize<CreatePermissionGroupRequest> {
    /**
     * A fresh builder is created on each call, so no request state is shared between invocations.
     */
    override suspend fun serialize(context: ExecutionContext, input: CreatePermissionGroupRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/permission-group"
        }
        body = ByteArrayContent(serializeCreatePermissionGroupOperationBody(context, input))
        // setMissing keeps any Content-Type already present on the builder.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/json")
    }
}

/**
 * Descriptors are rebuilt on every call; the object descriptor lists the four JSON field names and
 * kinds that the struct may carry.
 */
private fun serializeCreatePermissionGroupOperationBody(context: ExecutionContext, input: CreatePermissionGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPLICATIONPERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("applicationPermissions"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONPERMISSIONS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the key; otherwise each permission is written as its value string
        // inside one JSON array.
        input.applicationPermissions?.also { list0 -> listField(APPLICATIONPERMISSIONS_DESCRIPTOR) { for (el0 in list0) { serializeString(el0.value) } } }
        // Without a caller-supplied token, one is generated from the context's provider
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // A null description or name leaves that key out of the JSON.
        input.description?.also { input0 -> field(DESCRIPTION_DESCRIPTOR, input0) }
        input.name?.also { input0 -> field(NAME_DESCRIPTOR, input0) }
    }
    // These bytes become the ByteArrayContent body that serialize sets.
    return serializer.toByteArray()
}
