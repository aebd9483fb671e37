/*
 * Each hashInt or hashLong step adds the value's hash to the running hash, then multiplies,
 * wrapping on Int overflow; the names differ only in argument order.
 */
@file:JvmName("CodeHelpers")
@file:JvmMultifileClass
package unnamed

// CodeHelpers: data-class hashCode/toString steps of the shrunk build.

@JvmName("appendLabeledLong")
fun codeHelpersAppendLabeledLong(sb: StringBuilder, s1: String?, v: Any?, s2: String?): StringBuilder = sb.append(s1).append(v).append(s2)

@JvmName("builderWithLong")
fun codeHelpersBuilderWithLong(v: Any?, s1: String?, s2: String?): StringBuilder = StringBuilder().append(s1).append(v).append(s2)

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashInt")
fun codeHelpersHashIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("hashInt")
fun codeHelpersHashIntLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashInt")
fun codeHelpersHashIntFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashInt")
fun codeHelpersHashIntAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashLong")
fun codeHelpersHashLongInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashLong")
fun codeHelpersHashLongLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLong")
fun codeHelpersHashLongFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLong")
fun codeHelpersHashLongAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

