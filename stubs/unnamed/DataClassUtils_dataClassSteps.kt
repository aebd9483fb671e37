@file:JvmName("DataClassUtils")
@file:JvmMultifileClass
package unnamed

// DataClassUtils: data-class hashCode/toString steps of the shrunk build.

@JvmName("appendLong")
fun dataClassUtilsAppendLong(sb: StringBuilder, s1: String?, v: Any?, s2: String?): StringBuilder = sb.append(s1).append(v).append(s2)

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashInt")
fun dataClassUtilsHashIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("hashInt")
fun dataClassUtilsHashIntLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashInt")
fun dataClassUtilsHashIntFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashInt")
fun dataClassUtilsHashIntAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashLong")
fun dataClassUtilsHashLongInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashLong")
fun dataClassUtilsHashLongLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLong")
fun dataClassUtilsHashLongFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLong")
fun dataClassUtilsHashLongAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

