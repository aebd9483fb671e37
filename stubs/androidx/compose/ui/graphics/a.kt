package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Adapter: `a` is the shrunk build's name for compose-ui's GraphicsLayerModifierKt; `a` = `Modifier.graphicsLayer(block)`. */
@Suppress("ClassName")
object a {
    @JvmStatic fun a(modifier: Modifier, block: Function1<GraphicsLayerScope, Unit>): Modifier =
        modifier.graphicsLayer(block)
}
