// Replacement for the client runtime this library was generated against, which is not part of
// this project: JSON reading and writing handed on to jackson-core's streaming parser and
// generator, through only the members the library calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/** The name of a field in JSON. */
class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

private val factory = JsonFactory()

/**
 * Reads one JSON document. The parser always stands on the next token not yet consumed; each
 * struct, list or map opened here is read through this same object until its end token.
 */
class JsonDeserializer(payload: ByteArray) :
    Deserializer,
    Deserializer.FieldIterator,
    Deserializer.ElementIterator,
    Deserializer.EntryIterator {
    private val parser = factory.createParser(payload).apply { nextToken() }
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun expect(token: JsonToken) {
        // A token mismatch throws IllegalStateException here, while the runtime's JSON
        // deserializer throws DeserializationException.
        check(parser.currentToken() == token) { "expected $token but found ${parser.currentToken()}" }
    }

    private fun <T> consume(token: JsonToken, read: () -> T): T {
        expect(token)
        return read().also { parser.nextToken() }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        consume(JsonToken.START_OBJECT) { structs.addLast(descriptor) }
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        consume(JsonToken.START_ARRAY) { }
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        consume(JsonToken.START_OBJECT) { }
        return this
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            if (parser.currentToken() == JsonToken.END_OBJECT) {
                parser.nextToken()
                structs.removeLast()
                return null
            }
            val name = consume(JsonToken.FIELD_NAME) { parser.currentName() }
            // A field whose value is null is treated as absent.
            if (parser.currentToken() == JsonToken.VALUE_NULL) {
                parser.nextToken()
                continue
            }
            return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: -1
        }
    }

    override fun skipValue() {
        parser.skipChildren()
        parser.nextToken()
    }

    override fun hasNextElement(): Boolean = endOf(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = endOf(JsonToken.END_OBJECT)

    private fun endOf(end: JsonToken): Boolean {
        if (parser.currentToken() != end) return true
        parser.nextToken()
        return false
    }

    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL

    override fun key(): String = consume(JsonToken.FIELD_NAME) { parser.currentName() }

    override fun deserializeString(): String = consume(JsonToken.VALUE_STRING) { parser.text }

    override fun deserializeLong(): Long = consume(JsonToken.VALUE_NUMBER_INT) { parser.longValue }

    override fun deserializeBoolean(): Boolean {
        check(parser.currentToken().isBoolean) { "expected a boolean but found ${parser.currentToken()}" }
        return parser.booleanValue.also { parser.nextToken() }
    }

    override fun deserializeNull(): Nothing? = consume(JsonToken.VALUE_NULL) { null }
}

/** Writes one JSON document; fields and list elements go out in the order they are given. */
class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Long) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName, value)

    override fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeValue: (Serializer, T) -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        serializeValue(this, value)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun serializeString(value: String) = generator.writeString(value)

    override fun entry(key: String, value: String) = generator.writeStringField(key, value)

    fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
