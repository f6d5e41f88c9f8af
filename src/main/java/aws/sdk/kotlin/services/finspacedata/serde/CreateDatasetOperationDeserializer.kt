/*
 * Turns a CreateDataset HTTP response into a CreateDatasetResponse, throwing the matching error
 * first when the status is not a success.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.CreateDatasetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateDatasetOperationDeserializer : HttpDeserializer.NonStreaming<CreateDatasetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDatasetResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateDatasetError(context, call, payload)

        val builder = CreateDatasetResponse.Builder()
        // With a null payload the body reader is skipped and the response is built from an
        // untouched builder.
        if (payload != null) {
            deserializeCreateDatasetOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
