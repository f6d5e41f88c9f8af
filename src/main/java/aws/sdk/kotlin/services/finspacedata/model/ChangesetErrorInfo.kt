/*
 * Describes an error met while ingesting a changeset as an optional error category plus an
 * optional message. Instances are built through a Builder, either fresh via the companion invoke
 * or seeded from an existing instance via copy. build passes the builder to the private
 * constructor, which reads each field once, and equals, hashCode and toString all cover both
 * fields.
 */
package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Represents the high level information about an error during changeset ingestion process.
 */
class ChangesetErrorInfo private constructor(builder: Builder) {
    /**
     * Describes the error category
     */
    val errorCategory: ErrorCategory? = builder.errorCategory
    /**
     * Describes the error
     */
    val errorMessage: String? = builder.errorMessage

    companion object {
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChangesetErrorInfo = Builder().apply(block).build()
    }


    override fun toString(): String = buildString {
        append("ChangesetErrorInfo(")
        // A null field prints as the text null, and errorCategory prints through its own toString.
        append("errorCategory=$errorCategory,")
        append("errorMessage=$errorMessage")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash starts from the category, or 0 when it is null, then folds in the message with
        // the multiplier 31; for example, when both are null the result is 31*0+0 = 0.
        var result = errorCategory?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChangesetErrorInfo

        if (errorCategory != other.errorCategory) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }


    /**
     * With the default empty block this yields a separate instance that equals this one.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChangesetErrorInfo = Builder(this).apply(block).build()


    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        var errorCategory: ErrorCategory? = null
        var errorMessage: String? = null

        @PublishedApi
        internal constructor(x: ChangesetErrorInfo) : this() {
            this.errorCategory = x.errorCategory
            this.errorMessage = x.errorMessage
        }



        @PublishedApi
        internal fun build(): ChangesetErrorInfo = ChangesetErrorInfo(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }

}
