@file:JvmName("ValueChecks")
@file:JvmMultifileClass
package unnamed

// ValueChecks: kotlin Intrinsics.areEqual under two names.

@JvmName("areEqual")
fun valueChecksAreEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("sameValue")
fun valueChecksSameValue(a: Any?, b: Any?): Boolean = a == b

