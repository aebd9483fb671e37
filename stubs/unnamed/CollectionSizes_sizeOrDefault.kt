@file:JvmName("CollectionSizes")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionSizes (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("sizeOrDefault")
fun collectionSizesSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
