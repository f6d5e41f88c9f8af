/*
 * Maps the service's status strings to singleton subclasses, and SdkUnknown keeps any other string
 * so that a status added later still round-trips. fromValue turns a wire string into a status and
 * value turns it back, so for every input s, fromValue(s).value equals s.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class DataViewStatus {
    abstract val value: String

    object Running : DataViewStatus() {
        override val value = "RUNNING"
        override fun toString() = "Running"
    }

    object Starting : DataViewStatus() {
        override val value = "STARTING"
        override fun toString() = "Starting"
    }

    object Failed : DataViewStatus() {
        override val value = "FAILED"
        override fun toString() = "Failed"
    }

    object Cancelled : DataViewStatus() {
        override val value = "CANCELLED"
        override fun toString() = "Cancelled"
    }

    object Timeout : DataViewStatus() {
        override val value = "TIMEOUT"
        override fun toString() = "Timeout"
    }

    object Success : DataViewStatus() {
        override val value = "SUCCESS"
        override fun toString() = "Success"
    }

    object Pending : DataViewStatus() {
        override val value = "PENDING"
        override fun toString() = "Pending"
    }

    object FailedCleanupFailed : DataViewStatus() {
        override val value = "FAILED_CLEANUP_FAILED"
        override fun toString() = "FailedCleanupFailed"
    }

    /**
     * A data class, so two SdkUnknown instances with the same string are equal; even when built
     * directly with a known string such as RUNNING, it is still not equal to Running.
     */
    data class SdkUnknown(override val value: String) : DataViewStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<DataViewStatus> =
            listOf(
                Running,
                Starting,
                Failed,
                Cancelled,
                Timeout,
                Success,
                Pending,
                FailedCleanupFailed
            )

        /**
         * Matching is exact and case-sensitive: fromValue("running") yields SdkUnknown("running"),
         * not Running.
         */
        fun fromValue(value: String): DataViewStatus = when (value) {
            "RUNNING" -> Running
            "STARTING" -> Starting
            "FAILED" -> Failed
            "CANCELLED" -> Cancelled
            "TIMEOUT" -> Timeout
            "SUCCESS" -> Success
            "PENDING" -> Pending
            "FAILED_CLEANUP_FAILED" -> FailedCleanupFailed
            else -> SdkUnknown(value)
        }

        /**
         * Returns the eight known statuses in declaration order and never an SdkUnknown.
         */
        fun values(): List<DataViewStatus> = values
    }
}
