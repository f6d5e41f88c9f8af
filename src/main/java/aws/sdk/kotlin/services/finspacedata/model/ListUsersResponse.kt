/*
 * Holds one page of ListUsers results and the next-page token. It is assembled only through
 * Builder via the companion invoke.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListUsersResponse private constructor(builder: Builder) {
    /**
     * listUsersPaginated stops after the page where this is null or empty.
     */
    public val nextToken: kotlin.String? = builder.nextToken
    public val users: List<User>? = builder.users

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListUsersResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var users: List<User>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListUsersResponse = ListUsersResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
