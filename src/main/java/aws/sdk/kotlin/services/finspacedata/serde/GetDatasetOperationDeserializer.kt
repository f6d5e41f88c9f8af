/*
 * Turns a GetDataset HTTP call into a GetDatasetResponse. It throws via throwGetDatasetError on a
 * non-success status and otherwise fills a builder from the body when one is present.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.GetDatasetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDatasetOperationDeserializer : HttpDeserializer.NonStreaming<GetDatasetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDatasetResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetDatasetError(context, call, payload)

        val builder = GetDatasetResponse.Builder()
        if (payload != null) {
            deserializeGetDatasetOperationBody(builder, payload)
        }
        // correctErrors runs even when no payload arrived, just before build.
        builder.correctErrors()
        return builder.build()
    }
}
