/*
 * Maps the service's change-type strings to a closed set of Kotlin objects, with SdkUnknown
 * keeping any string outside the three known ones, so decoding does not fail on a new value. value
 * holds the wire string, while toString gives the Kotlin name.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class ChangeType {
    abstract val value: String

    object Append : ChangeType() {
        override val value = "APPEND"
        override fun toString() = "Append"
    }

    object Modify : ChangeType() {
        override val value = "MODIFY"
        override fun toString() = "Modify"
    }

    object Replace : ChangeType() {
        override val value = "REPLACE"
        override fun toString() = "Replace"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string are equal.
     */
    data class SdkUnknown(override val value: String) : ChangeType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<ChangeType> =
            listOf(
                Append,
                Modify,
                Replace
            )

        /**
         * Matching is exact and case-sensitive: "append" yields SdkUnknown("append"), not Append.
         */
        fun fromValue(value: String): ChangeType = when (value) {
            "MODIFY" -> Modify
            "REPLACE" -> Replace
            "APPEND" -> Append
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the three known objects; SdkUnknown values never appear here.
         */
        fun values(): List<ChangeType> = values
    }
}
