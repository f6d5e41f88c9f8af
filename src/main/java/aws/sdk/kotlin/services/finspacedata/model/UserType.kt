/*
 * Models a user type as two singleton objects for known wire strings, plus SdkUnknown for anything
 * else. fromValue maps strings in, and value maps them back out.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class UserType {
    abstract val value: String

    object SuperUser : UserType() {
        override val value = "SUPER_USER"
        /**
         * Gives the Kotlin-style name, not the wire string, so use value for the string form.
         */
        override fun toString() = "SuperUser"
    }

    object AppUser : UserType() {
        override val value = "APP_USER"
        override fun toString() = "AppUser"
    }

    data class SdkUnknown(override val value: String) : UserType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<UserType> =
            listOf(
                SuperUser,
                AppUser
            )

        fun fromValue(value: String): UserType = when (value) {
            "SUPER_USER" -> SuperUser
            "APP_USER" -> AppUser
            else -> SdkUnknown(value)
        }

        fun values(): List<UserType> = values
    }
}
