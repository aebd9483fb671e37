@file:JvmName("Unreachable")
@file:JvmMultifileClass
package unnamed

// adapter: Unreachable (merged statics) -> NoWhenBranchMatchedException. See stubs/NAMES.md.

/** The unreachable else of an exhaustive `when` (Java callers; Kotlin callers use unnamed.statics.Unreachable). */
@JvmName("fail")
fun unreachableFail(): Nothing = throw NoWhenBranchMatchedException()
