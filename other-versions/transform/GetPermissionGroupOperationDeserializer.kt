/*
 * Turns a finished GetPermissionGroup HTTP call into a GetPermissionGroupResponse. A non-success
 * status goes to throwGetPermissionGroupError, which never returns. Otherwise the whole body is
 * read and its JSON fields are copied onto a builder before it is built.
 */
package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.GetPermissionGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPermissionGroupOperationDeserializer : HttpDeserialize<GetPermissionGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetPermissionGroupResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetPermissionGroupError(context, call)
        }

        val builder = GetPermissionGroupResponse.Builder()
        // When readAll yields null, body parsing is skipped, but correctErrors still runs before
        // build.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeGetPermissionGroupOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
