@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import kotlin.math.roundToInt

// FlagFactory part: kotlin.math.roundToInt as the shrunk build calls it.

@JvmName("roundToInt")
fun flagFactoryRoundToInt(value: Float): Int = value.roundToInt()
