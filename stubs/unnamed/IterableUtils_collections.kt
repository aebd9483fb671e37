@file:JvmName("IterableUtils")
@file:JvmMultifileClass
package unnamed

// adapter: IterableUtils (merged statics) -> kotlin CollectionsKt. See stubs/NAMES.md.

@JvmName("getOrNull")
fun iterableUtilsGetOrNull(list: List<Any?>, index: Int): Any? = list.getOrNull(index)

/** CollectionsKt.intersect: the elements of both, as a set. */
@JvmName("intersect")
fun iterableUtilsIntersect(a: Iterable<Any?>, b: Iterable<Any?>): Set<Any?> = a intersect b

@JvmName("sortedWith")
fun iterableUtilsSortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)

/** CollectionsKt.joinToString$default: mask bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
@JvmName("joinToString")
fun iterableUtilsJoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = items.joinToString(
    if (mask and 1 != 0) ", " else separator ?: ", ",
    if (mask and 2 != 0) "" else prefix ?: "",
    if (mask and 4 != 0) "" else postfix ?: "",
    transform = if (mask and 32 != 0) null else transform,
)
