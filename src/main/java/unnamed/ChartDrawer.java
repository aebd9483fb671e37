/*
 * Draws a chart scene onto a Compose DrawScope each time it is invoked. The layers are: a
 * highlight arc around the bar whose index is 0, stroked cell paths for each marker-offset range,
 * stroked paths for each marker range, and a layered shaded circle for every bar. Each bar's pixel
 * position is its base coordinates plus a per-index packed offset from positions, scaled by the
 * canvas density. A visible viewport is derived from the offset and scale animation values and
 * passed to every path draw as bounds. The layers are painted in that order, so later ones cover
 * earlier ones.
 */
package unnamed;
import androidx.collection.MutableIntObjectMap;

import androidx.compose.ui.graphics.Color;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ChartDrawer implements Function1 {
    /**
     * maxX and maxY are read only to compute the right and bottom edges of the visible viewport.
     */
    public final float maxX;
    public final float maxY;
    public final List bars;
    public final List markers;
    /**
     * Read by position in parallel with markers, so it needs at least as many entries as markers.
     */
    public final List markerAngles;
    public final List markerOffsets;
    /**
     * Read by position in parallel with markerOffsets, not bars, so it needs at least as many
     * entries as markerOffsets.
     */
    public final List barAngles;
    /**
     * Maps a bar index to a boxed packed offset. A missing entry is treated as the packed value 0.
     */
    public final MutableIntObjectMap positions;
    public final FloatAnimState offsetX;
    public final FloatAnimState scale;
    public final FloatAnimState offsetY;

    public ChartDrawer(float maxX, float maxY, List bars, List markers, List markerAngles, List markerOffsets, List barAngles, MutableIntObjectMap positions, FloatAnimState offsetX, FloatAnimState scale, FloatAnimState offsetY) {
        this.maxX = maxX;
        this.maxY = maxY;
        this.bars = bars;
        this.markers = markers;
        this.markerAngles = markerAngles;
        this.markerOffsets = markerOffsets;
        this.barAngles = barAngles;
        this.positions = positions;
        this.offsetX = offsetX;
        this.scale = scale;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke(Object p1) {
        DrawScope canvas = (DrawScope) p1;

        // The viewport in content coordinates undoes the translation and then the scale. Example:
        // offsetX -50, scale 2 and maxX 300 give left = 50 / 2 = 25 and right = 350 / 2 = 175.
        float left = -this.offsetX.getFloatValue() / this.scale.getFloatValue();
        float top = -this.offsetY.getFloatValue() / this.scale.getFloatValue();
        float right = (this.maxX - this.offsetX.getFloatValue()) / this.scale.getFloatValue();
        float bottom = (this.maxY - this.offsetY.getFloatValue()) / this.scale.getFloatValue();
        float[] bounds = new float[] { left, top, right, bottom };
        // These boxed values serve as the first and last gradient stop positions for every bar.
        Float one = 1.0F;
        Float zero = 0.0F;
        float density = canvas.getDensity();

        // Only the first bar with index 0 is highlighted. If no bar has index 0, no arc is drawn.
        DrawContext selected = null;
        for (Object item : (Iterable) this.bars) {
            DrawContext candidate = (DrawContext) item;
            if (candidate.index == 0) {
                selected = candidate;
                break;
            }
        }
        if (selected != null) {
            Object offset = this.positions.get(0);
            long packed = offset != null ? DimensionValue.unbox(offset) : 0L;
            float halfWidth = selected.width / 2.0F;
            // The centre in pixels is (packed offset + base + half size) × density. Example:
            // offset x 5, baseX 10, width 20 and density 2 give (5 + 10 + 10) × 2 = 50.
            float xPx = (DimensionValue.xOf(packed) + selected.baseX + halfWidth) * density;
            float halfHeight = selected.height / 2.0F;
            float yPx = (DimensionValue.yOf(packed) + selected.baseY + halfHeight) * density;
            // The arc's bounding ellipse extends 9 units past the half width and 8 past the half
            // height before density scaling.
            float radiusX = (halfWidth + 9.0F) * density;
            float arcLeft = xPx - radiusX;
            float radiusY = (halfHeight + 8.0F) * density;
            float arcTop = yPx - radiusY;
            float arcRight = radiusX + xPx;
            float arcBottom = radiusY + yPx;
            androidx.compose.ui.graphics.drawscope.DrawContext drawContext = canvas.getDrawContext();
            // The draw size is captured before the canvas is saved, and restore runs in finally.
            // This keeps the rotation from leaking into later layers, even if drawArc throws.
            long savedSize = DrawContexts.size(drawContext);
            drawContext.getCanvas().save();
            try {
                // rotate around the selected bar's center before drawing its highlight arc
                DrawContexts.rotate(drawContext, selected.rotation, PackedFloats.packFloats(xPx, yPx));
                // The arc starts at 110 degrees and sweeps 300, leaving a 60-degree gap. useCenter
                // is false, and the stroke is 1.3 × density wide in the highlight colour at 65%
                // alpha.
                Canvas2.drawArc(canvas, Color2.withAlpha(0.65F, RouteConstants.COLOR_HIGHLIGHT), 110.0F, 300.0F, false,
                        PackedFloats.packFloats(arcLeft, arcTop), Lerp.sizeOf(arcRight - arcLeft, arcBottom - arcTop),
                        new StrokeStyle(density * 1.3F, 0.0F, 0, 0, 30), 832);
            } finally {
                DrawContexts.restore(drawContext, savedSize);
            }
        }

        int index = 0;
        for (Object entry : (Iterable) this.markerOffsets) {
            int nextIndex = index + 1;
            // The counter turns negative only after integer overflow. That case is routed to the
            // overflow helper, and the throw ensures control never continues past it.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            // Each entry is an int array whose first two elements are passed to drawCellPath as
            // the range.
            int[] range = (int[]) entry;
            RouteConstants.drawCellPath(
                    this.positions,
                    density,
                    canvas,
                    bounds,
                    (float[]) this.barAngles.get(index),
                    range[0],
                    range[1],
                    RouteConstants.COLOR_SECONDARY,
                    1.0f,
                    0.8f,
                    1.7f,
                    false
            );
            index = nextIndex;
        }

        int markerIndex = 0;
        for (Object entry : (Iterable) this.markers) {
            int nextIndex = markerIndex + 1;
            if (markerIndex < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            int[] range = (int[]) entry;
            float[] angles = (float[]) this.markerAngles.get(markerIndex);
            // Markers cycle through three styles by position. Variant 1 uses the tertiary colour
            // and the others the border colour. Variant 0 passes 0.83 and the others 0.97.
            // Example: marker 4 gives 4 % 3 = 1, so tertiary colour with 0.97.
            int variant = markerIndex % 3;
            RouteConstants.drawCellPath(
                    this.positions,
                    density,
                    canvas,
                    bounds,
                    angles,
                    range[0],
                    range[1],
                    variant == 1 ? RouteConstants.COLOR_TERTIARY : RouteConstants.COLOR_BORDER,
                    1.6f,
                    variant == 0 ? 0.83f : 0.97f,
                    2.4f,
                    true
            );
            markerIndex = nextIndex;
        }

        for (Object item : (Iterable) this.bars) {
            DrawContext bar = (DrawContext) item;
            Object offset = this.positions.get(bar.index);
            long packed = offset != null ? DimensionValue.unbox(offset) : 0L;
            // The circle is centred horizontally on the bar but sits only 8.5% of the bar's height
            // below its top edge. The radius is a fixed 5.5 × density.
            float cx = (DimensionValue.xOf(packed) + (bar.width * 0.5f + bar.baseX)) * density;
            float cy = (DimensionValue.yOf(packed) + (bar.height * 0.085f + bar.baseY)) * density;
            float r = density * 5.5f;

            Pair[] stops;
            // Variant 1 and variant 2 each get a three-stop gradient, and any other variant gets
            // five stops. Stop positions always run from 0 to 1.
            if (bar.variant != 1) {
                if (bar.variant != 2) {
                    stops = new Pair[] {
                            new Pair(zero, Color2.box(SharedUtils.moveToHighBits(4294956476L))),
                            new Pair(0.19F, Color2.box(SharedUtils.moveToHighBits(4291390035L))),
                            new Pair(0.46F, Color2.box(SharedUtils.moveToHighBits(4288754993L))),
                            new Pair(0.82F, Color2.box(SharedUtils.moveToHighBits(4285078817L))),
                            new Pair(one, Color2.box(SharedUtils.moveToHighBits(4282520343L)))
                    };
                } else {
                    stops = new Pair[] {
                            new Pair(zero, Color2.box(SharedUtils.moveToHighBits(4293189585L))),
                            new Pair(0.47F, Color2.box(SharedUtils.moveToHighBits(4284570448L))),
                            new Pair(one, Color2.box(SharedUtils.moveToHighBits(4280755494L)))
                    };
                }
            } else {
                stops = new Pair[] {
                        new Pair(zero, Color2.box(SharedUtils.moveToHighBits(4294964163L))),
                        new Pair(0.4F, Color2.box(SharedUtils.moveToHighBits(4290744401L))),
                        new Pair(one, Color2.box(SharedUtils.moveToHighBits(4285221673L)))
                };
            }

            long glassColor = SharedUtils.moveToHighBits(2350847246L);
            // A translucent disk is drawn first, 4% larger than the radius and shifted 1.2 right
            // and 1.8 down (density-scaled), so the bar circle covers most of it.
            long selectedShadowCenter = PackedFloats.packFloats(density * 1.2f + cx, 1.8f * density + cy);
            Canvas2.drawCircle(canvas, glassColor, 1.04f * r, selectedShadowCenter, null, 120);

            // The stops array is copied before it is handed to createGradient.
            Pair[] stopsCopy = Arrays.copyOf(stops, stops.length);
            float negativeR = -r;
            // The gradient centre is packed as (-0.3r, -0.42r) with radius 1.25r. With density 2,
            // r is 11, giving (-3.3, -4.62) and a radius of 13.75.
            long gradientCenter = PackedFloats.packFloats(0.3f * negativeR, negativeR * 0.42f);
            Canvas2.drawCircle(canvas, EmptyMarker2.createGradient(stopsCopy, gradientCenter, 1.25f * r), r, PackedFloats.packFloats(cx, cy));

            // An outline stroke of 0.6 × density is drawn over the filled circle. Then a small dot
            // of radius 1.5 × density is placed up and to the left of the centre.
            Canvas2.drawCircle(canvas, RouteConstants.COLOR_SHADOW, r, PackedFloats.packFloats(cx, cy), new StrokeStyle(density * 0.6f, 0.0f, 0, 0, 30), 104);
            Canvas2.drawCircle(canvas, SharedUtils.moveToHighBits(2835345638L), density * 1.5f, PackedFloats.packFloats(cx - 1.6f * density, cy - 2.1f * density), null, 120);
        }

        return Unit.INSTANCE;
    }
}
