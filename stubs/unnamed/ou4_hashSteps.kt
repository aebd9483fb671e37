@file:JvmName("ou4")
@file:JvmMultifileClass
package unnamed

// ou4 (kotlin-stdlib part): a data-class hashCode step (hash, multiplier, value).

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("a")
fun ou4AInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("a")
fun ou4ALong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("a")
fun ou4AFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("a")
fun ou4AAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

