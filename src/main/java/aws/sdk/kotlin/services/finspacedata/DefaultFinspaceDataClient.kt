/*
 * Implements every client operation by pairing its request type with that operation's serializer
 * and deserializer and passing all three to one private execute routine. execute makes a fresh
 * ExecutionContext and serializes the input into an HTTP request. It sends the request to
 * config.endpointUrl through the client's single HttpEngine, takes the response body's bytes when
 * there are any, and has the deserializer turn the call and those bytes into the typed response.
 * The engine is created with the client and shared by every call. close() closes it, and any later
 * call still goes through that same engine.
 */
package aws.sdk.kotlin.services.finspacedata

import aws.sdk.kotlin.services.finspacedata.model.AssociateUserToPermissionGroupRequest
import aws.sdk.kotlin.services.finspacedata.model.AssociateUserToPermissionGroupResponse
import aws.sdk.kotlin.services.finspacedata.model.CreateChangesetRequest
import aws.sdk.kotlin.services.finspacedata.model.CreateChangesetResponse
import aws.sdk.kotlin.services.finspacedata.model.CreateDataViewRequest
import aws.sdk.kotlin.services.finspacedata.model.CreateDataViewResponse
import aws.sdk.kotlin.services.finspacedata.model.CreateDatasetRequest
import aws.sdk.kotlin.services.finspacedata.model.CreateDatasetResponse
import aws.sdk.kotlin.services.finspacedata.model.DisassociateUserFromPermissionGroupRequest
import aws.sdk.kotlin.services.finspacedata.model.DisassociateUserFromPermissionGroupResponse
import aws.sdk.kotlin.services.finspacedata.model.EnableUserRequest
import aws.sdk.kotlin.services.finspacedata.model.EnableUserResponse
import aws.sdk.kotlin.services.finspacedata.model.GetDataViewRequest
import aws.sdk.kotlin.services.finspacedata.model.GetDataViewResponse
import aws.sdk.kotlin.services.finspacedata.model.GetDatasetRequest
import aws.sdk.kotlin.services.finspacedata.model.GetDatasetResponse
import aws.sdk.kotlin.services.finspacedata.model.GetProgrammaticAccessCredentialsRequest
import aws.sdk.kotlin.services.finspacedata.model.GetProgrammaticAccessCredentialsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsByUserRequest
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsByUserResponse
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListUsersByPermissionGroupRequest
import aws.sdk.kotlin.services.finspacedata.model.ListUsersByPermissionGroupResponse
import aws.sdk.kotlin.services.finspacedata.model.ListUsersRequest
import aws.sdk.kotlin.services.finspacedata.model.ListUsersResponse
import aws.sdk.kotlin.services.finspacedata.model.UpdateChangesetRequest
import aws.sdk.kotlin.services.finspacedata.model.UpdateChangesetResponse
import aws.sdk.kotlin.services.finspacedata.serde.AssociateUserToPermissionGroupOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.AssociateUserToPermissionGroupOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.CreateChangesetOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.CreateChangesetOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.CreateDataViewOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.CreateDataViewOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.CreateDatasetOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.CreateDatasetOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.DisassociateUserFromPermissionGroupOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.DisassociateUserFromPermissionGroupOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.EnableUserOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.EnableUserOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.GetDataViewOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.GetDataViewOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.GetDatasetOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.GetDatasetOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.GetProgrammaticAccessCredentialsOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.GetProgrammaticAccessCredentialsOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListChangesetsOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListChangesetsOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListDataViewsOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListDataViewsOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListDatasetsOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListDatasetsOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListPermissionGroupsByUserOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListPermissionGroupsByUserOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListPermissionGroupsOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListPermissionGroupsOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListUsersByPermissionGroupOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListUsersByPermissionGroupOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.ListUsersOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.ListUsersOperationSerializer
import aws.sdk.kotlin.services.finspacedata.serde.UpdateChangesetOperationDeserializer
import aws.sdk.kotlin.services.finspacedata.serde.UpdateChangesetOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Runs each call through its operation's serializer, the HTTP engine and its deserializer,
 * against the service at the config's endpoint.
 */
internal class DefaultFinspaceDataClient(private val config: FinspaceDataClient.Config) : FinspaceDataClient {
    /**
     * Each client owns one engine, made when the client is constructed. All operations share it,
     * and only close() releases it.
     */
    private val engine = HttpEngine()

    /**
     * Each override builds a new serializer and deserializer per call, and they must belong to the
     * same operation as the request type; mixing them would encode a request for one operation and
     * decode the reply as another. All other overrides below follow this pattern.
     */
    override suspend fun createDataset(input: CreateDatasetRequest): CreateDatasetResponse =
        execute(input, CreateDatasetOperationSerializer(), CreateDatasetOperationDeserializer())

    override suspend fun getDataset(input: GetDatasetRequest): GetDatasetResponse =
        execute(input, GetDatasetOperationSerializer(), GetDatasetOperationDeserializer())

    /**
     * Makes a single request and returns a single response; going through further pages is left to
     * the caller.
     */
    override suspend fun listDatasets(input: ListDatasetsRequest): ListDatasetsResponse =
        execute(input, ListDatasetsOperationSerializer(), ListDatasetsOperationDeserializer())

    override suspend fun createChangeset(input: CreateChangesetRequest): CreateChangesetResponse =
        execute(input, CreateChangesetOperationSerializer(), CreateChangesetOperationDeserializer())

    override suspend fun updateChangeset(input: UpdateChangesetRequest): UpdateChangesetResponse =
        execute(input, UpdateChangesetOperationSerializer(), UpdateChangesetOperationDeserializer())

    override suspend fun listChangesets(input: ListChangesetsRequest): ListChangesetsResponse =
        execute(input, ListChangesetsOperationSerializer(), ListChangesetsOperationDeserializer())

    override suspend fun createDataView(input: CreateDataViewRequest): CreateDataViewResponse =
        execute(input, CreateDataViewOperationSerializer(), CreateDataViewOperationDeserializer())

    override suspend fun getDataView(input: GetDataViewRequest): GetDataViewResponse =
        execute(input, GetDataViewOperationSerializer(), GetDataViewOperationDeserializer())

    override suspend fun listDataViews(input: ListDataViewsRequest): ListDataViewsResponse =
        execute(input, ListDataViewsOperationSerializer(), ListDataViewsOperationDeserializer())

    override suspend fun listUsers(input: ListUsersRequest): ListUsersResponse =
        execute(input, ListUsersOperationSerializer(), ListUsersOperationDeserializer())

    override suspend fun enableUser(input: EnableUserRequest): EnableUserResponse =
        execute(input, EnableUserOperationSerializer(), EnableUserOperationDeserializer())

    override suspend fun listPermissionGroups(input: ListPermissionGroupsRequest): ListPermissionGroupsResponse =
        execute(input, ListPermissionGroupsOperationSerializer(), ListPermissionGroupsOperationDeserializer())

    override suspend fun listPermissionGroupsByUser(input: ListPermissionGroupsByUserRequest): ListPermissionGroupsByUserResponse =
        execute(input, ListPermissionGroupsByUserOperationSerializer(), ListPermissionGroupsByUserOperationDeserializer())

    override suspend fun listUsersByPermissionGroup(input: ListUsersByPermissionGroupRequest): ListUsersByPermissionGroupResponse =
        execute(input, ListUsersByPermissionGroupOperationSerializer(), ListUsersByPermissionGroupOperationDeserializer())

    override suspend fun associateUserToPermissionGroup(input: AssociateUserToPermissionGroupRequest): AssociateUserToPermissionGroupResponse =
        execute(input, AssociateUserToPermissionGroupOperationSerializer(), AssociateUserToPermissionGroupOperationDeserializer())

    override suspend fun disassociateUserFromPermissionGroup(input: DisassociateUserFromPermissionGroupRequest): DisassociateUserFromPermissionGroupResponse =
        execute(input, DisassociateUserFromPermissionGroupOperationSerializer(), DisassociateUserFromPermissionGroupOperationDeserializer())

    override suspend fun getProgrammaticAccessCredentials(input: GetProgrammaticAccessCredentialsRequest): GetProgrammaticAccessCredentialsResponse =
        execute(input, GetProgrammaticAccessCredentialsOperationSerializer(), GetProgrammaticAccessCredentialsOperationDeserializer())

    /**
     * FinspaceDataClient extends Closeable, so `use` blocks, like the one in the example, end up
     * here.
     */
    override fun close() {
        engine.close()
    }

    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A new context per call is handed first to the serializer and then to the deserializer.
        // Anything recorded in it while building the request is seen only by that same call's
        // decoding step.
        val context = ExecutionContext()
        // The request holds only what the serializer puts into it; the base address is supplied
        // separately on the next line.
        val request = serializer.serialize(context, input)
        // Every operation is sent to the same configured endpoint, and the returned call carries
        // both the request and the response.
        val call = engine.roundTrip(config.endpointUrl, request)
        // The safe cast turns any body that is not HttpBody.Bytes into a null payload rather than
        // a ClassCastException, so deserializers must accept null.
        val payload = (call.response.body as? HttpBody.Bytes)?.bytes
        // The deserializer gets the whole call, including status and headers, as well as the
        // bytes. It alone decides whether to return the typed response or throw the service's
        // error.
        return deserializer.deserialize(context, call, payload)
    }
}
