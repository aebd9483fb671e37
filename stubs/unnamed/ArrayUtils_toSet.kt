@file:JvmName("ArrayUtils")
@file:JvmMultifileClass
package unnamed

// ArrayUtils.toSet (WebDavClient): kotlin ArraysKt.toSet.

@JvmName("toSet")
fun <T> arrayUtilsToSet(elements: Array<out T>): Set<T> = elements.toSet()
