@file:JvmName("CollectionsJvm")
@file:JvmMultifileClass
package unnamed

// adapter: CollectionsJvm (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("take")
fun <T> collectionsJvmTake(items: Iterable<T>, n: Int): List<T> = items.take(n)
