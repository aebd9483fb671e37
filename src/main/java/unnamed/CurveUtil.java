/*
 * Geometry for a page-curl renderer, plus view-side helpers for zoom, pan, point remapping,
 * page-slot choice and fade curves. computeFlip takes a drag point and a page box and fills a
 * shared FlipState. It writes band and tick records (6 and 5 floats each) and front and back
 * shadow quads (8 floats each), each array with its own counters or cursor pair. Most other static
 * methods are its stages: curl mapping (emitFlipStep, emitLineSegment, emitLine), half-plane
 * clipping and box/line intersection, strip ordering, and the record writers. computeFlip must run
 * before any other writer in a frame, because it resets every counter and cursor those writers
 * index by.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref;

public abstract class CurveUtil {

    /**
     * Computed once at class load as floats, the tangent of pi/6 radians.
     */
    public static final float tan30 = (float) Math.tan(0.5235987755982988);

    public static final float tan9 = (float) Math.tan(0.15707963267948966);

    /**
     * Used as cfg in computeFlip; its offsetFor(curlR) sets how far the front shadow quads reach
     * from the drag point or the curl edge.
     */
    public static final DistanceSettings nearSettings = new DistanceSettings(0.002f, 0.0125f, 0.25f);

    /**
     * Used as backSettings in computeFlip; offsetFor of the curl radius gives the length of every
     * back shadow quad, both in the pinned outline and in the corner and edge curls.
     */
    public static final DistanceSettings farSettings = new DistanceSettings(0.0008f, 0.0167f, 0.4f);

    /**
     * Same value maxTiltTan returns for speeds at or below its threshold.
     */
    public static final float tan65 = (float) Math.tan(Math.toRadians(65.0));

    /**
     * Float index in frontVerts where computeFlip places its front cursors: the pair starts as
     * base and base + 88, so the range already spans the 11 quads (11 × 8 floats) that the closing
     * ellipse fan writes at k * 8 + base.
     */
    public static final short baseOffset = 1312;

    /**
     * Starting value of both back cursors, giving an empty back range; writeBackVerts can prepend
     * 1312 / 8 = 164 quads before the lower cursor would reach zero.
     */
    public static final short baseIndex = 1312;

    /**
     * Each row is a permutation of the corner ids 0..3 that emitCorner understands. emitSideRun
     * picks only row 1 (pivot y above zero) or row 0; row 1 swaps the corners within each pair
     * (0↔1, 2↔3).
     */
    public static final int[][] sideOrder = new int[][]{
            {0, 1, 2, 3},
            {1, 0, 3, 2},
            {2, 3, 0, 1},
            {3, 2, 1, 0}
    };

    // First entry is the split position, the rest index into a row of sideOrder
    public static final int[][] lanePattern = new int[][]{
            {4, 3, 1, 2, 0},
            {3, 3, 2, 0, 1},
            {3, 2, 1, 3, 0},
            {2, 2, 3, 1, 0},
            {1, 0, 1, 3, 2}
    };

    /**
     * Writes 8 floats at index: (x0 × scale, y0, u0, v0) then (x1 × scale, y1, 0.3, 0.0). Only x
     * values take the scale, so passing state.mirror (±1) mirrors a quad horizontally. The caller
     * must leave index + 7 inside verts.
     */
    public static void writeQuad(float[] verts, int index, float x0, float y0, float x1, float y1, float u0, float v0, float scale) {
        verts[index] = x0 * scale;
        verts[index + 1] = y0;
        verts[index + 2] = u0;
        verts[index + 3] = v0;
        verts[index + 4] = x1 * scale;
        verts[index + 5] = y1;
        verts[index + 6] = 0.3f;
        verts[index + 7] = 0.0f;
    }

    /**
     * Moves len × t along the unit direction (ux, uy) from (ox, oy), then follows the
     * perpendicular (-uy, ux) to the line x = box.left. The result is true only if it meets that
     * line strictly between top + margin and bottom - margin. A near-horizontal direction makes
     * the perpendicular vertical, so it returns false. A zero-length direction yields NaN, which
     * fails both comparisons and also returns false.
     */
    public static final boolean crossesBox(float dx, float t, float ox, float oy, Float2 box, float margin, float dy) {
        float len = (float) Math.hypot(dx, dy);
        float ux = dx / len;
        float uy = dy / len;
        float negUy = -uy;
        if (!(Math.abs(negUy) < 1.0E-6f)) {
            float dist = len * t;
            float edgeY = (box.left - (ux * dist + ox)) / negUy * ux + (uy * dist + oy);
            if (edgeY > box.top + margin && edgeY < box.bottom - margin) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tangent of a tilt angle that falls with speed. The angle is 65° up to 0.2777778; above that
     * it is 65 - 60 × speed degrees, floored at 5°. Example: speed 0.5 gives 35°, tan ≈ 0.70. Just
     * above the threshold the angle is about 48.3°, so the result drops in a step. From speed 1.0
     * upward it stays at tan 5°.
     */
    public static float maxTiltTan(float speed) {
        double s;
        if (speed <= 0.2777778f) {
            s = Math.tan(Math.toRadians(65.0));
        } else {
            float angleDeg = 65.0f - speed * 60.0f;
            s = Math.tan(Math.toRadians(angleDeg < 5.0f ? 5.0f : angleDeg));
        }
        return (float) s;
    }

    /**
     * The scale is maxScaleRaw × total clamped to 1..5. The target offset moves the centre toward
     * the curl point in proportion to scale / total, then clampedOffsets limits it. Example: total
     * 2, raw 1.5 gives scale 3; cx 0 and curlX 0.2 give x = 0 - (0 - 0.2) × 3 / 2 = 0.3 before
     * clamping. Returns boxed (scale, offX, offY).
     */
    public static Triple buildCacheEntry(float total, float maxScaleRaw, float cx, float cy, float halfW, float curlX, float curlY, Float2 box) {
        float scale = MathUtils.clamp(maxScaleRaw * total, 1.0f, 5.0f);
        Pair offsets = clampedOffsets(box, halfW, scale, cx - (cx - curlX) * scale / total, cy - (cy - curlY) * scale / total);
        float offX = ((Number) offsets.getFirst()).floatValue();
        float offY = ((Number) offsets.getSecond()).floatValue();
        return new Triple(scale, offX, offY);
    }

    /**
     * Pan limits are half the overflow of the scaled box. Horizontally the overflow is box width ×
     * scale minus halfW; vertically it is box height × scale minus a fixed 1. Each limit is
     * floored at zero, so a box that still fits cannot pan. Example: width 1, scale 2, halfW 1
     * gives slack 0.5, so a requested x of 0.8 returns 0.5.
     */
    public static Pair clampedOffsets(Float2 box, float halfW, float scale, float x, float y) {
        float slackX = ((box.getWidth() * scale) - halfW) / 2.0f;
        if (slackX < 0.0f) {
            slackX = 0.0f;
        }
        float slackY = ((box.getHeight() * scale) - 1.0f) / 2.0f;
        if (slackY < 0.0f) slackY = 0.0f;
        float clampedX = MathUtils.clamp(x, -slackX, slackX);
        float clampedY = MathUtils.clamp(y, -slackY, slackY);
        // Normalize negative zero to positive zero
        if (clampedX == 0.0f) clampedX = 0.0f;
        // -0.0f == 0.0f is true, so these assignments replace -0 with +0. Float.equals and
        // hashCode treat the two zeros differently, so the boxed Pair would otherwise compare
        // unequal to a (0, 0) pair.
        if (clampedY == 0.0f) clampedY = 0.0f;
        return new Pair(clampedX, clampedY);
    }

    /**
     * The curl view's pan clamp: clampedOffsets for a page rectangle held as a RectF (CurlView's
     * pageRect), the offsets as floats.
     */
    public static Pair<Float, Float> clampPan(android.graphics.RectF box, float halfW, float scale, float x, float y) {
        // Copies the RectF edges into a Float2 in left, top, right, bottom order, the order
        // makeRect and splitBox also construct with. The unchecked cast holds because
        // clampedOffsets always boxes two floats.
        return (Pair<Float, Float>) clampedOffsets(new Float2(box.left, box.top, box.right, box.bottom), halfW, scale, x, y);
    }

    /** The curl view's double-tap zoom target: clampPan as a ValuePair. */
    public static ValuePair zoomPivot(android.graphics.RectF box, float halfW, float scale, float x, float y) {
        // Unpacks the pan pair so the two Float values can travel as a ValuePair; no clamping
        // beyond clampPan happens here.
        Pair<Float, Float> pan = clampPan(box, halfW, scale, x, y);
        return new ValuePair(pan.getFirst(), pan.getSecond());
    }

    /**
     * Emits one box corner with texture coordinates that run 0..1 left to right and 1 at the top,
     * the same orientation normalizedY gives. Ids 0, 1 and 2 are top-right, bottom-right and
     * bottom-left; any other id, including 3, gives top-left.
     */
    public static void emitCorner(int corner, Float2 box, PanelSettledListener listener, float depth) {
        float right = box.right;
        float bottom = box.bottom;
        float top = box.top;
        switch (corner) {
            case 0 -> listener.addPoint(right, top, depth, 1.0f, 1.0f);
            case 1 -> listener.addPoint(right, bottom, depth, 1.0f, 0.0f);
            case 2 -> listener.addPoint(box.left, bottom, depth, 0.0f, 0.0f);
            default -> listener.addPoint(box.left, top, depth, 0.0f, 1.0f);
        }
    }

    /**
     * Rotates (x0, y0) by the drag angle and measures phi, the distance past the curl start
     * divided by the radius. It wraps the point onto a cylinder: position radius × sin(phi) +
     * left, lift (1 - cos phi) × radius, then rotates back and adds (ox, oy). Example: phi = pi/2
     * gives position left + radius and lift radius. The second point (x1, y1) is wrapped without
     * lift and only feeds the front shadow quad.
     */
    public static void emitFlipStep(boolean front, float x0, float y0, float x1, float y1, float left, float sin, float cos, float radius, float u, float v, float ox, float oy, FlipAddBackReference flip, FlipState state) {
        float rx0 = y0 * cos + x0 * sin;
        float rx1 = y1 * cos + x1 * sin;
        double phi = (x0 * cos - y0 * sin - left) / radius;
        float sinPhi = (float) Math.sin(phi);
        float centered = radius * sinPhi + left;
        float depth = (1.0f - (float) Math.cos(phi)) * radius;
        float actualX = rx0 * sin + centered * cos + ox;
        float actualY = rx0 * cos - centered * sin + oy;
        flip.addSegment(actualX, actualY, depth, sinPhi, u, v);

        float center1 = (float) Math.sin((x1 * cos - y1 * sin - left) / radius) * radius + left;

        writeFrontVerts(state, front, actualX, actualY,
                rx1 * sin + center1 * cos + ox,
                rx1 * cos - center1 * sin + oy);
    }

    /**
     * Keeps one contiguous back range [backOffsets[0], backOffsets[1]). A lower write appends at
     * the upper cursor and advances it by 8. An upper write first moves the lower cursor down by
     * 8, then writes there. Example: both cursors at 1312, one upper write gives [1304, 1312).
     */
    public static void writeBackVerts(FlipState state, boolean isLower, float x0, float y0, float x1, float y1) {
        int[] backOffsets = state.backOffsets;
        int writeOff = isLower ? backOffsets[1] : backOffsets[0] - 8;
        writeQuad(state.backVerts, writeOff, x0, y0, x1, y1, 0.05f, 0.4f, state.mirror);
        if (isLower) {
            backOffsets[1] = writeOff + 8;
        } else {
            backOffsets[0] = writeOff;
        }
    }

    /**
     * Emits a pattern row's corners in two passes around tickStart: flat ones at depth 0, then the
     * rest at depth. Row 1 {3,3,2,0,1} first emits A and B flat, then corners sideOrd[3] and
     * sideOrd[2]; after tickStart it emits A and B at depth, then sideOrd[0] and sideOrd[1]. Row 4
     * {1,0,1,3,2} has split 1, so both point pairs and the flat pass are skipped and all four
     * corners go out at depth.
     */
    public static void emitSideRun(int laneIdx, float pivotY, Float2 box, PanelSettledListener listener, FlipState state, float ax, float ay, float au, float av, float bx, float by, float bu, float bv, float depth) {
        int idx = pivotY > 0.0f ? 1 : 0;
        int[] sideOrd = sideOrder[idx];
        int[] laneDef = lanePattern[laneIdx];
        if (laneDef[0] > 1) {
            listener.addPoint(ax, ay, 0.0f, au, av);
            listener.addPoint(bx, by, 0.0f, bu, bv);
        }

        int split = laneDef[0];
        for (int i = 1; i < split; i++) {
            emitCorner(sideOrd[laneDef[i]], box, listener, 0.0f);
        }
        // Marks where the deep part starts in the tick array, so the zero-depth and depth runs can
        // be told apart afterwards.
        state.tickStart = state.tickCount;

        if (laneDef[0] > 1) {
            listener.addPoint(ax, ay, depth, au, av);
            listener.addPoint(bx, by, depth, bu, bv);
        }

        int split2 = laneDef[0];
        int end = laneDef.length;
        for (int j = split2; j < end; j++) {
            emitCorner(sideOrd[laneDef[j]], box, listener, depth);
        }
    }

    /**
     * Evaluates x = x0 + v2² / (2 v1) - (Y - y0) × v2 / v1 at Y = bottom and Y = top. The result
     * is true only if both values lie within the box's horizontal span widened by 1e-4. A v1 of
     * zero makes the values infinite or NaN, and every such case returns false.
     */
    public static final boolean hitsBoxEdge(Float2 box, float x0, float y0, float v1, float v2) {
        float minX0 = x0 - (box.bottom - y0) * v2 / v1;
        float halfRise = (v2 * v2) / (2.0f * v1);
        float cx0 = minX0 + halfRise;
        float cx1 = x0 - (box.top - y0) * v2 / v1 + halfRise;
        float minX = box.left - 1.0E-4f;
        if (cx0 >= minX) {
            float maxX = box.right + 1.0E-4f;
            if (cx0 <= maxX && cx1 >= minX && cx1 <= maxX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clips the box rectangle against one half-plane, using the signed distance (p - o) · r - d,
     * kept where it is ≥ 0 (keepPositive) or ≤ 0. It walks the corners top-left, top-right,
     * bottom-right, bottom-left, adding each inside corner and, on every sign change, the crossing
     * point. The result is 0 to 5 float[] points in winding order. A corner lying exactly on the
     * line counts as inside for both settings.
     */
    public static ArrayList clipPolygon(float ox, float oy, float rx, float ry, Float2 box, float d, boolean keepPositive) {
        float[][] corners = new float[][]{
                {box.left, box.top},
                {box.right, box.top},
                {box.right, box.bottom},
                {box.left, box.bottom}
        };
        ArrayList clipped = new ArrayList<>(6);

        for (int i = 0; i < 4; i++) {
            float[] curr = corners[i];
            float[] next = corners[(i + 1) % 4];

            float dCurr = (((curr[0] - ox) * rx) + ((curr[1] - oy) * ry)) - d;
            float dNext = (((next[0] - ox) * rx) + ((next[1] - oy) * ry)) - d;
            boolean insideCurr = keepPositive ? dCurr >= 0.0f : dCurr <= 0.0f;
            boolean insideNext = keepPositive ? dNext >= 0.0f : dNext <= 0.0f;

            if (insideCurr) {
                clipped.add(curr);
            }
            if (insideCurr != insideNext) {
                // Fraction from curr toward next where the signed distance reaches zero. Example:
                // dCurr 2 and dNext -2 give t = 0.5, the edge midpoint. The inside test guarantees
                // the two signs differ, so the denominator is not zero.
                float t = dCurr / (dCurr - dNext);
                clipped.add(new float[]{Lerp.lerp(next[0], curr[0], t, curr[0]), Lerp.lerp(next[1], curr[1], t, curr[1])});
            }
        }
        return clipped;
    }

    /**
     * Builds all curl geometry for one drag. With pinnedY set, the fold hangs from the right edge
     * at that row. Otherwise the fold is the perpendicular bisector between the drag point and the
     * right corner on the start edge, or a vertical line when the drag stays near that edge. The
     * curl band around the fold is wrapped onto a cylinder of radius dragLength × curlRadius / pi
     * and written as bands and ticks. Shadow quads go to frontVerts and backVerts, and the final
     * ranges are published in frontStart, frontEnd, backStart and backEnd.
     */
    public static void computeFlip(float x, float y, boolean corner, Float2 box, float stepSize, float minStep, boolean mirrorBottom, FlipState state, float bottomBandStart, float topSplit, float normalOffset, float curlRadius, Float pinnedY) {

        float[] verts = state.frontVerts;
        float left = box.left;
        float top = box.top;
        float bottom = box.bottom;

        int[] backOffsets = state.backOffsets;
        int[] frontOffsets = state.frontOffsets;

        // Every writer indexes by these counters and caps against them, so they are zeroed before
        // anything is written. The published ranges are zeroed too, and an early return leaves
        // them empty.
        state.bandCount = 0;
        state.tickCount = 0;
        state.tickStart = 0;
        state.frontStart = 0;
        state.frontEnd = 0;
        state.backStart = 0;
        state.backEnd = 0;
        state.extent = 0.0f;
        // Multiplies every quad x in writeQuad and every band or tick x in the signed writers, and
        // flips their texture blend.
        state.mirror = mirrorBottom ? -1.0f : 1.0f;
        int base = baseOffset;
        frontOffsets[0] = base;
        frontOffsets[1] = base + 88;
        // Front range starts as the 11-quad slot the ellipse fan fills; the back range starts
        // empty at baseIndex.
        backOffsets[1] = backOffsets[0] = baseIndex;
        DistanceSettings backSettings = farSettings;

        if (pinnedY != null) {
            float anchorClamp = MathUtils.clamp(pinnedY, top, bottom);
            float right = box.right;

            // A drag at or beyond the right edge builds nothing but still falls through to the
            // publishing code below.
            if (!(x >= right)) {
                float anchorDx = x - right;
                float anchorDy = y - anchorClamp;
                float anchorRun = -4.0f * minStep;
                // Keeps the run at least four steps leftward. Example: minStep 0.01 and dx -0.02
                // give -0.04; dx -0.1 is kept as -0.1. Because the run stays negative for a
                // positive minStep, vecLen cannot be zero.
                if (!(anchorDx > anchorRun)) {
                    anchorRun = anchorDx;
                }

                // Ease the vertical offset towards zero near the pinned row
                float blendWidth = 1.5f * minStep;
                float absDy = Math.abs(anchorDy);
                float blendSpan = blendWidth * 2.0f;
                if (absDy < blendSpan) {
                    float ty = MathUtils.clamp(absDy / blendSpan, 0.0f, 1.0f);
                    // Scales dy by the smoothstep 3t² - 2t³ over 3 × minStep. Example: minStep
                    // 0.01 and |dy| 0.015 give t 0.5, factor 0.5, dy 0.0075.
                    anchorDy *= (3.0f - ty * 2.0f) * (ty * ty);
                }

                float vecLen = (float) Math.hypot(anchorRun, anchorDy);
                float anchorUx = anchorRun / vecLen;
                float anchorUy = anchorDy / vecLen;
                // (anchorNx, anchorUx) is the unit normal (-uy, ux); later lines take positions
                // along the drag as s and across it as t.
                float anchorNx = -anchorUy;

                float clampedCurl = MathUtils.clamp(curlRadius, 0.05f, 1.2f);

                float anchorInner = (1.0f - clampedCurl) * vecLen * 0.5f;
                float anchorCurl = (clampedCurl + 1.0f) * vecLen * 0.5f;
                float anchorTarget = vecLen * 0.5f;
                // Depths along the drag direction: the fold at vecLen / 2, and the curl band from
                // (1 - c) / 2 to (1 + c) / 2 of vecLen. The radius makes half a circumference
                // equal the band width c × vecLen. Example: vecLen 1, c 0.3 gives inner 0.35, curl
                // 0.65, radius ≈ 0.0955.
                float anchorHalfRun = vecLen * clampedCurl / 3.1415927f;

                int[] anchorSides = new int[]{0, 1};

                // Opposite infinities let the first projected corner set both extremes. The four
                // projections bound the depths where the box exists along the drag.
                float farEdgeMin = Float.POSITIVE_INFINITY;
                float farEdgeMax = Float.NEGATIVE_INFINITY;

                // Project the box corners onto the drag direction
                for (int i = 0; i < 2; i++) {
                    int edgeSide = anchorSides[i];
                    int[] edgeEnds = new int[]{0, 1};

                    for (int j = 0; j < 2; j++) {
                        int end = edgeEnds[j];
                        float vertX = edgeSide == 0 ? left : right;
                        float edgeProjection = ((end == 0 ? top : bottom) - anchorClamp) * anchorUy + (vertX - right) * anchorUx;
                        farEdgeMin = Math.min(farEdgeMin, edgeProjection);
                        farEdgeMax = Math.max(farEdgeMax, edgeProjection);
                    }
                }
                float mirror = state.mirror;

                // Receives the lift of the first tick written, through the holder argument of
                // addTickSigned.
                Ref.FloatRef farEdge = new Ref.FloatRef();
                float fanPrimaryDepth = Math.max(anchorInner, farEdgeMin);
                float fanStripDepth = Math.min(anchorTarget, farEdgeMax);
                float fanSecondaryDepth = Math.max(anchorTarget, farEdgeMin);
                float fanSecondaryStrip = Math.min(anchorCurl, farEdgeMax);
                // Clamps each curl strip to the box's depth range: the primary strip runs inner to
                // fold, the secondary fold to curl, and the tip reaches down to the smaller of
                // zero and the nearest corner.
                float fanInner = Math.min(0.0f, farEdgeMin);

                float safeCurl = Math.abs(anchorRun) * clampedCurl * 0.5f;
                if (safeCurl < 1.0E-4f) safeCurl = 1.0E-4f;

                int baseDivisor = 0;
                // Halves stepSize until it drops below minStep or the divisor reaches 20; the
                // divisor comes from the last step tested. Example: safeCurl 0.1, stepSize 0.04,
                // minStep 0.01 test 0.04, 0.02 and 0.01, giving divisors 2, 5 and 10. The halving
                // changes only the local parameter.
                while (stepSize >= minStep && baseDivisor < 20) {
                    baseDivisor = (int) (safeCurl / stepSize);
                    stepSize *= 0.5f;
                }

                // Rounds odd divisors up, halves, and clamps to 2..160. Example: 10 gives 5, 5
                // gives 3, and 0 (loop never ran) gives 2.
                int subdivisions = MathUtils.clampInt((baseDivisor % 2 != 0 ? baseDivisor + 1 : baseDivisor) >> 1, 2, 160);

                // Samples rings from the fold depth back to the inner depth. At each depth,
                // intersectLine gives the page's extent across the drag, and both ends go on the
                // cylinder as bands, the far end first.
                if (fanStripDepth > fanPrimaryDepth) {
                    float segments = subdivisions;
                    float depthSpan = (fanStripDepth - fanPrimaryDepth) / segments;
                    int ringCount = subdivisions + 1;
                    float currentDepth = fanStripDepth;
                    for (int r = 0; r < ringCount; r++) {
                        float[] ringPoint = intersectLine(right, anchorUx, anchorClamp, anchorUy, anchorNx, anchorUx,
                                MathUtils.clamp(currentDepth, fanPrimaryDepth, fanStripDepth), box);

                        if (ringPoint != null) {
                            // phi runs from -pi/2 at the fold depth to -pi at the inner depth. At
                            // -pi the sine is 0, the position is anchorCurl and the lift is twice
                            // the radius: the top of the cylinder.
                            double ringPhi = (currentDepth - anchorCurl) / anchorHalfRun;
                            float ringSin = (float) Math.sin(ringPhi);
                            float currentHeight = (1.0f - (float) Math.cos(ringPhi)) * anchorHalfRun;
                            float ringCenter = anchorHalfRun * ringSin + anchorCurl;

                            int[] ringOrder = new int[]{1, 0};

                            for (int k = 0; k < 2; k++) {
                                float ringValue = ringPoint[ringOrder[k]];
                                // Stores x and y scaled by mirror, the lift, the slope sine, then
                                // the normalized x fed to the Lerp with normalOffset and topSplit,
                                // and the normalized y.
                                addBandSigned(state, topSplit, normalOffset, mirror,
                                        mapX(right, anchorUx, anchorNx, ringCenter, ringValue),
                                        mapY(anchorClamp, anchorUy, anchorUx, ringCenter, ringValue),
                                        currentHeight, ringSin,
                                        normalizedX(box, anchorNx * ringValue + (anchorUx * currentDepth + right)),
                                        normalizedY(box, ringValue * anchorUx + (anchorUy * currentDepth + anchorClamp)));
                            }
                        }
                        currentDepth -= depthSpan;
                    }

                    // The flat part folded over the top. Its depth steps from inner toward
                    // fanInner; its position slides from anchorCurl to vecLen, so depth 0 lands on
                    // the drag point. Its lift falls from 2 × radius to minStep and is floored
                    // there, so depths below zero stay at minStep.
                    float tipSpan = (anchorInner - fanInner) / segments;
                    for (int t = 1; t <= subdivisions; t++) {
                        float clampedTipDepth = MathUtils.clamp(anchorInner - t * tipSpan,
                                Math.min(fanInner, anchorInner), Math.max(fanInner, anchorInner));

                        float tipFraction = clampedTipDepth / anchorInner;
                        float invTip = 1.0f - tipFraction;
                        float tipCenter = (vecLen - anchorCurl) * invTip + anchorCurl;

                        float[] tipPoint = intersectLine(right, anchorUx, anchorClamp, anchorUy, anchorNx, anchorUx, clampedTipDepth, box);
                        if (tipPoint != null) {
                            float tipFlag = minStep * invTip + anchorHalfRun * 2.0f * tipFraction;
                            float tipStrip = tipFlag < minStep ? minStep : tipFlag;

                            int[] tipOrder = new int[]{1, 0};

                            for (int k = 0; k < 2; k++) {
                                float tipValue = tipPoint[tipOrder[k]];
                                addBandSigned(state, topSplit, normalOffset, mirror,
                                        mapX(right, anchorUx, anchorNx, tipCenter, tipValue),
                                        mapY(anchorClamp, anchorUy, anchorUx, tipCenter, tipValue),
                                        tipStrip, 0.0f,
                                        normalizedX(box, anchorNx * tipValue + (anchorUx * clampedTipDepth + right)),
                                        normalizedY(box, tipValue * anchorUx + (anchorUy * clampedTipDepth + anchorClamp)));
                            }
                        }
                    }
                }
                // Second curl quarter, from the fold depth to the curl depth: phi runs from -pi/2
                // to 0, where the lift is zero and the page touches down. It is written as ticks
                // instead of bands.
                if (fanSecondaryStrip > fanSecondaryDepth) {
                    float stripStep = (fanSecondaryStrip - fanSecondaryDepth) / subdivisions;
                    int stripRows = subdivisions + 1;
                    float fanDepth = fanSecondaryDepth;
                    for (int f = 0; f < stripRows; f++) {
                        float[] fanPoint = intersectLine(right, anchorUx, anchorClamp, anchorUy, anchorNx, anchorUx,
                                MathUtils.clamp(fanDepth, fanSecondaryDepth, fanSecondaryStrip), box);

                        if (fanPoint != null) {
                            double fanPhi = (fanDepth - anchorCurl) / anchorHalfRun;

                            float fanDepth2 = (1.0f - (float) Math.cos(fanPhi)) * anchorHalfRun;
                            // Here fanHeight holds the position along the drag and fanDepth2 the
                            // lift, the reverse of the primary strip's variables.
                            float fanHeight = (float) Math.sin(fanPhi) * anchorHalfRun + anchorCurl;

                            int[] fanOrder = new int[]{1, 0};

                            for (int k = 0; k < 2; k++) {
                                float fanValue = fanPoint[fanOrder[k]];
                                addTickSigned(state, bottomBandStart, mirror, farEdge,
                                        mapX(right, anchorUx, anchorNx, fanHeight, fanValue),
                                        mapY(anchorClamp, anchorUy, anchorUx, fanHeight, fanValue),
                                        fanDepth2,
                                        normalizedX(box, anchorNx * fanValue + (anchorUx * fanDepth + right)),
                                        normalizedY(box, fanValue * anchorUx + (anchorUy * fanDepth + anchorClamp)));
                            }
                        }
                        fanDepth += stripStep;
                    }
                }

                state.extent = farEdge.element;
                List farPolySecondary = EmptyList.INSTANCE;
                List farPolyPrimary;

                // Clips the flat page on either side of the touch-down line at anchorCurl. The
                // part beyond the curl goes out at lift 0, the part on the anchor side at
                // -minStep, with tickStart marking the split. A polygon is left as EmptyList when
                // the box lies wholly on the other side.
                if (anchorCurl < farEdgeMax) {
                    farPolyPrimary = clipPolygon(right, anchorClamp, anchorUx, anchorUy, box, anchorCurl, true);
                } else {
                    farPolyPrimary = farPolySecondary;
                }

                if (anchorCurl > farEdgeMin) {
                    farPolySecondary = clipPolygon(right, anchorClamp, anchorUx, anchorUy, box, anchorCurl, false);
                }

                addFanStrip(box, state, bottomBandStart, mirror, farEdge, farPolyPrimary, 0.0f);
                state.tickStart = state.tickCount;
                addFanStrip(box, state, bottomBandStart, mirror, farEdge, farPolySecondary, -minStep);

                // Back shadow outline: probes from the fold depth outwards on both sides, mapping
                // each sample onto the cylinder. It records only points that push the page's
                // extent past the widest seen so far, so each list grows monotonically.
                float farOffset = backSettings.offsetFor(anchorHalfRun);
                float[] spineHit = intersectLine(right, anchorUx, anchorClamp, anchorUy, anchorNx, anchorUx, anchorTarget, box);
                if (spineHit != null) {
                    float arcStart = anchorCurl - anchorHalfRun;

                    Ref.IntRef farVertCount = new Ref.IntRef();

                    ArrayList<float[]> farVertsPos = new ArrayList<>(8);
                    ArrayList<float[]> farVertsNeg = new ArrayList<>(8);
                    int farVertMax = Math.min(subdivisions, 80);
                    float farDepthAbove = fanSecondaryStrip - anchorTarget;
                    float farDepthBelow = anchorTarget - fanPrimaryDepth;
                    // Uses the longer of the two sides, so the shorter side's probes stop once its
                    // depth is passed. At most 80 samples per side plus two spine points gives 162
                    // quads, 1296 floats.
                    float farDepthStep = Math.max(farDepthAbove, farDepthBelow) / farVertMax;

                    // Walk outwards from the spine and keep the widest extents
                    if (farVertMax >= 1 && farDepthStep > 1.0E-6f) {
                        float ridgeMax = spineHit[1];
                        float ridgeMin = spineHit[0];
                        for (int i = 1; i <= farVertMax; i++) {
                            float sampleDepth = farDepthStep * i;

                            float[] probeBelow = null;
                            float[] probeAbove;
                            if (sampleDepth <= farDepthAbove + 1.0E-6f) {
                                probeAbove = intersectLine(right, anchorUx, anchorClamp, anchorUy, anchorNx, anchorUx, anchorTarget + sampleDepth, box);
                            } else {
                                probeAbove = null;
                            }

                            if (sampleDepth <= farDepthBelow + 1.0E-6f) {
                                probeBelow = intersectLine(right, anchorUx, anchorClamp, anchorUy, anchorNx, anchorUx, anchorTarget - sampleDepth, box);
                            }

                            float spineOffset = (float) Math.sin((anchorTarget + sampleDepth - anchorCurl) / anchorHalfRun) * anchorHalfRun + anchorCurl;

                            float candidateMax;
                            if (probeAbove != null && probeBelow != null) {
                                candidateMax = probeAbove[1];
                                float belowY = probeBelow[1];
                                if (!(candidateMax >= belowY)) {
                                    candidateMax = belowY;
                                }
                            } else if (probeAbove != null) {
                                candidateMax = probeAbove[1];
                            } else if (probeBelow != null) {
                                candidateMax = probeBelow[1];
                            } else {
                                // NaN fails both comparisons below, so a sample where neither
                                // probe hits the box adds no vertex.
                                candidateMax = Float.NaN;
                            }
                            if (candidateMax > ridgeMax + 1.0E-6f) {
                                farVertsPos.add(new float[]{
                                        mapX(right, anchorUx, anchorNx, spineOffset, candidateMax),
                                        mapY(anchorClamp, anchorUy, anchorUx, spineOffset, candidateMax)});
                                ridgeMax = candidateMax;
                            }
                            float candidateMin;
                            if (probeAbove != null && probeBelow != null) {
                                candidateMin = probeAbove[0];
                                float belowY = probeBelow[0];
                                if (!(candidateMin <= belowY)) {
                                    candidateMin = belowY;
                                }
                            } else if (probeAbove != null) {
                                candidateMin = probeAbove[0];
                            } else if (probeBelow != null) {
                                candidateMin = probeBelow[0];
                            } else {
                                candidateMin = Float.NaN;
                            }
                            if (candidateMin < ridgeMin - 1.0E-6f) {
                                farVertsNeg.add(new float[]{
                                        mapX(right, anchorUx, anchorNx, spineOffset, candidateMin),
                                        mapY(anchorClamp, anchorUy, anchorUx, spineOffset, candidateMin)
                                });
                                ridgeMin = candidateMin;
                            }
                        }
                    }

                    // Writes the lower side nearest the spine last, then the two spine points,
                    // then the upper side outwards, so the quads form one ordered outline from
                    // index 0.
                    int loopIndex = farVertsNeg.size() - 1;
                    while (loopIndex >= 0) {
                        float[] vert = farVertsNeg.get(loopIndex);
                        addOffsetVertex(state, farVertCount, anchorUx, farOffset, anchorUy, vert[0], vert[1]);
                        loopIndex--;
                    }
                    addOffsetVertex(state, farVertCount, anchorUx, farOffset, anchorUy, mapX(right, anchorUx, anchorNx, arcStart, spineHit[0]), mapY(anchorClamp, anchorUy, anchorUx, arcStart, spineHit[0]));
                    addOffsetVertex(state, farVertCount, anchorUx, farOffset, anchorUy, mapX(right, anchorUx, anchorNx, arcStart, spineHit[1]), mapY(anchorClamp, anchorUy, anchorUx, arcStart, spineHit[1]));

                    for (float[] vert : farVertsPos) {
                        addOffsetVertex(state, farVertCount, anchorUx, farOffset, anchorUy, vert[0], vert[1]);
                    }

                    backOffsets[0] = 0;
                    backOffsets[1] = farVertCount.element;
                }
            }

            // This branch empties the front range and zeroes extent before publishing; when x ≥
            // right the back range stays [1312, 1312), empty.
            frontOffsets[0] = 0;
            frontOffsets[1] = 0;
            state.extent = 0.0f;

            state.frontStart = frontOffsets[0];
            state.frontEnd = frontOffsets[1];
            state.backStart = backOffsets[0];
            state.backEnd = backOffsets[1];
            return;
        }

        float right = box.right;
        // curlOrigin is the edge the drag starts from (bottom when corner is set), farY the
        // opposite one.
        float curlOrigin = corner ? bottom : top;
        float farY = corner ? top : bottom;

        float height = box.getHeight();
        float width = box.getWidth();
        if (width < 1.0E-6f) width = 1.0E-6f;

        float safeHeight;
        if (height < 1.0E-6f) {
            safeHeight = 1.0E-6f;
        } else {
            safeHeight = height;
        }

        // v values of the two edges, using normalizedY's formula: the bottom edge maps to 0, the
        // top to 1.
        float originV = (bottom - curlOrigin) / safeHeight;
        float farV = (bottom - farY) / safeHeight;
        // This return skips publishing; the ranges keep the zeros set at the top of the method.
        if (x >= right) {
            return;
        }
        float mirror = state.mirror;

        Ref.FloatRef farEdge = new Ref.FloatRef();

        // Snap to a straight fold when the drag stays close to the curl edge
        boolean alongEdge = Math.abs(y - curlOrigin) <= minStep * 1.5f;
        // Threshold is 1.5 × minStep; for example with minStep 0.01, a drag 0.012 off the edge is
        // flattened onto it.
        if (alongEdge) y = curlOrigin;

        // Midpoint of the drag and the corner (right, curlOrigin); the fold passes through it
        // perpendicular to the drag.
        float centerX = (x + right) * 0.5f;
        float centerY = (y + curlOrigin) * 0.5f;
        float invCurlDepth = 1.0f - curlRadius;
        float curlDepthPlus = curlRadius + 1.0f;
        float innerX;
        float innerY;
        float dragLen;
        float foldX;
        float foldY;
        float outerX;
        float slope;
        float outerY;

        if (alongEdge) {
            dragLen = Math.abs(x - right);
            float diffX = centerX - right;
            slope = 0.0f;
            foldX = centerX;
            innerX = invCurlDepth * diffX + right;
            outerX = diffX * curlDepthPlus + right;
            outerY = farY;
            foldY = outerY;
            innerY = foldY;
        } else {
            float diffX = centerX - right;
            float diffY = centerY - curlOrigin;
            float offsetX = x - right;
            float offsetY = y - curlOrigin;
            dragLen = (float) Math.hypot(offsetX, offsetY);
            // Where the perpendicular bisector crosses y = curlOrigin and x = right. Example:
            // corner (0.5, -0.5), drag (0.1, -0.3) give centre (0.3, -0.4), foldX 0.01 / -0.2 +
            // 0.3 = 0.25 and foldY 0.04 / 0.1 - 0.4 = 0.0; both points are 0.25 and 0.5 from the
            // corner and from the drag point.
            foldX = diffY * diffY / diffX + centerX;
            foldY = diffX * diffX / diffY + centerY;
            float padX = foldX - right;
            float padY = foldY - curlOrigin;
            slope = offsetY / offsetX;
            outerY = padY * curlDepthPlus + curlOrigin;
            outerX = padX * curlDepthPlus + right;
            innerX = padX * invCurlDepth + right;
            // The inner and outer curl lines scale the fold intercepts about the corner by 1 - c
            // and 1 + c, so the band is 2c times the half-drag wide.
            innerY = invCurlDepth * padY + curlOrigin;
        }

        // Half a circumference of this radius equals the band width c × dragLen, so the band wraps
        // exactly half a turn.
        float curlR = dragLen * curlRadius / 3.1415927f;
        // Straight folds measure only x; slanted folds use the smaller axis span between the inner
        // and outer lines to size the step loop.
        float span = alongEdge ? Math.abs(innerX - outerX) : Math.min(Math.abs(innerX - outerX), Math.abs(innerY - outerY));

        int baseDivisor = 0;
        while (stepSize >= minStep && baseDivisor < 20) {
            baseDivisor = (int) (span / stepSize);
            stepSize *= 0.5f;
        }

        int curveSegments = MathUtils.clampInt((baseDivisor % 2 != 0 ? baseDivisor + 1 : baseDivisor) >> 1, 2, 160);

        DistanceSettings cfg = nearSettings;
        if (alongEdge) {
            TexCoordFunction texCoordX = new TexCoordFunction(box, width, (byte) 0);
            FlipAddBackReference addBack = new FlipAddBackReference(state, topSplit, normalOffset, mirror, mirrorBottom, (byte) 0);
            FrontFlipAction emitLine = new FrontFlipAction(state, bottomBandStart, mirror, mirrorBottom, farEdge, (byte) 0);
            // centerX walks from the fold to the inner line in curveSegments + 1 samples. phi goes
            // from pi/2 (position outerX + curlR, lift curlR) to pi (position outerX, lift 2 ×
            // curlR). Each sample emits the far edge and the start edge.
            float step = (centerX - innerX) / curveSegments;
            int count = curveSegments + 1;
            float firstX = outerX + curlR;
            for (int i = 0; i < count; i++) {
                double phi = (centerX - outerX) / curlR;
                float sinPhi = (float) Math.sin(phi);
                float px = curlR * sinPhi + outerX;
                float depth = (1.0f - (float) Math.cos(phi)) * curlR;
                addBack.addSegment(px, farY, depth, sinPhi, ((Number) texCoordX.invoke(centerX)).floatValue(), farV);
                addBack.addSegment(px, curlOrigin, depth, sinPhi, ((Number) texCoordX.invoke(centerX)).floatValue(), originV);
                if (i == 0) {
                    firstX = px;
                }
                centerX -= step;
            }
            // The flipped flat part ends at the drag x with lift minStep, carrying the right
            // edge's u, so the page's right edge lands under the drag.
            addBack.addSegment(x, farY, minStep, 0.0f, ((Number) texCoordX.invoke(right)).floatValue(), farV);
            addBack.addSegment(x, curlOrigin, minStep, 0.0f, ((Number) texCoordX.invoke(right)).floatValue(), originV);

            // Back shadow quads start at the cylinder side (firstX) and reach farOffset beyond it.
            // Front shadow quads start at the drag x and reach the near offset the other way; the
            // first four fill 0..16 of each array.
            float nearOffset = -cfg.offsetFor(curlR);
            float farOffset = backSettings.offsetFor(curlR);
            float[] backVerts = state.backVerts;
            float capX = firstX + farOffset;
            writeQuad(backVerts, 0, firstX, curlOrigin, capX, curlOrigin, 0.05f, 0.4f, state.mirror);
            writeQuad(backVerts, 8, firstX, farY, capX, farY, 0.05f, 0.4f, state.mirror);
            float edgeX = x + nearOffset;
            writeQuad(verts, 0, x, curlOrigin, edgeX, curlOrigin, 0.1f, 0.25f, state.mirror);
            writeQuad(verts, 8, x, farY, edgeX, farY, 0.1f, 0.25f, state.mirror);
            backOffsets[0] = 0;
            backOffsets[1] = 16;
            frontOffsets[0] = 0;
            frontOffsets[1] = 16;

            boolean clipped = outerX < left;
            // Lane 4 emits all four corners at depth when the outer line has left the box. Lane 1
            // emits the outer line's two points flat, then two corners, then the points and the
            // remaining corners at depth.
            int lane = clipped ? 4 : 1;
            float outerU;
            if (clipped) {
                outerU = 0.0f;
            } else {
                outerU = ((Number) texCoordX.invoke(outerX)).floatValue();
            }
            emitSideRun(lane, curlOrigin, box, emitLine, state, outerX, curlOrigin, outerU, originV, outerX, farY, outerU, farV, -minStep);
            state.extent = 0.0f;
        } else {
            TexCoordFunction texCoordX = new TexCoordFunction(box, width, (byte) 1);
            TexCoordFunction texCoordY = new TexCoordFunction(box, safeHeight, (byte) 2);
            FlipAddBackReference addBack = new FlipAddBackReference(state, topSplit, normalOffset, mirror, mirrorBottom, (byte) 1);
            FrontFlipAction emitLine = new FrontFlipAction(state, bottomBandStart, mirror, mirrorBottom, farEdge, (byte) 1);

            // Sine and cosine of the drag angle from the corner. arcStart is the rotated distance
            // to the outer line, where the cylinder mapping begins.
            float sin = (y - curlOrigin) / dragLen;
            float cos = (right - x) / dragLen;
            float arcStart = (outerX - right) * cos;
            float edgeSpan = farY - curlOrigin;
            float nearOffset = cfg.offsetFor(curlR);
            float farOffset = backSettings.offsetFor(curlR);
            float farOffX = farOffset * cos;
            float farOffY = farOffset * sin;

            float radiusY;
            if (curlOrigin > 0.0f) {
                radiusY = nearOffset;
            } else {
                radiusY = -nearOffset;
            }
            if (!(right > 0.0f)) {
                nearOffset = -nearOffset;
            }

            float segments = curveSegments;
            float radiusYStep = radiusY / segments;
            float radiusXStep = nearOffset / segments;
            // First band is the drag point itself, at lift minStep with the right edge's u.
            addBack.addSegment(x, y, minStep, 0.0f, ((Number) texCoordX.invoke(right)).floatValue(), originV);

            float innerRise = innerY - curlOrigin;
            float curlStepX = (innerX - foldX) / segments;
            float curlStepY = (innerY - foldY) / segments;
            float curX = nearOffset;
            float runX = innerX - right;
            int i = 0;
            float runY = innerRise;
            float curY = radiusY;

            // Walks from the inner line toward the fold, one point on the start edge and one on
            // the right edge per step. It stops early once the right-edge point leaves the box's
            // height, meaning the line now exits through the far edge.
            while (i <= curveSegments && Math.abs(runY) < height) {
                emitFlipStep(true, runX, 0.0f, runX, curY, arcStart, sin, cos, curlR,
                        ((Number) texCoordX.invoke(runX + right)).floatValue(), originV, right, curlOrigin, addBack, state);
                emitFlipStep(false, 0.0f, runY, curX, runY, arcStart, sin, cos, curlR,
                        ((Number) texCoordX.invoke(right)).floatValue(),
                        ((Number) texCoordY.invoke(runY + curlOrigin)).floatValue(), right, curlOrigin, addBack, state);
                i++;
                runX -= curlStepX;
                runY -= curlStepY;
                curX -= radiusXStep;
                curY -= radiusYStep;
            }

            // The remaining steps take their second point on the far edge. First comes the
            // corner-crossing sample, unless runY sits exactly on the edge.
            if (i <= curveSegments) {
                if (Math.abs(runY) != height) {
                    if (Math.abs(innerRise) > height) {
                        float edgeX = Lerp.lerp(foldY, farY, slope * 2.0f, right);
                        float edgeY = Lerp.lerp(edgeX, right, slope, farY);
                        addBack.addSegment(edgeX, edgeY, minStep, 0.0f, ((Number) texCoordX.invoke(right)).floatValue(), farV);
                        float backX = edgeX - curX;
                        writeFrontVerts(state, false, edgeX, edgeY, backX, Lerp.lerp(backX, right, slope, farY));
                    } else {
                        float edgeRun = slope * edgeSpan;
                        emitFlipStep(true, edgeRun, 0.0f, edgeRun, curY, arcStart, sin, cos, curlR,
                                ((Number) texCoordX.invoke(edgeRun + right)).floatValue(), originV, right, curlOrigin, addBack, state);
                        emitFlipStep(false, 0.0f, edgeSpan, curX, edgeSpan, arcStart, sin, cos, curlR,
                                ((Number) texCoordX.invoke(right)).floatValue(), farV, right, curlOrigin, addBack, state);
                    }
                }

                while (i <= curveSegments) {
                    emitFlipStep(true, runX, 0.0f, runX, curY, arcStart, sin, cos, curlR,
                            ((Number) texCoordX.invoke(runX + right)).floatValue(), originV, right, curlOrigin, addBack, state);
                    // x offset from the right edge where the line parallel to the fold through
                    // this step meets y = farY: moving along (-slope, 1) by farY - y shifts x by
                    // slope × (y - farY).
                    float bandX = (runY + curlOrigin - farY) * slope;
                    float bandU = ((Number) texCoordX.invoke(bandX + right)).floatValue();
                    double phi = (bandX * cos - edgeSpan * sin - arcStart) / curlR;
                    float rotX = edgeSpan * cos + bandX * sin;
                    float sinPhi = (float) Math.sin(phi);
                    float centered = curlR * sinPhi + arcStart;
                    float depth = (1.0f - (float) Math.cos(phi)) * curlR;
                    addBack.addSegment(rotX * sin + centered * cos + right, rotX * cos - centered * sin + curlOrigin, depth, sinPhi, bandU, farV);
                    i++;
                    runX -= curlStepX;
                    runY -= curlStepY;
                    curY -= radiusYStep;
                }
            }

            // Ticks cover the outer half from the fold toward the outer line. The first sample is
            // one step past the fold, and each gets a back shadow quad offset along the drag.
            float tickStepX = (foldX - outerX) / segments;
            float tickStepY = (foldY - outerY) / segments;
            float tickX = foldX - right - tickStepX;
            float tickY = foldY - curlOrigin - tickStepY;
            int j = 0;
            for (; j < curveSegments && Math.abs(tickY) < height; tickY -= tickStepY) {
                emitLineSegment(true, tickX, 0.0f, arcStart, sin, cos, curlR, farOffX, farOffY,
                        ((Number) texCoordX.invoke(tickX + right)).floatValue(), originV, right, curlOrigin, emitLine, state);
                emitLineSegment(false, 0.0f, tickY, arcStart, sin, cos, curlR, farOffX, farOffY,
                        ((Number) texCoordX.invoke(right)).floatValue(),
                        ((Number) texCoordY.invoke(tickY + curlOrigin)).floatValue(), right, curlOrigin, emitLine, state);
                j++;
                tickX -= tickStepX;
            }

            if (j < curveSegments) {
                // The crossing sample is skipped when the walk ended exactly on the edge or never
                // took a step.
                if (Math.abs(tickY) != height && j > 0) {
                    float edgeRun = slope * edgeSpan;
                    emitLineSegment(true, edgeRun, 0.0f, arcStart, sin, cos, curlR, farOffX, farOffY,
                            ((Number) texCoordX.invoke(edgeRun + right)).floatValue(), originV, right, curlOrigin, emitLine, state);
                    emitLine(0.0f, edgeSpan, arcStart, sin, cos, curlR,
                            ((Number) texCoordX.invoke(right)).floatValue(),
                            ((Number) texCoordY.invoke(edgeSpan + curlOrigin)).floatValue(), right, curlOrigin, emitLine);
                }
                // The rotated x of the point (0, tickY) gets the cylinder position but no lift;
                // the far-edge quad written from it is prepended to the back range.
                float rotX = tickY * cos + 0.0f * sin;
                float centered = curlR * (float) Math.sin((0.0f * cos - tickY * sin - arcStart) / curlR) + arcStart;
                float edgeX = rotX * sin + centered * cos + right;
                float edgeY = rotX * cos - centered * sin + curlOrigin;
                writeBackVerts(state, false, Lerp.lerp(edgeY, farY, slope, edgeX), farY,
                        Lerp.lerp(edgeY - farOffY, farY, slope, edgeX + farOffX), farY);
                while (j < curveSegments) {
                    emitLineSegment(true, tickX, 0.0f, arcStart, sin, cos, curlR, farOffX, farOffY,
                            ((Number) texCoordX.invoke(tickX + right)).floatValue(), originV, right, curlOrigin, emitLine, state);
                    float bandX = (tickY + curlOrigin - farY) * slope;
                    emitLine(bandX, edgeSpan, arcStart, sin, cos, curlR,
                            ((Number) texCoordX.invoke(bandX + right)).floatValue(), farV, right, curlOrigin, emitLine);
                    j++;
                    tickX -= tickStepX;
                    tickY -= tickStepY;
                }
            }

            // Picks the lanePattern row for the flat remainder. The base lane is 0, or 2 when the
            // outer line meets the left edge first. It adds 1 when the line reaches the far edge,
            // or 2 when that crossing is left of the box, so the row stays within 0..4.
            float halfHeight = box.getHeight() * 0.5f;
            float outerU = ((Number) texCoordX.invoke(outerX)).floatValue();
            float clipY;
            int lane;
            if (outerX < left) {
                clipY = Lerp.inverseLerp(outerX, left, slope, curlOrigin);
                outerU = ((Number) texCoordX.invoke(left)).floatValue();
                originV = ((Number) texCoordY.invoke(clipY)).floatValue();
                outerX = left;
                lane = 2;
            } else {
                clipY = curlOrigin;
                lane = 0;
            }
            float edgeU = ((Number) texCoordX.invoke(right)).floatValue();
            float edgeV = ((Number) texCoordY.invoke(outerY)).floatValue();
            int sideLane;
            if (Math.abs(outerY) > halfHeight) {
                sideLane = lane + 1;
                right = Lerp.lerp(outerY, farY, slope, right);
                if (!(right < left)) {
                    edgeU = ((Number) texCoordX.invoke(right)).floatValue();
                    outerY = farY;
                    edgeV = farV;
                } else {
                    lane += 2;
                    sideLane = lane;
                }
            } else {
                sideLane = lane;
            }
            emitSideRun(sideLane, curlOrigin, box, emitLine, state, outerX, clipY, outerU, originV, right, outerY, edgeU, edgeV, -minStep);

            // Quarter ellipse fan around the drag point, reflected across the fold line
            float radiusX = -nearOffset;
            // 2 sin cos and 1 - 2 sin² are sin 2θ and cos 2θ; together they reflect each ellipse
            // offset across the fold direction.
            float doubledSin = sin * 2.0f;
            float reflectXY = doubledSin * cos;
            float reflectXX = 1.0f - doubledSin * sin;
            // Eleven samples at steps of pi/20 cover 0 to pi/2, filling exactly the 11 quads
            // reserved from base.
            for (int k = 0; k < 11; k++) {
                double angle = k * 0.15707964f;
                float ex = (float) Math.cos(angle) * radiusX;
                float ey = (float) Math.sin(angle) * radiusY;
                writeQuad(verts, k * 8 + base, x, y, ey * reflectXY + ex * reflectXX + x, ey * reflectXX - ex * reflectXY + y,
                        0.1f, 0.25f, state.mirror);
            }
            state.extent = farEdge.element;
        }

        // Publishes the cursor pairs as the ranges a renderer reads; upper writes have moved each
        // lower cursor down from its start.
        state.frontStart = frontOffsets[0];
        state.frontEnd = frontOffsets[1];
        state.backStart = backOffsets[0];
        state.backEnd = backOffsets[1];
    }

    /**
     * Bands are 6 floats each and capped at 656; further calls return without writing. When corner
     * is set, the Lerp result is replaced by 1 minus it.
     */
    public static final void addBand(FlipState state, float secondaryFactor, float factor, float width, boolean corner, float u0, float v0, float u1, float v1, float opacity, float elev) {
        if (state.bandCount >= 656) {
            return;
        }
        int baseOffset = state.bandCount * 6;
        float[] bands = state.bands;
        float lerp = Lerp.lerp(factor, secondaryFactor, opacity, secondaryFactor);

        bands[baseOffset] = u0 * width;
        bands[baseOffset + 1] = v0;
        bands[baseOffset + 2] = u1;
        bands[baseOffset + 3] = v1;
        bands[baseOffset + 4] = corner ? 1.0f - lerp : lerp;
        bands[baseOffset + 5] = elev;
        state.bandCount++;
    }

    /**
     * Ticks are 5 floats each and capped at 352. The first tick of a frame (index 0) also stores
     * its u1 in holder.
     */
    public static final void addTick(FlipState state, float secondaryFactor, float width, boolean corner, Ref.FloatRef holder, float u0, float v0, float u1, float opacity, float elev) {
        if (state.tickCount >= 352) {
            return;
        }
        int tickIndex = state.tickCount;
        int baseOffset = tickIndex * 5;
        float[] ticks = state.ticks;
        float lerp = Lerp.lerp(1.0f, secondaryFactor, opacity, secondaryFactor);

        ticks[baseOffset] = u0 * width;
        ticks[baseOffset + 1] = v0;
        ticks[baseOffset + 2] = u1;
        ticks[baseOffset + 3] = corner ? 1.0f - lerp : lerp;
        ticks[baseOffset + 4] = elev;

        if (tickIndex == 0) {
            holder.element = u1;
        }
        state.tickCount = tickIndex + 1;
    }

    /**
     * Same record as addBand, but mirror plays both roles: its sign flips the blend and its value
     * scales the first coordinate.
     */
    public static final void addBandSigned(FlipState state, float secondaryFactor, float factor, float flip, float u0, float v0, float u1, float v1, float opacity, float elev) {
        if (state.bandCount >= 656) {
            return;
        }
        int baseOffset = state.bandCount * 6;
        float[] bands = state.bands;
        float lerp = Lerp.lerp(factor, secondaryFactor, opacity, secondaryFactor);

        bands[baseOffset] = u0 * flip;
        bands[baseOffset + 1] = v0;
        bands[baseOffset + 2] = u1;
        bands[baseOffset + 3] = v1;
        bands[baseOffset + 4] = flip < 0.0f ? 1.0f - lerp : lerp;
        bands[baseOffset + 5] = elev;
        state.bandCount++;
    }

    /**
     * Same record as addTick; width both scales the first coordinate and, when negative, flips the
     * blend.
     */
    public static final void addTickSigned(FlipState state, float secondaryFactor, float width, Ref.FloatRef holder, float u0, float v0, float u1, float opacity, float elev) {
        if (state.tickCount >= 352) {
            return;
        }
        int tickIndex = state.tickCount;
        int baseOffset = tickIndex * 5;
        float[] ticks = state.ticks;
        float lerp = Lerp.lerp(1.0f, secondaryFactor, opacity, secondaryFactor);

        ticks[baseOffset] = u0 * width;
        ticks[baseOffset + 1] = v0;
        ticks[baseOffset + 2] = u1;
        ticks[baseOffset + 3] = width < 0.0f ? 1.0f - lerp : lerp;
        ticks[baseOffset + 4] = elev;

        if (tickIndex == 0) {
            holder.element = u1;
        }
        state.tickCount = tickIndex + 1;
    }

    /**
     * Starts at origin + dir × val and intersects the line through it along (xOff, yOff) with the
     * box by slab clipping. It returns the parameter range [min, max] along (xOff, yOff), or null
     * when the line misses. Example: box ±0.5, origin (0.5, 0), dir (-1, 0), val 0.5, offset (0,
     * 1) give [-0.5, 0.5].
     */
    public static final float[] intersectLine(float originX, float dirX, float originY, float dirY, float xOff, float yOff, float val, Float2 box) {

        float bottom = box.bottom;
        float top = box.top;
        float right = box.right;
        float left = box.left;
        float lineX = dirX * val + originX;
        float lineY = dirY * val + originY;
        // A near-vertical offset cannot cross the x slabs, so the point must already sit within
        // the box's x range, widened by 1e-4.
        if (Math.abs(xOff) < 1.0E-6f) {
            float colEpsilon = 1.0E-4f;
            if ((lineX < left - colEpsilon) || (lineX > right + colEpsilon)) {
                return null;
            }
        }

        if (Math.abs(yOff) < 1.0E-6f) {
            float rowEpsilon = 1.0E-4f;
            if ((lineY < top - rowEpsilon) || (lineY > rowEpsilon + bottom)) {
                return null;
            }
        }

        float tMin = Float.NEGATIVE_INFINITY;
        float tMax = Float.POSITIVE_INFINITY;

        if (Math.abs(xOff) > 1.0E-6f) {
            float t0x = (left - lineX) / xOff;
            float t1x = (right - lineX) / xOff;
            tMin = Math.max(tMin, Math.min(t0x, t1x));
            tMax = Math.min(tMax, Math.max(t0x, t1x));
        }
        if (Math.abs(yOff) > 1.0E-6f) {
            float t0y = (top - lineY) / yOff;
            float t1y = (bottom - lineY) / yOff;
            tMin = Math.max(tMin, Math.min(t0y, t1y));
            tMax = Math.min(tMax, Math.max(t0y, t1y));
        }

        float epsilon = 1.0E-6f;

        // Ranges that overlap by less than 1e-6 still count as hits; the min and max below put
        // such a reversed pair back in order.
        if (tMin > epsilon + tMax) {
            return null;
        }

        return new float[]{Math.min(tMin, tMax), Math.max(tMin, tMax)};
    }

    /**
     * Reorders a convex polygon for a strip by alternating from the front and the back. Five
     * points give 0, 1, 4, 2, 3 and four give 0, 1, 3, 2. Fewer than three points write nothing,
     * so an empty clip adds no ticks.
     */
    public static final void addFanStrip(Float2 box, FlipState state, float secondaryFactor, float width, Ref.FloatRef holder, List vertices, float edge) {
        int size = vertices.size();
        if (size >= 3) {
            int bottomIdx = size - 1;
            int[] indices = new int[size];

            // Alternate between the front and back of the polygon to form a strip
            indices[0] = 0;
            int topIdx = 1;

            for (int i = 1; i <= bottomIdx; i++, bottomIdx--) {
                indices[topIdx++] = i;
                if (i != bottomIdx) {
                    indices[topIdx++] = bottomIdx;
                }
            }

            for (int k = 0; k < size; k++) {
                int idx = indices[k];

                float[] v = (float[]) vertices.get(idx);

                addTickSigned(state, secondaryFactor, width, holder, v[0], v[1], edge, normalizedX(box, v[0]), normalizedY(box, v[1]));
            }
        }
    }

    /**
     * Each vertex becomes a quad from the point back along (vx, vy) by offset2, and the shared
     * counter advances by one quad.
     */
    public static final void addOffsetVertex(FlipState state, Ref.IntRef offset, float vx, float offset2, float vy, float px, float py) {
        writeQuad(state.backVerts, offset.element, px, py, px - vx * offset2, py - vy * offset2, 0.05f, 0.4f, state.mirror);
        offset.element += 8;
    }

    /**
     * 0 at the left edge and 1 at the right; a width below 1e-6 is floored to avoid dividing by
     * zero.
     */
    public static final float normalizedX(Float2 box, float x) {
        float width = box.getWidth();
        if (width < 1.0E-6f) width = 1.0E-6f;
        return (x - box.left) / width;
    }

    /**
     * Flipped axis: 0 at the bottom edge and 1 at the top, matching emitCorner's v values.
     */
    public static final float normalizedY(Float2 box, float y) {
        float height = box.getHeight();
        if (height < 1.0E-6f) height = 1.0E-6f;
        return (box.bottom - y) / height;
    }

    /**
     * Point at s along (dx, ·) and t along (dy, ·). Callers pass the drag direction and its
     * normal, so s is the depth along the drag and t the position across it.
     */
    public static final float mapX(float centerX, float dx, float dy, float s, float t) {
        return dy * t + (dx * s + centerX);
    }

    public static final float mapY(float centerY, float dy, float dx, float s, float t) {
        return dx * t + (dy * s + centerY);
    }

    /**
     * The unflipped case keeps the right part from splitX, with edges left→split and split→right.
     * The flipped case mirrors x (source from -splitX to -left) and swaps which edge carries
     * midDist and animT. Its scalars become 1 - midDist, 1 - animT and 1 - 2 × animT. Example:
     * animT 0.25 gives -0.5 unflipped and 0.5 flipped.
     */
    public static PositionedStyle splitBox(Float2 rect, float splitX, float midDist, float animT, boolean flipped) {
        float top = rect.top;

        if (!flipped) {
            float right = rect.right;
            float bottom = rect.bottom;

            Float2 srcRect = new Float2(splitX, top, right, bottom);

            Edge edge0 = new Edge(rect.left, top, splitX, bottom, 0.0f, midDist, true);
            Edge edge1 = new Edge(splitX, top, right, bottom, animT, 1.0f, false);

            return new PositionedStyle(srcRect, midDist, animT, 2.0f * animT - 1.0f, edge0, edge1);
        } else {
            float left = rect.left;
            float bottom = rect.bottom;

            Float2 srcRect = new Float2(-splitX, top, -left, bottom);

            Edge edge0 = new Edge(left, top, splitX, bottom, 0.0f, animT, false);
            Edge edge1 = new Edge(splitX, top, rect.right, bottom, midDist, 1.0f, true);
            return new PositionedStyle(srcRect, 1.0f - midDist, 1.0f - animT, 1.0f - 2.0f * animT, edge0, edge1);
        }
    }

    /**
     * Returns (top, bottom): neither flag gives CURRENT over NEXT, isEndTurn alone gives CURRENT
     * over PREV, both give PREV over CURRENT, and isDecl alone gives NEXT over CURRENT.
     */
    public static ValuePair pickSlots(boolean isEndTurn, boolean isDecl) {
        ClassicPageSlot bottomSlot;
        ClassicPageSlot topSlot;
        if (!isDecl && !isEndTurn) {
            topSlot = ClassicPageSlot.CURRENT;
            bottomSlot = ClassicPageSlot.NEXT;
        } else if (!isDecl) {
            topSlot = ClassicPageSlot.CURRENT;
            bottomSlot = ClassicPageSlot.PREV;
        } else if (isEndTurn) {
            topSlot = ClassicPageSlot.PREV;
            bottomSlot = ClassicPageSlot.CURRENT;
        } else {
            topSlot = ClassicPageSlot.NEXT;
            bottomSlot = ClassicPageSlot.CURRENT;
        }
        return new ValuePair(topSlot, bottomSlot);
    }

    /**
     * Same two-cursor scheme as writeBackVerts, on frontVerts with the front texture constants.
     * With the starting cursors, an upper write lands just below the ellipse slot and a lower
     * write just above it.
     */
    public static void writeFrontVerts(FlipState state, boolean isLower, float x0, float y0, float x1, float y1) {
        int[] offsets = state.frontOffsets;
        int write = isLower ? offsets[1] : offsets[0] - 8;
        writeQuad(state.frontVerts, write, x0, y0, x1, y1, 0.1f, 0.25f, state.mirror);

        if (isLower) offsets[1] = write + 8;
        else offsets[0] = write;
    }

    /**
     * The point (x, y) of rectangle {@code reference} at the same place in {@code rect}: taken from
     * reference's right and top edges and scaled by the two rectangles' widths and heights (the
     * 1e-6 floors keep a collapsed reference from dividing by zero), as FlipRenderer's fold maps
     * the touch point of a settling turn. Returns the mapped x and y as Floats.
     */
    public static ValuePair transformPoint(android.graphics.RectF reference, android.graphics.RectF rect, float x, float y) {
        float refWidth = reference.width();
        float refHeight = reference.height();
        float scaleX = rect.width() / (refWidth < 1e-06F ? 1e-06F : refWidth);
        float scaleY = rect.height() / (refHeight < 1e-06F ? 1e-06F : refHeight);
        // Example: a reference with right 1, top 0 and width 2, mapped into a rect with right 0.5
        // and width 1, sends x 0 to (0 - 1) × 0.5 + 0.5 = 0.
        return new ValuePair((x - reference.right) * scaleX + rect.right, (y - reference.top) * scaleY + rect.top);
    }

    /**
     * Example: 2 × 1 gives width 1 and aspect 0.5, so x ±0.5 and y ±0.25. A taller 1 × 2 keeps
     * width 1 with aspect 1, so both ranges are ±0.5.
     */
    public static Float2 makeRect(float width, float height) {
        float aspect;
        if (width >= height) {
            aspect = height / width;
            width = height;
        } else {
            aspect = 1.0f;
        }

        return new Float2(-width / 2.0f, -aspect / 2.0f, width / 2.0f, aspect / 2.0f);
    }

    /**
     * Cylinder mapping as in emitFlipStep for a single point. It emits the point with its lift,
     * then writes a back shadow quad from it to (x + offX, y - offY). computeFlip passes farOffset
     * × cos and × sin there.
     */
    public static void emitLineSegment(boolean isLower, float x0, float y0, float left, float sin, float cos, float radius,
                                       float offX, float offY, float u, float v, float ox, float oy, FrontFlipAction emitter, FlipState state) {

        float rotX = y0 * cos + x0 * sin;

        double phi = (x0 * cos - y0 * sin - left) / radius;

        float centered = (float) Math.sin(phi) * radius + left;

        float depth = (1.0f - (float) Math.cos(phi)) * radius;

        float actualX = rotX * sin + centered * cos + ox;
        float actualY = rotX * cos - centered * sin + oy;

        emitter.addPoint(actualX, actualY, depth, u, v);

        writeBackVerts(state, isLower, actualX, actualY, offX + actualX, actualY - offY);
    }

    /**
     * Same wrap as emitLineSegment, but it only emits the point, with no shadow quad, so it leaves
     * the back cursors unchanged.
     */
    public static void emitLine(float x0, float y0, float left, float sin, float cos, float radius,
                                float u, float v, float ox, float oy, FrontFlipAction emitter) {

        float rotX = y0 * cos + x0 * sin;

        double phi = (x0 * cos - y0 * sin - left) / radius;

        float centered = (float) Math.sin(phi) * radius + left;

        float depth = (1.0f - (float) Math.cos(phi)) * radius;

        emitter.addPoint(rotX * sin + centered * cos + ox, rotX * cos - centered * sin + oy, depth, u, v);
    }

    /**
     * 1 up to 0.35, 0 from 0.55, and a smoothstep fall between. Example: 0.45 gives local t 0.5
     * and 0.5; 0.4 gives t 0.25, smooth 0.15625, result 0.84375.
     */
    public static float fadeFactor(float dragFraction) {
        float t = MathUtils.clamp(dragFraction, 0.0f, 1.0f);
        if (t <= 0.35f) return 1.0f;
        if (t >= 0.55f) return 0.0f;
        float localT = (t - 0.35f) / 0.2f;
        float smooth = (3.0f - localT * 2.0f) * (localT * localT);
        return 1.0f - smooth;
    }

    public static Pair remapPoint(Float2 src, Float2 dst, float x, float y) {
        float dstWidth = dst.getWidth();
        float srcWidth = src.getWidth();
        // Widths and heights below 1e-6 are floored so a collapsed source rectangle does not
        // divide by zero.
        float scaleX = dstWidth / (srcWidth < 1.0E-6f ? 1.0E-6f : srcWidth);

        float dstHeight = dst.getHeight();
        float srcHeight = src.getHeight();
        float scaleY = dstHeight / (srcHeight < 1.0E-6f ? 1.0E-6f : srcHeight);

        // X is anchored at the right edges, Y at the top edges
        Float mappedX = (x - src.right) * scaleX + dst.right;
        Float mappedY = (y - src.top) * scaleY + dst.top;
        return new Pair(mappedX, mappedY);
    }
}
