@file:JvmName("CommonKeys")
@file:JvmMultifileClass
package unnamed

// adapter: CommonKeys (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("listOf")
fun <T> commonKeysListOf(items: Array<out T>): List<T> = items.asList()

@JvmName("listOfSingle")
fun <T> commonKeysListOfSingle(item: T): List<T> = listOf(item)
