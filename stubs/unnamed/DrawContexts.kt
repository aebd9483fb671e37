package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Adapter: a compose `DrawContext`'s size and transform from Java (their Kotlin members take and
 * give value classes, so their JVM names are mangled): `context.getSize()/setSize(size)` and
 * `((CanvasTransform) context.transform).rotate/scale/translate(...)` in LoadingIndicatorKt.
 * Sizes and pivots go as packed longs.
 */
object DrawContexts {
    @JvmStatic fun size(context: DrawContext): Long = PackedFloats.pack(context.size.width, context.size.height)

    @JvmStatic fun setSize(context: DrawContext, size: Long) {
        context.size = Size(PackedFloats.x(size), PackedFloats.y(size))
    }

    @JvmStatic fun rotate(context: DrawContext, degrees: Float, pivot: Long) =
        context.transform.rotate(degrees, Offset(PackedFloats.x(pivot), PackedFloats.y(pivot)))

    @JvmStatic fun scale(context: DrawContext, scaleX: Float, scaleY: Float, pivot: Long) =
        context.transform.scale(scaleX, scaleY, Offset(PackedFloats.x(pivot), PackedFloats.y(pivot)))

    @JvmStatic fun translate(context: DrawContext, left: Float, top: Float) = context.transform.translate(left, top)
}
