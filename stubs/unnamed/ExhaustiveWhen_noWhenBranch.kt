@file:JvmName("ExhaustiveWhen")
@file:JvmMultifileClass
package unnamed

// adapter: ExhaustiveWhen (merged statics) -> NoWhenBranchMatchedException. See stubs/NAMES.md.

/** The unreachable else of an exhaustive `when`. */
@JvmName("fail")
fun exhaustiveWhenFail(): Nothing = throw NoWhenBranchMatchedException()
