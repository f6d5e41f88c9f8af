// Replacement for the client runtime this library was generated against, which is not part of
// this project: only the members the library calls, written from those calls.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a restJson1 error: the code from the X-Amzn-ErrorType header, else from the body's
 * "code" or "__type"; the message from the body's "message" or "Message". A body that is not a
 * JSON object throws.
 */
object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        var code: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val upperMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
            val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
            val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
            val objDescriptor = SdkObjectDescriptor.build {
                field(messageDescriptor)
                field(upperMessageDescriptor)
                field(codeDescriptor)
                field(typeDescriptor)
            }
            JsonDeserializer(payload).deserializeStruct(objDescriptor) {
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        messageDescriptor.index, upperMessageDescriptor.index -> message = deserializeString()
                        codeDescriptor.index, typeDescriptor.index -> code = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
        }
        // A code may come as "aws.namespace#Name:extra"; only "Name" is the error code.
        val sanitized = (headers["X-Amzn-ErrorType"] ?: code)?.substringBefore(':')?.substringAfter('#')
        return AwsErrorDetails(sanitized, message)
    }
}
