@file:JvmName("hv")
@file:JvmMultifileClass
package unnamed

import kotlin.math.roundToInt

// adapter: hv (shrunk merged statics), its kotlin-stdlib members -> kotlin.math. See stubs/NAMES.md.

/** MathKt.roundToInt(Float). */
@JvmName("S")
fun hvS(value: Float): Int = value.roundToInt()
