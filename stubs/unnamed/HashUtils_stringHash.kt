@file:JvmName("HashUtils")
@file:JvmMultifileClass
package unnamed

// HashUtils: the hashCode/toString steps of Kotlin data classes that the shrunk build merged into
// statics.

/** One hash step: (value.hashCode() + hash) * multiplier, as ObjectUtils.combineStringHash. */
@JvmName("combineStringHash")
fun hashUtilsCombineStringHash(hash: Int, multiplier: Int, value: String): Int = (value.hashCode() + hash) * multiplier

/** Appends label1, value1, label2, value2 in that order. */
@JvmName("appendPairs")
fun hashUtilsAppendPairs(sb: StringBuilder, label1: String, value1: Any?, label2: String, value2: Any?): StringBuilder =
    sb.append(label1).append(value1).append(label2).append(value2)
