/*
 * Returns a nullable list of ChangesetSummary values and a nullable nextToken, built through the
 * companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListChangesetsResponse private constructor(builder: Builder) {
    public val changesets: List<ChangesetSummary>? = builder.changesets
    /**
     * A non-null value can be passed to ListChangesetsRequest.copy { nextToken = ... } to repeat
     * the call with the other inputs unchanged.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListChangesetsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var changesets: List<ChangesetSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListChangesetsResponse = ListChangesetsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
