@file:JvmName("Arith")
@file:JvmMultifileClass
package unnamed

// adapter: Arith (merged statics) -> float formulas. See stubs/NAMES.md.

/** (a - b) * t + c: with b == c, the lerp from b to a. */
@JvmName("diffMulAdd")
fun arithDiffMulAdd(a: Float, b: Float, t: Float, c: Float): Float = (a - b) * t + c

/** The point of a line of the given slope through (x0, y0), at x: (x - x0) * slope + y0. */
@JvmName("offsetAlong")
fun arithOffsetAlong(x: Float, x0: Float, slope: Float, y0: Float): Float = (x - x0) * slope + y0
