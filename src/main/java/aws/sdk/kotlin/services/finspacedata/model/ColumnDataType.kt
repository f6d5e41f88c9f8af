/*
 * Lists twelve column data types, each a singleton with an uppercase wire value, plus SdkUnknown
 * for any other text. The case names String, Char, Double, Float and Boolean shadow Kotlin's own
 * types inside this class. For that reason the value properties and fromValue spell out
 * kotlin.String.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class ColumnDataType {
    /**
     * Written as kotlin.String because the bare name String here would resolve to the nested case
     * object below.
     */
    abstract val value: kotlin.String

    object String : ColumnDataType() {
        override val value = "STRING"
        override fun toString() = "String"
    }

    object Char : ColumnDataType() {
        override val value = "CHAR"
        override fun toString() = "Char"
    }

    object Integer : ColumnDataType() {
        override val value = "INTEGER"
        override fun toString() = "Integer"
    }

    object Tinyint : ColumnDataType() {
        override val value = "TINYINT"
        override fun toString() = "Tinyint"
    }

    object Smallint : ColumnDataType() {
        override val value = "SMALLINT"
        override fun toString() = "Smallint"
    }

    object Bigint : ColumnDataType() {
        override val value = "BIGINT"
        override fun toString() = "Bigint"
    }

    object Float : ColumnDataType() {
        override val value = "FLOAT"
        override fun toString() = "Float"
    }

    object Double : ColumnDataType() {
        override val value = "DOUBLE"
        override fun toString() = "Double"
    }

    object Date : ColumnDataType() {
        override val value = "DATE"
        override fun toString() = "Date"
    }

    object Datetime : ColumnDataType() {
        override val value = "DATETIME"
        override fun toString() = "Datetime"
    }

    object Boolean : ColumnDataType() {
        override val value = "BOOLEAN"
        override fun toString() = "Boolean"
    }

    object Binary : ColumnDataType() {
        override val value = "BINARY"
        override fun toString() = "Binary"
    }

    /**
     * As with the other enums, the raw text is kept so that an unrecognized type is re-sent
     * unchanged. Two unknowns with the same text are equal.
     */
    data class SdkUnknown(override val value: kotlin.String) : ColumnDataType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * These names refer to the nested case objects, not to Kotlin types. The list keeps
         * declaration order and leaves out SdkUnknown.
         */
        private val values: List<ColumnDataType> =
            listOf(
                String,
                Char,
                Integer,
                Tinyint,
                Smallint,
                Bigint,
                Float,
                Double,
                Date,
                Datetime,
                Boolean,
                Binary
            )

        /**
         * Matching is exact and case-sensitive. For example, "BIGINT" gives Bigint, while "bigint"
         * or "DECIMAL" gives SdkUnknown with that same text.
         */
        fun fromValue(value: kotlin.String): ColumnDataType = when (value) {
            "STRING" -> String
            "CHAR" -> Char
            "INTEGER" -> Integer
            "TINYINT" -> Tinyint
            "SMALLINT" -> Smallint
            "BIGINT" -> Bigint
            "FLOAT" -> Float
            "DOUBLE" -> Double
            "DATE" -> Date
            "DATETIME" -> Datetime
            "BOOLEAN" -> Boolean
            "BINARY" -> Binary
            else -> SdkUnknown(value)
        }

        fun values(): List<ColumnDataType> = values
    }
}
