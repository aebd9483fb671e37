@file:JvmName("RangeUtils")
@file:JvmMultifileClass
package unnamed

// adapter: RangeUtils (merged statics) -> kotlin.ranges coerceIn. See stubs/NAMES.md.

@JvmName("clamp")
fun rangeUtilsClampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

@JvmName("clamp")
fun rangeUtilsClampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("coerceIn")
fun rangeUtilsCoerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
