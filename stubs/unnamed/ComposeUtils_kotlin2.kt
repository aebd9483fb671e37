@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

// adapter: ComposeUtils (merged statics), more members -> kotlin Pair, Intrinsics.areEqual. See stubs/NAMES.md.

/** TuplesKt.to: a kotlin.Pair. */
@JvmName("pair")
fun <A, B> composeUtilsPairK2(first: A, second: B): Pair<A, B> = Pair(first, second)

@JvmName("isEqual")
fun composeUtilsIsEqualK2(a: Any?, b: Any?): Boolean = a == b
