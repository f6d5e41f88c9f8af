/*
 * Holds the seven known application permissions, each a singleton whose wire value is spelled the
 * same as its case name. fromValue converts wire text to a case, and value converts back.
 */
package aws.sdk.kotlin.services.finspacedata.model

sealed class ApplicationPermission {
    abstract val value: String

    object CreateDataset : ApplicationPermission() {
        override val value = "CreateDataset"
        override fun toString() = "CreateDataset"
    }

    object ManageClusters : ApplicationPermission() {
        override val value = "ManageClusters"
        override fun toString() = "ManageClusters"
    }

    object ManageUsersAndGroups : ApplicationPermission() {
        override val value = "ManageUsersAndGroups"
        override fun toString() = "ManageUsersAndGroups"
    }

    object ManageAttributeSets : ApplicationPermission() {
        override val value = "ManageAttributeSets"
        override fun toString() = "ManageAttributeSets"
    }

    object ViewAuditData : ApplicationPermission() {
        override val value = "ViewAuditData"
        override fun toString() = "ViewAuditData"
    }

    object AccessNotebooks : ApplicationPermission() {
        override val value = "AccessNotebooks"
        override fun toString() = "AccessNotebooks"
    }

    object GetTemporaryCredentials : ApplicationPermission() {
        override val value = "GetTemporaryCredentials"
        override fun toString() = "GetTemporaryCredentials"
    }

    /**
     * As a data class, two unknown permissions with the same text are equal, and value re-sends
     * exactly what was received.
     */
    data class SdkUnknown(override val value: String) : ApplicationPermission() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Listed in declaration order. The list holds only the seven known cases, so SdkUnknown
         * never appears in values().
         */
        private val values: List<ApplicationPermission> =
            listOf(
                CreateDataset,
                ManageClusters,
                ManageUsersAndGroups,
                ManageAttributeSets,
                ViewAuditData,
                AccessNotebooks,
                GetTemporaryCredentials
            )

        /**
         * Matching is exact and case-sensitive. For example, "ViewAuditData" gives ViewAuditData,
         * while "viewauditdata" gives SdkUnknown("viewauditdata").
         */
        fun fromValue(value: String): ApplicationPermission = when (value) {
            "CreateDataset" -> CreateDataset
            "ManageClusters" -> ManageClusters
            "ManageUsersAndGroups" -> ManageUsersAndGroups
            "ManageAttributeSets" -> ManageAttributeSets
            "ViewAuditData" -> ViewAuditData
            "AccessNotebooks" -> AccessNotebooks
            "GetTemporaryCredentials" -> GetTemporaryCredentials
            else -> SdkUnknown(value)
        }

        fun values(): List<ApplicationPermission> = values
    }
}
