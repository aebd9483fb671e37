@file:JvmName("HashHelpers")
@file:JvmMultifileClass
package unnamed

// HashHelpers: a data-class hashCode step.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combine")
fun hashHelpersCombineInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("combine")
fun hashHelpersCombineLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("combine")
fun hashHelpersCombineFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("combine")
fun hashHelpersCombineAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

