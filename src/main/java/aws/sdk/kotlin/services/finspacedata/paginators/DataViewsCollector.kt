/*
 * Turns each list-data-views response page into single data view summaries, in page order, for the
 * wrapped collector.
 */
package aws.sdk.kotlin.services.finspacedata.paginators

import aws.sdk.kotlin.services.finspacedata.model.DataViewSummary
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsResponse
import kotlinx.coroutines.flow.FlowCollector

public class DataViewsCollector<T>(private val collector: FlowCollector<DataViewSummary>) : FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException on other types; a page with null dataViews
     * emits nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListDataViewsResponse).dataViews?.forEach { collector.emit(it) }
    }
}
