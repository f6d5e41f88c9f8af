/*
 * Builds the GET request that lists the users in one permission group. The group id goes into the
 * URL path and the paging values go into the query string.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListUsersByPermissionGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListUsersByPermissionGroupOperationSerializer : HttpSerializer.NonStreaming<ListUsersByPermissionGroupRequest> {
    override fun serialize(context: ExecutionContext, input: ListUsersByPermissionGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null id fails here with IllegalArgumentException before the path is built.
        require(input.permissionGroupId != null) { "permissionGroupId is bound to the URI and must not be null" }
        // For id g1 the path becomes /permission-group/g1/users, with each segment encoded on its
        // own.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("permission-group"))
            add(PercentEncoding.SmithyLabel.encode(input.permissionGroupId))
            add(PercentEncoding.Path.encode("users"))
        }

        // A query parameter is added only when its value is set, so maxResults 10 with no token
        // gives just maxResults=10.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }

        return builder
    }
}
