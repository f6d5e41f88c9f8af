/*
 * Checks how the client reads error codes, how it reads JSON bodies, and how it builds paths,
 * queries and idempotency tokens. Each scenario gets a fresh ScriptedServer inside use, so the
 * server and its client are closed even when an assertion throws. The later calls in a block only
 * check what the most recent request recorded, since the server keeps just the last one.
 */
package aws.sdk.kotlin.services.finspacedata

import aws.sdk.kotlin.services.finspacedata.model.DataViewStatus
import aws.sdk.kotlin.services.finspacedata.model.FinspaceDataException
import aws.sdk.kotlin.services.finspacedata.model.ThrottlingException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** The rules of the wire format the calls rest on, against servers that answer as scripted. */
class WireTest {
    @Test
    fun errorCodeComesFromTheBodyWhenNoHeaderNamesIt() = runBlocking<Unit> {
        // The __type value carries a namespace before '#' and a suffix after ':'. Both must be cut
        // away, leaving ThrottlingException, for the error to map to its typed exception.
        ScriptedServer(429, """{"__type":"com.example#ThrottlingException:http://internal/","message":"slow down"}""").use {
            val error = runCatching { it.client.listDatasets { } }.exceptionOrNull()
            assertTrue(error is ThrottlingException)
            assertEquals("ThrottlingException", error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        }
        // The header takes precedence over the body and names a code the client has no type for,
        // so the error falls back to the base FinspaceDataException. The message is still read
        // from the body.
        ScriptedServer(400, """{"message":"odd request"}""", mapOf("X-Amzn-ErrorType" to "NoSuchCodeException")).use {
            val error = runCatching { it.client.listDatasets { } }.exceptionOrNull()
            // Comparing the exact class, rather than using is, rules out every subclass.
            assertEquals(FinspaceDataException::class, error!!::class)
            assertEquals("odd request", error.message)
        }
    }

    @Test
    fun readingSkipsUnknownFieldsNullValuesAndNullElements() = runBlocking<Unit> {
        // The body contains an unknown nested object, an unknown array of arrays, a null member
        // and a null list element. Reading must skip all of them and still pick up the known
        // fields that come after each one.
        val body = """{"extra":{"a":[1,{"b":[true,null]}],"c":"d"},"dataViewId":"dv-1","errorInfo":null,""" +
            """"partitionColumns":["day",null,"venue"],"more":[[]],"status":"FAILED","autoUpdate":false}"""
        ScriptedServer(200, body).use {
            val view = it.client.getDataView { datasetId = "d"; dataViewId = "dv-1" }

            assertEquals("dv-1", view.dataViewId)
            assertNull(view.errorInfo)
            // The null element inside partitionColumns is dropped, so three elements read as two.
            assertEquals(listOf("day", "venue"), view.partitionColumns)
            assertEquals(DataViewStatus.Failed, view.status)
            assertEquals(false, view.autoUpdate)
        }
    }

    @Test
    fun labelsAndQueryValuesArePercentEncoded() = runBlocking<Unit> {
        ScriptedServer(200, "{}").use {
            it.client.getDataset { datasetId = "a/b c" }
            // The slash and space in the label are encoded as %2F and %20, so the id stays a
            // single path segment.
            assertEquals("/datasetsv2/a%2Fb%20c", it.rawPath)

            it.client.listChangesets { datasetId = "d"; maxResults = 5; nextToken = "x=y&z" }
            assertEquals("/datasets/d/changesetsv2", it.rawPath)
            // The '=' and '&' in the token become %3D and %26, so they cannot split the query into
            // extra parameters. The parameters go out in the order maxResults, then nextToken.
            assertEquals("maxResults=5&nextToken=x%3Dy%26z", it.rawQuery)
        }
    }

    @Test
    fun aMissingClientTokenIsGeneratedAndAGivenOneSent() = runBlocking<Unit> {
        ScriptedServer(200, "{}").use {
            it.client.enableUser { userId = "u" }
            // With no clientToken given, a 36-character token of hex digits and hyphens, the
            // length of a UUID string, is placed in the JSON body.
            assertTrue(Regex(""""clientToken":"[0-9a-f-]{36}"""").containsMatchIn(it.requestBody!!))

            it.client.associateUserToPermissionGroup { permissionGroupId = "g"; userId = "u"; clientToken = "token-1" }
            // A token the caller supplies is sent unchanged, and it makes up the whole body.
            assertEquals("""{"clientToken":"token-1"}""", it.requestBody)

            it.client.disassociateUserFromPermissionGroup { permissionGroupId = "g"; userId = "u" }
            // For disassociate, the generated token travels as the only query parameter instead of
            // in the body.
            assertTrue(it.rawQuery!!.matches(Regex("clientToken=[0-9a-f-]{36}")))
        }
    }
}
