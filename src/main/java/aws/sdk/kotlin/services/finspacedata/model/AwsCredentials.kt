/*
 * Carries a set of temporary credentials: an access key ID, a secret key, a session token and an
 * expiration stored as a Long. Values go in through a Builder, either fresh through the companion
 * invoke or seeded from an existing instance through copy. build hands the builder to the private
 * constructor, which reads each field once, so the result does not change if the builder is
 * changed later. equals and hashCode compare all four fields, while toString prints none of them.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Amazon Temporary Credentials
 */
class AwsCredentials private constructor(builder: Builder) {
    /**
     * The access key ID that identifies the temporary security credentials.
     */
    val accessKeyId: String? = builder.accessKeyId
    /**
     * The date on which the current credentials expire
     */
    val expiration: Long = builder.expiration
    /**
     * The Key to use in constructing the signature. 
     */
    val secretAccessKey: String? = builder.secretAccessKey
    /**
     * Token to use when constructing the signature.
     */
    val sessionToken: String? = builder.sessionToken

    companion object {
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): AwsCredentials = Builder().apply(block).build()
    }


    override fun toString(): String = buildString {
        append("AwsCredentials(")
        // A fixed marker replaces every field, so logging or string interpolation of an instance
        // does not show the key, the secret or the token.
        append("*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, in the same order, using the
        // multiplier 31; a null string adds 0, so two instances whose strings are all null and
        // whose expirations match hash alike.
        var result = accessKeyId?.hashCode() ?: 0
        result = 31 * result + (expiration.hashCode())
        result = 31 * result + (secretAccessKey?.hashCode() ?: 0)
        result = 31 * result + (sessionToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AwsCredentials

        if (accessKeyId != other.accessKeyId) return false
        if (expiration != other.expiration) return false
        if (secretAccessKey != other.secretAccessKey) return false
        if (sessionToken != other.sessionToken) return false

        return true
    }


    inline fun copy(block: Builder.() -> kotlin.Unit = {}): AwsCredentials = Builder(this).apply(block).build()


    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        var accessKeyId: String? = null
        // Defaults to 0L when never set, so an instance built without an expiration reports 0
        // rather than null.
        var expiration: Long = 0L
        var secretAccessKey: String? = null
        var sessionToken: String? = null

        @PublishedApi
        internal constructor(x: AwsCredentials) : this() {
            this.accessKeyId = x.accessKeyId
            this.expiration = x.expiration
            this.secretAccessKey = x.secretAccessKey
            this.sessionToken = x.sessionToken
        }



        @PublishedApi
        internal fun build(): AwsCredentials = AwsCredentials(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }

}
