/*
 * Unpacks each list-changesets response page into single changeset summaries, in order, for the
 * wrapped collector.
 */
package aws.sdk.kotlin.services.finspacedata.paginators

import aws.sdk.kotlin.services.finspacedata.model.ChangesetSummary
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsResponse
import kotlinx.coroutines.flow.FlowCollector

public class ChangesetsCollector<T>(private val collector: FlowCollector<ChangesetSummary>) : FlowCollector<T> {
    /**
     * A value that is not a ListChangesetsResponse throws ClassCastException; a null list emits
     * nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListChangesetsResponse).changesets?.forEach { collector.emit(it) }
    }
}
