/*
 * Wraps an optional tabular schema in an immutable object built through Builder. The builder
 * starts either from a configuration block via the companion invoke or from an existing instance
 * via copy. Builder can also build the nested SchemaDefinition in place through its block-taking
 * setter.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 *  Container for structure data schema.
 */
class SchemaUnion private constructor(builder: Builder) {
    /**
     *  Container for tabular schema.
     */
    val tabularSchemaConfig: SchemaDefinition? = builder.tabularSchemaConfig
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SchemaUnion = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("SchemaUnion(")
        append("tabularSchemaConfig=$tabularSchemaConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // Returns 0 when no schema is set and otherwise the nested schema's hash, so equal unions
        // hash alike.
        return tabularSchemaConfig?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SchemaUnion

        if (tabularSchemaConfig != other.tabularSchemaConfig) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): SchemaUnion = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         *  Container for tabular schema.
         */
        var tabularSchemaConfig: SchemaDefinition? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SchemaUnion) : this() {
            this.tabularSchemaConfig = x.tabularSchemaConfig
        }

        @PublishedApi
        internal fun build(): SchemaUnion = SchemaUnion(this)

        // Builds a new SchemaDefinition from the block through its companion and replaces any
        // earlier value, without merging in fields of a previous schema.
        fun tabularSchemaConfig(block: SchemaDefinition.Builder.() -> Unit) {
            this.tabularSchemaConfig = awsSdkKotlinServicesFinspacedataModelSchemaDefinitionDslBuilderRef.invoke(block)
        }

        // Returns the builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
