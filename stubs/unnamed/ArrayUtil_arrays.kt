@file:JvmName("ArrayUtil")
@file:JvmMultifileClass
package unnamed

// adapter: ArrayUtil (merged statics) -> kotlin ArraysKt. See stubs/NAMES.md.

/** ArraysKt.copyInto$default with destinationOffset, startIndex and endIndex defaulted (mask 14). */
@JvmName("copyInto")
fun arrayUtilCopyInto(source: FloatArray, target: FloatArray, mask: Int): FloatArray = source.copyInto(target)

@JvmName("filterNotNull")
fun <T : Any> arrayUtilFilterNotNull(items: Array<out T?>): List<T> = items.filterNotNull()
