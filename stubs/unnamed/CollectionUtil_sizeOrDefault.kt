@file:JvmName("CollectionUtil")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionUtil (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("sizeOrDefault")
fun collectionUtilSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
