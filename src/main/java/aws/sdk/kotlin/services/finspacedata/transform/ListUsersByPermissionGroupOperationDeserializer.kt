package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.ListUsersByPermissionGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListUsersByPermissionGroupOperationDeserializer : HttpDeserialize<ListUsersByPermissionGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListUsersByPermissionGroupResponse {
        val response = call.response
        // A failed status goes to the error path before any body parsing.
        if (!response.status.isSuccess()) {
            throwListUsersByPermissionGroupError(context, call)
        }

        val builder = ListUsersByPermissionGroupResponse.Builder()
        // When readAll yields null, no fields are parsed and the builder keeps its defaults.
        // correctErrors still runs before build.
        response.body.readAll()?.let { deserializeListUsersByPermissionGroupOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
