/*
 * Carries the two identifiers a create-changeset call returns, built through the same
 * Builder-and-invoke path as the request types; a field the builder never sets reads as null.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateChangesetResponse private constructor(builder: Builder) {
    public val changesetId: kotlin.String? = builder.changesetId
    public val datasetId: kotlin.String? = builder.datasetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateChangesetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var changesetId: kotlin.String? = null
        public var datasetId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateChangesetResponse = CreateChangesetResponse(this)

        /**
         * Returns the builder unchanged, so no missing field is filled in before build.
         */
        internal fun correctErrors(): Builder = this
    }
}
