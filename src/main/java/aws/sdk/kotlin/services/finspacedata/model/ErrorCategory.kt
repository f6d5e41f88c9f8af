/*
 * Maps the service's error-category strings to eight singleton subclasses and keeps any other
 * string in SdkUnknown, so fromValue never fails or returns null for any input. DataViewErrorInfo
 * holds the result as errorCategory; value gives back the wire string and toString gives the
 * Kotlin-style name.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class ErrorCategory {
    abstract val value: String

    object Validation : ErrorCategory() {
        override val value = "VALIDATION"
        override fun toString() = "Validation"
    }

    object ServiceQuotaExceeded : ErrorCategory() {
        override val value = "SERVICE_QUOTA_EXCEEDED"
        override fun toString() = "ServiceQuotaExceeded"
    }

    object AccessDenied : ErrorCategory() {
        override val value = "ACCESS_DENIED"
        override fun toString() = "AccessDenied"
    }

    object ResourceNotFound : ErrorCategory() {
        override val value = "RESOURCE_NOT_FOUND"
        override fun toString() = "ResourceNotFound"
    }

    object Throttling : ErrorCategory() {
        override val value = "THROTTLING"
        override fun toString() = "Throttling"
    }

    object InternalServiceException : ErrorCategory() {
        override val value = "INTERNAL_SERVICE_EXCEPTION"
        override fun toString() = "InternalServiceException"
    }

    /**
     * Shares its wire string CANCELLED with DataViewStatus.Cancelled, but the two are distinct
     * types and are never equal.
     */
    object Cancelled : ErrorCategory() {
        override val value = "CANCELLED"
        override fun toString() = "Cancelled"
    }

    object UserRecoverable : ErrorCategory() {
        override val value = "USER_RECOVERABLE"
        override fun toString() = "UserRecoverable"
    }

    /**
     * Data-class equality compares value, so SdkUnknown("X") == SdkUnknown("X"); toString shows
     * the raw string, as in SdkUnknown(QUOTA).
     */
    data class SdkUnknown(override val value: String) : ErrorCategory() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        private val values: List<ErrorCategory> =
            listOf(
                Validation,
                ServiceQuotaExceeded,
                AccessDenied,
                ResourceNotFound,
                Throttling,
                InternalServiceException,
                Cancelled,
                UserRecoverable
            )

        /**
         * For example, fromValue("THROTTLING") returns the Throttling object, while
         * fromValue("Throttling") returns SdkUnknown("Throttling") because matching is
         * case-sensitive.
         */
        fun fromValue(value: String): ErrorCategory = when (value) {
            "VALIDATION" -> Validation
            "SERVICE_QUOTA_EXCEEDED" -> ServiceQuotaExceeded
            "ACCESS_DENIED" -> AccessDenied
            "RESOURCE_NOT_FOUND" -> ResourceNotFound
            "THROTTLING" -> Throttling
            "INTERNAL_SERVICE_EXCEPTION" -> InternalServiceException
            "CANCELLED" -> Cancelled
            "USER_RECOVERABLE" -> UserRecoverable
            else -> SdkUnknown(value)
        }

        /**
         * Returns the eight known categories in declaration order and leaves out SdkUnknown.
         */
        fun values(): List<ErrorCategory> = values
    }
}
