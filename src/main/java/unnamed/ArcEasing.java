/*
 * Maps progress to an angle on a quarter ellipse so that equal progress steps cover equal arc
 * length, and reports the direction of motion scaled by arc length per unit progress. The
 * constructor picks a straight or a curved path. For a curve it fills the shared PageTurnUtils
 * degree table with normalized cumulative arc length, then inverts that table into lengthTable.
 * setProgress writes the sinAngle and cosAngle that currentX and currentY read, so it must run
 * before them.
 */
package unnamed;

import java.util.Arrays;

/**
 * A 1D easing along a quarter of an ellipse. The arc length is tabulated so that
 * progress maps to uniform movement along the arc.
 */
public final class ArcEasing {

    public final float progressStart; // Start of parametric range
    public final float progressEnd; // End of parametric range

    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;

    public final boolean reversed;

    // Precomuted usefull data
    public final float lengthScale;
    public final float invRange;
    public final boolean isLinear;
    public final float totalLength;
    public final float[] lengthTable;
    public final float scaleX;
    public final float scaleY;
    public final float originX;
    public final float originY;

    public float sinAngle;
    public float cosAngle;

    private static final int NUM_BINS = 101;
    private static final float TOTAL_QUARTER_ARC_DEG = 90f;
    public static float[] scratch;

    public ArcEasing(
            int mode,
            float progressStart,
            float progressEnd,
            float curveStartX,
            float curveStartY,
            float curveEndX,
            float curveEndY) {
        this.progressStart = progressStart;
        this.progressEnd = progressEnd;

        startX = curveStartX;
        startY = curveStartY;
        endX = curveEndX;
        endY = curveEndY;

        float dx = endX - startX;
        float dy = endY - startY;

        // Mode 1 always reverses; modes 4 and 5 reverse only when dy is positive or negative
        // respectively, so a zero dy never reverses under them.
        reversed =
                mode == 1
                        || (mode == 4 && dy > 0f)
                        || (mode == 5 && dy < 0f);
        float deltaP = progressEnd - progressStart;

        // Equal start and end give Infinity here through float division, not an exception.
        invRange = 1f / deltaP;
        // Mode 3 forces a straight line, as does any segment within 0.001 of horizontal or
        // vertical.
        isLinear =
                mode == 3
                        || Math.abs(dx) < 0.001f
                        || Math.abs(dy) < 0.001f;

        if (isLinear) {
            totalLength = (float) Math.hypot(dy, dx);
            lengthScale = totalLength * invRange; // == hypot(dy, dx) / (progressEnd - progressStart)

            originX = dx / deltaP;
            originY = dy / deltaP;

            scaleX = Float.NaN;
            scaleY = Float.NaN;
            lengthTable = new float[NUM_BINS];
        } else {
            lengthTable = new float[NUM_BINS];
            scaleX = (reversed ? -1 : 1) * dx;
            scaleY = (reversed ? 1 : -1) * dy;
            originX = reversed ? curveEndX : curveStartX;
            // In the forward case, adding (sin·dx, cos·(startY−endY)) to this origin runs from the
            // start point at 0° to the end point at 90°, so the origin is the ellipse centre.
            originY = reversed ? curveStartY : curveEndY;
            float startOffsetY = curveStartY - curveEndY;
            int length = PageTurnUtils.getDegreeTable().length;

            float hypotSum = 0f;
            float prevX = 0f;
            float prevY = 0f;

            // Samples the arc at evenly spaced angles, one per table slot, and stores the running
            // chord-length sum in every slot after the first.
            for (int i = 0; i < length; i++) {
                double radians =
                        (float) Math.toRadians(
                                i * (double) TOTAL_QUARTER_ARC_DEG
                                        / (PageTurnUtils.getDegreeTable().length - 1));
                float curveX = (float) Math.sin(radians) * dx;
                float curveY = startOffsetY * (float) Math.cos(radians);

                if (i > 0) {
                    float dist = (float) Math.hypot(curveX - prevX, curveY - prevY);
                    hypotSum += dist;
                    PageTurnUtils.getDegreeTable()[i] = hypotSum;
                }
                prevX = curveX;
                prevY = curveY;
            }

            totalLength = hypotSum;
            lengthScale = hypotSum * invRange;

            // Dividing by the total turns the sums into fractions that reach 1 in the last slot,
            // which is the scale the search below compares against.
            for (int i = 0; i < PageTurnUtils.getDegreeTable().length; i++) {
                PageTurnUtils.getDegreeTable()[i] /= hypotSum;
            }

            // For each arc fraction p = 0, 0.01, ..., 1, finds the angle fraction at which that
            // much arc has been covered, interpolating linearly between neighbouring samples.
            for (int i = 0; i < NUM_BINS; i++) {
                float p = i / (NUM_BINS - 1f);
                final float[] cachedFloats = PageTurnUtils.getDegreeTable();
                int index = Arrays.binarySearch(cachedFloats, 0, cachedFloats.length, p);
                if (index >= 0) {
                    lengthTable[i] = index / (float) (PageTurnUtils.getDegreeTable().length - 1);
                } else if (index == -1) {
                    lengthTable[i] = 0f;
                } else {
                    // -(insertion point) -1 == index
                    // -(index + 1)
                    index = -index - 2;
                    float ratio = ((p - PageTurnUtils.getDegreeTable()[index]) / ((PageTurnUtils.getDegreeTable()[index + 1] - PageTurnUtils.getDegreeTable()[index])));
                    lengthTable[i] = (index + ratio) / (PageTurnUtils.getDegreeTable().length - 1);
                }
            }
        }
    }

    /**
     * Takes the x part of (cos·scaleX, −sin·scaleY), which in the forward case is the direction of
     * the ellipse tangent at the current angle, resizes the vector to length lengthScale and
     * negates it when reversed. In the linear case scaleX and scaleY are NaN, so the result is
     * NaN.
     */
    public final float currentX() {
        float xAtEnd = cosAngle * scaleX;
        float yAtEnd = -sinAngle * scaleY;
        float scale = lengthScale / (float) Math.hypot(xAtEnd, yAtEnd);
        return reversed ? (-xAtEnd * scale) : (xAtEnd * scale);
    }

    public final float currentY() {
        float xAtEnd = cosAngle * scaleX;
        float yAtEnd = -sinAngle * scaleY;
        float scale = lengthScale / (float) Math.hypot(xAtEnd, yAtEnd);
        return reversed ? (-yAtEnd * scale) : (yAtEnd * scale);
    }

    public final void setProgress(float progress) {
        // A reversed easing measures progress back from progressEnd, so one table serves both
        // directions.
        float offset = reversed ? (progressEnd - progress) : (progress - progressStart);

        float fraction = offset * invRange;

        if (fraction <= 0f) {
            fraction = 0f;
        } else if (fraction >= 1f) {
            fraction = 1f;
        } else {
            // Here fraction is below 1, so bin is at most 99 and bin + 1 stays inside the table;
            // e.g. fraction 0.257 gives bin 25 and an in-bin weight of about 0.7.
            int bin = (int) (fraction * (lengthTable.length - 1));
            float binStart = lengthTable[bin];
            fraction = InterpolationMath.offsetLerp(lengthTable[bin + 1], binStart, fraction * (lengthTable.length - 1) - bin, binStart);
        }

        // 1.5707964f is π/2, mapping fraction 0 to 0° and fraction 1 to 90°.
        double angle = fraction * 1.5707964f;
        sinAngle = (float) Math.sin(angle);
        cosAngle = (float) Math.cos(angle);
    }
}
