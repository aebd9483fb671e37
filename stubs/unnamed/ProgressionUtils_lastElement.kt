@file:JvmName("ProgressionUtils")
@file:JvmMultifileClass
package unnamed

// adapter: ProgressionUtils (merged statics) -> kotlin progression last element. See stubs/NAMES.md.

/** The last element of start..end step step (ProgressionUtilKt.getProgressionLastElement). */
@JvmName("lastElement")
fun progressionUtilsLastElement(start: Int, end: Int, step: Int): Int = IntProgression.fromClosedRange(start, end, step).last
