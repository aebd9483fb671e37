@file:JvmName("DataClassHelpers")
@file:JvmMultifileClass
package unnamed

/** A data-class hashCode step, hash first: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashObjectInto")
fun dataClassHelpersHashObjectIntoHashFirst(hash: Int, value: Any?, multiplier: Int): Int = ((value?.hashCode() ?: 0) + hash) * multiplier
