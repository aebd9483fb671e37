package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The scan overlay's drawing (ScannerScreen.scannerOverlay, kind 18): the camera picture dimmed
 * around a centred square window, and the window's white frame. Guess (no drawing survives): a
 * window of 70% of the shorter side, a 60% black scrim, a 2 dp frame with 12 dp corners.
 */
class OverlayDrawer(private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val side = minOf(size.width, size.height) * 0.7f
        val left = (size.width - side) / 2f
        val top = (size.height - side) / 2f
        val scrim = Color.Black.copy(alpha = 0.6f)
        drawRect(scrim, Offset.Zero, Size(size.width, top))
        drawRect(scrim, Offset(0f, top + side), Size(size.width, size.height - top - side))
        drawRect(scrim, Offset(0f, top), Size(left, side))
        drawRect(scrim, Offset(left + side, top), Size(size.width - left - side, side))
        drawRoundRect(Color.White, Offset(left, top), Size(side, side), CornerRadius(12.dp.toPx()), style = Stroke(2.dp.toPx()))
    }
}
