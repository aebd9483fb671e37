package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Kind 29 (the one `BookshelfUi.BookshelfScreen` builds; kinds 17-19 are the evidence board's, the
 * kinds its other callers build are not written): the lazy shelf's overlay over the desk and the
 * row, a light vignette darkening the edges.
 */
class FlowTransform(private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kind 27: the Komga form's read-only auth-type field (AuthSettingsContent); typing changes nothing.
        if (kind.toInt() == 27) return Unit
        // Kinds 17 and 18: the evidence board's cells' sort keys (TocColumnLambda): cells with a
        // badge after the others, then by slot, so later cards lie on top.
        if (kind.toInt() == 17) return (p1 as DrawContext).highlighted
        if (kind.toInt() == 18) return (p1 as DrawContext).index
        // Kind 19 (the evidence board's overlay over its cards, guess): the same vignette as kind 29.
        if (kind.toInt() != 29 && kind.toInt() != 19) throw IllegalStateException("FlowTransform kind $kind")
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
