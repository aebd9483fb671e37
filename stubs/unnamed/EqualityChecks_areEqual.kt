@file:JvmName("EqualityChecks")
@file:JvmMultifileClass
package unnamed

// EqualityChecks: kotlin Intrinsics.areEqual.

@JvmName("areEqual")
fun equalityChecksAreEqual(a: Any?, b: Any?): Boolean = a == b

