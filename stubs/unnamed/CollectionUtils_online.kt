@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

/** Kotlin's `collectionSizeOrDefault`: the size of a Collection, else [default]. */
fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
