package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Adapter: Canvas2 -> compose-ui `DrawScope`'s draw calls, as the shrunk build calls their
 * `$default` forms from Java (packed colors, offsets and sizes; the last int is the `$default`
 * mask, whose bit i leaves parameter i of the real function at its default).
 */
object Canvas2 {
    private fun color(c: Long) = Color(c.toULong())
    private fun offset(v: Long) = Offset(PackedFloats.x(v), PackedFloats.y(v))
    private fun size(v: Long) = Size(PackedFloats.x(v), PackedFloats.y(v))
    private fun intOffset(v: Long) = IntOffset((v shr 32).toInt(), v.toInt())
    private fun intSize(v: Long) = IntSize((v shr 32).toInt(), v.toInt())
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

    /** `scope.size` (a `Size`, mangled getter `getSize-NH-jbRc`) as its packed long (width bits high). */
    @JvmStatic
    fun size(scope: DrawScope): Long =
        PackedFloats.pack(scope.size.width, scope.size.height)

    /** null -> Fill; a [StrokeStyle] -> its `Stroke`; a `DrawStyle` as it is. */
    @JvmStatic
    fun styleOf(style: Any?): DrawStyle = when (style) {
        is StrokeStyle -> style.stroke
        is DrawStyle -> style
        else -> Fill
    }

    private fun blendMode(mode: Int): BlendMode =
        listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
            BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut)
            .getOrElse(mode) { BlendMode.SrcOver }

    /** `drawCircle(color, radius, center, alpha, style)`: mask bit 2 centers it, bit 4 fills it. */
    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
        scope.drawCircle(color(color), radius, if (bit(mask, 2)) scope.center else offset(center),
            style = if (bit(mask, 4)) Fill else styleOf(style))
    }

    /** `drawCircle(brush, radius, center)`. */
    @JvmStatic
    fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long) {
        scope.drawCircle(brush, radius, offset(center))
    }

    @JvmStatic
    fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
        drawCircle(scope, color, radius, center, style, mask)

    /** The form DispatchLambda2 calls `drawLine`: a circle (color, radius, center, style). */
    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
        drawCircle(scope, color, radius, center, style, mask)

    /** `drawLine(color, start, end, strokeWidth, cap)`; mask bit 4 leaves the cap at Butt. */
    @JvmStatic
    fun drawLineDefault(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
        val strokeCap = when {
            bit(mask, 4) || cap == 0 -> StrokeCap.Butt
            cap == 1 -> StrokeCap.Round
            else -> StrokeCap.Square
        }
        scope.drawLine(color(color), offset(start), offset(end), strokeWidth, strokeCap)
    }

    @JvmStatic
    fun drawLineDefaults(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
        drawLineDefault(scope, color, start, end, strokeWidth, cap, mask)

    @JvmStatic
    fun drawLineWithDefaults(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
        drawLineDefault(scope, color, start, end, strokeWidth, cap, mask)

    /** `drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, style)`. */
    @JvmStatic
    fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean,
                topLeft: Long, size: Long, style: Any?, mask: Int) {
        scope.drawArc(color(color), startAngle, sweepAngle, useCenter,
            if (bit(mask, 4)) Offset.Zero else offset(topLeft),
            if (bit(mask, 5)) scope.size else size(size),
            style = if (bit(mask, 7)) Fill else styleOf(style))
    }

    /** `drawRect(color, topLeft, size, alpha, style)`: mask bit 1 starts at the origin, bit 2 fills the scope. */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, mask: Int) {
        val origin = if (bit(mask, 1)) Offset.Zero else offset(topLeft)
        scope.drawRect(color(color), origin,
            if (bit(mask, 2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size(size),
            if (bit(mask, 3)) 1f else alpha, if (bit(mask, 4)) Fill else styleOf(style))
    }

    /** `drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)`. */
    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?,
                 colorFilter: ColorFilter?, blendMode: Int, mask: Int) {
        val origin = if (bit(mask, 1)) Offset.Zero else offset(topLeft)
        scope.drawRect(brush, origin,
            if (bit(mask, 2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size(size),
            if (bit(mask, 3)) 1f else alpha, if (bit(mask, 4)) Fill else styleOf(style), colorFilter,
            if (bit(mask, 6)) DrawScope.DefaultBlendMode else blendMode(blendMode))
    }

    /** The whole scope in one color (`drawRect(color)`). */
    @JvmStatic
    fun drawColor(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, mask: Int) =
        drawRect(scope, color, topLeft, size, alpha, style, blendMode, mask)

    /** `drawRect(brush, ...)` over the scope, as EvidenceCameraBrush calls it (mask bit 6: blend mode). */
    @JvmStatic
    fun drawPainter(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?,
                    colorFilter: ColorFilter?, blendMode: Int, mask: Int) =
        drawRect(scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask)

    /** `drawPath(path, color, alpha, style)`: mask bit 2 keeps alpha 1, bit 3 fills. */
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: Any?, mask: Int) {
        scope.drawPath(path, color(color), if (bit(mask, 2)) 1f else alpha, if (bit(mask, 3)) Fill else styleOf(style))
    }

    /** `drawPath(path, brush, alpha, style)`. */
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: Any?, mask: Int) {
        scope.drawPath(path, brush, if (bit(mask, 2)) 1f else alpha, if (bit(mask, 3)) Fill else styleOf(style))
    }

    @JvmStatic
    fun drawPathDefault(scope: DrawScope, path: Path, color: Long, alpha: Float, style: Any?, mask: Int) =
        drawPath(scope, path, color, alpha, style, mask)

    /** `drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter)`. */
    @JvmStatic
    fun drawImage(scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
                  alpha: Float, colorFilter: ColorFilter?, blendMode: Int, mask: Int) {
        scope.drawImage(image, intOffset(srcOffset), intSize(srcSize), intOffset(dstOffset), intSize(dstSize),
            alpha, colorFilter = colorFilter)
    }
}

/**
 * Adapter: StrokeStyle (`new StrokeStyle(width, miter, cap, join, mask)`) -> drawscope `Stroke`
 * (its constructor takes value classes, which Java can't call); mask bits 1..3 leave miter, cap
 * and join at Stroke's defaults (cap and join as their ordinals: Butt/Round/Square, Miter/Round/Bevel).
 */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField
    val stroke: Stroke = Stroke(
        width = width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0 || cap == 0) StrokeCap.Butt else if (cap == 1) StrokeCap.Round else StrokeCap.Square,
        join = if (mask and 8 != 0 || join == 0) StrokeJoin.Miter else if (join == 1) StrokeJoin.Round else StrokeJoin.Bevel,
    )
}

/** Adapter: FillStyle.instance -> drawscope `Fill`. */
object FillStyle {
    @JvmField val instance: FillStyle = this
}
