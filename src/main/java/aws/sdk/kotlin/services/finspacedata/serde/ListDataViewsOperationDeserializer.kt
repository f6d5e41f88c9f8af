/*
 * Converts a ListDataViews HTTP call into a response. A non-success status is handed to
 * throwListDataViewsError, which always throws. Otherwise the JSON body, if present, fills a
 * builder that is corrected and then built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataViewsOperationDeserializer : HttpDeserializer.NonStreaming<ListDataViewsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataViewsResponse {
            val response = call.response
            if (!response.status.isSuccess()) throwListDataViewsError(context, call, payload)
        val builder = ListDataViewsResponse.Builder()
        // A null payload skips body parsing, so no fields are set from the body.
        if (payload != null) {
            deserializeListDataViewsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
