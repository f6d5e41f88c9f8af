/*
 * Turns an HTTP reply to the disassociate call into a response object. A non-success status goes
 * to throwDisassociateUserFromPermissionGroupError, which never returns; otherwise only the status
 * code is copied into the builder.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DisassociateUserFromPermissionGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DisassociateUserFromPermissionGroupOperationDeserializer : HttpDeserializer.NonStreaming<DisassociateUserFromPermissionGroupResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DisassociateUserFromPermissionGroupResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDisassociateUserFromPermissionGroupError(context, call, payload)
        val builder = DisassociateUserFromPermissionGroupResponse.Builder()
        // The status code is the only value carried back, and the payload is not read on success.
        builder.statusCode = response.status.value

        builder.correctErrors()
        return builder.build()
    }
}
