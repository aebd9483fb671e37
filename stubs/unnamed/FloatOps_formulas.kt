@file:JvmName("FloatOps")
@file:JvmMultifileClass
package unnamed

// adapter: FloatOps (merged statics) -> float formulas. See stubs/NAMES.md.

/** (a - b) * t + c: with b == c, the lerp from b to a. */
@JvmName("lerp")
fun floatOpsLerp(a: Float, b: Float, t: Float, c: Float): Float = (a - b) * t + c

/** (c - a * b) * d, as HashCombiner.scaledDifference (e.g. smoothstep (3 - 2t) * t * t). */
@JvmName("scaledComplement")
fun floatOpsScaledComplement(a: Float, b: Float, c: Float, d: Float): Float = (c - a * b) * d
