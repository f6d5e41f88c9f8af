/*
 * Maps the wire strings ENABLED and DISABLED to two singleton cases, and back through value.
 * fromValue wraps any other string, including a difference only in case, in SdkUnknown with the
 * raw text, so decoding does not fail and the value is sent back unchanged.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class ApiAccess {
    abstract val value: String

    object Enabled : ApiAccess() {
        override val value = "ENABLED"
        override fun toString() = "Enabled"
    }

    object Disabled : ApiAccess() {
        override val value = "DISABLED"
        override fun toString() = "Disabled"
    }

    data class SdkUnknown(override val value: String) : ApiAccess() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<ApiAccess> =
            listOf(
                Enabled,
                Disabled
            )

        fun fromValue(value: String): ApiAccess = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }

        fun values(): List<ApiAccess> = values
    }
}
