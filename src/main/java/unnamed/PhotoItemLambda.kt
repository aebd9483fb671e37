package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Layer blocks. Kind 0 is a pile card's picture: where render effects exist ([blurSupported],
 * API 31+) it is blurred while the card still falls, the more the higher it is ([PileItem.scale]
 * above 1); it reads the frame count ([ticks]) so it follows the drop.
 */
class PhotoItemLambda(
    private val blurSupported: Boolean,
    private val item: Any?,
    private val ticks: Any?,
    private val kind: Byte,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        when (kind.toInt()) {
            0 -> {
                (ticks as IntState).intValue
                val falling = (item as PileItem).scale - 1f
                layer.renderEffect = if (blurSupported && falling > 0.01f) BlurEffect(falling * 40f, falling * 40f) else null
            }
            else -> throw IllegalStateException("PhotoItemLambda kind $kind not known")
        }
    }
}
