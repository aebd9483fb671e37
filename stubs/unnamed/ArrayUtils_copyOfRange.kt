@file:JvmName("ArrayUtils")
@file:JvmMultifileClass
package unnamed

// adapter: ArrayUtils (merged statics), more members -> kotlin ArraysKt. See stubs/NAMES.md.

@JvmName("copyOfRange")
fun arrayUtilsCopyOfRangeK2(bytes: ByteArray, from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)
