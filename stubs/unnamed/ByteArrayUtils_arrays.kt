@file:JvmName("ByteArrayUtils")
@file:JvmMultifileClass
package unnamed

// adapter: ByteArrayUtils (merged statics) -> kotlin ArraysKt. See stubs/NAMES.md.

@JvmName("copyOfRange")
fun byteArrayUtilsCopyOfRange(bytes: ByteArray, from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)

@JvmName("asList")
fun byteArrayUtilsAsList(items: Array<Any?>): List<Any?> = items.asList()

@JvmName("filterNotNull")
fun byteArrayUtilsFilterNotNull(items: Array<Any?>): List<Any?> = items.filterNotNull()

/** ArraysKt.getOrNull, the index first. */
@JvmName("getOrNull")
fun byteArrayUtilsGetOrNull(index: Int, items: IntArray): Int? = items.getOrNull(index)

/** ArraysKt.joinToString with its defaults (", "). */
@JvmName("joinToString")
fun byteArrayUtilsJoinToString(items: IntArray): String = items.joinToString()
