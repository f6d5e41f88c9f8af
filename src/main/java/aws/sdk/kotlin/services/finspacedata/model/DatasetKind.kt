/*
 * Maps the two known dataset-kind strings to singletons and keeps any other string in SdkUnknown,
 * so fromValue(s).value always returns s.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class DatasetKind {
    abstract val value: String

    object Tabular : DatasetKind() {
        override val value = "TABULAR"
        override fun toString() = "Tabular"
    }

    object NonTabular : DatasetKind() {
        override val value = "NON_TABULAR"
        override fun toString() = "NonTabular"
    }

    data class SdkUnknown(override val value: String) : DatasetKind() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<DatasetKind> =
            listOf(
                Tabular,
                NonTabular
            )

        /**
         * Matches exactly, so fromValue("tabular") gives SdkUnknown("tabular"); values() lists
         * only Tabular and NonTabular.
         */
        fun fromValue(value: String): DatasetKind = when (value) {
            "TABULAR" -> Tabular
            "NON_TABULAR" -> NonTabular
            else -> SdkUnknown(value)
        }

        fun values(): List<DatasetKind> = values
    }
}
