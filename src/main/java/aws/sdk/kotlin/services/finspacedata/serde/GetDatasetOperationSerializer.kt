/*
 * Turns a GetDatasetRequest into a GET request whose path is datasetsv2 followed by the dataset
 * id, with no query string or body.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.GetDatasetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetDatasetOperationSerializer : HttpSerializer.NonStreaming<GetDatasetRequest> {
    override fun serialize(context: ExecutionContext, input: GetDatasetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each id fills a path segment, so a null one fails before any request is sent.
            require(input.datasetId != null) { "datasetId is bound to the URI and must not be null" }
            // Segments are added already encoded and in order: a datasetId of abc gives the path
            // /datasetsv2/abc, with the id passed through label encoding rather than path
            // encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("datasetsv2"))
                add(PercentEncoding.SmithyLabel.encode(input.datasetId))
            }
        }
        return builder
    }
}
