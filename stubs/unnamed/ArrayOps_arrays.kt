@file:JvmName("ArrayOps")
@file:JvmMultifileClass
package unnamed

// ArrayOps: the shrunk build merged kotlin-stdlib's ArraysKt (kotlin.collections) statics into one
// class; each member hands on to kotlin.collections. Trailing `mask` ints are `$default` masks.

/** copy(destOffset, src, startIndex, mask, dest): all of src copied into dest at destOffset. */
@JvmName("copy")
fun arrayOpsCopy(destOffset: Int, src: IntArray, startIndex: Int, mask: Int, dest: IntArray): IntArray =
    src.copyInto(dest, destOffset)

/** copyInto(src, dest, destOffset, startIndex, endIndex, mask). */
@JvmName("copyInto")
fun arrayOpsCopyInto(src: ByteArray, dest: ByteArray, destOffset: Int, startIndex: Int, endIndex: Int, mask: Int): ByteArray =
    src.copyInto(dest, destOffset, startIndex, endIndex)

/** copyNodeRange(destOffset, src, startIndex, endIndex, dest). */
@JvmName("copyNodeRange")
fun arrayOpsCopyNodeRange(destOffset: Int, src: IntArray, startIndex: Int, endIndex: Int, dest: IntArray): IntArray =
    src.copyInto(dest, destOffset, startIndex, endIndex)

/** copyObjectRange(src, dest, destOffset, startIndex, endIndex). */
@JvmName("copyObjectRange")
fun arrayOpsCopyObjectRange(src: Array<Any?>, dest: Array<Any?>, destOffset: Int, startIndex: Int, endIndex: Int): Array<Any?> =
    src.copyInto(dest, destOffset, startIndex, endIndex)

@JvmName("copyOfRange")
fun arrayOpsCopyOfRange(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray = array.copyOfRange(fromIndex, toIndex)

@JvmName("filterNotNull")
fun arrayOpsFilterNotNull(array: Array<out Any?>): List<Any> = array.filterNotNull()

/** getOrNull(index, array). */
@JvmName("getOrNull")
fun arrayOpsGetOrNull(index: Int, array: IntArray): Int? = array.getOrNull(index)

@JvmName("setOf")
fun <T> arrayOpsSetOf(elements: Array<out T>): Set<T> = elements.toSet()

@JvmName("toSet")
fun arrayOpsToSet(elements: Array<out Any?>): Set<Any?> = elements.toSet()

@JvmName("asList")
fun arrayOpsAsList(elements: Array<out Any?>): List<Any?> = elements.asList()

/** take(n, array): the first n bytes as a list. */
@JvmName("take")
fun arrayOpsTake(n: Int, array: ByteArray): List<Byte> = array.take(n)
