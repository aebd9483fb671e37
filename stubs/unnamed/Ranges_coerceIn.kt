@file:JvmName("Ranges")
@file:JvmMultifileClass
package unnamed

// adapter: Ranges (merged statics) -> kotlin.ranges. See stubs/NAMES.md.

@JvmName("coerceIn")
fun rangesCoerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
