@file:JvmName("Rounding")
@file:JvmMultifileClass
package unnamed

import kotlin.math.roundToInt

// adapter: Rounding (merged statics) -> kotlin.math. See stubs/NAMES.md.

@JvmName("roundToInt")
fun roundingRoundToInt(value: Float): Int = value.roundToInt()
