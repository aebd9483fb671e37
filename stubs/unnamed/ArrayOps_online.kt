@file:JvmName("ArrayOps")
@file:JvmMultifileClass
package unnamed

/** Kotlin's `setOf(vararg elements)` (a LinkedHashSet in array order). */
fun <T> setOf(elements: Array<out T>): Set<T> = kotlin.collections.setOf(*elements)
