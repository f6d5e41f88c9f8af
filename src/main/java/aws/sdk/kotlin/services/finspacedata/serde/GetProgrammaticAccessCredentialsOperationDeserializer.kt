/*
 * Converts a finished HTTP call and its already-read body into a
 * GetProgrammaticAccessCredentialsResponse. Failure statuses are sent to
 * throwGetProgrammaticAccessCredentialsError, and otherwise a builder is filled from the body.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.GetProgrammaticAccessCredentialsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetProgrammaticAccessCredentialsOperationDeserializer : HttpDeserializer.NonStreaming<GetProgrammaticAccessCredentialsResponse> {
    /**
     * The payload arrives as a parameter rather than being read from the response, so this method
     * does no reading itself and may receive null.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProgrammaticAccessCredentialsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetProgrammaticAccessCredentialsError(context, call, payload)
        }

        val builder = GetProgrammaticAccessCredentialsResponse.Builder()
        if (payload != null) {
            deserializeGetProgrammaticAccessCredentialsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
