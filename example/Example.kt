// Example: a few dataset calls against the service at the address given as the first argument,
// such as the stub server that README.md shows how to start.
package example

import aws.sdk.kotlin.services.finspacedata.FinspaceDataClient
import aws.sdk.kotlin.services.finspacedata.createDataset
import aws.sdk.kotlin.services.finspacedata.getDataset
import aws.sdk.kotlin.services.finspacedata.model.DatasetKind
import aws.sdk.kotlin.services.finspacedata.paginators.datasets
import aws.sdk.kotlin.services.finspacedata.paginators.listDatasetsPaginated
import kotlinx.coroutines.runBlocking

/**
 * Calls are suspending, so runBlocking gives main a coroutine to make them in; the first argument,
 * when given, replaces the default address, and `use` closes the client once the block ends, even
 * if a call throws.
 */
fun main(args: Array<String>) = runBlocking {
    FinspaceDataClient { endpointUrl = args.firstOrNull() ?: "http://localhost:8080" }.use { client ->
        val prices = client.createDataset {
            datasetTitle = "Equity prices"
            kind = DatasetKind.Tabular
            ownerInfo {
                name = "Market data team"
                email = "marketdata@example.com"
            }
        }
        // This dataset gets no owner info and its response is dropped; it shows up only in the
        // listing below.
        client.createDataset {
            datasetTitle = "Research notes"
            kind = DatasetKind.NonTabular
        }
        println("Created dataset ${prices.datasetId}")

        // Collecting the flow prints one line per dataset it emits, so both datasets created above
        // should appear here.
        client.listDatasetsPaginated().datasets().collect { println("Listed ${it.datasetId}: ${it.datasetTitle} (${it.kind})") }

        // Reads back the first dataset by the id that createDataset returned.
        val dataset = client.getDataset { datasetId = prices.datasetId }
        println("Got ${dataset.datasetId}: ${dataset.datasetTitle}, kind ${dataset.kind}, created at ${dataset.createTime}")
    }
}
