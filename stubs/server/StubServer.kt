// Stand-in for the data service this library is a client of, which cannot be had here: a small
// in-memory server on the JDK's HTTP server that answers the client's calls in the service's
// restJson1 form. Users and permission groups come from a seed file; datasets, changesets and
// data views are made by the calls themselves.
package stubs.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/** An error answered with [status], the X-Amzn-ErrorType header [code] and a JSON message. */
class ApiError(val status: Int, val code: String, message: String) : Exception(message)

fun notFound(what: String, id: String) = ApiError(404, "ResourceNotFoundException", "$what $id does not exist")

fun invalid(message: String) = ApiError(400, "ValidationException", message)

class StubServer private constructor(private val http: HttpServer, seed: JsonNode) : Closeable {
    private val mapper = ObjectMapper()
    private val random = SecureRandom()
    private val datasets = LinkedHashMap<String, ObjectNode>()
    private val changesets = LinkedHashMap<String, LinkedHashMap<String, ObjectNode>>()
    private val dataViews = LinkedHashMap<String, LinkedHashMap<String, ObjectNode>>()
    private val users = seed.path("users").associateTo(LinkedHashMap()) { it["userId"].asText() to it as ObjectNode }
    private val groups = seed.path("permissionGroups").associateTo(LinkedHashMap()) { it["permissionGroupId"].asText() to it as ObjectNode }

    /** Pairs of (permissionGroupId, userId). */
    private val memberships = seed.path("memberships").mapTo(LinkedHashSet()) { it["permissionGroupId"].asText() to it["userId"].asText() }

    /** The address to point a client at. */
    val url: String get() = "http://localhost:${http.address.port}"

    init {
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
    }

    override fun close() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        // No signature or identity is checked, so every request is answered, unlike the real AWS
        // service, which rejects requests without a valid Signature Version 4.
        val (status, body) = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { decode(it) }
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
            val bytes = exchange.requestBody.readAllBytes()
            val input = if (bytes.isEmpty()) mapper.createObjectNode() else mapper.readTree(bytes) as ObjectNode
            200 to route(exchange.requestMethod, segments, query, input)
        } catch (e: ApiError) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", e.code)
            e.status to mapper.createObjectNode().put("message", e.message)
        } catch (e: Exception) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", "InternalServerException")
            500 to mapper.createObjectNode().put("message", e.toString())
        }
        val out = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, out.size.toLong())
        exchange.responseBody.write(out)
    }

    private fun decode(text: String) = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)

    private fun route(method: String, path: List<String>, query: Map<String, String>, input: ObjectNode): JsonNode {
        val now = System.currentTimeMillis()
        return when {
            // Datasets can only be created, listed and fetched here. The real service's update and
            // delete calls on datasetsv2 fall through to the UnknownOperationException branch.
            method == "POST" && path == listOf("datasetsv2") -> createDataset(input, now)
            method == "GET" && path == listOf("datasetsv2") -> page(datasets.values, query, "datasets")
            method == "GET" && path.size == 2 && path[0] == "datasetsv2" -> dataset(path[1])
            path.size in 3..4 && path[0] == "datasets" && path[2] == "changesetsv2" ->
                changesets(method, dataset(path[1]), path.getOrNull(3), query, input, now)
            path.size in 3..4 && path[0] == "datasets" && path[2] == "dataviewsv2" ->
                dataViews(method, dataset(path[1]), path.getOrNull(3), query, input, now)
            method == "GET" && path == listOf("user") -> page(users.values, query, "users")
            method == "POST" && path.size == 3 && path[0] == "user" && path[2] == "enable" -> {
                val user = user(path[1])
                user.put("status", "ENABLED").put("lastEnabledTime", now).put("lastModifiedTime", now)
                mapper.createObjectNode().put("userId", path[1])
            }
            method == "GET" && path.size == 3 && path[0] == "user" && path[2] == "permission-groups" -> {
                user(path[1])
                val byUser = groups.values.filter { (it["permissionGroupId"].asText() to path[1]) in memberships }.map {
                    mapper.createObjectNode().put("permissionGroupId", it["permissionGroupId"].asText())
                        .put("name", it.path("name").asText()).put("membershipStatus", "ADDITION_SUCCESS")
                }
                page(byUser, query, "permissionGroups")
            }
            method == "GET" && path == listOf("permission-group") -> page(groups.values, query, "permissionGroups")
            method == "GET" && path.size == 3 && path[0] == "permission-group" && path[2] == "users" -> {
                group(path[1])
                val byGroup = users.values.filter { (path[1] to it["userId"].asText()) in memberships }.map { user ->
                    user.deepCopy().retain("userId", "status", "firstName", "lastName", "emailAddress", "type", "apiAccess", "apiAccessPrincipalArn")
                        .put("membershipStatus", "ADDITION_SUCCESS")
                }
                page(byGroup, query, "users")
            }
            path.size == 4 && path[0] == "permission-group" && path[2] == "users" && method in setOf("POST", "DELETE") -> {
                group(path[1])
                user(path[3])
                if (method == "POST") memberships += path[1] to path[3] else memberships -= path[1] to path[3]
                mapper.createObjectNode()
            }
            method == "GET" && path == listOf("credentials", "programmatic") -> credentials(query, now)
            else -> throw ApiError(404, "UnknownOperationException", "no operation at $method /${path.joinToString("/")}")
        }
    }

    private fun dataset(id: String) = datasets[id] ?: throw notFound("dataset", id)

    private fun user(id: String) = users[id] ?: throw notFound("user", id)

    private fun group(id: String) = groups[id] ?: throw notFound("permission group", id)

    private fun newId() = UUID.randomUUID().toString()

    private fun createDataset(input: ObjectNode, now: Long): JsonNode {
        if (!input.hasNonNull("datasetTitle")) throw invalid("datasetTitle is required")
        val id = newId()
        datasets[id] = input.deepCopy().retain("alias", "datasetDescription", "datasetTitle", "kind", "ownerInfo", "schemaDefinition")
            .put("datasetId", id).put("datasetArn", "arn:stub:dataset/$id").put("createTime", now).put("lastModifiedTime", now)
        return mapper.createObjectNode().put("datasetId", id)
    }

    private fun changesets(method: String, dataset: ObjectNode, changesetId: String?, query: Map<String, String>, input: ObjectNode, now: Long): JsonNode {
        val datasetId = dataset["datasetId"].asText()
        val all = changesets.getOrPut(datasetId) { LinkedHashMap() }
        // Only listing, creating and updating are answered. A GET of a single changeset ends in
        // UnknownOperationException here, while the real service has a GetChangeset operation at
        // that path. Stored changesets also carry no status.
        val changeset = when {
            method == "GET" && changesetId == null -> return page(all.values, query, "changesets")
            method == "POST" && changesetId == null -> {
                if (!input.hasNonNull("sourceParams")) throw invalid("sourceParams is required")
                val id = newId()
                input.deepCopy().retain("changeType", "sourceParams", "formatParams")
                    .put("changesetId", id).put("datasetId", datasetId).put("createTime", now)
                    .also { all[id] = it }
            }
            method == "PUT" && changesetId != null -> {
                val changeset = all[changesetId] ?: throw notFound("changeset", changesetId)
                changeset.setAll<JsonNode>(input.deepCopy().retain("sourceParams", "formatParams"))
                changeset
            }
            else -> throw ApiError(404, "UnknownOperationException", "no changeset operation for $method")
        }
        return mapper.createObjectNode().put("datasetId", datasetId).put("changesetId", changeset["changesetId"].asText())
    }

    private fun dataViews(method: String, dataset: ObjectNode, dataViewId: String?, query: Map<String, String>, input: ObjectNode, now: Long): JsonNode {
        val datasetId = dataset["datasetId"].asText()
        val all = dataViews.getOrPut(datasetId) { LinkedHashMap() }
        return when {
            method == "GET" && dataViewId == null -> page(
                // A summary names the destination "destinationTypeProperties".
                all.values.map { it.deepCopy().without<ObjectNode>("destinationTypeParams").set<ObjectNode>("destinationTypeProperties", it["destinationTypeParams"]) },
                query,
                "dataViews",
            )
            method == "GET" && dataViewId != null -> all[dataViewId] ?: throw notFound("data view", dataViewId)
            method == "POST" && dataViewId == null -> {
                if (!input.hasNonNull("destinationTypeParams")) throw invalid("destinationTypeParams is required")
                val id = newId()
                // A new data view is stored as SUCCESS at once. The real service builds data views
                // asynchronously and reports states such as RUNNING before they finish.
                all[id] = input.deepCopy().retain("autoUpdate", "asOfTimestamp", "partitionColumns", "sortColumns", "destinationTypeParams")
                    .put("dataViewId", id).put("dataViewArn", "arn:stub:dataset/$datasetId/dataview/$id").put("datasetId", datasetId)
                    .put("status", "SUCCESS").put("createTime", now).put("lastModifiedTime", now)
                mapper.createObjectNode().put("datasetId", datasetId).put("dataViewId", id)
            }
            else -> throw ApiError(404, "UnknownOperationException", "no data view operation for $method")
        }
    }

    /** A sign-in stand-in: fresh random keys that expire [durationInMinutes] from now. */
    private fun credentials(query: Map<String, String>, now: Long): JsonNode {
        if (query["environmentId"].isNullOrEmpty()) throw invalid("environmentId is required")
        val minutes = query["durationInMinutes"]?.toLongOrNull() ?: 60
        // The keys are random bytes that nothing accepts for signing. The real
        // GetProgrammaticAccessCredentials returns temporary AWS credentials for the environment.
        val credentials = mapper.createObjectNode().put("accessKeyId", key(10)).put("secretAccessKey", key(30))
            .put("sessionToken", key(60)).put("expiration", now + minutes * 60_000)
        return mapper.createObjectNode().put("durationInMinutes", minutes).set<ObjectNode>("credentials", credentials)
    }

    private fun key(bytes: Int) = ByteArray(bytes).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    /** One page of [items] after the nextToken's offset, at most maxResults long. */
    private fun page(items: Collection<JsonNode>, query: Map<String, String>, key: String): JsonNode {
        val start = query["nextToken"]?.let {
            runCatching { String(Base64.getUrlDecoder().decode(it)).toInt() }.getOrNull() ?: throw invalid("nextToken is not valid")
        } ?: 0
        val max = query["maxResults"]?.toIntOrNull() ?: 100
        val result = mapper.createObjectNode()
        result.putArray(key).addAll(items.drop(start).take(max))
        if (start + max < items.size) result.put("nextToken", Base64.getUrlEncoder().encodeToString("${start + max}".toByteArray()))
        return result
    }

    companion object {
        /** Starts a server on [port] of this machine's loopback address; port 0 takes a free one. */
        fun start(port: Int, seedFile: Path): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return StubServer(http, ObjectMapper().readTree(seedFile.toFile()))
        }
    }
}

/** Runs the stub server: `main(port, seedFile)`, by default on 8080 with stubs/server/seed.json. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.getOrNull(0)?.toInt() ?: 8080, Path.of(args.getOrNull(1) ?: "stubs/server/seed.json"))
    println("Stub server listening on ${server.url}")
}
