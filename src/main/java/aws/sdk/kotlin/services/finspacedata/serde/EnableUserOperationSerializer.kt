/*
 * Builds the POST request that enables a user: the user id goes into the path
 * user/{userId}/enable, and a JSON body carrying the client token comes from
 * serializeEnableUserOperationBody.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.EnableUserRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class EnableUserOperationSerializer : HttpSerializer.NonStreaming<EnableUserRequest> {
    override fun serialize(context: ExecutionContext, input: EnableUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null userId cannot form the path, so serialization stops with
            // IllegalArgumentException.
            if (input.userId == null) throw IllegalArgumentException("userId is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("user"))
                add(PercentEncoding.SmithyLabel.encode(input.userId))
                add(PercentEncoding.Path.encode("enable"))
            }
        }

        val payload = serializeEnableUserOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set to JSON only when the body is non-empty, and setMissing keeps any
        // value already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
