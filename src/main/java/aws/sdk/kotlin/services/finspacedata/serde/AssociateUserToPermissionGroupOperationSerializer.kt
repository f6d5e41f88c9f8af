/*
 * Builds the HTTP request for AssociateUserToPermissionGroup. It is a POST whose path is made from
 * two ids in the input and whose JSON body comes from
 * serializeAssociateUserToPermissionGroupOperationBody. The URL is filled first, so a missing id
 * stops serialization before the body is built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.AssociateUserToPermissionGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class AssociateUserToPermissionGroupOperationSerializer : HttpSerializer.NonStreaming<AssociateUserToPermissionGroupRequest> {
    override fun serialize(context: ExecutionContext, input: AssociateUserToPermissionGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each id fills a path segment, so a null one fails before any request is sent.
            require(input.permissionGroupId != null) { "permissionGroupId is bound to the URI and must not be null" }
            require(input.userId != null) { "userId is bound to the URI and must not be null" }
            // Fixed segments use Path encoding and the ids use SmithyLabel encoding. With
            // permissionGroupId "pg1" and userId "u1", the path is /permission-group/pg1/users/u1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("permission-group"))
                add(PercentEncoding.SmithyLabel.encode(input.permissionGroupId))
                add(PercentEncoding.Path.encode("users"))
                add(PercentEncoding.SmithyLabel.encode(input.userId))
            }
        }
        // The ids go only into the path; the body carries the clientToken.
        val payload = serializeAssociateUserToPermissionGroupOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps a Content-Type that is already set, and an empty body gets no
        // Content-Type at all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
