@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.unit.Constraints

// CollectionUtils: statics the shrunk build merged: kotlin-stdlib's CollectionsKt / ArraysKt and
// compose-ui's Constraints factory. Each member hands on to the library.

@JvmName("listOf")
fun <T> collectionUtilsListOf(vararg elements: T): List<T> = elements.asList()

@JvmName("asList")
fun collectionUtilsAsList(elements: Array<out Any?>): List<Any?> = elements.asList()

@JvmName("listOfAll")
fun <T> collectionUtilsListOfAll(elements: Array<out T>): List<T> = elements.asList()

@JvmName("listOfItems")
fun collectionUtilsListOfItems(elements: Array<out Any?>): List<Any?> = elements.asList()

@JvmName("listOfArray")
fun collectionUtilsListOfArray(elements: Array<out Any?>): List<Any?> = elements.asList()

@JvmName("mutableListOfArray")
fun collectionUtilsMutableListOfArray(elements: Array<out Any?>): MutableList<Any?> = elements.toMutableList()

/** CollectionsKt.emptyList. */
@JvmName("defaultList")
fun collectionUtilsDefaultList(): List<Any?> = emptyList()

@JvmName("newMutableList")
fun collectionUtilsNewMutableList(): MutableList<Any?> = ArrayList()

@JvmName("newList")
fun collectionUtilsNewList(): MutableList<Any?> = ArrayList()

@JvmName("newListBuilder")
fun collectionUtilsNewListBuilder(): MutableList<Any?> = ArrayList()

/** The built list, read-only. */
@JvmName("toUnmodifiable")
fun collectionUtilsToUnmodifiable(list: List<*>): List<Any?> = java.util.Collections.unmodifiableList(list)

@JvmName("copyOf")
fun collectionUtilsCopyOf(items: Collection<*>): MutableList<Any?> = items.toMutableList()

@JvmName("copyList")
fun collectionUtilsCopyList(items: Iterable<*>): List<Any?> = items.toList()

@JvmName("copyToList")
fun collectionUtilsCopyToList(items: Iterable<*>): List<Any?> = items.toList()

@JvmName("toList")
fun collectionUtilsToList(items: Iterable<*>): List<Any?> = items.toList()

@JvmName("toSet")
fun collectionUtilsToSet(items: Iterable<*>): Set<Any?> = items.toSet()

@JvmName("filterNotNull")
fun collectionUtilsFilterNotNull(items: Iterable<*>): List<Any> = items.filterNotNull()

@JvmName("takeFirst")
fun collectionUtilsTakeFirst(items: Iterable<*>, n: Int): List<Any?> = items.take(n)

@JvmName("getOrNull")
fun collectionUtilsGetOrNull(list: List<*>, index: Int): Any? = list.getOrNull(index)

@JvmName("lastIndex")
fun collectionUtilsLastIndex(list: List<*>): Int = list.lastIndex

@JvmName("getLastIndex")
fun collectionUtilsGetLastIndex(list: List<*>): Int = list.lastIndex

@JvmName("sortedBy")
fun collectionUtilsSortedBy(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)

/** plus(list, elements): a new list of both, as an ArrayList. */
@JvmName("plus")
fun collectionUtilsPlus(items: Collection<*>, elements: Iterable<*>): ArrayList<Any?> =
    ArrayList<Any?>(items).apply { addAll(elements) }

@Suppress("UNCHECKED_CAST")
@JvmName("addAll")
fun collectionUtilsAddAll(elements: Iterable<*>, target: MutableCollection<*>): Boolean =
    (target as MutableCollection<Any?>).addAll(elements)

/** CollectionsKt.collectionSizeOrDefault: the size of a Collection, else the default. */
@JvmName("collectionSizeOrDefault")
fun collectionUtilsCollectionSizeOrDefault(items: Iterable<*>, default: Int): Int =
    if (items is Collection<*>) items.size else default

@JvmName("sizeOrDefault")
fun collectionUtilsSizeOrDefault(items: Iterable<*>, default: Int): Int = collectionUtilsCollectionSizeOrDefault(items, default)

@JvmName("collectionSize")
fun collectionUtilsCollectionSize(items: Iterable<*>, default: Int): Int = collectionUtilsCollectionSizeOrDefault(items, default)

@JvmName("iterateAndTransform")
fun collectionUtilsIterateAndTransform(items: Iterable<*>, default: Int): Int = collectionUtilsCollectionSizeOrDefault(items, default)

@JvmName("throwIndexOverflow")
fun collectionUtilsThrowIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

@JvmName("throwCountOverflow")
fun collectionUtilsThrowCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

/** kotlin.NoWhenBranchMatchedException, thrown where a `when` over an enum has no branch. */
@JvmName("throwUnreachable")
fun collectionUtilsThrowUnreachable(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("reportError")
fun collectionUtilsReportError(message: String): Nothing = throw IllegalStateException(message)

/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed (a long for Java callers). */
@JvmName("createConstraints")
fun collectionUtilsCreateConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
    Constraints(minWidth, maxWidth, minHeight, maxHeight)

@JvmName("makeConstraints")
fun collectionUtilsMakeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
    Constraints(minWidth, maxWidth, minHeight, maxHeight)

/**
 * The largest other dimension that Constraints can hold beside a dimension of this size
 * (compose-ui's bit budget: 262142, 65534, 32766 or 8190).
 */
@JvmName("maxDimensionFor")
fun collectionUtilsMaxDimensionFor(size: Int): Int = when {
    size < 0x1FFF -> 262142
    size < 0x7FFF -> 65534
    size < 0xFFFF -> 32766
    size < 0x3FFFF -> 8190
    else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
}

/** A link's MIME type as a one-element list (CollectionsKt.listOf). */
@JvmName("parseTypes")
fun collectionUtilsParseTypes(type: Any?): List<Any?> = listOf(type)

/** CollectionsKt.joinToString$default, as ListUtils.joinToString. */
@JvmName("joinToString")
fun collectionUtilsJoinToString(
    items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
    transform: Function1<Any?, CharSequence>?, mask: Int,
): String = listUtilsJoinToString(items, separator, prefix, postfix, transform, mask)

/**
 * Constraints$default(minWidth, maxWidth, mask): mask bit 0 minWidth (0), bit 1 maxWidth
 * (Infinity); the heights keep their defaults (0, Infinity). Mask 15 gives Constraints().
 */
@JvmName("createConstraints")
fun collectionUtilsCreateConstraints(minWidth: Int, maxWidth: Int, mask: Int): Constraints = Constraints(
    minWidth = if (mask and 1 != 0) 0 else minWidth,
    maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
)

@JvmName("makeConstraints")
fun collectionUtilsMakeConstraints(minWidth: Int, maxWidth: Int, mask: Int): Constraints =
    collectionUtilsCreateConstraints(minWidth, maxWidth, mask)

/** The stored string as a one-element list (CollectionsKt.listOf, as parseTypes). */
@JvmName("parseStringList")
fun collectionUtilsParseStringList(value: String): List<String> = listOf(value)
