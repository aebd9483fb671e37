@file:JvmName("ComposeUtils3")
@file:JvmMultifileClass
package unnamed

// ComposeUtils3 (merged statics): `packFloats` is compose-ui-util's `packFloats` (two floats in a
// long, as Offset/Size pack them).

@JvmName("packFloats")
fun composeUtils3PackFloats(val1: Float, val2: Float): Long = androidx.compose.ui.util.packFloats(val1, val2)
