/*
 * Carries the inputs for listing one user's permission groups: the user id and paging values. It
 * has no copy function, so a request with a different nextToken must be built anew through invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListPermissionGroupsByUserRequest private constructor(builder: Builder) {
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Nothing here requires this to be set, and build() accepts null.
     */
    public val userId: kotlin.String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListPermissionGroupsByUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var userId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPermissionGroupsByUserRequest = ListPermissionGroupsByUserRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
