/*
 * Turns a CreateChangeset HTTP response into a CreateChangesetResponse, or throws the matching
 * error when the status is not a success.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateChangesetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateChangesetOperationDeserializer : HttpDeserializer.NonStreaming<CreateChangesetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChangesetResponse {
        val response = call.response
        // throwCreateChangesetError never returns, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateChangesetError(context, call, payload)

        val builder = CreateChangesetResponse.Builder()
        // A null payload leaves the response fields untouched.
        if (payload != null) {
            deserializeCreateChangesetOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
