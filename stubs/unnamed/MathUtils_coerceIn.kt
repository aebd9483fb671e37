@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

// adapter: MathUtils (merged statics), kotlin-stdlib's RangesKt.coerceIn over a float range. See
// stubs/NAMES.md.

/**
 * `MathUtils.convert(value, range)` (OffsetClipAction: a value held inside a slider's value range,
 * `DensityScope2`; the caller reads the result as a Number) is kotlin's `value.coerceIn(range)`.
 */
@JvmName("convert")
fun mathUtilsConvert(value: Float, range: ClosedFloatingPointRange<Float>): Float = value.coerceIn(range)
