/*
 * Turns a finished ListDatasets HTTP call into a ListDatasetsResponse: a failed status is handed
 * to throwListDatasetsError, and otherwise the JSON body, if there is one, fills a builder that is
 * corrected and then built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListDatasetsOperationDeserializer : HttpDeserializer.NonStreaming<ListDatasetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDatasetsResponse {
        // throwListDatasetsError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwListDatasetsError(context, call, payload)
        val builder = ListDatasetsResponse.Builder()
        payload?.let { deserializeListDatasetsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
