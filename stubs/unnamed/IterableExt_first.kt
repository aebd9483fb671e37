@file:JvmName("IterableExt")
@file:JvmMultifileClass
package unnamed

// adapter: IterableExt (merged statics), more members -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("first")
fun <T> iterableExtFirstK2(items: Iterable<T>): T = items.first()
