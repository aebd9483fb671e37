@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

/** Kotlin's `Intrinsics.areEqual`: null-safe equals. */
fun areEqual(first: Any?, second: Any?): Boolean = if (first == null) second == null else first == second
