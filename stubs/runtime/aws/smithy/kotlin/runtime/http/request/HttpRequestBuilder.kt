// Replacement for the client runtime this library was generated against, which is not part of
// this project: only the members the library calls, written from those calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: Headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/** The path and query of a request, both kept already encoded. */
class UrlBuilder {
    /**
     * Unlike the runtime's UrlBuilder, this one has no scheme, host or port, so toString gives the
     * path and query only.
     */
    val path: PathBuilder = PathBuilder()
    val parameters: ParametersBuilder = ParametersBuilder()

    /** The encoded path and, where there are parameters, the query. */
    override fun toString(): String = path.encoded + parameters.query().let { if (it.isEmpty()) "" else "?$it" }
}

class PathBuilder {
    var encoded: String = ""

    /** Appends segments that are already encoded, each after a "/". */
    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded += mutableListOf<String>().apply(block).joinToString("") { "/$it" }
    }
}

class ParametersBuilder {
    private val encoded = mutableListOf<Pair<String, String>>()

    /** Adds plain names and values, encoding them with [encoding]. */
    fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters { name, value -> encoded += encoding.encode(name) to encoding.encode(value) }.apply(block)
    }

    fun query(): String = encoded.joinToString("&") { (name, value) -> "$name=$value" }
}

fun interface DecodedParameters {
    fun add(name: String, value: String)
}
