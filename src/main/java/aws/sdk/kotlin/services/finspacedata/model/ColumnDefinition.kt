/*
 * Describes one column: its name, an optional description and a ColumnDataType. All fields are
 * nullable and set through the builder, and build() does not check them, so a column can be built
 * with no name or type.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ColumnDefinition private constructor(builder: Builder) {
    public val columnDescription: kotlin.String? = builder.columnDescription
    public val columnName: kotlin.String? = builder.columnName
    public val dataType: ColumnDataType? = builder.dataType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ColumnDefinition = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var columnDescription: kotlin.String? = null
        public var columnName: kotlin.String? = null
        public var dataType: ColumnDataType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ColumnDefinition = ColumnDefinition(this)

        internal fun correctErrors(): Builder = this
    }
}
