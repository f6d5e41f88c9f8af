/*
 * Holds a table schema as two optional lists, column definitions and primary key column names, in
 * an immutable object. Instances come only from Builder. The companion invoke runs a configuration
 * block on a fresh builder. copy first seeds a builder from an existing instance and then lets the
 * block override fields.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 *  Container for the schema.
 */
class SchemaDefinition private constructor(builder: Builder) {
    /**
     *  Definitions of the table's columns.
     */
    val columns: List<ColumnDefinition>? = builder.columns
    /**
     *  Primary keys defined for the table.
     */
    val primaryKeyColumns: List<String>? = builder.primaryKeyColumns
    /**
     * Starts from a fresh builder, so any field the block leaves unset stays null.
     */
    companion object {
        operator fun invoke(block: Builder.() -> Unit): SchemaDefinition = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("SchemaDefinition(")
        append("columns=$columns,")
        append("primaryKeyColumns=$primaryKeyColumns")
        append(")")
    }

    /**
     * A null list counts as 0. For example, with columns null and primaryKeyColumns hashing to h,
     * the result is 31*0 + h = h.
     */
    override fun hashCode(): Int {
        var result = columns?.hashCode() ?: 0
        result = 31 * result + (primaryKeyColumns?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SchemaDefinition

        if (columns != other.columns) return false
        if (primaryKeyColumns != other.primaryKeyColumns) return false

        return true
    }

    /**
     * With the default empty block, the result equals this instance, and both list references are
     * reused as they are.
     */
    inline fun copy(block: Builder.() -> Unit = {}): SchemaDefinition = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         *  Definitions of the table's columns.
         */
        var columns: List<ColumnDefinition>? = null
        /**
         *  Primary keys defined for the table.
         */
        var primaryKeyColumns: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SchemaDefinition) : this() {
            this.columns = x.columns
            this.primaryKeyColumns = x.primaryKeyColumns
        }

        @PublishedApi
        internal fun build(): SchemaDefinition = SchemaDefinition(this)

        // Returns the builder unchanged, with no field filled in or checked.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
