/*
 * Converts an AssociateUserToPermissionGroup HTTP reply into its response type. A non-success
 * status goes to the operation's error handler, and otherwise a response is built from the reply's
 * status.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.AssociateUserToPermissionGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AssociateUserToPermissionGroupOperationDeserializer : HttpDeserializer.NonStreaming<AssociateUserToPermissionGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AssociateUserToPermissionGroupResponse {
        val response = call.response
        // Checked before any building, so error replies are handed to
        // throwAssociateUserToPermissionGroupError along with the payload instead of producing a
        // response.
        if (!response.status.isSuccess()) throwAssociateUserToPermissionGroupError(context, call, payload)

        val builder = AssociateUserToPermissionGroupResponse.Builder()
        // The response has no body to read: its status code is the value returned.
        builder.statusCode = response.status.value
        builder.correctErrors()
        return builder.build()
    }
}
