@file:JvmName("MutableCollectionUtils")
@file:JvmMultifileClass
package unnamed

// MutableCollectionUtils.addAllTo(elements, target) (WebDavClient): kotlin MutableCollection.addAll.

@JvmName("addAllTo")
fun <T> mutableCollectionUtilsAddAllTo(elements: Iterable<T>, target: MutableCollection<in T>): Boolean = target.addAll(elements)
