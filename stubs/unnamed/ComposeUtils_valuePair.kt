@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

// adapter: ComposeUtils (merged statics), more members -> ValuePair, Intrinsics.areEqual. See stubs/NAMES.md.

/** The app's two-part value `ValuePair(first, second)` (gradient stops, label/value options). */
@JvmName("pair")
fun composeUtilsPairK2(first: Any?, second: Any?): ValuePair = ValuePair(first, second)

@JvmName("isEqual")
fun composeUtilsIsEqualK2(a: Any?, b: Any?): Boolean = a == b
