/*
 * Tests the FinspaceData client's dataset calls: a create-then-get round trip through the nested
 * schema and permission structures, paged listing, mapping of not-found and validation errors, and
 * handling of an error body that isn't JSON. Most tests use the shared stub server. The
 * ScriptedServer blocks are built from a status code and a raw body, so the client's parsing of
 * exact payloads can be checked.
 */
package aws.sdk.kotlin.services.finspacedata

import aws.sdk.kotlin.services.finspacedata.model.ColumnDataType
import aws.sdk.kotlin.services.finspacedata.model.ColumnDefinition
import aws.sdk.kotlin.services.finspacedata.model.DatasetKind
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ListDatasetsRequest
import aws.sdk.kotlin.services.finspacedata.model.ResourceNotFoundException
import aws.sdk.kotlin.services.finspacedata.model.ResourcePermission
import aws.sdk.kotlin.services.finspacedata.model.ValidationException
import aws.sdk.kotlin.services.finspacedata.paginators.datasets
import aws.sdk.kotlin.services.finspacedata.paginators.listDatasetsPaginated
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class DatasetsTest : StubServerTest() {
    @Test
    fun createThenGetReturnsTheDataset() = runBlocking<Unit> {
        val created = client.createDataset {
            datasetTitle = "Equity prices"
            alias = "prices"
            datasetDescription = "Daily closes"
            kind = DatasetKind.Tabular
            ownerInfo { name = "Market data" }
            // Sends the params through serializePermissionGroupParamsDocument and its
            // per-permission writer. The get below doesn't read them back.
            permissionGroupParams {
                permissionGroupId = "pg-admins"
                datasetPermissions = listOf(ResourcePermission { permission = "ReadDatasetData" })
            }
            // The schema goes out through serializeSchemaUnionDocument and comes back through
            // deserializeSchemaUnionDocument, so the column and primary key asserts cover both
            // directions.
            schemaDefinition {
                tabularSchemaConfig {
                    columns = listOf(ColumnDefinition { columnName = "close"; dataType = ColumnDataType.Double; columnDescription = "Closing price" })
                    primaryKeyColumns = listOf("close")
                }
            }
        }

        val dataset = client.getDataset { datasetId = created.datasetId }

        assertEquals(created.datasetId, dataset.datasetId)
        assertEquals("Equity prices", dataset.datasetTitle)
        assertEquals("prices", dataset.alias)
        assertEquals("Daily closes", dataset.datasetDescription)
        assertEquals(DatasetKind.Tabular, dataset.kind)
        val schema = assertNotNull(dataset.schemaDefinition?.tabularSchemaConfig)
        assertEquals("close", schema.columns?.single()?.columnName)
        assertEquals(ColumnDataType.Double, schema.columns?.single()?.dataType)
        assertEquals(listOf("close"), schema.primaryKeyColumns)
        assertNotNull(dataset.datasetArn)
        assertNotNull(dataset.createTime)
    }

    @Test
    fun listDatasetsPagesThroughEveryDataset() = runBlocking<Unit> {
        for (title in listOf("A", "B", "C")) client.createDataset { datasetTitle = title; ownerInfo { email = "$title@example.com" } }

        val pages = client.listDatasetsPaginated(ListDatasetsRequest { maxResults = 2 }).toList()
        val datasets = client.listDatasetsPaginated(ListDatasetsRequest { maxResults = 2 }).datasets().toList()

        assertEquals(listOf(2, 1), pages.map { it.datasets?.size })
        assertEquals(listOf("A", "B", "C"), datasets.map { it.datasetTitle })
        assertEquals("C@example.com", datasets.last().ownerInfo?.email)

        // The null inside the datasets array must be dropped, leaving D and E, and the extra total
        // key must not break parsing of nextToken.
        ScriptedServer(200, """{"datasets":[{"datasetTitle":"D"},null,{"datasetTitle":"E"}],"total":3,"nextToken":"t"}""").use {
            val page = it.client.listDatasets { }
            assertEquals(listOf("D", "E"), page.datasets?.map { dataset -> dataset.datasetTitle })
            assertEquals("t", page.nextToken)
        }
    }

    @Test
    fun unknownDatasetIdGivesResourceNotFound() = runBlocking<Unit> {
        val error = assertFailsWith<ResourceNotFoundException> { client.getDataset { datasetId = "no-such-id" } }
        // The text comes from the error body's message field, as read by
        // deserializeResourceNotFoundExceptionError.
        assertEquals("dataset no-such-id does not exist", error.message)
    }

    @Test
    fun createWithoutTitleGivesValidation() = runBlocking<Unit> {
        val error = assertFailsWith<ValidationException> { client.createDataset { kind = DatasetKind.NonTabular } }
        assertEquals("datasetTitle is required", error.message)
    }

    @Test
    fun errorBodyThatIsNotJsonGivesFinspaceDataException() = runBlocking<Unit> {
        // A 502 with an HTML body can't be parsed as a restJson1 error, so the catch branch, as in
        // throwUpdateChangesetError, yields the base exception with the parse failure as its
        // cause.
        ScriptedServer(502, "<html>Bad gateway</html>").use { scripted ->
            val error = assertFailsWith<FinspaceDataException> { scripted.client.getDataset { datasetId = "d" } }
            // Comparing exact classes confirms that no typed subclass was chosen from an error
            // code.
            assertEquals(FinspaceDataException::class, error::class)
            assertTrue(error.message!!.startsWith("Failed to parse"))
            assertNotNull(error.cause)
        }
    }
}
