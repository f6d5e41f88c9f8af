package aws.sdk.kotlin.services.finspacedata.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateChangesetRequest private constructor(builder: Builder) {
    /**
     *  <p>The unique identifier of the changeset to update.</p>
     */
    val changesetId: String? = builder.changesetId
    /**
     *  <p>A token that ensures idempotency. This token expires in 10 minutes.</p>
     */
    val clientToken: String? = builder.clientToken
    /**
     *  <p>The unique identifier of the FinSpace Dataset in which the changeset will be created.</p>
     */
    val datasetId: String? = builder.datasetId
    /**
     *  <p>Options that define how Differential Update will be performed.</p>
     */
    val formatParams: Map<String, String>? = builder.formatParams
    /**
     *  <p>Options that define the location of data being ingested.</p> <p>The <code>sourceType</code> parameter is required.</p> <p> <code>sourceType</code> should be one of the following values:  <p><code>S3</code>.v<code> </code>  <p><code>LOCAL_FILE</code>.v<code> </code>  <p><code>DATAVIEW</code>.  </p> <p/>  <p>When <code>sourceType</code> is <code>S3</code>, then parameter <code>sourceParams</code> is required.</p> <p>Depending on the user's dataset permissions, the file specified by sourceParams could be accessed either by role that is provided via <code>awsCredentials</code> parameter or by FinSpace's internal service role</p> <p/>  <p>When <code>sourceType</code> is <code>LOCAL_FILE</code>, then parameter <code>sourceParams</code> is required.</p> <p>User should to provide <code>file path</code> and <code>share code</code>. User should get the <code>share code</code> using the 'generate-share-code' api</p> <p/>  <p>When <code>sourceType</code> is <code>DATAVIEW</code>, then <code>sourceParams</code> is optional.</p> <p><code>dataViewId</code> and <code>asOfTimestamp</code> are optional sourceParams.</p> <p>When neither <code>dataViewId</code> nor <code>asOfTimestamp</code> is provided, the <code>sourceType</code> of <code>DATAVIEW</code> represents the working view of an existing dataset.</p>
     */
    val sourceParams: Map<String, String>? = builder.sourceParams
    companion object {
        /**
         * Unset fields stay null. Neither build() nor correctErrors() checks or defaults any
         * field.
         */
        operator fun invoke(block: Builder.() -> Unit): UpdateChangesetRequest = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("UpdateChangesetRequest(")
        // Every field, including clientToken and both maps, is printed as is.
        append("changesetId=$changesetId,")
        append("clientToken=$clientToken,")
        append("datasetId=$datasetId,")
        append("formatParams=$formatParams,")
        append("sourceParams=$sourceParams")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals compares them, and a null field adds 0. With
        // a changesetId hash of 1 and all others null, the result goes 1, 31, 961, 29791, 923521.
        var result = changesetId?.hashCode() ?: 0
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (datasetId?.hashCode() ?: 0)
        result = 31 * result + (formatParams?.hashCode() ?: 0)
        result = 31 * result + (sourceParams?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of any other class never compares equal,
        // even with the same field values.
        if (other == null || this::class != other::class) return false

        other as UpdateChangesetRequest

        if (changesetId != other.changesetId) return false
        if (clientToken != other.clientToken) return false
        if (datasetId != other.datasetId) return false
        // Map equality compares entries, so key order and map implementation do not matter.
        if (formatParams != other.formatParams) return false
        if (sourceParams != other.sourceParams) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UpdateChangesetRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         *  <p>The unique identifier of the changeset to update.</p>
         */
        var changesetId: String? = null
        /**
         *  <p>A token that ensures idempotency. This token expires in 10 minutes.</p>
         */
        var clientToken: String? = null
        /**
         *  <p>The unique identifier of the FinSpace Dataset in which the changeset will be created.</p>
         */
        var datasetId: String? = null
        /**
         *  <p>Options that define how Differential Update will be performed.</p>
         */
        var formatParams: Map<String, String>? = null
        /**
         *  <p>Options that define the location of data being ingested.</p> <p>The <code>sourceType</code> parameter is required.</p> <p> <code>sourceType</code> should be one of the following values:  <p><code>S3</code>.v<code> </code>  <p><code>LOCAL_FILE</code>.v<code> </code>  <p><code>DATAVIEW</code>.  </p> <p/>  <p>When <code>sourceType</code> is <code>S3</code>, then parameter <code>sourceParams</code> is required.</p> <p>Depending on the user's dataset permissions, the file specified by sourceParams could be accessed either by role that is provided via <code>awsCredentials</code> parameter or by FinSpace's internal service role</p> <p/>  <p>When <code>sourceType</code> is <code>LOCAL_FILE</code>, then parameter <code>sourceParams</code> is required.</p> <p>User should to provide <code>file path</code> and <code>share code</code>. User should get the <code>share code</code> using the 'generate-share-code' api</p> <p/>  <p>When <code>sourceType</code> is <code>DATAVIEW</code>, then <code>sourceParams</code> is optional.</p>  <p><code>dataViewId</code> and <code>asOfTimestamp</code> are optional sourceParams.</p>  <p>When neither <code>dataViewId</code> nor <code>asOfTimestamp</code> is provided, the <code>sourceType</code> of <code>DATAVIEW</code> represents the working view of an existing dataset.</p>
         */
        var sourceParams: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateChangesetRequest) : this() {
            // Only references are copied. Assigning a new value through the builder replaces it
            // without touching the source request.
            this.changesetId = x.changesetId
            this.clientToken = x.clientToken
            this.datasetId = x.datasetId
            this.formatParams = x.formatParams
            this.sourceParams = x.sourceParams
        }

        @PublishedApi
        internal fun build(): UpdateChangesetRequest = UpdateChangesetRequest(this)

        // Returns the builder unchanged. No defaults are filled, and null fields stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
