@file:JvmName("NumberBounds")
@file:JvmMultifileClass
package unnamed

// adapter: NumberBounds (merged statics) -> kotlin.ranges coerceIn. See stubs/NAMES.md.

@JvmName("clamp")
fun numberBoundsClampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

@JvmName("clamp")
fun numberBoundsClampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
