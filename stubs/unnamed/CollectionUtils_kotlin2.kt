@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionUtils (merged statics), more kotlin-stdlib members. See stubs/NAMES.md.

/** TuplesKt.toList: a pair as the list [first, second]. */
@JvmName("copyList")
fun collectionUtilsCopyListPair(pair: Pair<*, *>): List<Any?> = pair.toList()
