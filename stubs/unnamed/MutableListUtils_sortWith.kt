@file:JvmName("MutableListUtils")
@file:JvmMultifileClass
package unnamed

// adapter: MutableListUtils (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("sortWith")
fun <T> mutableListUtilsSortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
