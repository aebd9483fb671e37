@file:JvmName("Failures")
@file:JvmMultifileClass
package unnamed

// adapter: Failures (merged statics), more members -> kotlin error/when failures. See stubs/NAMES.md.

/** The unreachable else of an exhaustive `when`. */
@JvmName("noBranchMatched")
fun failuresNoBranchMatchedK2(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("noWhenBranchMatched")
fun failuresNoWhenBranchMatchedK2(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("unreachable")
fun failuresUnreachableK2(): Nothing = throw NoWhenBranchMatchedException()

/** kotlin error(message): IllegalStateException. */
@JvmName("report")
fun failuresReportK2(message: Any?): Nothing = throw IllegalStateException(message.toString())
