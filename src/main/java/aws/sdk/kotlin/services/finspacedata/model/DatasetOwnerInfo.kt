/*
 * Holds a dataset owner's three nullable contact strings, and Dataset nests it as ownerInfo.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DatasetOwnerInfo private constructor(builder: Builder) {
    public val email: kotlin.String? = builder.email
    public val name: kotlin.String? = builder.name
    public val phoneNumber: kotlin.String? = builder.phoneNumber

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DatasetOwnerInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var email: kotlin.String? = null
        public var name: kotlin.String? = null
        public var phoneNumber: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatasetOwnerInfo = DatasetOwnerInfo(this)

        internal fun correctErrors(): Builder = this
    }
}
