package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.GetProgrammaticAccessCredentialsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetProgrammaticAccessCredentialsOperationDeserializer : HttpDeserialize<GetProgrammaticAccessCredentialsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetProgrammaticAccessCredentialsResponse {
        val response = call.response
        // The error helper returns Nothing, so any non-success status ends here by throwing.
        if (!response.status.isSuccess()) {
            throwGetProgrammaticAccessCredentialsError(context, call)
        }

        val builder = GetProgrammaticAccessCredentialsResponse.Builder()
        val payload = response.body.readAll()
        // When the body is missing, no fields are parsed, yet correctErrors and build still run
        // and return a response with unset fields.
        if (payload != null) {
            deserializeGetProgrammaticAccessCredentialsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
