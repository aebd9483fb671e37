/*
 * Forwards three calls to Kotlin's stdlib.
 */
@file:JvmName("ListsKt")
@file:JvmMultifileClass
package unnamed

// adapter: ListsKt (merged statics) -> kotlin CollectionsKt/SequencesKt. See stubs/NAMES.md.

@JvmName("distinctOf")
fun <T> listsKtDistinctOf(items: Iterable<T>): List<T> = items.distinct()

@JvmName("firstOrNull")
fun <T> listsKtFirstOrNull(items: Sequence<T>): T? = items.firstOrNull()

@JvmName("take")
fun <T> listsKtTake(items: Iterable<T>, n: Int): List<T> = items.take(n)
