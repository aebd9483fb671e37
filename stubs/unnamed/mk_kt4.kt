@file:JvmName("mk")
@file:JvmMultifileClass
package unnamed

// mk (shrunk static holder) part: kotlin-stdlib ArraysKt members (toSet, copyInto, filterNotNull).

/** ArraysKt.toSet (what setOf(vararg) hands on to): a LinkedHashSet in the array's order. */
@JvmName("v0")
fun mkToSet(elements: Array<out Any?>): Set<Any?> = elements.toSet()

/** ArraysKt.copyInto(destination, destinationOffset, startIndex, endIndex); returns destination. */
@JvmName("b0")
fun mkCopyInto(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int): Array<Any?> =
    source.copyInto(destination, destinationOffset, startIndex, endIndex)

/** ArraysKt.filterNotNull. */
@JvmName("k0")
fun mkFilterNotNull(elements: Array<out Any?>): List<Any> = elements.filterNotNull()
