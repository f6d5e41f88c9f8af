/*
 * Builds the DELETE request that removes a user from a permission group, putting both ids into the
 * path and a client token into the query string.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DisassociateUserFromPermissionGroupRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DisassociateUserFromPermissionGroupOperationSerializer :
    HttpSerializer.NonStreaming<DisassociateUserFromPermissionGroupRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: DisassociateUserFromPermissionGroupRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both ids are path labels, so a null id fails here with IllegalArgumentException
            // before any request is sent.
            if (input.permissionGroupId == null) throw IllegalArgumentException("permissionGroupId is bound to the URI and must not be null")
            if (input.userId == null) throw IllegalArgumentException("userId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("permission-group"))
                // Caller ids use label encoding, unlike the fixed words, giving a path of the form
                // permission-group/{permissionGroupId}/users/{userId}.
                add(PercentEncoding.SmithyLabel.encode(input.permissionGroupId))
                add(PercentEncoding.Path.encode("users"))
                add(PercentEncoding.SmithyLabel.encode(input.userId))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // When the caller gives no clientToken, one is generated from the context's
                // idempotency token provider, so the query always carries this parameter.
                add("clientToken", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
            }
        }

        return builder
    }
}
