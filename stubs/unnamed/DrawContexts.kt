package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Adapter: a compose `DrawContext`'s size and transform from Java (their Kotlin members take and
 * give value classes, so their JVM names are mangled): `context.getSize()/setSize(size)` and
 * `((CanvasTransform) context.transform).rotate/scale/translate(...)` in LoadingIndicatorKt.
 * Sizes and pivots go as packed longs. Also `((TransformOps) ctx.transform).clipRect(l, t, r, b, op)` (op 0
 * Difference, 1 Intersect) and `scope.getCenter()` (packed) in ParticleDrawer.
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

    @JvmStatic fun clipRect(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        context.transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)

    /** End of a `withTransform`: restore the canvas and put back the saved (packed) size (ChartDrawer). */
    @JvmStatic fun restore(context: DrawContext, savedSize: Long) {
        context.canvas.restore()
        setSize(context, savedSize)
    }

    @JvmStatic fun center(scope: DrawScope): Long = PackedFloats.pack(scope.center.x, scope.center.y)
}
