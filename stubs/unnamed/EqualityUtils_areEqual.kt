@file:JvmName("EqualityUtils")
@file:JvmMultifileClass
package unnamed

// EqualityUtils: kotlin Intrinsics.areEqual.

@JvmName("areEqual")
fun equalityUtilsAreEqual(a: Any?, b: Any?): Boolean = a == b

