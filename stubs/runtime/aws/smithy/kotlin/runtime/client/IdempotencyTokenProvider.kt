// Replacement for the client runtime this library was generated against, which is not part of
// this project: only the members the library calls, written from those calls.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** Makes the tokens that keep a request idempotent when the caller gives none. */
fun interface IdempotencyTokenProvider {
    fun generateToken(): String
}

/** A fresh random UUID for every token. */
val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider { UUID.randomUUID().toString() }
