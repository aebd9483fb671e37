@file:JvmName("MissingBranch")
@file:JvmMultifileClass
package unnamed

// adapter: MissingBranch (merged statics) -> NoWhenBranchMatchedException. See stubs/NAMES.md.

/** The unreachable else of an exhaustive `when`. */
@JvmName("fail")
fun missingBranchFail(): Nothing = throw NoWhenBranchMatchedException()
