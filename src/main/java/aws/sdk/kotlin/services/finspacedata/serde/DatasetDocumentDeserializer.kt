/*
 * Reads one JSON object into a Dataset. Each expected key gets a field descriptor, the descriptors
 * are registered in one object descriptor, and the struct loop routes every key it finds to a
 * setter on a single builder. Owner info and schema definition are nested objects decoded by their
 * own document deserializers on the same deserializer, and kind is converted from its string form.
 * Unrecognised keys are skipped, and the builder is corrected and built only after the whole
 * object has been consumed.
 */
package aws.sdk.kotlin.services.finspacedata.serde

import aws.sdk.kotlin.services.finspacedata.model.Dataset
import aws.sdk.kotlin.services.finspacedata.model.DatasetKind
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDatasetDocument(deserializer: Deserializer): Dataset {
    val OBJ_BUILDER = Dataset.Builder()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createTime"))
    val DATASETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetArn"))
    val DATASETDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetDescription"))
    val DATASETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetId"))
    val DATASETTITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetTitle"))
    // The kind field is described as an enum, but the loop below reads it as a string and converts
    // it with DatasetKind.fromValue.
    val KIND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("kind"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastModifiedTime"))
    val OWNERINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ownerInfo"))
    val SCHEMADEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("schemaDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DATASETARN_DESCRIPTOR)
        field(DATASETDESCRIPTION_DESCRIPTOR)
        field(DATASETID_DESCRIPTOR)
        field(DATASETTITLE_DESCRIPTOR)
        field(KIND_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(OWNERINFO_DESCRIPTOR)
        field(SCHEMADEFINITION_DESCRIPTOR)
    }

    // Each pass reads one key. findNextFieldIndex returns the matching descriptor's index, or null
    // after the last key, which breaks the labelled loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALIAS_DESCRIPTOR.index -> OBJ_BUILDER.alias = deserializeString()
                CREATETIME_DESCRIPTOR.index -> OBJ_BUILDER.createTime = deserializeLong()
                DATASETARN_DESCRIPTOR.index -> OBJ_BUILDER.datasetArn = deserializeString()
                DATASETDESCRIPTION_DESCRIPTOR.index -> OBJ_BUILDER.datasetDescription = deserializeString()
                DATASETID_DESCRIPTOR.index -> OBJ_BUILDER.datasetId = deserializeString()
                DATASETTITLE_DESCRIPTOR.index -> OBJ_BUILDER.datasetTitle = deserializeString()
                KIND_DESCRIPTOR.index -> OBJ_BUILDER.kind = DatasetKind.fromValue(deserializeString())
                LASTMODIFIEDTIME_DESCRIPTOR.index -> OBJ_BUILDER.lastModifiedTime = deserializeLong()
                // ownerInfo and schemaDefinition are read by separate functions from the shared
                // deserializer's current position, which moves the stream past the nested object.
                OWNERINFO_DESCRIPTOR.index -> OBJ_BUILDER.ownerInfo = deserializeDatasetOwnerInfoDocument(deserializer)
                SCHEMADEFINITION_DESCRIPTOR.index -> OBJ_BUILDER.schemaDefinition = deserializeSchemaUnionDocument(deserializer)
                // Keys with no registered descriptor reach the else branch and are skipped with
                // skipValue, so the loop keeps going to the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
        OBJ_BUILDER.correctErrors()
    }

    // build runs only after deserializeStruct has returned, so every field read and the
    // correctErrors step are already applied to the builder.
    return OBJ_BUILDER.build()
}
