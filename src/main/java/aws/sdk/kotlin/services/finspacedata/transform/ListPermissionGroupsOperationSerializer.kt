package aws.sdk.kotlin.services.finspacedata.transform

import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPermissionGroupsOperationSerializer : HttpSerialize<ListPermissionGroupsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListPermissionGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path = "/permission-group"
            parameters {
                // maxResults is appended on every request. nextToken is added only when set, so a
                // first-page request carries no token.
                append("maxResults", input.maxResults.toString())
                input.nextToken?.let { append("nextToken", it) }
            }
        }

        return builder
    }
}
