@file:JvmName("SchemaUnionKt")

package aws.sdk.kotlin.services.finspacedata.model

// Companion of SchemaDefinition, used by the SchemaUnion builder DSL.
internal val awsSdkKotlinServicesFinspacedataModelSchemaDefinitionDslBuilderRef: SchemaDefinition.Companion = SchemaDefinition
