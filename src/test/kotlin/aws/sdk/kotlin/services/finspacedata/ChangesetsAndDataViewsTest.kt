/*
 * Tests the FinspaceData client's changeset and data view calls against the StubServerTest setup:
 * creation, update, paged listing, not-found and validation errors, and rejection of a null
 * datasetId before sending. The class creates a dataset when constructed, and the helpers reuse
 * its id, so every changeset and view in a test lives under it. The paged listings use maxResults
 * 2 over three items, so both a full page and a partial page are checked.
 */
package aws.sdk.kotlin.services.finspacedata

import aws.sdk.kotlin.services.finspacedata.model.ChangeType
import aws.sdk.kotlin.services.finspacedata.model.DataViewDestinationTypeParams
import aws.sdk.kotlin.services.finspacedata.model.DataViewStatus
import aws.sdk.kotlin.services.finspacedata.model.ListChangesetsRequest
import aws.sdk.kotlin.services.finspacedata.model.ListDataViewsRequest
import aws.sdk.kotlin.services.finspacedata.model.ResourceNotFoundException
import aws.sdk.kotlin.services.finspacedata.model.ValidationException
import aws.sdk.kotlin.services.finspacedata.paginators.changesets
import aws.sdk.kotlin.services.finspacedata.paginators.dataViews
import aws.sdk.kotlin.services.finspacedata.paginators.listChangesetsPaginated
import aws.sdk.kotlin.services.finspacedata.paginators.listDataViewsPaginated
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ChangesetsAndDataViewsTest : StubServerTest() {
    /**
     * Property initializers can't suspend, so runBlocking creates the dataset at construction. The
     * !! makes construction fail if the create response has no id.
     */
    private val datasetId = runBlocking { client.createDataset { datasetTitle = "Trades" }.datasetId!! }
    /**
     * Kept as shared values because the tests compare the stored params for equality against these
     * exact maps.
     */
    private val s3 = mapOf("sourceType" to "S3", "s3SourcePath" to "s3://bucket/trades.csv")
    private val csv = mapOf("formatType" to "CSV", "withHeader" to "true")

    /**
     * Each call creates a new changeset under the class's dataset with change type Replace, the S3
     * source and the CSV format, and returns the create response.
     */
    private suspend fun createChangeset() = client.createChangeset {
        datasetId = this@ChangesetsAndDataViewsTest.datasetId
        changeType = ChangeType.Replace
        sourceParams = s3
        formatParams = csv
    }

    private suspend fun createDataView() = client.createDataView {
        datasetId = this@ChangesetsAndDataViewsTest.datasetId
        autoUpdate = true
        // The value is in epoch milliseconds, and the get test expects the same number back
        // unchanged.
        asOfTimestamp = 1767225600000
        partitionColumns = listOf("day")
        sortColumns = listOf("time", "venue")
        destinationTypeParams = DataViewDestinationTypeParams { destinationType = "GLUE_TABLE" }
    }

    @Test
    fun createChangesetStoresItUnderTheDataset() = runBlocking<Unit> {
        val created = createChangeset()

        // single() also asserts that the dataset holds exactly one changeset, so an extra create
        // would fail here.
        val changeset = client.listChangesets { datasetId = this@ChangesetsAndDataViewsTest.datasetId }.changesets!!.single()
        assertEquals(datasetId, created.datasetId)
        assertEquals(created.changesetId, changeset.changesetId)
        assertEquals(ChangeType.Replace, changeset.changeType)
        assertEquals(s3, changeset.sourceParams)
        assertEquals(csv, changeset.formatParams)
        assertNotNull(changeset.createTime)
    }

    @Test
    fun updateChangesetReplacesItsParams() = runBlocking<Unit> {
        val created = createChangeset()
        val parquet = mapOf("formatType" to "PARQUET")

        // The expectations below treat both maps as replaced, not merged: formatParams must equal
        // the parquet map exactly, with withHeader gone.
        val updated = client.updateChangeset {
            datasetId = created.datasetId
            changesetId = created.changesetId
            sourceParams = mapOf("sourceType" to "S3", "s3SourcePath" to "s3://bucket/v2/")
            formatParams = parquet
        }

        // The id stays the same, and listing still finds one changeset, so the update changed it
        // in place.
        assertEquals(created.changesetId, updated.changesetId)
        val changeset = client.listChangesets { datasetId = created.datasetId }.changesets!!.single()
        assertEquals("s3://bucket/v2/", changeset.sourceParams?.get("s3SourcePath"))
        assertEquals(parquet, changeset.formatParams)
    }

    @Test
    fun listChangesetsPagesThroughEveryChangeset() = runBlocking<Unit> {
        // Three changesets with page size 2 give pages of 2 and 1. The flattened flow must return
        // the ids in creation order.
        val ids = List(3) { createChangeset().changesetId }
        val request = ListChangesetsRequest { datasetId = this@ChangesetsAndDataViewsTest.datasetId; maxResults = 2 }

        assertEquals(listOf(2, 1), client.listChangesetsPaginated(request).toList().map { it.changesets?.size })
        assertEquals(ids, client.listChangesetsPaginated(request).changesets().toList().map { it.changesetId })
    }

    @Test
    fun createDataViewThenGetIt() = runBlocking<Unit> {
        val created = createDataView()

        val view = client.getDataView { datasetId = created.datasetId; dataViewId = created.dataViewId }

        assertEquals(created.dataViewId, view.dataViewId)
        assertEquals(datasetId, view.datasetId)
        assertEquals(true, view.autoUpdate)
        assertEquals(1767225600000, view.asOfTimestamp)
        assertEquals(listOf("day"), view.partitionColumns)
        assertEquals(listOf("time", "venue"), view.sortColumns)
        assertEquals("GLUE_TABLE", view.destinationTypeParams?.destinationType)
        // The test expects Success directly after create, with no polling.
        assertEquals(DataViewStatus.Success, view.status)
        assertNotNull(view.dataViewArn)
    }

    @Test
    fun listDataViewsPagesThroughEveryDataView() = runBlocking<Unit> {
        val ids = List(3) { createDataView().dataViewId }
        val request = ListDataViewsRequest { datasetId = this@ChangesetsAndDataViewsTest.datasetId; maxResults = 2 }

        assertEquals(listOf(2, 1), client.listDataViewsPaginated(request).toList().map { it.dataViews?.size })
        val views = client.listDataViewsPaginated(request).dataViews().toList()
        assertEquals(ids, views.map { it.dataViewId })
        // List entries carry the destination under destinationTypeProperties, while create takes
        // destinationTypeParams.
        assertEquals("GLUE_TABLE", views.first().destinationTypeProperties?.destinationType)
    }

    @Test
    fun unknownDatasetChangesetOrDataViewGivesResourceNotFound() = runBlocking<Unit> {
        // Covers both a missing dataset on create and list, and a missing changeset or view under
        // an existing dataset.
        assertFailsWith<ResourceNotFoundException> { client.createChangeset { datasetId = "no-such-dataset"; sourceParams = s3 } }
        assertFailsWith<ResourceNotFoundException> { client.listDataViews { datasetId = "no-such-dataset" } }
        assertFailsWith<ResourceNotFoundException> {
            client.updateChangeset { datasetId = this@ChangesetsAndDataViewsTest.datasetId; changesetId = "no-such-changeset"; sourceParams = s3 }
        }
        assertFailsWith<ResourceNotFoundException> { client.getDataView { datasetId = this@ChangesetsAndDataViewsTest.datasetId; dataViewId = "no-such-view" } }
    }

    @Test
    fun missingSourceParamsOrDestinationGivesValidation() = runBlocking<Unit> {
        // A changeset with no sourceParams and a data view with no destinationTypeParams are both
        // expected to come back as ValidationException.
        assertFailsWith<ValidationException> { client.createChangeset { datasetId = this@ChangesetsAndDataViewsTest.datasetId; changeType = ChangeType.Append } }
        assertFailsWith<ValidationException> { client.createDataView { datasetId = this@ChangesetsAndDataViewsTest.datasetId; autoUpdate = false } }
    }

    @Test
    fun nullDatasetIdFailsBeforeAnyRequestIsSent() = runBlocking<Unit> {
        // Nothing listens on port 1: a request that was sent would fail to connect instead.
        FinspaceDataClient { endpointUrl = "http://localhost:1" }.use { offline ->
            assertFailsWith<IllegalArgumentException> { offline.createChangeset { sourceParams = s3 } }
            // A changesetId is given so that only the null datasetId can trip the URI binding
            // check, as in UpdateChangesetOperationSerializer.
            assertFailsWith<IllegalArgumentException> { offline.updateChangeset { changesetId = "c" } }
            // Nothing is set here, so the IllegalArgumentException shows that request building
            // alone rejects the missing datasetId.
            assertFailsWith<IllegalArgumentException> { offline.listChangesets { } }
            assertFailsWith<IllegalArgumentException> { offline.createDataView { } }
            assertFailsWith<IllegalArgumentException> { offline.getDataView { dataViewId = "v" } }
            assertFailsWith<IllegalArgumentException> { offline.listDataViews { } }
        }
    }
}
