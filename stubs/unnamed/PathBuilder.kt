package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Adapter: PathBuilder (a vector icon's path as the shrunk build writes it: `new PathBuilder((byte) 1)`)
 * -> compose-ui's vector `PathBuilder` steps, each adding the real `PathNode` to [nodes], the list
 * that `ImageVectorBuilder.addPath` hands to `ImageVector.Builder.addPath`. The invented
 * `relative*` names and the shrunk one-letter names are the same steps.
 */
open class PathBuilder @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") kind: Byte = 1) {
    @JvmField val nodes: ArrayList<PathNode> = ArrayList(32)
    /** The shrunk name of [nodes]. */
    @JvmField val a: ArrayList<PathNode> = nodes

    private fun add(node: PathNode): PathBuilder { nodes.add(node); return this }

    fun close() = add(PathNode.Close)
    fun moveTo(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun moveToRelative(dx: Float, dy: Float) = add(PathNode.RelativeMoveTo(dx, dy))
    fun lineTo(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineTo(x: Float) = add(PathNode.HorizontalTo(x))
    fun horizontalLineToRelative(dx: Float) = add(PathNode.RelativeHorizontalTo(dx))
    fun verticalLineTo(y: Float) = add(PathNode.VerticalTo(y))
    fun verticalLineToRelative(dy: Float) = add(PathNode.RelativeVerticalTo(dy))
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) =
        add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) =
        add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode.QuadTo(x1, y1, x2, y2))
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        add(PathNode.RelativeQuadTo(dx1, dy1, dx2, dy2))

    // invented names of the relative steps
    fun relativeMoveTo(dx: Float, dy: Float) = moveToRelative(dx, dy)
    fun relativeLineTo(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun relativeHorizontalLineTo(dx: Float) = horizontalLineToRelative(dx)
    fun relativeVerticalLineTo(dy: Float) = verticalLineToRelative(dy)
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun relativeReflectiveCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

    // shrunk names (MenuIconContent, and every icon built with `lt1`)
    fun o(x: Float, y: Float) = moveTo(x, y)
    fun m(x: Float, y: Float) = lineTo(x, y)
    fun n(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun k(x: Float) = horizontalLineTo(x)
    fun l(dx: Float) = horizontalLineToRelative(dx)
    fun v(y: Float) = verticalLineTo(y)
    fun w(dy: Float) = verticalLineToRelative(dy)
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun p(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
    fun q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun f() = close()
}

/** Adapter: `lt1` is [PathBuilder] under its shrunk name (`new lt1((byte) 1)`). */
class lt1(kind: Byte) : PathBuilder(kind)

/** Adapter: `PathCommands` is [PathBuilder] under another name (`new PathCommands((byte) 1)`). */
class PathCommands(kind: Byte) : PathBuilder(kind)
