@file:JvmName("CollectionExt")
@file:JvmMultifileClass
package unnamed

// CollectionExt (DigestAuth): CollectionsKt.collectionSizeOrDefault.

@JvmName("sizeOrDefault")
fun collectionExtSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
