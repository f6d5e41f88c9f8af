package aws.sdk.kotlin.services.finspacedata.paginators

import aws.sdk.kotlin.services.finspacedata.FinspaceDataClient
import aws.sdk.kotlin.services.finspacedata.listChangesets
import aws.sdk.kotlin.services.finspacedata.listDataViews
import aws.sdk.kotlin.services.finspacedata.listDatasets
import aws.sdk.kotlin.services.finspacedata.listPermissionGroups
import aws.sdk.kotlin.services.finspacedata.listUsers
import aws.sdk.kotlin.services.finspacedata.model.ChangesetSummary
import aws.sdk.kotlin.services.finspacedata.model.DataViewSummary
import aws.sdk.kotlin.services.finspacedata.model.Dataset
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsResponse
import aws.sdk.kotlin.services.finspacedata.model.ListUsersRequest
import aws.sdk.kotlin.services.finspacedata.model.ListUsersResponse
import aws.sdk.kotlin.services.finspacedata.model.PermissionGroup
import aws.sdk.kotlin.services.finspacedata.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pages through ListDatasets: starts from [initialRequest] and asks again with each response's
 * nextToken until a response has none.
 */
public fun FinspaceDataClient.listDatasetsPaginated(initialRequest: ListDatasetsRequest = ListDatasetsRequest { }): Flow<ListDatasetsResponse> =
    flow {
        // Starting from the caller's token lets a listing resume from a saved page. A null token
        // starts at the first page.
        var cursor = initialRequest.nextToken
        // The do-while makes at least one call, so an empty listing still emits one page.
        do {
            // copy keeps maxResults and every other field of initialRequest; only the token
            // changes per call.
            val result = listDatasets(initialRequest.copy { nextToken = cursor })
            // Paging stops only when this is null or empty, so an empty string counts as the end.
            cursor = result.nextToken
            // emit suspends until the collector has taken the page. The next request waits for
            // that, and none is made if the collector stops early.
            emit(result)
        } while (!cursor.isNullOrEmpty())
    }

/** The datasets of every page, in order. */
public fun Flow<ListDatasetsResponse>.datasets(): Flow<Dataset> =
    flow { this@datasets.collect(DatasetsCollector(this)) }

/**
 * Pages through ListChangesets: starts from [initialRequest] and asks again with each response's
 * nextToken until a response has none.
 */
public fun FinspaceDataClient.listChangesetsPaginated(initialRequest: ListChangesetsRequest = ListChangesetsRequest { }): Flow<ListChangesetsResponse> =
    flow {
        // This uses the same loop as listDatasetsPaginated. Each new collection of the flow
        // restarts from initialRequest.
        var cursor = initialRequest.nextToken
        do {
            // Only nextToken differs between calls; the other request fields stay fixed.
            val result = listChangesets(initialRequest.copy { nextToken = cursor })
            cursor = result.nextToken
            emit(result)
        } while (!cursor.isNullOrEmpty())
    }

/** The changesets of every page, in order. */
public fun Flow<ListChangesetsResponse>.changesets(): Flow<ChangesetSummary> =
    flow { this@changesets.collect(ChangesetsCollector(this)) }

/**
 * Pages through ListDataViews: starts from [initialRequest] and asks again with each response's
 * nextToken until a response has none.
 */
public fun FinspaceDataClient.listDataViewsPaginated(initialRequest: ListDataViewsRequest = ListDataViewsRequest { }): Flow<ListDataViewsResponse> =
    flow {
        // This uses the same loop as listDatasetsPaginated. A null or empty token from the service
        // ends it.
        var cursor = initialRequest.nextToken
        do {
            val result = listDataViews(initialRequest.copy { nextToken = cursor })
            cursor = result.nextToken
            emit(result)
        } while (!cursor.isNullOrEmpty())
    }

/** The dataViews of every page, in order. */
public fun Flow<ListDataViewsResponse>.dataViews(): Flow<DataViewSummary> =
    flow { this@dataViews.collect(DataViewsCollector(this)) }

/**
 * Pages through ListUsers: starts from [initialRequest] and asks again with each response's
 * nextToken until a response has none.
 */
public fun FinspaceDataClient.listUsersPaginated(initialRequest: ListUsersRequest = ListUsersRequest { }): Flow<ListUsersResponse> =
    flow {
        // This uses the same loop as listDatasetsPaginated. maxResults from initialRequest applies
        // to every page.
        var cursor = initialRequest.nextToken
        do {
            val result = listUsers(initialRequest.copy { nextToken = cursor })
            cursor = result.nextToken
            emit(result)
        } while (!cursor.isNullOrEmpty())
    }

/** The users of every page, in order. */
public fun Flow<ListUsersResponse>.users(): Flow<User> =
    flow { this@users.collect(UsersCollector(this)) }

/**
 * Pages through ListPermissionGroups: starts from [initialRequest] and asks again with each response's
 * nextToken until a response has none.
 */
public fun FinspaceDataClient.listPermissionGroupsPaginated(initialRequest: ListPermissionGroupsRequest = ListPermissionGroupsRequest { }): Flow<ListPermissionGroupsResponse> =
    flow {
        // This uses the same loop as listDatasetsPaginated. Each new collection of the flow
        // restarts from initialRequest.
        var cursor = initialRequest.nextToken
        do {
            val result = listPermissionGroups(initialRequest.copy { nextToken = cursor })
            cursor = result.nextToken
            emit(result)
        } while (!cursor.isNullOrEmpty())
    }

/** The permissionGroups of every page, in order. */
public fun Flow<ListPermissionGroupsResponse>.permissionGroups(): Flow<PermissionGroup> =
    flow { this@permissionGroups.collect(PermissionGroupsCollector(this)) }
