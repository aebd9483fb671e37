package unnamed

// Preconditions part: Kotlin callers name the shrunk precondition holder as an object;
// OnlineDocument imports this one as `Preconditions`.

object KotlinPreconditions {
    /** kotlin `error(message)`: throws IllegalStateException. */
    fun report(message: Any): Nothing = error(message)
}
