/*
 * Gives the tests two kinds of HTTP server to point a FinspaceDataClient at. StubServerTest starts
 * a server from a seed file with a matching client for each test instance, and closes both after
 * each test. ScriptedServer runs a loopback HttpServer that replies with one fixed status, body
 * and headers, and records the raw path, query and body of the last request so tests can assert on
 * them.
 */
package aws.sdk.kotlin.services.finspacedata

import com.sun.net.httpserver.HttpServer
import stubs.server.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Path
import kotlin.test.AfterTest

/** Each test gets its own stub server, seeded from stubs/server/seed.json, and a client of it. */
abstract class StubServerTest {
    protected val server = StubServer.start(0, Path.of("stubs/server/seed.json"))
    protected val client = FinspaceDataClient { endpointUrl = server.url }

    @AfterTest
    fun stop() {
        client.close()
        server.close()
    }
}

/** Answers every request with one fixed response, and keeps the last request it was sent. */
class ScriptedServer(status: Int, body: String, headers: Map<String, String> = emptyMap()) : AutoCloseable {
    /**
     * Each request overwrites these, so a test must read them right after the call it checks. They
     * stay null until the first request arrives.
     */
    var rawPath: String? = null
    var rawQuery: String? = null
    var requestBody: String? = null

    /**
     * Port 0 on the loopback address lets the JDK pick a free port, which is read back below from
     * http.address.port. A backlog of 0 means the system default.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            rawPath = exchange.requestURI.rawPath
            rawQuery = exchange.requestURI.rawQuery
            requestBody = String(exchange.requestBody.readAllBytes())
            headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no body. A length of 0 would instead mean a
            // chunked body of unknown length.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.write(bytes)
            exchange.close()
        }
        start()
    }

    /**
     * This is declared after http, so the server has already started and bound its port when this
     * initializer reads it. Moving it above http would fail at construction.
     */
    val client = FinspaceDataClient { endpointUrl = "http://localhost:${http.address.port}" }

    override fun close() {
        client.close()
        http.stop(0)
    }
}
