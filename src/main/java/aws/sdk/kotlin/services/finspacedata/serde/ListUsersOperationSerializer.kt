/*
 * Builds the GET request that lists all users. It uses a fixed /user path and puts the optional
 * paging values in the query string.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListUsersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListUsersOperationSerializer : HttpSerializer.NonStreaming<ListUsersRequest> {
    override fun serialize(context: ExecutionContext, input: ListUsersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/user"

        // Only values that are set become parameters, so a request with neither value is sent to a
        // bare /user.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }

        return builder
    }
}
