@file:JvmName("StringHashUtils")
@file:JvmMultifileClass
package unnamed

// StringHashUtils: a data-class hashCode step and an outlined concatenation.

@JvmName("concat")
fun stringHashUtilsConcat(v: Any?, s: String?): String = "$v$s"

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashLong")
fun stringHashUtilsHashLongInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashLong")
fun stringHashUtilsHashLongLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLong")
fun stringHashUtilsHashLongFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashLong")
fun stringHashUtilsHashLongAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

