@file:JvmName("HashHelper")
@file:JvmMultifileClass
package unnamed

// HashHelper: data-class hashCode steps (value, hash, multiplier).

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("combineInt")
fun hashHelperCombineIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("combineInt")
fun hashHelperCombineIntLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineInt")
fun hashHelperCombineIntFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("combineInt")
fun hashHelperCombineIntAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashInt")
fun hashHelperHashIntInt(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier
@JvmName("hashInt")
fun hashHelperHashIntLong(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashInt")
fun hashHelperHashIntFloat(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashInt")
fun hashHelperHashIntAny(value: Any?, hash: Int, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

