package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

// adapter: GraphicsLayerScope.setTransformOrigin (a value-class setter, mangled for Java) -> the real
// `transformOrigin` property, from the packed fractions of ComposeSetter.transformOrigin.
object GraphicsLayers {
    @JvmStatic
    fun setTransformOrigin(layer: GraphicsLayerScope, packedOrigin: Long) {
        layer.transformOrigin = TransformOrigin(
            Float.fromBits((packedOrigin ushr 32).toInt()),
            Float.fromBits(packedOrigin.toInt()),
        )
    }
}
