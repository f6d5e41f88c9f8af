/*
 * Splits each list-permission-groups response page into single permission groups, sent in page
 * order to the wrapped collector.
 */
package aws.sdk.kotlin.services.finspacedata.paginators

import aws.sdk.kotlin.services.finspacedata.model.ListPermissionGroupsResponse
import aws.sdk.kotlin.services.finspacedata.model.PermissionGroup
import kotlinx.coroutines.flow.FlowCollector

public class PermissionGroupsCollector<T>(private val collector: FlowCollector<PermissionGroup>) : FlowCollector<T> {
    /**
     * Any value other than a ListPermissionGroupsResponse throws ClassCastException; a null list
     * forwards nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListPermissionGroupsResponse).permissionGroups?.forEach { collector.emit(it) }
    }
}
