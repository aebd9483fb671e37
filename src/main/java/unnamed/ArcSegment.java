/*
 * Appends an elliptical arc to a Path inside the space of a given matrix: the path is mapped by
 * the inverse, the arc is added, then the path is mapped back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathSegment
{
    /**
     * Scratch oval shared by all instances; each applyTo call overwrites it.
     */
    public static final RectF sOval = new RectF();
    public float startAngle, sweepAngle;
    public final float left, top, right, bottom;

    public ArcSegment(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void applyTo(Matrix tempMatrix, Path path)
    {
        Matrix inverseMatrix = inverse;

        tempMatrix.invert(inverseMatrix);

        path.transform(inverseMatrix);

        float right = bottom;
        float bottom = this.right;
        float startAngle = this.startAngle;
        float sweepAngle = this.sweepAngle;
        RectF oval = sOval;

        // The swapped local names cancel out, so the oval spans this segment's left, top, right
        // and bottom.
        oval.set(left, top, bottom, right);
        path.arcTo(oval, startAngle, sweepAngle, false);
        path.transform(tempMatrix);
    }
}
