@file:JvmName("ClampUtils")
@file:JvmMultifileClass
package unnamed

// ClampUtils part: kotlin ranges' coerceIn as the shrunk build calls it.

@JvmName("clampInt")
fun clampUtilsClampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

@JvmName("clampFloat")
fun clampUtilsClampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
