@file:JvmName("MathExt")
@file:JvmMultifileClass
package unnamed

import kotlin.math.roundToInt

// adapter: MathExt (merged statics) -> kotlin.math. See stubs/NAMES.md.

@JvmName("roundToInt")
fun mathExtRoundToInt(value: Float): Int = value.roundToInt()
