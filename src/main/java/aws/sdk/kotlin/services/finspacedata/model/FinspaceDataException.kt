package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every error the service returns; codes with no modeled exception surface as
 * this class itself.
 */
open class FinspaceDataException : ServiceException {
    /**
     * Subclasses here call the no-argument form and override message instead of passing it.
     */
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
