/*
 * Turns an HTTP reply to the enable-user call into an EnableUserResponse; non-success statuses go
 * to throwEnableUserError, and a success body is parsed by deserializeEnableUserOperationBody.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.EnableUserResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class EnableUserOperationDeserializer : HttpDeserializer.NonStreaming<EnableUserResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EnableUserResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwEnableUserError(context, call, payload)
        val builder = EnableUserResponse.Builder()
        // A null payload leaves the builder with no fields set, and the response is still built.
        if (payload != null) {
            deserializeEnableUserOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
