/*
 * Wraps a single nullable destinationType string. CreateDataViewRequest, DataViewSummary and
 * GetDataViewResponse hold it as a nested value, and it is built by passing a lambda to the
 * companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataViewDestinationTypeParams private constructor(builder: Builder) {
    public val destinationType: kotlin.String? = builder.destinationType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DataViewDestinationTypeParams = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var destinationType: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataViewDestinationTypeParams = DataViewDestinationTypeParams(this)

        internal fun correctErrors(): Builder = this
    }
}
