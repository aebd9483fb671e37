@file:JvmName("ObjectChecks")
@file:JvmMultifileClass
package unnamed

// ObjectChecks: kotlin Intrinsics.areEqual.

@JvmName("areEqual")
fun objectChecksAreEqual(a: Any?, b: Any?): Boolean = a == b

