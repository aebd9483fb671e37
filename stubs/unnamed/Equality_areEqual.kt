@file:JvmName("Equality")
@file:JvmMultifileClass
package unnamed

// Equality: kotlin Intrinsics.areEqual under several names.

@JvmName("areEqual")
fun equalityAreEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("equalsInt")
fun equalityEqualsInt(a: Any?, b: Any?): Boolean = a == b

@JvmName("isEqual")
fun equalityIsEqual(a: Any?, b: Any?): Boolean = a == b

@JvmName("objectsEqualNullSafe")
fun equalityObjectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b

