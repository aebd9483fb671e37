@file:JvmName("ResultKt")
@file:JvmMultifileClass
package unnamed

// adapter: unnamed.ResultKt (shrunk static holder, merged under kotlin's ResultKt name) -> compose-ui LayoutCoordinatesKt.boundsInWindow. See stubs/NAMES.md.

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow as realBoundsInWindow

/** LayoutCoordinatesKt.boundsInWindow. */
fun boundsInWindow(coordinates: LayoutCoordinates): Rect = coordinates.realBoundsInWindow()
