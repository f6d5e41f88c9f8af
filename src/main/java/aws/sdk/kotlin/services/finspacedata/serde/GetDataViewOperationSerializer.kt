/*
 * Builds the bodiless HTTP GET request for GetDataView with the path
 * datasets/{datasetId}/dataviewsv2/{dataViewId}. Both ids are required, and a null one fails with
 * IllegalArgumentException from require before any path segment is added.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.GetDataViewRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDataViewOperationSerializer : HttpSerializer.NonStreaming<GetDataViewRequest> {
    override fun serialize(context: ExecutionContext, input: GetDataViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        require(input.datasetId != null) { "datasetId is bound to the URI and must not be null" }
        require(input.dataViewId != null) { "dataViewId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("datasets"))
            // The ids use label encoding and the fixed words use path encoding; each add produces
            // exactly one path segment.
            add(PercentEncoding.SmithyLabel.encode(input.datasetId))
            add(PercentEncoding.Path.encode("dataviewsv2"))
            add(PercentEncoding.SmithyLabel.encode(input.dataViewId))
        }

        return builder
    }
}
