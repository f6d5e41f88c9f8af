/*
 * Models a user status as three singleton objects for known wire strings, plus SdkUnknown for any
 * other string. fromValue converts a string in, and value converts it back out.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class UserStatus {
    abstract val value: String

    object Creating : UserStatus() {
        override val value = "CREATING"
        override fun toString() = "Creating"
    }

    object Enabled : UserStatus() {
        override val value = "ENABLED"
        override fun toString() = "Enabled"
    }

    object Disabled : UserStatus() {
        override val value = "DISABLED"
        override fun toString() = "Disabled"
    }

    data class SdkUnknown(override val value: String) : UserStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<UserStatus> =
            listOf(
                Creating,
                Enabled,
                Disabled
            )

        /**
         * The match is exact and case-sensitive. "DISABLED" gives Disabled, while "Disabled" gives
         * SdkUnknown("Disabled"), and no input throws.
         */
        fun fromValue(value: String): UserStatus = when (value) {
            "CREATING" -> Creating
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }

        /**
         * Returns the three known objects in declaration order and never includes SdkUnknown.
         */
        fun values(): List<UserStatus> = values
    }
}
