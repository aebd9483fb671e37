@file:JvmName("FloatHashHelper")
@file:JvmMultifileClass
package unnamed

// FloatHashHelper: a data-class hashCode step.

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashFloat")
fun floatHashHelperHashFloatInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashFloat")
fun floatHashHelperHashFloatLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashFloat")
fun floatHashHelperHashFloatFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashFloat")
fun floatHashHelperHashFloatAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier

