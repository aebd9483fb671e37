@file:JvmName("Errors")
@file:JvmMultifileClass
package unnamed

// adapter: Errors (merged failures), the check failure without a message. See stubs/NAMES.md.

/** kotlin `check(false)` without a message: IllegalStateException. */
@JvmName("fail")
fun errorsFailK2(): Nothing = throw IllegalStateException()
