@file:JvmName("u12")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.Color

// adapter: u12 (merged statics), more members -> compose-ui Color packing (as SharedUtils.moveToHighBits / colorFromInt). See stubs/NAMES.md.

/** compose-ui Color(argb) as its packed long. */
@JvmName("e")
fun u12EK2(argb: Long): Color = Color(argb)

/** compose-ui Color(argb) as its packed long. */
@JvmName("d")
fun u12DK2(argb: Int): Color = Color(argb)
