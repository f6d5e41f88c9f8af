/*
 * Reads one JSON object into a DataViewSummary. Each expected JSON key gets a field descriptor,
 * the descriptors are registered in one object descriptor, and the struct is then walked key by
 * key. Each recognised key writes its decoded value into a shared builder. Nested objects are
 * handed to other document deserializers that read from the same deserializer, and list fields are
 * collected element by element. Unknown keys are skipped, and the builder is finished only after
 * the whole object has been read.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.DataViewStatus
import aws.sdk.kotlin.services.finspacedata.model.DataViewSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataViewSummaryDocument(deserializer: Deserializer): DataViewSummary {
    // The builder is filled one field at a time as keys arrive. A key that never appears leaves
    // its property unset, and a key that appears twice keeps the last value read.
    val OBJ_BUILDER = DataViewSummary.Builder()
    val ASOFTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("asOfTimestamp"))
    val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val DATAVIEWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataViewArn"))
    val DATAVIEWID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataViewId"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val DESTINATIONTYPEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationTypeProperties"))
    val ERRORINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("errorInfo"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastModifiedTime"))
    val PARTITIONCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("partitionColumns"))
    val SORTCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sortColumns"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // Registering the descriptors here is what lets findNextFieldIndex match a key and report a
    // descriptor index, which the when branches below compare against. Every key the loop should
    // recognise needs a descriptor added in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASOFTIMESTAMP_DESCRIPTOR)
        field(AUTOUPDATE_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DATAVIEWARN_DESCRIPTOR)
        field(DATAVIEWID_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
        field(DESTINATIONTYPEPROPERTIES_DESCRIPTOR)
        field(ERRORINFO_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(PARTITIONCOLUMNS_DESCRIPTOR)
        field(SORTCOLUMNS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass handles one key. findNextFieldIndex yields null once no keys remain, and that
        // ends the loop through the labelled break.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASOFTIMESTAMP_DESCRIPTOR.index -> OBJ_BUILDER.asOfTimestamp = deserializeLong()
                AUTOUPDATE_DESCRIPTOR.index -> OBJ_BUILDER.autoUpdate = deserializeBoolean()
                CREATETIME_DESCRIPTOR.index -> OBJ_BUILDER.createTime = deserializeLong()
                DATAVIEWARN_DESCRIPTOR.index -> OBJ_BUILDER.dataViewArn = deserializeString()
                DATAVIEWID_DESCRIPTOR.index -> OBJ_BUILDER.dataViewId = deserializeString()
                DATASETID_DESCRIPTOR.index -> OBJ_BUILDER.datasetId = deserializeString()
                // The nested object reuses the same deserializer, so the helper starts reading at
                // the current position and moves past the nested object before the loop continues.
                DESTINATIONTYPEPROPERTIES_DESCRIPTOR.index -> OBJ_BUILDER.destinationTypeProperties = deserializeDataViewDestinationTypeParamsDocument(deserializer)
                ERRORINFO_DESCRIPTOR.index -> OBJ_BUILDER.errorInfo = deserializeDataViewErrorInfoDocument(deserializer)
                LASTMODIFIEDTIME_DESCRIPTOR.index -> OBJ_BUILDER.lastModifiedTime = deserializeLong()
                // This reads a JSON array of strings. Null entries are consumed with
                // deserializeNull but not added, so ["a", null, "b"] becomes a two-element list
                // holding "a" and "b". An empty array gives an empty list rather than leaving the
                // property unset.
                PARTITIONCOLUMNS_DESCRIPTOR.index -> OBJ_BUILDER.partitionColumns = run {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(PARTITIONCOLUMNS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    col0
                }
                // The element handling matches partitionColumns: null entries are consumed and
                // dropped, and non-null strings are kept in order.
                SORTCOLUMNS_DESCRIPTOR.index -> OBJ_BUILDER.sortColumns = run {
                    val col1 = mutableListOf<String>()
                    deserializer.deserializeList(SORTCOLUMNS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el1 = deserializeString()
                                col1.add(el1)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    col1
                }
                // The status arrives as a JSON string and is mapped to DataViewStatus through
                // fromValue.
                STATUS_DESCRIPTOR.index -> OBJ_BUILDER.status = DataViewStatus.fromValue(deserializeString())
                // Any key without a matching descriptor falls through to the else branch, where
                // skipValue consumes its value, so unexpected fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs inside the struct block after the loop has finished, so it sees every
        // value read before build is called.
        OBJ_BUILDER.correctErrors()
    }

    return OBJ_BUILDER.build()
}
