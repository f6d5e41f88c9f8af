/*
 * Turns the HTTP reply of the list-users-by-permission-group call into a
 * ListUsersByPermissionGroupResponse. A non-success status goes to the error path before the body
 * is touched. Otherwise the JSON body fills a response builder, which then has correctErrors
 * applied and is built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListUsersByPermissionGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListUsersByPermissionGroupOperationDeserializer : HttpDeserializer.NonStreaming<ListUsersByPermissionGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListUsersByPermissionGroupResponse {
        val response = call.response
        // The status is checked first so that an error body is never parsed as a successful
        // response.
        if (!response.status.isSuccess()) {
            throwListUsersByPermissionGroupError(context, call, payload)
        }

        val builder = ListUsersByPermissionGroupResponse.Builder()
        // When the payload is null, no fields are parsed and the builder keeps its defaults.
        // correctErrors still runs before build.
        payload?.let { deserializeListUsersByPermissionGroupOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
