package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Kind 29 (the one `BookshelfUi.BookshelfScreen` builds; the kinds its other callers build, such as
 * TocColumnLambda's sort keys, are not written): the lazy shelf's overlay over the desk and the
 * row, a light vignette darkening the edges.
 */
class FlowTransform(private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 27: the Komga form's read-only auth-type field (AuthSettingsContent); typing changes nothing.
        if (kind.toInt() == 27) return Unit
        if (kind.toInt() != 29) throw IllegalStateException("FlowTransform kind $kind")
        val scope = p1 as DrawScope
        scope.drawRect(
            Brush.radialGradient(
                0.6f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.18f),
                radius = scope.size.maxDimension * 0.75f,
            )
        )
        return Unit
    }
}
