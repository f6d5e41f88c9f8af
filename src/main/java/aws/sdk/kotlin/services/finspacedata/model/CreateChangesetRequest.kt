/*
 * Holds the inputs of a create-changeset call as nullable read-only properties, each read once
 * from a Builder when build() runs. Callers fill the Builder inside the lambda given to the
 * companion invoke, which then builds the request; the Builder cannot be constructed from outside
 * this module.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateChangesetRequest private constructor(builder: Builder) {
    public val changeType: ChangeType? = builder.changeType
    public val clientToken: kotlin.String? = builder.clientToken
    public val datasetId: kotlin.String? = builder.datasetId
    public val formatParams: Map<kotlin.String, kotlin.String>? = builder.formatParams
    public val sourceParams: Map<kotlin.String, kotlin.String>? = builder.sourceParams

    public companion object {
        /**
         * Runs block on a fresh Builder whose fields all start null, then builds; any field the
         * block skips stays null in the request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateChangesetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var changeType: ChangeType? = null
        public var clientToken: kotlin.String? = null
        public var datasetId: kotlin.String? = null
        public var formatParams: Map<kotlin.String, kotlin.String>? = null
        public var sourceParams: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateChangesetRequest = CreateChangesetRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
