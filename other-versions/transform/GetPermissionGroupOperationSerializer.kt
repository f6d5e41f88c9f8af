/*
 * Builds the HTTP GET request for GetPermissionGroup, placing the id in the URL path and setting
 * no body or query parameters.
 */
package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.GetPermissionGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPermissionGroupOperationSerializer : HttpSerialize<GetPermissionGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetPermissionGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // The id is label-encoded so that characters such as a slash stay inside one path
            // segment. For example, an id of "a b" gives the path /permission-group/a%20b.
            val segments = listOf("permission-group", "${input.permissionGroupId}".encodeLabel())
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
