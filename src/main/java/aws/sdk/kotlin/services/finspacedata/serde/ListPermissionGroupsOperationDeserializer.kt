/*
 * Turns an HTTP response from the ListPermissionGroups call into a ListPermissionGroupsResponse,
 * sending any non-success status to the shared error handler and reading the JSON body into a
 * builder otherwise.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPermissionGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListPermissionGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPermissionGroupsResponse {
        val response = call.response
        // throwListPermissionGroupsError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwListPermissionGroupsError(context, call, payload)

        val builder = ListPermissionGroupsResponse.Builder()
        // A null payload leaves nextToken and permissionGroups unset on the builder.
        if (payload != null) {
            deserializeListPermissionGroupsOperationBody(builder, payload)
        }
        // Runs on every successful response, including one without a body, before build.
        builder.correctErrors()
        return builder.build()
    }
}
