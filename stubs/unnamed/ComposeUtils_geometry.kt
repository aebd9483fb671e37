@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

// adapter: ComposeUtils geometry and layout members -> ui-util packFloats, ui-geometry
// Rect(offset, size), foundation-layout Spacer(modifier) run in the caller's composer.

/** ui-util packFloats(a, b): two floats in one long (Offset, Size, DpSize). */
@JvmName("packFloats")
fun composeUtilsPackFloats(first: Float, second: Float): Long = androidx.compose.ui.util.packFloats(first, second)

/** ui-geometry Rect(offset, size) from a packed Offset and a packed Size. */
@JvmName("rectFromOffsetAndSize")
fun composeUtilsRectFromOffsetAndSize(offset: Long, size: Long): Rect {
    val origin = Offset(PackedFloats.x(offset), PackedFloats.y(offset))
    return Rect(origin, Size(PackedFloats.x(size), PackedFloats.y(size)))
}

/** Spacer(modifier). */
@JvmName("spacer")
fun composeUtilsSpacer(composer: Composer, modifier: Modifier) = runComposable(composer) { Spacer(modifier) }
