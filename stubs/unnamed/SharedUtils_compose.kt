@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

// SharedUtils (compose part). objectsEqualNullSafe and throwUninitialized are the same members
// as the shared part's.

/** Intrinsics.areEqual: null-safe equals. */
@JvmName("objectsEqualNullSafe")
fun sharedUtilsObjectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b

/** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
@JvmName("throwUninitialized")
fun sharedUtilsThrowUninitialized(propertyName: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
