@file:JvmName("e6")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// adapter: e6 (merged statics), more members -> compose-ui TextUnit sp (as MathUtils.sp). See stubs/NAMES.md.

/** Int.sp as its packed long. */
@JvmName("C")
fun e6CK2(value: Int): TextUnit = value.sp

/** Double.sp as its packed long. */
@JvmName("B")
fun e6BK2(value: Double): TextUnit = value.sp
