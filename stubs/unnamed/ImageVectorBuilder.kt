package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Adapter: ImageVectorBuilder (the shrunk build's `new ImageVectorBuilder(name, w, h, vw, vh,
 * tint, blendMode, autoMirror, mask)` with the `$default` mask of the Kotlin constructor) ->
 * compose-ui `ImageVector.Builder`; `addPath(builder, nodes, fillType, fill)` -> `Builder.addPath`.
 * Kotlin callers may name `autoMirror` and leave the tint at its default (mask 96).
 */
open class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long = 0L,
    tintBlendMode: Int = 5,
    autoMirror: Boolean = false,
    mask: Int = 96,
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (mask and 64 != 0) BlendMode.SrcIn else blendModeOf(tintBlendMode),
        autoMirror = if (mask and 128 != 0) false else autoMirror,
    )

    fun build(): ImageVector = builder.build()

    /** The shrunk name of [build]. */
    fun b(): ImageVector = build()

    companion object {
        /** `addPath(pathData, fillType, name = "", fill)`; fill is a [SolidColor] or a `Brush`. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: Any?) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(
                pathData = nodes as List<PathNode>,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = if (fill is SolidColor) fill.brush else fill as Brush?,
            )
        }

        private fun blendModeOf(mode: Int): BlendMode =
            listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
                BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
                BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen)
                .getOrElse(mode) { BlendMode.SrcIn }
    }
}

/** Adapter: `ry1` is [ImageVectorBuilder] under its shrunk name; `ry1.a(...)` is its `addPath`. */
class ry1(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
    autoMirror, mask) {
    companion object {
        @JvmStatic
        fun a(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: Any?) =
            ImageVectorBuilder.addPath(builder, nodes, fillType, fill)
    }
}

/** Adapter: `VectorIconBuilder` is [ImageVectorBuilder] under another name (`VectorIconBuilder.addPath`). */
class VectorIconBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
    autoMirror, mask) {
    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: Any?) =
            ImageVectorBuilder.addPath(builder, nodes, fillType, fill)
    }
}
