package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Layer blocks. Kind 0 is the book pile's board: moved by the pan ([first], [second]: x and y,
 * pixels) and scaled by the zoom ([third]) about its top-left corner, as the pile's gestures
 * ([PileLayoutJob]) map a touch: board = (screen - pan) / zoom.
 */
class BitmapCacheNamesLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        when (kind.toInt()) {
            0 -> {
                val zoom = (third as MutableFloatState).floatValue
                layer.transformOrigin = TransformOrigin(0f, 0f)
                layer.translationX = (first as MutableFloatState).floatValue
                layer.translationY = (second as MutableFloatState).floatValue
                layer.scaleX = zoom
                layer.scaleY = zoom
            }
            else -> throw IllegalStateException("BitmapCacheNamesLambda kind $kind not known")
        }
    }
}
