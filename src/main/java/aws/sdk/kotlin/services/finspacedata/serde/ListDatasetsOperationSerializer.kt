/*
 * Builds the HTTP request for ListDatasets: a GET to /datasetsv2 with no body, where the request's
 * paging fields become query parameters.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListDatasetsOperationSerializer : HttpSerializer.NonStreaming<ListDatasetsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDatasetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/datasetsv2"
            // optional paging values are sent as query parameters
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Each parameter is added only when it is set. maxResults=25 with nextToken "t"
                // gives maxResults=25&nextToken=t, and a request with neither sends no query
                // string.
                if (input.maxResults != null) add("maxResults", "${input.maxResults}")
                if (input.nextToken != null) add("nextToken", input.nextToken)
            }
        }
        return builder
    }
}
