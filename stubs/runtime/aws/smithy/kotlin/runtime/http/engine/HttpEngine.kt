// Replacement for the client runtime this library was generated against, which is not part of
// this project: the engine that sends a request built by a serializer, on java.net.http.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.future.await
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class HttpEngine : Closeable {
    private val client = HttpClient.newHttpClient()

    /** Sends [request] to the service at [endpointUrl] and reads the whole response. */
    suspend fun roundTrip(endpointUrl: String, request: HttpRequestBuilder): HttpCall {
        val body = request.body
        val publisher = if (body is HttpBody.Bytes) HttpRequest.BodyPublishers.ofByteArray(body.bytes) else HttpRequest.BodyPublishers.noBody()
        val builder = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url))
            .method(request.method.name, publisher)
        request.headers.entries().forEach { (name, value) -> builder.header(name, value) }
        val response = client.sendAsync(builder.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        response.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(",") }
        return HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }

    /** Ends the client's connections where the JDK's client can be closed (Java 21 on). */
    override fun close() {
        (client as Any as? AutoCloseable)?.close()
    }
}
