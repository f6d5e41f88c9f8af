/*
 * Builds the HTTP request for ListPermissionGroups: a GET to /permission-group with the paging
 * values sent as optional query parameters and no body.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListPermissionGroupsOperationSerializer : HttpSerializer.NonStreaming<ListPermissionGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListPermissionGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/permission-group"
            // Values are given in decoded form and percent-encoded with the SmithyLabel rules when
            // the URL is built.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Each value is added only when set, so a first-page request carries no token.
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }

        return builder
    }
}
