@file:JvmName("UserUtils")
@file:JvmMultifileClass
package unnamed

// adapter: UserUtils (merged statics) -> Intrinsics.areEqual. See stubs/NAMES.md.

@JvmName("objectsEqualNullSafe")
fun userUtilsObjectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b
