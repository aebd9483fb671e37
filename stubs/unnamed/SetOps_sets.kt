@file:JvmName("SetOps")
@file:JvmMultifileClass
package unnamed

// adapter: SetOps (merged statics) -> kotlin SetsKt/CollectionsKt. See stubs/NAMES.md.

@JvmName("intersect")
fun <T> setOpsIntersect(a: Iterable<T>, b: Iterable<T>): Set<T> = a intersect b

/** SetsKt.plus: a new set with the element added. */
@JvmName("plus")
fun <T> setOpsPlus(set: Set<T>, element: T): Set<T> = set + element

/** SetsKt.minus: a new set without the element. */
@JvmName("minus")
fun <T> setOpsMinus(set: Set<T>, element: T): Set<T> = set - element
