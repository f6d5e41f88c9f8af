/*
 * Models a membership status as a closed set of singleton objects for the known wire strings, plus
 * SdkUnknown for any other string. fromValue maps a string in, and value gives it back out.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class PermissionGroupMembershipStatus {
    abstract val value: String

    object AdditionInProgress : PermissionGroupMembershipStatus() {
        override val value = "ADDITION_IN_PROGRESS"
        /**
         * Returns the object's Kotlin-style name, not the wire string, so use value when the
         * string must be sent or compared.
         */
        override fun toString() = "AdditionInProgress"
    }

    object AdditionSuccess : PermissionGroupMembershipStatus() {
        override val value = "ADDITION_SUCCESS"
        override fun toString() = "AdditionSuccess"
    }

    object RemovalInProgress : PermissionGroupMembershipStatus() {
        override val value = "REMOVAL_IN_PROGRESS"
        override fun toString() = "RemovalInProgress"
    }

    /**
     * Because this is a data class, two SdkUnknown instances with the same value are equal, while
     * each known case is a single object.
     */
    data class SdkUnknown(override val value: String) : PermissionGroupMembershipStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<PermissionGroupMembershipStatus> =
            listOf(
                AdditionInProgress,
                AdditionSuccess,
                RemovalInProgress
            )

        /**
         * The match is exact and case-sensitive. fromValue("ADDITION_SUCCESS") returns
         * AdditionSuccess, while fromValue("addition_success") returns
         * SdkUnknown("addition_success"), and no input throws.
         */
        fun fromValue(value: String): PermissionGroupMembershipStatus = when (value) {
            "ADDITION_IN_PROGRESS" -> AdditionInProgress
            "ADDITION_SUCCESS" -> AdditionSuccess
            "REMOVAL_IN_PROGRESS" -> RemovalInProgress
            else -> SdkUnknown(value)
        }

        fun values(): List<PermissionGroupMembershipStatus> = values
    }
}
