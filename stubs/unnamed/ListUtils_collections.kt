@file:JvmName("ListUtils")
@file:JvmMultifileClass
package unnamed

// ListUtils: the shrunk build merged kotlin-stdlib's CollectionsKt (kotlin.collections) statics
// into one class; each member hands on to kotlin.collections. A trailing int `mask` is the
// `$default` bit mask of the original call (a set bit: that parameter takes its default).

@JvmName("firstElement")
fun listUtilsFirstElement(list: List<*>): Any? = list.first()

@JvmName("first")
fun listUtilsFirst(list: List<*>): Any? = list.first()

@JvmName("lastElement")
fun listUtilsLastElement(list: List<*>): Any? = list.last()

@JvmName("lastOf")
fun listUtilsLastOf(list: List<*>): Any? = list.last()

@JvmName("firstOrNull")
fun listUtilsFirstOrNull(list: List<*>): Any? = list.firstOrNull()

@JvmName("firstOrNullElement")
fun listUtilsFirstOrNullElement(list: List<*>): Any? = list.firstOrNull()

@JvmName("lastOrNullElement")
fun listUtilsLastOrNullElement(list: List<*>): Any? = list.lastOrNull()

/** Falls back to the first element when no preferred one was found. */
@JvmName("pickOrNull")
fun listUtilsPickOrNull(list: List<*>): Any? = list.firstOrNull()

/** The top of a list used as a stack: its last element, or null when empty. */
@JvmName("peekItem")
fun listUtilsPeekItem(list: List<*>): Any? = list.lastOrNull()

@JvmName("getOrNull")
fun listUtilsGetOrNull(list: List<*>, index: Int): Any? = list.getOrNull(index)

/** CollectionsKt.joinToString$default: mask bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
@JvmName("joinToString")
fun listUtilsJoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = items.joinToString(
    if (mask and 1 != 0) ", " else separator ?: ", ",
    if (mask and 2 != 0) "" else prefix ?: "",
    if (mask and 4 != 0) "" else postfix ?: "",
    transform = if (mask and 32 != 0) null else transform,
)

@JvmName("joinToString\$default")
fun listUtilsJoinToStringDefault(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = listUtilsJoinToString(items, separator, prefix, postfix, transform, mask)

/** CollectionsKt.joinTo$default with prefix, postfix, limit, truncated and transform defaulted. */
@JvmName("joinTo")
fun listUtilsJoinTo(items: Iterable<*>, buffer: Appendable, separator: CharSequence, prefix: CharSequence?, mask: Int): Appendable =
    items.joinTo(buffer, separator, if (mask and 4 != 0) "" else prefix ?: "")

@JvmName("sortedWith")
fun listUtilsSortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)

@JvmName("sortByKind")
fun listUtilsSortByKind(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)

@Suppress("UNCHECKED_CAST")
@JvmName("sorted")
fun listUtilsSorted(items: Iterable<*>): List<Any?> = (items as Iterable<Comparable<Any>>).sorted()

@Suppress("UNCHECKED_CAST")
@JvmName("sort")
fun listUtilsSort(list: MutableList<*>) {
    (list as MutableList<Comparable<Any>>).sort()
}

@JvmName("take")
fun listUtilsTake(items: Iterable<*>, n: Int): List<Any?> = items.take(n)

@JvmName("takeFirst")
fun listUtilsTakeFirst(items: Iterable<*>, n: Int): List<Any?> = items.take(n)

/** lastN(n, list): the last n elements. */
@JvmName("lastN")
fun listUtilsLastN(n: Int, list: List<*>): List<Any?> = list.takeLast(n)

@JvmName("drop")
fun listUtilsDrop(items: Iterable<*>, n: Int): List<Any?> = items.drop(n)

@JvmName("collectionSizeOrDefault")
fun listUtilsCollectionSizeOrDefault(items: Iterable<*>, default: Int): Int =
    if (items is Collection<*>) items.size else default

@JvmName("toSet")
fun listUtilsToSet(items: Iterable<*>): Set<Any?> = items.toSet()

@JvmName("toList")
fun listUtilsToList(items: Iterable<*>): List<Any?> = items.toList()

/** A copy of the list taken now (iteration over it is not disturbed by later changes). */
@JvmName("snapshot")
fun listUtilsSnapshot(items: Iterable<*>): List<Any?> = items.toList()

/** The pool's current elements as a list; the caller clears the pool afterwards. */
@JvmName("drainToList")
fun listUtilsDrainToList(items: Iterable<*>): List<Any?> = items.toList()

@JvmName("copyOf")
fun listUtilsCopyOf(items: Collection<*>): MutableList<Any?> = items.toMutableList()

@JvmName("plus")
fun listUtilsPlus(items: Collection<*>, element: Any?): List<Any?> = items + element

@JvmName("plus")
fun listUtilsPlus(items: Collection<*>, elements: Iterable<*>): List<Any?> = items + elements

@JvmName("append")
fun listUtilsAppend(items: Collection<*>, element: Any?): List<Any?> = items + element

@JvmName("appended")
fun listUtilsAppended(items: Collection<*>, element: Any?): List<Any?> = items + element

@Suppress("UNCHECKED_CAST")
@JvmName("addAll")
fun listUtilsAddAll(target: MutableCollection<*>, elements: Iterable<*>): Boolean =
    (target as MutableCollection<Any?>).addAll(elements)

@JvmName("listOf")
fun listUtilsListOf(element: Any?): List<Any?> = listOf(element)

@JvmName("listOfArray")
fun listUtilsListOfArray(elements: Array<out Any?>): List<Any?> = elements.asList()

/** CollectionsKt.createListBuilder: a mutable list that build() then hands out read-only. */
@JvmName("createListBuilder")
fun listUtilsCreateListBuilder(): MutableList<Any?> = ArrayList()

@JvmName("build")
fun listUtilsBuild(builder: MutableList<*>): List<Any?> = java.util.Collections.unmodifiableList(builder)

@JvmName("chunked")
fun listUtilsChunked(items: Iterable<*>, size: Int): ArrayList<List<Any?>> = ArrayList(items.chunked(size))

@JvmName("mapAll")
fun listUtilsMapAll(items: Iterable<*>, transform: Function1<Any?, Any?>): List<Any?> = items.map(transform)

/** The arithmetic mean of the numbers (NaN for none), as CollectionsKt.average. */
@JvmName("mean")
fun listUtilsMean(items: Iterable<Number>): Double = items.map { it.toDouble() }.average()

/** The names that contain the query, ignoring case; a blank query keeps every name. */
@JvmName("filterByQuery")
fun listUtilsFilterByQuery(items: Iterable<String>, query: String): List<String> =
    if (query.isBlank()) items.toList() else items.filter { it.contains(query.trim(), ignoreCase = true) }

@JvmName("throwIndexOverflow")
fun listUtilsThrowIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
