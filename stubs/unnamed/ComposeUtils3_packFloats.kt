@file:JvmName("ComposeUtils3")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.geometry.isFinite

// ComposeUtils3 (merged statics): `packFloats` is compose-ui-util's `packFloats` (two floats in a
// long, as Offset/Size pack them).

@JvmName("packFloats")
fun composeUtils3PackFloats(val1: Float, val2: Float): Long = androidx.compose.ui.util.packFloats(val1, val2)

/** `ComposeUtils3.isFinite(packed)` (ItemTransformer): compose-ui `Offset.isFinite` on a packed offset. */
@JvmName("isFinite")
fun composeUtils3IsFinite(packed: Long): Boolean =
    androidx.compose.ui.geometry.Offset(androidx.compose.ui.util.unpackFloat1(packed), androidx.compose.ui.util.unpackFloat2(packed)).isFinite
