/*
 * Turns the HTTP response of the create-data-view call into a CreateDataViewResponse, or throws a
 * mapped exception when the status is not a success.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateDataViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateDataViewOperationDeserializer : HttpDeserializer.NonStreaming<CreateDataViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDataViewResponse {
        val response = call.response
        // throwCreateDataViewError returns Nothing, so after a failed status control never reaches
        // the builder.
        if (!response.status.isSuccess()) throwCreateDataViewError(context, call, payload)
        val builder = CreateDataViewResponse.Builder()
        // A null payload leaves every field unset before correctErrors runs.
        if (payload != null) {
            deserializeCreateDataViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
