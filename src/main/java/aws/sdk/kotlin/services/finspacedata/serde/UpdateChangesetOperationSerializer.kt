/*
 * Builds the PUT request for UpdateChangeset. Both ids become URL path segments, and the other
 * members become a JSON body produced by serializeUpdateChangesetOperationBody.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.UpdateChangesetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateChangesetOperationSerializer : HttpSerializer.NonStreaming<UpdateChangesetRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateChangesetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Each id fills a path segment, so a null one fails before any request is sent.
            require(input.datasetId != null) { "datasetId is bound to the URI and must not be null" }
            require(input.changesetId != null) { "changesetId is bound to the URI and must not be null" }
            // Example: datasetId "d 1" and changesetId "c" give the path
            // datasets/d%201/changesetsv2/c. Label encoding escapes a slash inside an id, so an id
            // can't split into extra segments.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("datasets"))
                add(PercentEncoding.SmithyLabel.encode(input.datasetId))
                add(PercentEncoding.Path.encode("changesetsv2"))
                add(PercentEncoding.SmithyLabel.encode(input.changesetId))
            }
        }
        val payload = serializeUpdateChangesetOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The body always contains at least clientToken, so it is not empty and Content-Type gets
        // set. setMissing keeps any value already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
