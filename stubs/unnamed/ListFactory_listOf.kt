@file:JvmName("ListFactory")
@file:JvmMultifileClass
package unnamed

// adapter: ListFactory (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("listOf")
fun <T> listFactoryListOf(item: T): List<T> = listOf(item)
