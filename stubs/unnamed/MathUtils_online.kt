@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

/** Kotlin's `from until to` (empty when `to <= from`). */
fun until(from: Int, to: Int): IntRange = from until to
