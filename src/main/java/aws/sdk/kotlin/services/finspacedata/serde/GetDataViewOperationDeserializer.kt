/*
 * Turns a GetDataView HTTP call into a GetDataViewResponse: a non-success status goes to
 * throwGetDataViewError, which never returns. Otherwise a present body fills a builder that is
 * then built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.GetDataViewResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDataViewOperationDeserializer : HttpDeserializer.NonStreaming<GetDataViewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataViewResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetDataViewError(context, call, payload)

        val builder = GetDataViewResponse.Builder()
        // With a null payload every field stays unset, but correctErrors still runs before build.
        if (payload != null) {
            deserializeGetDataViewOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
