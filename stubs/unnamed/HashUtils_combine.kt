@file:JvmName("HashUtils")
@file:JvmMultifileClass
package unnamed

// HashUtils (combine part): data-class hashCode/toString steps of the shrunk build.

/** combine(value, hash, multiplier) for an int value; combine(hash, multiplier, value) for any other: (hash + value.hashCode()) * multiplier. */
@JvmName("combine")
fun hashUtilsCombineInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("combine")
fun hashUtilsCombineAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combineBooleanHash")
fun hashUtilsCombineBooleanHashInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("combineBooleanHash")
fun hashUtilsCombineBooleanHashLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineBooleanHash")
fun hashUtilsCombineBooleanHashFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineBooleanHash")
fun hashUtilsCombineBooleanHashAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

@JvmName("concatIntString")
fun hashUtilsConcatIntString(v: Any?, s: String?): String = "$s$v"

