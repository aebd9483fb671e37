@file:JvmName("HashMath")
@file:JvmMultifileClass
package unnamed

// HashMath: a data-class hashCode step (value, hash, multiplier).

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("mixInt")
fun hashMathMixIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("mixInt")
fun hashMathMixIntLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("mixInt")
fun hashMathMixIntFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("mixInt")
fun hashMathMixIntAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

