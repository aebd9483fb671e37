package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Kind 3 (the one `BookshelfUi.BookRow` builds): the portrait row's glow behind the books, a radial
 * fade from the animated glow colour ([glow], the latest book's tinted colour; nothing while it is
 * unspecified) to transparent.
 */
class PlaybackRenderer(private val glow: State<*>, private val kind: Byte) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        if (kind.toInt() != 3) throw IllegalStateException("PlaybackRenderer kind $kind")
        val colour = glow.value as Color
        if (colour == Color.Unspecified) return
        val size = scope.size
        scope.drawRect(
            Brush.radialGradient(
                listOf(colour.copy(alpha = 0.5f), Color.Transparent),
                Offset(size.width / 2f, size.height / 2f),
                size.maxDimension * 0.6f,
            )
        )
    }
}
