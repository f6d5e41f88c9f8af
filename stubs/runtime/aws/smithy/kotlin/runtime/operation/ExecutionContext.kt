// Replacement for the client runtime this library was generated against, which is not part of
// this project: only the members the library calls, written from those calls.
package aws.smithy.kotlin.runtime.operation

/** The context one operation runs in, handed to its serializer and deserializer. */
class ExecutionContext
