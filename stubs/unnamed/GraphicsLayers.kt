package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

// adapter: GraphicsLayerScope.setTransformOrigin (a value-class setter, mangled for Java) -> the real
// `transformOrigin` property, from the packed fractions of ComposeSetter.transformOrigin; `layer.size` read packed.
object GraphicsLayers {
    @JvmStatic
    fun setTransformOrigin(layer: GraphicsLayerScope, packedOrigin: Long) {
        layer.transformOrigin = TransformOrigin(
            PackedFloats.x(packedOrigin),
            PackedFloats.y(packedOrigin),
        )
    }

    /** `layer.size` (the layer's `Size`, a value class: mangled getter) as its packed long (width bits high). */
    @JvmStatic
    fun size(layer: GraphicsLayerScope): Long =
        PackedFloats.pack(layer.size.width, layer.size.height)
}
