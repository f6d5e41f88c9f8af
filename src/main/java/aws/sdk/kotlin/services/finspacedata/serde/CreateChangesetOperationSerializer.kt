/*
 * Builds the HTTP POST request that creates a changeset under a dataset. The dataset id is checked
 * and placed in the URL path, and the JSON body comes from serializeCreateChangesetOperationBody.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateChangesetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateChangesetOperationSerializer : HttpSerializer.NonStreaming<CreateChangesetRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChangesetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        val url = builder.url
        // The dataset id fills a path label, so a null id fails right away with
        // IllegalArgumentException, before any segment or body is built.
        require(input.datasetId != null) { "datasetId is bound to the URI and must not be null" }
        // Segments are added already encoded; with dataset id "ds1" they are datasets, ds1 and
        // changesetsv2.
        url.path.encodedSegments {
            add(PercentEncoding.Path.encode("datasets"))
            add(PercentEncoding.SmithyLabel.encode(input.datasetId))
            add(PercentEncoding.Path.encode("changesetsv2"))
        }
        val payload = serializeCreateChangesetOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already present, and none is added when the
        // body is HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
