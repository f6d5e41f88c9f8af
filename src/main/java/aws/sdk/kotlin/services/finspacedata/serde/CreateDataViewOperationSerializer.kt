/*
 * Builds the HTTP POST request that creates a data view under a dataset. The dataset id goes into
 * the URL path, and the JSON body comes from serializeCreateDataViewOperationBody.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateDataViewRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateDataViewOperationSerializer : HttpSerializer.NonStreaming<CreateDataViewRequest> {
    override fun serialize(context: ExecutionContext, input: CreateDataViewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        val url = builder.url
        // A null dataset id cannot fill the path label, so require throws IllegalArgumentException
        // before the path or body is built.
        require(input.datasetId != null) { "datasetId is bound to the URI and must not be null" }
        // Each segment is encoded before it is added; with dataset id "ds1" the segments are
        // datasets, ds1 and dataviewsv2.
        url.path.encodedSegments {
            add(PercentEncoding.Path.encode("datasets"))
            add(PercentEncoding.SmithyLabel.encode(input.datasetId))
            add(PercentEncoding.Path.encode("dataviewsv2"))
        }
        val payload = serializeCreateDataViewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON Content-Type is added only when the body is not HttpBody.Empty, and it never
        // replaces a header that is already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
