/*
 * Flattens each list-users response page into single users, forwarded in order to the wrapped
 * collector.
 */
package aws.sdk.kotlin.services.finspacedata.paginators

import aws.sdk.kotlin.services.finspacedata.model.ListUsersResponse
import aws.sdk.kotlin.services.finspacedata.model.User
import kotlinx.coroutines.flow.FlowCollector

public class UsersCollector<T>(private val collector: FlowCollector<User>) : FlowCollector<T> {
    /**
     * A non-ListUsersResponse value throws ClassCastException; null users on a page emits nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListUsersResponse).users?.forEach { collector.emit(it) }
    }
}
