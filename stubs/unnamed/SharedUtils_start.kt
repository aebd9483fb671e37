@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

// SharedUtils: kotlin-stdlib's Intrinsics statics that the shrunk build merged (the same member as
// in SharedUtils_shared.kt; one of the two goes at merge).

/** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before set. */
@JvmName("throwLateinitError")
fun sharedUtilsThrowLateinitError(propertyName: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

/** Intrinsics.areEqual: null-safe equals. */
@JvmName("objectsEqualNullSafe")
fun sharedUtilsObjectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b
