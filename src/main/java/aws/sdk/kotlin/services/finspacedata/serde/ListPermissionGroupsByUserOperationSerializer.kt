/*
 * Turns a ListPermissionGroupsByUserRequest into a GET whose path is built around the user id and
 * whose paging inputs go into the query string.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsByUserRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListPermissionGroupsByUserOperationSerializer : HttpSerializer.NonStreaming<ListPermissionGroupsByUserRequest> {
    override fun serialize(context: ExecutionContext, input: ListPermissionGroupsByUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each id fills a path segment, so a null one fails before any request is sent.
            require(input.userId != null) { "userId is bound to the URI and must not be null" }
            // For a userId of u1 the segments give /user/u1/permission-groups; the order of the
            // add calls is the order in the path.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("user"))
                add(PercentEncoding.SmithyLabel.encode(input.userId))
                add(PercentEncoding.Path.encode("permission-groups"))
            }
            // maxResults and nextToken are added only when set, maxResults through toString, so 10
            // becomes maxResults=10 and an absent token adds no key.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
