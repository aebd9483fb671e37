package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * A layer block picked by kind. Kind 0 (the shelf surface card's cover, ComposedScreenLambda kind
 * 2): the cover turns open about its spine (the left edge) by [progress] (clamped to 0..1, up to
 * 12 degrees), the camera set back by eight card widths ([width], dp) so the turn stays flat.
 * Guess from the names and the card beside it (ActionDispatcher kind 10 widens the card by 3%).
 */
class ScaleAction(private val progress: Function0<*>, private val width: Float, private val kind: Byte) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        check(kind.toInt() == 0) { "ScaleAction kind $kind" }
        val p = ((progress.invoke() as Number).toFloat()).coerceIn(0f, 1f)
        scope.transformOrigin = TransformOrigin(0f, 0.5f)
        scope.rotationY = -12f * p
        scope.cameraDistance = 8f * width * scope.density
    }
}
