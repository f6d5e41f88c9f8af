/*
 * Turns a GetProgrammaticAccessCredentialsRequest into a GET to a fixed path, carrying its two
 * optional inputs as query parameters.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.GetProgrammaticAccessCredentialsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetProgrammaticAccessCredentialsOperationSerializer : HttpSerializer.NonStreaming<GetProgrammaticAccessCredentialsRequest> {
    override fun serialize(context: ExecutionContext, input: GetProgrammaticAccessCredentialsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/credentials/programmatic"
            // Parameters are given decoded and encoded with label rules; a null input adds
            // nothing, so durationInMinutes 60 with no environmentId gives just
            // durationInMinutes=60, the number written by its toString form.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.durationInMinutes?.let { add("durationInMinutes", it.toString()) }
                input.environmentId?.let { add("environmentId", it) }
            }
        }
        return builder
    }
}
