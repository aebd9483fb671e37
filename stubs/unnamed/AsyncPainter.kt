package unnamed

// STAND-IN for Coil's AsyncImagePainter (Coil is not a dependency): `AsyncPainter` with its
// `state` (`PainterState`; `SuccessState` with `result.drawable` once loaded, as coil's
// `AsyncImagePainter.State.Success` / `SuccessResult.drawable`), made by
// `ComposeSetter.rememberPainter(model)` (ComposeSetter_coil.kt), which loads a file path, a
// content URI or an http(s) URL off the main thread. Other models stay empty.

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter

open class PainterState

/** The painter has nothing yet (loading, failed, or a model it can't load). */
object EmptyPainterState : PainterState()

class SuccessResult(@JvmField val drawable: Drawable?)

class SuccessState(@JvmField val result: SuccessResult) : PainterState()

class AsyncPainter : Painter() {
    @JvmField val state: MutableState<PainterState> = mutableStateOf(EmptyPainterState)

    private val drawable: Drawable? get() = (state.value as? SuccessState)?.result?.drawable

    override val intrinsicSize: Size
        get() = drawable?.let { Size(it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()) } ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val d = drawable ?: return
        drawIntoCanvas {
            d.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            d.draw(it.nativeCanvas)
        }
    }
}
