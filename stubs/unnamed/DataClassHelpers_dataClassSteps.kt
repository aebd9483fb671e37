/*
 * Each hash step adds a field's hash to the running hash, then multiplies, wrapping on Int
 * overflow; a null field counts 0, so (null, 5, 31) gives 155.
 */
@file:JvmName("DataClassHelpers")
@file:JvmMultifileClass
package unnamed

// DataClassHelpers: data-class hashCode/toString steps of the shrunk build.

@JvmName("appendPairs")
fun dataClassHelpersAppendPairs(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashObjectInto")
fun dataClassHelpersHashObjectIntoInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("hashObjectInto")
fun dataClassHelpersHashObjectIntoLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashObjectInto")
fun dataClassHelpersHashObjectIntoFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashObjectInto")
fun dataClassHelpersHashObjectIntoAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashStringInto")
fun dataClassHelpersHashStringIntoInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashStringInto")
fun dataClassHelpersHashStringIntoLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashStringInto")
fun dataClassHelpersHashStringIntoFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashStringInto")
fun dataClassHelpersHashStringIntoAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

