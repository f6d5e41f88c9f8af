/*
 * A read-only record of one changeset, covering its ids, change type, creation time, error info
 * and two string maps of parameters. Every field is nullable and read from the builder once,
 * inside build().
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ChangesetSummary private constructor(builder: Builder) {
    /**
     * Each field takes the builder's value at the moment build() runs. Reassigning a builder var
     * afterwards does not change a summary that has already been built.
     */
    public val changeType: ChangeType? = builder.changeType
    public val changesetId: kotlin.String? = builder.changesetId
    public val createTime: kotlin.Long? = builder.createTime
    public val datasetId: kotlin.String? = builder.datasetId
    public val errorInfo: ChangesetErrorInfo? = builder.errorInfo
    public val formatParams: Map<kotlin.String, kotlin.String>? = builder.formatParams
    public val sourceParams: Map<kotlin.String, kotlin.String>? = builder.sourceParams

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChangesetSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * All fields start as null, so any field the block does not set stays null in the summary.
         */
        public var changeType: ChangeType? = null
        public var changesetId: kotlin.String? = null
        public var createTime: kotlin.Long? = null
        public var datasetId: kotlin.String? = null
        public var errorInfo: ChangesetErrorInfo? = null
        public var formatParams: Map<kotlin.String, kotlin.String>? = null
        public var sourceParams: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChangesetSummary = ChangesetSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
