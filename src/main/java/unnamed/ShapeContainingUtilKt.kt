/*
 * Tests whether a point lies inside a shape outline. containsShapePoint branches on the outline
 * kind. A plain rectangle gets a bounds check. A rounded rectangle gets a bounds check plus an
 * ellipse test in each corner box. Rounded rectangles whose radii overlap, and arbitrary paths, go
 * to intersectsPoint, which combines the path with a tiny square around the point and checks
 * whether anything is left. isInsideEllipse does the arithmetic for one corner.
 */
package unnamed

import android.graphics.RectF
import unnamed.statics.Assertions
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path

// copy of compose-ui internals (ui 1.7.6 ShapeContainingUtilKt: isInOutline, isInPath, isWithinEllipse);
// companion members of the merged FloatMath, moved unchanged out of FloatMath.kt. Stays out of the build. No app caller.

object ShapeContainingUtilKt {
        @JvmStatic
        fun containsShapePoint(shape: Outline, x: Float, y: Float): Boolean {
            if (shape is RectShape) {
                val rect = shape.rect
                // Left and top edges are inclusive, right and bottom exclusive, so a rectangle
                // from 0 to 10 contains x = 0 but not x = 10.
                return rect.left <= x && x < rect.right && rect.top <= y && y < rect.bottom
            }
            if (shape is RoundedRectShape) {
                val rect = shape.rounded
                if (x < rect.left || x >= rect.right || y < rect.top || y >= rect.bottom) {
                    return false
                }
                val topLeft = rect.topLeftCornerRadius
                val topRight = rect.topRightCornerRadius
                val bottomRight = rect.bottomRightCornerRadius
                val bottomLeft = rect.bottomLeftCornerRadius
                // The radii fit only when the two radii along each edge sum to no more than that
                // edge's length; for example, width 10 with top radii 6 and 6 fails this check and
                // falls through to the path test.
                if (CornerRadius.getX(topLeft) + CornerRadius.getX(topRight) <= rect.width &&
                    CornerRadius.getX(bottomLeft) + CornerRadius.getX(bottomRight) <= rect.width &&
                    CornerRadius.getY(topLeft) + CornerRadius.getY(bottomLeft) <= rect.height &&
                    CornerRadius.getY(topRight) + CornerRadius.getY(bottomRight) <= rect.height
                ) {
                    // These are the centres of the corner ellipses, each inset from its corner by
                    // that corner's x and y radius.
                    val topLeftX = CornerRadius.getX(topLeft) + rect.left
                    val topLeftY = CornerRadius.getY(topLeft) + rect.top
                    val topRightX = rect.right - CornerRadius.getX(topRight)
                    val topRightY = CornerRadius.getY(topRight) + rect.top
                    val bottomRightX = rect.right - CornerRadius.getX(bottomRight)
                    val bottomRightY = rect.bottom - CornerRadius.getY(bottomRight)
                    val bottomLeftY = rect.bottom - CornerRadius.getY(bottomLeft)
                    val bottomLeftX = CornerRadius.getX(bottomLeft) + rect.left
                    // Only inside a corner box can the rounding exclude a point; a point outside
                    // all four boxes lies within the straight edges and counts as inside.
                    if (x < topLeftX && y < topLeftY) {
                        return isInsideEllipse(x, y, rect.topLeftCornerRadius, topLeftX, topLeftY)
                    }
                    if (x < bottomLeftX && y > bottomLeftY) {
                        return isInsideEllipse(x, y, rect.bottomLeftCornerRadius, bottomLeftX, bottomLeftY)
                    }
                    if (x > topRightX && y < topRightY) {
                        return isInsideEllipse(x, y, rect.topRightCornerRadius, topRightX, topRightY)
                    }
                    if (x > bottomRightX && y > bottomRightY) {
                        return isInsideEllipse(x, y, rect.bottomRightCornerRadius, bottomRightX, bottomRightY)
                    }
                    return true
                }
                // Corner radii overlap: fall back to a path hit test.
                val path = PathHelpers.newPath()
                Path.addRoundRect(path, rect)
                return intersectsPoint(path, x, y)
            }
            if (shape is PathShape) {
                return intersectsPoint(shape.path, x, y)
            }
            // Any outline that is not one of the three handled kinds reaches this assertion and
            // then returns false.
            Assertions.unreachable()
            return false
        }

        @JvmStatic
        fun intersectsPoint(shapePath: Path, x: Float, y: Float): Boolean {
            // The point is widened into a 0.01-wide square so that the path combination has an
            // area to work with.
            val left = x - 0.005f
            val top = y - 0.005f
            val right = x + 0.005f
            val bottom = y + 0.005f
            val pointPath = PathHelpers.newPath()
            if (!left.isNaN() && !top.isNaN() && !right.isNaN() && !bottom.isNaN()) {
                var rectF = pointPath.rectF
                if (rectF == null) {
                    rectF = RectF()
                    pointPath.rectF = rectF
                }
                rectF.set(left, top, right, bottom)
                val internalPath = pointPath.internalPath
                val pointRect = pointPath.rectF!!
                internalPath.addRect(pointRect, PathHelpers.toPlatformDirection(1))
                val result = PathHelpers.newPath()
                // The point counts as inside when combining the shape path with the small square
                // leaves a non-empty path.
                result.op(shapePath, pointPath, 1)
                val empty = result.internalPath.isEmpty
                // Both temporary paths are reset only after the emptiness has been read.
                result.reset()
                pointPath.reset()
                return !empty
            }
            // A NaN coordinate lands here instead of reaching the path test.
            Assertions.fail("Invalid rectangle, make sure no value is NaN")
            return false
        }

        @JvmStatic
        fun isInsideEllipse(x: Float, y: Float, offset: Long, dx: Float, dy: Float): Boolean {
            val currentVal = x - dx
            val currentVar2 = y - dy
            val heightRoot = CornerRadius.getX(offset)
            val widthRoot = CornerRadius.getY(offset)
            // Ellipse inequality measured from the corner centre; heightRoot holds the x radius
            // and widthRoot the y radius. Example: radii 4 and 4, centre (4, 4), point (1, 1):
            // offsets of -3 give 9/16 + 9/16 = 1.125, which is above 1, so the point is outside.
            return (currentVar2 * currentVar2) / (widthRoot * widthRoot) + (currentVal * currentVal) / (heightRoot * heightRoot) <= 1.0f
        }
}
