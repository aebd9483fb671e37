/*
 * Builds an Android Path for a rectangle with shaped corners, in two passes over four corners
 * ordered top-right, bottom-right, bottom-left, top-left. The first pass asks each corner
 * treatment for its path at the given interpolation and size. It also records two transforms: one
 * places the corner at its bounds corner, and one is anchored where the placed corner ends. The
 * second pass joins the corners with straight side segments and keeps segments that cross a corner
 * in a separate path, which is unioned into the result at the end. When a shadow holder is given,
 * it also stores shadow operations. Every call reuses the instance's scratch arrays and paths, so
 * calls must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    /**
     * For each corner, a transform anchored at the mapped end point of that corner's path and
     * rotated like edgeTransforms; it places the straight segment that follows.
     */
    public final Matrix[] edgeOffsetTransforms;
    public final float[] tempPoint1;
    public final PointF cornerPoint;
    /**
     * Reused for every straight side segment and rebuilt on each pass of the second loop.
     */
    public final ShapePath cornerPath;
    public final float[] tempPoint2;
    /**
     * Gathers the side segments that cross a corner; these are unioned into the result at the end.
     */
    public final Path bufferPath;
    /**
     * Holds the bounds rectangle, which is subtracted from crossing segments.
     */
    public final Path edgePath;
    public final Path tempPath;
    /**
     * For each corner, a rotation and then a translation that moves the corner path's local origin
     * to its bounds corner.
     */
    public final Matrix[] edgeTransforms;
    public final Path edge;
    public final ShapePath[] edges;

    public ShapePathBuilder() {
        this.edges = new ShapePath[4];
        this.edgeTransforms = new Matrix[4];
        this.edgeOffsetTransforms = new Matrix[4];
        this.cornerPath = new ShapePath();
        this.tempPoint1 = new float[2];
        this.tempPoint2 = new float[2];
        this.cornerPoint = new PointF();
        this.edgePath = new Path();
        this.bufferPath = new Path();
        this.edge = new Path();
        this.tempPath = new Path();

        for (int i = 0; i < 4; ++i) {
            edges[i] = new ShapePath();
            edgeTransforms[i] = new Matrix();
            edgeOffsetTransforms[i] = new Matrix();
        }
    }

    /**
     * Clears shapePath and fills it with the closed outline. compat may be null, and then no
     * shadow operations are stored.
     */
    public final void buildShapePath(ShapeAppearance appearance, float interpolation, RectF bounds, FutureInitializer compat, Path shapePath) {
        ContentHost corner;
        Object cornerEdge;
        EdgeSize edgeSize;
        int i;
        shapePath.rewind();
        this.bufferPath.rewind();
        Path buffer = this.edgePath;
        this.edgePath.rewind();
        buffer.addRect(bounds, Path.Direction.CW);
        Path shapePath2 = this.bufferPath;
        i = 0;
        while (i < 4) {
            // Both switches map indices 0 to 3 to top-right, bottom-right, bottom-left and
            // top-left, the clockwise order the second loop relies on.
            switch (i) {
                case 2: {
                    edgeSize = appearance.bottomLeftCornerSize;
                    break;
                }
                case 1: {
                    edgeSize = appearance.bottomRightCornerSize;
                    break;
                }
                case 3: {
                    edgeSize = appearance.topLeftCornerSize;
                    break;
                }
                default: {
                    edgeSize = appearance.topRightCornerSize;
                }
            }
            switch (i) {
                case 0: {
                    corner = appearance.topRightCorner;
                    break;
                }
                case 1: {
                    corner = appearance.bottomRightCorner;
                    break;
                }
                case 2: {
                    corner = appearance.bottomLeftCorner;
                    break;
                }
                default: {
                    corner = appearance.topLeftCorner;
                }
            }
            ShapePath edge = this.edges[i];
            corner.getClass();
            corner.getCornerPath(edge, interpolation, edgeSize.getSize(bounds));
            // For example, i = 0 gives 90, i = 1 gives 180, i = 2 gives 270 and i = 3 gives 0
            // degrees.
            float angle = (float) ((i + 1) % 4) * 90.0f;
            this.edgeTransforms[i].reset();
            switch (i) {
                case 3: {
                    this.cornerPoint.set(bounds.left, bounds.top);
                    break;
                }
                case 2: {
                    this.cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                }
                case 1: {
                    this.cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                }
                default: {
                    this.cornerPoint.set(bounds.right, bounds.top);
                }
            }
            // Because preRotate comes after setTranslate, the rotation acts in local coordinates
            // first, so the local origin lands exactly on cornerPoint.
            this.edgeTransforms[i].setTranslate(this.cornerPoint.x, this.cornerPoint.y);
            this.edgeTransforms[i].preRotate(angle);
            ShapePath shape = this.edges[i];
            // The corner's end point, in bounds coordinates, becomes the origin of the offset
            // transform, so the side segment starts where the corner ends.
            this.tempPoint1[0] = shape.endX;
            this.tempPoint1[1] = shape.endY;
            this.edgeTransforms[i].mapPoints(this.tempPoint1);
            this.edgeOffsetTransforms[i].reset();
            this.edgeOffsetTransforms[i].setTranslate(this.tempPoint1[0], this.tempPoint1[1]);
            this.edgeOffsetTransforms[i].preRotate(angle);
            ++i;
        }

        for (int k = 0; k < 4; ++k) {
            ShapePath shape = this.edges[k];
            shape.getClass();
            this.tempPoint1[0] = 0.0f;
            this.tempPoint1[1] = shape.startY;
            this.edgeTransforms[k].mapPoints(this.tempPoint1);
            // The first corner's start point opens the contour; each later one draws a line from
            // the previous side segment's end to that corner's start.
            if (k == 0) {
                shapePath.moveTo(this.tempPoint1[0], this.tempPoint1[1]);
            } else {
                shapePath.lineTo(this.tempPoint1[0], this.tempPoint1[1]);
            }

            this.edges[k].applyToPath(this.edgeTransforms[k], shapePath);
            if (compat != null) {
                ShapePath cornerShape = this.edges[k];
                Matrix matrix = this.edgeTransforms[k];
                ShapeShadowState state = (ShapeShadowState) compat.owner;
                BitSet flags = state.compatShadowFlags;
                cornerShape.getClass();
                // The matrix and the operation list are copied, so the stored operation keeps its
                // values when this builder reuses them for later corners or calls.
                flags.set(k, false);
                ShadowOperation[] operations = state.cornerShadowOperations;
                cornerShape.connectShadow(cornerShape.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>(cornerShape.shadowOperations);
                operations[k] = new TransformedShadowOperation(list, matrixCopy);
            }

            // Wraps around, so the side after the top-left corner (k = 3) runs to the top-right
            // corner (0).
            int nextEdge = (k + 1) % 4;
            shape = this.edges[k];
            this.tempPoint1[0] = shape.endX;
            this.tempPoint1[1] = shape.endY;
            this.edgeTransforms[k].mapPoints(this.tempPoint1);
            shape = this.edges[nextEdge];
            shape.getClass();
            this.tempPoint2[0] = 0.0f;
            this.tempPoint2[1] = shape.startY;
            this.edgeTransforms[nextEdge].mapPoints(this.tempPoint2);
            // Despite its name this is a length. Points 80 apart give 79.999, and points that
            // coincide give 0 rather than a negative value.
            float missingAngle = Math.max((float)Math.hypot(this.tempPoint1[0] - this.tempPoint2[0], this.tempPoint1[1] - this.tempPoint2[1]) - 0.001f, 0.0f);
            shape = this.edges[k];
            this.tempPoint1[0] = shape.endX;
            this.tempPoint1[1] = shape.endY;
            this.edgeTransforms[k].mapPoints(this.tempPoint1);
            if (k != 1 && k != 3) {
                Math.abs(bounds.centerY() - this.tempPoint1[1]);
            } else {
                Math.abs(bounds.centerX() - this.tempPoint1[0]);
            }

            ShapePath edge = this.cornerPath;
            edge.reset(0.0f, 270.0f, 0.0f);
            switch (k) {
                case 2: {
                    cornerEdge = appearance.leftEdge;
                    break;
                }
                case 1: {
                    cornerEdge = appearance.bottomEdge;
                    break;
                }
                case 3: {
                    cornerEdge = appearance.topEdge;
                    break;
                }
                default: {
                    cornerEdge = appearance.rightEdge;
                }
            }

            cornerEdge.getClass();
            // The segment runs along the offset transform's local x axis, so it spans the gap from
            // this corner's end toward the next corner's start.
            edge.lineTo(missingAngle, 0.0f);
            this.edge.reset();
            edge.applyToPath(this.edgeOffsetTransforms[k], this.edge);
            // Edges that overlap a corner are collected separately and merged into the shape at the end
            if (this.overlapsCorner(this.edge, k) || this.overlapsCorner(this.edge, nextEdge)) {
                this.edge.op(this.edge, this.edgePath, Path.Op.DIFFERENCE);
                // A crossing segment opens its own contour in shapePath2 instead of extending the
                // main contour.
                this.tempPoint1[0] = 0.0f;
                this.tempPoint1[1] = edge.startY;
                this.edgeOffsetTransforms[k].mapPoints(this.tempPoint1);
                shapePath2.moveTo(this.tempPoint1[0], this.tempPoint1[1]);
                edge.applyToPath(this.edgeOffsetTransforms[k], shapePath2);
            } else {
                // Otherwise the segment continues the main contour from the corner's end point.
                edge.applyToPath(this.edgeOffsetTransforms[k], shapePath);
            }

            if (compat != null) {
                Matrix matrix = this.edgeOffsetTransforms[k];
                ShapeShadowState state = (ShapeShadowState) compat.owner;
                // Edge shadow flags sit at k + 4, after the four corner bits 0 to 3.
                state.compatShadowFlags.set(k + 4, false);
                ShadowOperation[] operations = state.edgeShadowOperations;
                edge.connectShadow(edge.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>(edge.shadowOperations);
                operations[k] = new TransformedShadowOperation(list, matrixCopy);
            }
        }

        // Both contours are closed before the union, and the union runs only when at least one
        // segment crossed a corner.
        shapePath.close();
        shapePath2.close();
        if (!shapePath2.isEmpty()) {
            shapePath.op(shapePath2, Path.Op.UNION);
        }
    }

    // Intersects the path with the corner at the given index and reports whether anything remains
    public final boolean overlapsCorner(Path path, int index) {
        // The intersection below changes the path argument in place, and tempPath is rebuilt from
        // the corner at index.
        Path tempPath = this.tempPath;
        tempPath.reset();
        this.edges[index].applyToPath(this.edgeTransforms[index], tempPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        tempPath.computeBounds(rectF, true);
        path.op(tempPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // Any area left after the intersection counts as overlap; a result that touches only along
        // a line or at a point has empty bounds.
        if (!rectF.isEmpty()) {
            return true;
        }

        return rectF.width() > 1.0f && rectF.height() > 1.0f;
    }
}
