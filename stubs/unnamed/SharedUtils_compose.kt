@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

// SharedUtils (compose part). objectsEqualNullSafe is the same member as the shared part's.

/** Intrinsics.areEqual: null-safe equals. */
@JvmName("objectsEqualNullSafe")
fun sharedUtilsObjectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b
