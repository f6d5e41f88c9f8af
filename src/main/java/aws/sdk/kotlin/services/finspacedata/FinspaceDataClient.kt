/*
 * Defines the public client contract together with its construction and request-building helpers.
 * Construction goes through the companion invoke: it runs the caller's block on a new
 * Config.Builder, build() requires endpointUrl to be set, and the config is then wrapped in the
 * internal DefaultFinspaceDataClient. Each operation has two forms: an interface method that takes
 * a built request, and a top-level inline extension that takes a builder block, builds the request
 * and forwards to that method. Because the interface extends Closeable, a client can be scoped
 * with `use`.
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
import java.io.Closeable

/**
 * A client for the data service: one suspending call per operation, each taking its
 * request and returning its response, or throwing the service's error as a FinspaceDataException.
 * Close it when done.
 */
public interface FinspaceDataClient : Closeable {
    /**
     * The operator invoke lets callers write FinspaceDataClient { ... } like a constructor call.
     * It returns the interface type, so the implementing class can stay internal.
     */
    public companion object {
        /** Makes a client from its config, e.g. `FinspaceDataClient { endpointUrl = "http://localhost:8080" }`. */
        public operator fun invoke(block: Config.Builder.() -> kotlin.Unit): FinspaceDataClient = DefaultFinspaceDataClient(Config.Builder().apply(block).build())
    }

    /**
     * The constructor is private, so only Builder.build() can create a Config. Once built, its one
     * field cannot change.
     */
    public class Config private constructor(builder: Builder) {
        /** The service's address: scheme, host, port and any base path. */
        public val endpointUrl: kotlin.String = requireNotNull(builder.endpointUrl) { "endpointUrl must be set" }

        /**
         * A mutable holder filled in by the caller's block. endpointUrl starts as null, so leaving
         * it unset makes build() throw IllegalArgumentException with "endpointUrl must be set"
         * instead of producing a client with no address.
         */
        public class Builder {
            public var endpointUrl: kotlin.String? = null

            /**
             * build() is internal, so outside this module a Config can only be made through the
             * companion invoke.
             */
            internal fun build(): Config = Config(this)
        }
    }

    /**
     * In the default client, each operation method suspends for exactly one HTTP exchange and
     * returns the decoded response.
     */
    public suspend fun createDataset(input: CreateDatasetRequest): CreateDatasetResponse

    public suspend fun getDataset(input: GetDatasetRequest): GetDatasetResponse

    /**
     * One call returns one response; the example lists datasets through a paginator instead of
     * calling this directly.
     */
    public suspend fun listDatasets(input: ListDatasetsRequest): ListDatasetsResponse

    public suspend fun createChangeset(input: CreateChangesetRequest): CreateChangesetResponse

    public suspend fun updateChangeset(input: UpdateChangesetRequest): UpdateChangesetResponse

    public suspend fun listChangesets(input: ListChangesetsRequest): ListChangesetsResponse

    public suspend fun createDataView(input: CreateDataViewRequest): CreateDataViewResponse

    public suspend fun getDataView(input: GetDataViewRequest): GetDataViewResponse

    public suspend fun listDataViews(input: ListDataViewsRequest): ListDataViewsResponse

    public suspend fun listUsers(input: ListUsersRequest): ListUsersResponse

    public suspend fun enableUser(input: EnableUserRequest): EnableUserResponse

    public suspend fun listPermissionGroups(input: ListPermissionGroupsRequest): ListPermissionGroupsResponse

    public suspend fun listPermissionGroupsByUser(input: ListPermissionGroupsByUserRequest): ListPermissionGroupsByUserResponse

    public suspend fun listUsersByPermissionGroup(input: ListUsersByPermissionGroupRequest): ListUsersByPermissionGroupResponse

    public suspend fun associateUserToPermissionGroup(input: AssociateUserToPermissionGroupRequest): AssociateUserToPermissionGroupResponse

    public suspend fun disassociateUserFromPermissionGroup(input: DisassociateUserFromPermissionGroupRequest): DisassociateUserFromPermissionGroupResponse

    public suspend fun getProgrammaticAccessCredentials(input: GetProgrammaticAccessCredentialsRequest): GetProgrammaticAccessCredentialsResponse
}

public suspend inline fun FinspaceDataClient.createDataset(block: CreateDatasetRequest.Builder.() -> kotlin.Unit): CreateDatasetResponse =
    createDataset(CreateDatasetRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.getDataset(block: GetDatasetRequest.Builder.() -> kotlin.Unit): GetDatasetResponse =
    getDataset(GetDatasetRequest.Builder().apply(block).build())

/**
 * Builds a request for one page of datasets and forwards it to the interface method.
 */
public suspend inline fun FinspaceDataClient.listDatasets(block: ListDatasetsRequest.Builder.() -> kotlin.Unit): ListDatasetsResponse =
    listDatasets(ListDatasetsRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.createChangeset(block: CreateChangesetRequest.Builder.() -> kotlin.Unit): CreateChangesetResponse =
    createChangeset(CreateChangesetRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.updateChangeset(block: UpdateChangesetRequest.Builder.() -> kotlin.Unit): UpdateChangesetResponse =
    updateChangeset(UpdateChangesetRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.listChangesets(block: ListChangesetsRequest.Builder.() -> kotlin.Unit): ListChangesetsResponse =
    listChangesets(ListChangesetsRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.createDataView(block: CreateDataViewRequest.Builder.() -> kotlin.Unit): CreateDataViewResponse =
    createDataView(CreateDataViewRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.getDataView(block: GetDataViewRequest.Builder.() -> kotlin.Unit): GetDataViewResponse =
    getDataView(GetDataViewRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.listDataViews(block: ListDataViewsRequest.Builder.() -> kotlin.Unit): ListDataViewsResponse =
    listDataViews(ListDataViewsRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.listUsers(block: ListUsersRequest.Builder.() -> kotlin.Unit): ListUsersResponse =
    listUsers(ListUsersRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.enableUser(block: EnableUserRequest.Builder.() -> kotlin.Unit): EnableUserResponse =
    enableUser(EnableUserRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.listPermissionGroups(block: ListPermissionGroupsRequest.Builder.() -> kotlin.Unit): ListPermissionGroupsResponse =
    listPermissionGroups(ListPermissionGroupsRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.listPermissionGroupsByUser(block: ListPermissionGroupsByUserRequest.Builder.() -> kotlin.Unit): ListPermissionGroupsByUserResponse =
    listPermissionGroupsByUser(ListPermissionGroupsByUserRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.listUsersByPermissionGroup(block: ListUsersByPermissionGroupRequest.Builder.() -> kotlin.Unit): ListUsersByPermissionGroupResponse =
    listUsersByPermissionGroup(ListUsersByPermissionGroupRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.associateUserToPermissionGroup(block: AssociateUserToPermissionGroupRequest.Builder.() -> kotlin.Unit): AssociateUserToPermissionGroupResponse =
    associateUserToPermissionGroup(AssociateUserToPermissionGroupRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.disassociateUserFromPermissionGroup(block: DisassociateUserFromPermissionGroupRequest.Builder.() -> kotlin.Unit): DisassociateUserFromPermissionGroupResponse =
    disassociateUserFromPermissionGroup(DisassociateUserFromPermissionGroupRequest.Builder().apply(block).build())

public suspend inline fun FinspaceDataClient.getProgrammaticAccessCredentials(block: GetProgrammaticAccessCredentialsRequest.Builder.() -> kotlin.Unit): GetProgrammaticAccessCredentialsResponse =
    getProgrammaticAccessCredentials(GetProgrammaticAccessCredentialsRequest.Builder().apply(block).build())
