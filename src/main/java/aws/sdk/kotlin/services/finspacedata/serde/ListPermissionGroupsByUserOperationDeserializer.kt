/*
 * Converts a ListPermissionGroupsByUser HTTP call into its response object: a non-success status
 * goes to throwListPermissionGroupsByUserError, and otherwise a builder is filled from the JSON
 * payload when there is one.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsByUserResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListPermissionGroupsByUserOperationDeserializer : HttpDeserializer.NonStreaming<ListPermissionGroupsByUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPermissionGroupsByUserResponse {
        if (!call.response.status.isSuccess()) throwListPermissionGroupsByUserError(context, call, payload)
        val builder = ListPermissionGroupsByUserResponse.Builder()
        // A null payload leaves the builder's fields unset, but correctErrors still runs before
        // build.
        payload?.let { deserializeListPermissionGroupsByUserOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
