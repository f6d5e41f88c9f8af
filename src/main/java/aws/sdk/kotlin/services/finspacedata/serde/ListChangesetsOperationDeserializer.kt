/*
 * Turns a ListChangesets HTTP call into a ListChangesetsResponse, sending non-success statuses to
 * the operation's error thrower.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListChangesetsOperationDeserializer : HttpDeserializer.NonStreaming<ListChangesetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChangesetsResponse {
        val response = call.response
        // That thrower returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwListChangesetsError(context, call, payload)

        val builder = ListChangesetsResponse.Builder()
        // A success with no payload still builds a response, with every field left unset.
        if (payload != null) {
            deserializeListChangesetsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
