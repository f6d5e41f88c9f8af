/*
 * Builds the HTTP request for UpdatePermissionGroup as a PUT to a path carrying the group id, with
 * a JSON body. The serializer class sets the method and URL, then hands the body to the body
 * function. That function writes the optional list and string fields and always writes a client
 * token, generating one when the input has none.
 */
package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.UpdatePermissionGroupRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UpdatePermissionGroupOperationSerializer : HttpSerialize<UpdatePermissionGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdatePermissionGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The id is label-encoded so that reserved characters stay inside the single path
            // segment.
            path = "/permission-group/${input.permissionGroupId.toString().encodeLabel()}"
        }
        builder.body = ByteArrayContent(serializeUpdatePermissionGroupOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already placed on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdatePermissionGroupOperationBody(context: ExecutionContext, input: UpdatePermissionGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    // Only these descriptors are written; permissionGroupId is not among them because it travels
    // in the URL path.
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
        // Null optional members are left out of the JSON object entirely rather than written as
        // null.
        input.applicationPermissions?.let {
            listField(APPLICATIONPERMISSIONS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each permission is written by its string value, so the JSON array holds
                    // plain strings.
                    serializeString(el0.value)
                }
            }
        }

        // A missing client token is replaced by a freshly generated idempotency token
        val context_clientToken = input.clientToken ?: context.idempotencyTokenProvider.generateToken()
        // Because this field is written unconditionally, every request body carries a clientToken.
        field(CLIENTTOKEN_DESCRIPTOR, context_clientToken)

        input.description?.let {
            field(DESCRIPTION_DESCRIPTOR, it)
        }

        input.name?.let {
            field(NAME_DESCRIPTOR, it)
        }
    }
    // The returned bytes become the request body in serialize above.
    return serializer.toByteArray()
}
