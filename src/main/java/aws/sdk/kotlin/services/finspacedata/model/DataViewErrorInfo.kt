/*
 * Pairs an ErrorCategory with a free-text message, and DataViewSummary and GetDataViewResponse
 * hold it as errorInfo. Both fields default to null, so a value built with an empty lambda has
 * neither a category nor a message.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataViewErrorInfo private constructor(builder: Builder) {
    public val errorCategory: ErrorCategory? = builder.errorCategory
    public val errorMessage: kotlin.String? = builder.errorMessage

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DataViewErrorInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCategory: ErrorCategory? = null
        public var errorMessage: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataViewErrorInfo = DataViewErrorInfo(this)

        internal fun correctErrors(): Builder = this
    }
}
