/*
 * Each member hands straight on to its kotlin-stdlib collection function.
 */
@file:JvmName("CollectionHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionHelpers (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("sizeOrDefault")
fun collectionHelpersSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

@JvmName("take")
fun <T> collectionHelpersTake(items: Iterable<T>, n: Int): List<T> = items.take(n)

/** CollectionsKt.toMutableList. */
@JvmName("copyOf")
fun <T> collectionHelpersCopyOf(items: Iterable<T>): MutableList<T> = items.toMutableList()

@JvmName("lastOrNull")
fun <T> collectionHelpersLastOrNull(items: List<T>): T? = items.lastOrNull()
