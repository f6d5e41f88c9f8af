// Replacement for the client runtime this library was generated against, which is not part of
// this project: only the members the library calls, written from those calls.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encodes the UTF-8 bytes of a text, but for the characters that [kept] allows. */
class PercentEncoding private constructor(private val kept: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c.isLetterOrDigit() && c.code < 128 || c in kept) append(c) else append("%%%02X".format(c.code))
        }
    }

    companion object {
        private const val UNRESERVED = "-._~"

        /** A whole path: keeps "/" and the other characters a path may hold as they are. */
        val Path = PercentEncoding("$UNRESERVED!$&'()*+,;=:@/")

        /** One label bound into a path or query: keeps only the unreserved characters. */
        val SmithyLabel = PercentEncoding(UNRESERVED)
    }
}
