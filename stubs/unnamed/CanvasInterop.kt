package unnamed

// adapter: CanvasInterop.nativeCanvas(canvas) (ReaderDispatchLambda kind 0) -> compose-ui `Canvas.nativeCanvas`;
// SizeMath.packSize(width, height) -> a packed compose `Size` (as PackedFloats.pack)

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasInterop {
    @JvmStatic fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

object SizeMath {
    @JvmStatic fun packSize(width: Float, height: Float): Long = PackedFloats.pack(width, height)
}
