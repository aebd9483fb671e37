@file:JvmName("LongValues")
@file:JvmMultifileClass
package unnamed

// adapter: LongValues (merged statics) -> Intrinsics.areEqual. See stubs/NAMES.md.

@JvmName("areEqual")
fun longValuesAreEqual(a: Any?, b: Any?): Boolean = a == b
