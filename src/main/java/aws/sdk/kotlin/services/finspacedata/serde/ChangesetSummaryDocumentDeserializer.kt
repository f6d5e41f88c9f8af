/*
 * Reads a ChangesetSummary object from JSON. Scalar fields are read directly, and errorInfo is
 * handed to the ChangesetErrorInfo reader on the same deserializer. formatParams and sourceParams
 * are each built as a string-to-string map. Keys outside the seven descriptors are skipped, and
 * the loop ends when the object has no more fields, after which the builder is corrected and
 * built.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.ChangeType
import aws.sdk.kotlin.services.finspacedata.model.ChangesetSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeChangesetSummaryDocument(deserializer: Deserializer): ChangesetSummary {
    val builder = ChangesetSummary.Builder()
    val CHANGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("changeType"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val ERRORINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("errorInfo"))
    val FORMATPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("formatParams"))
    val SOURCEPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("sourceParams"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGETYPE_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
        field(ERRORINFO_DESCRIPTOR)
        field(FORMATPARAMS_DESCRIPTOR)
        field(SOURCEPARAMS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // changeType is read as a string and mapped through ChangeType.fromValue.
                CHANGETYPE_DESCRIPTOR.index -> builder.changeType = ChangeType.fromValue(deserializeString())
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                // createTime is a JSON integer read into a Long.
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeLong()
                DATASETID_DESCRIPTOR.index -> builder.datasetId = deserializeString()
                // The nested reader consumes the whole errorInfo object, so the loop resumes at
                // the summary's next key.
                ERRORINFO_DESCRIPTOR.index -> builder.errorInfo = deserializeChangesetErrorInfoDocument(deserializer)
                FORMATPARAMS_DESCRIPTOR.index -> builder.formatParams =
                    deserializer.deserializeMap(FORMATPARAMS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        // For {"a":"x","b":null,"a":"y"} the result is {a=y}, because a repeated
                        // key keeps its last value.
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null values are consumed and dropped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                SOURCEPARAMS_DESCRIPTOR.index -> builder.sourceParams =
                    deserializer.deserializeMap(SOURCEPARAMS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null values are consumed and dropped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
