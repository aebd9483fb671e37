@file:JvmName("GlobalLock")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.unit.IntOffset

// GlobalLock (shrunk static holder) part: compose-ui-unit IntOffsetKt.IntOffset(x, y) as the packed long.

/** IntOffset(x, y) packed: x in the high 32 bits, y in the low 32 bits. */
@JvmName("packIntPair")
fun globalLockPackIntPair(x: Int, y: Int): Long = IntOffset(x, y).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL) }
