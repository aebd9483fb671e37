@file:JvmName("SharedSets")
@file:JvmMultifileClass
package unnamed

// adapter: SharedSets (merged statics) -> kotlin SetsKt. See stubs/NAMES.md.

@JvmName("singletonSet")
fun <T> sharedSetsSingletonSet(item: T): Set<T> = setOf(item)
