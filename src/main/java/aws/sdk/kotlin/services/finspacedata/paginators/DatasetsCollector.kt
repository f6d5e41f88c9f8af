/*
 * Flattens each list-datasets response page into single datasets, in order, passed to the wrapped
 * collector.
 */
package aws.sdk.kotlin.services.finspacedata.paginators

import aws.sdk.kotlin.services.finspacedata.model.Dataset
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsResponse
import kotlinx.coroutines.flow.FlowCollector

public class DatasetsCollector<T>(private val collector: FlowCollector<Dataset>) : FlowCollector<T> {
    /**
     * Casting fails with ClassCastException for any other type; null datasets on a page emits
     * nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListDatasetsResponse).datasets?.forEach { collector.emit(it) }
    }
}
