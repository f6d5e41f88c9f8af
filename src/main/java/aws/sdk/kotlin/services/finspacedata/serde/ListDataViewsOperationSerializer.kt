/*
 * Builds the GET request that lists the data views of one dataset, at
 * /datasets/{datasetId}/dataviewsv2, with optional maxResults and nextToken query parameters.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListDataViewsOperationSerializer : HttpSerializer.NonStreaming<ListDataViewsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataViewsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
                // A null datasetId throws IllegalArgumentException here, before any segment is
                // added, because the id is needed for the path.
                require(input.datasetId != null) { "datasetId is bound to the URI and must not be null" }
                path.encodedSegments {
                    add(PercentEncoding.Path.encode("datasets"))
                    // Label encoding applies to the caller's id, while the literal segments use
                    // path encoding.
                    add(PercentEncoding.SmithyLabel.encode(input.datasetId))
                    add(PercentEncoding.Path.encode("dataviewsv2"))
                }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Null values are left out. For example, nextToken "abc" with no maxResults gives
                // only nextToken=abc.
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }

        return builder
    }
}
