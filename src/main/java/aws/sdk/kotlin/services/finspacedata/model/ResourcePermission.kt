/*
 * Wraps a single optional permission string, built only through the companion invoke and its
 * Builder.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourcePermission private constructor(builder: Builder) {
    /**
     * Kept as free text with no check against a fixed set of values here, and null is allowed.
     */
    public val permission: kotlin.String? = builder.permission

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourcePermission = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var permission: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourcePermission = ResourcePermission(this)

        internal fun correctErrors(): Builder = this
    }
}
