@file:JvmName("ProgressionUtil")
@file:JvmMultifileClass
package unnamed

// adapter: ProgressionUtil (merged statics) -> kotlin progression last element. See stubs/NAMES.md.

/** The last element of start..end step step (ProgressionUtilKt.getProgressionLastElement). */
@JvmName("lastElement")
fun progressionUtilLastElement(start: Int, end: Int, step: Int): Int = IntProgression.fromClosedRange(start, end, step).last
