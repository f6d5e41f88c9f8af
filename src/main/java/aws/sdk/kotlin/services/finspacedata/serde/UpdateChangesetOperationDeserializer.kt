/*
 * Turns an UpdateChangeset HTTP response into an UpdateChangesetResponse. A non-success status
 * goes to throwUpdateChangesetError, which never returns, so the body is parsed only for
 * successful calls. A null payload yields a response with no fields set.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.UpdateChangesetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateChangesetOperationDeserializer : HttpDeserializer.NonStreaming<UpdateChangesetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateChangesetResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateChangesetError(context, call, payload)

        val builder = UpdateChangesetResponse.Builder()
        if (payload != null) {
            deserializeUpdateChangesetOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
