@file:JvmName("MutableCollectionUtils")
@file:JvmMultifileClass
package unnamed

// MutableCollectionUtils.addAll(elements, target) (MemoryBoardContent): kotlin MutableCollection.addAll.

@JvmName("addAll")
fun <T> mutableCollectionUtilsAddAll(elements: Iterable<T>, target: MutableCollection<in T>): Boolean = target.addAll(elements)
