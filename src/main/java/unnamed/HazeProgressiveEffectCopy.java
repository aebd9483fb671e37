/*
 * Draws a mockup's graphics layer into a draw scope with its style and opacity. Without a clip, a
 * style cached on the MockupResult is reused until change flags require a rebuild. With a clip on
 * API 33 or later, one style carrying the clip is applied to the layer. On older APIs the clip
 * becomes a progressive effect: the line from the clip's start to its end is cut into steps, and
 * each step draws a temporary layer from the composition's factory, styled with an eased radius
 * and a four-stop linear gradient mask, then releases it.
 */
package unnamed;
import kotlin.ranges.IntProgression;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.os.Build;

import com.brabenia.reader.app.online.BookSource;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/*
 * Copy of haze internals (dev.chrisbanes.haze: the effect node's draw of a progressive linear-gradient
 * blur, one masked graphics layer per step: HazeProgressive.LinearGradient with its easing, the
 * GraphicsContext's obtain/release of layers, Transparent/Black gradient stops), moved unchanged out of
 * ContentLambda7 (its type 12, which no app code constructs). The real library is used; this stays out
 * of the build.
 */
final class HazeProgressiveEffectCopy {
    /**
     * Holds the MockupResult that is read on each call and whose cachedStyle is written back.
     */
    Object captured;

    /**
     * The first argument is the draw scope and the second is the layer to draw. The method returns
     * Unit, or null when a clip fraction check fails.
     */
    public final Object invoke(Object obj, Object obj2) {
                DrawScope canvas2 = (DrawScope) obj;
                GraphicsLayer animationHandle = (GraphicsLayer) obj2;
                MockupResult mockupResult = (MockupResult) this.captured;
                MockupSource mockupSource = mockupResult.source;
                Clip clip = mockupSource.clip;
                if (clip != null) {
                    float opacity = mockupSource.opacity;
                    if (Build.VERSION.SDK_INT >= 33) {
                        animationHandle.setStyle(MockupCache.createStyle(mockupSource, 0.0f, 0.0f, null, 0.0f, null, clip, 255));
                        animationHandle.setOpacity(opacity);
                        ReaderUtils.drawLayer(canvas2, animationHandle);
                    } else {
                        float startFraction = clip.startFraction;
                        float endFraction = clip.endFraction;
                        // Both fractions must lie in [0, 1]; otherwise Preconditions.fail is
                        // called and nothing is drawn.
                        if (!(0.0f <= startFraction) || !(startFraction <= 1.0f)) {
                            Preconditions.fail("Failed requirement.");
                            return null;
                        }
                        if (!(0.0f <= endFraction) || !(endFraction <= 1.0f)) {
                            Preconditions.fail("Failed requirement.");
                            return null;
                        }
                        // Below API 33 the clip is drawn step by step as gradient layers
                        float stripLength = Densities.toPx(canvas2.getDrawContext().getDensity(), 60.0f);
                        // Only the end point is clamped to the canvas size, x here and y inline
                        // below; the start point is used as given.
                        long start = clip.start;
                        long end = clip.end;
                        long canvasSize = Canvas2.size(canvas2);
                        float startX = DimensionValue.x(start);
                        float startY = DimensionValue.y(start);
                        float endX = DimensionValue.x(end);
                        float canvasWidth = BlockCoordinate.width(canvasSize);
                        float clampedEndX = endX > canvasWidth ? canvasWidth : endX;
                        float endY = DimensionValue.y(end);
                        float canvasHeight = BlockCoordinate.height(canvasSize);
                        // The step count is the clamped line length divided by stripLength,
                        // rounded up, with a minimum of 2. For example, at density 2 stripLength
                        // is 120 px; start (0,0) and end (300,400) give length 500, 500/120 ≈
                        // 4.17, so 5 steps. If the canvas is only 200 high, y is clamped, the
                        // length is about 360.6, and the result is 4 steps.
                        int steps = (int) (float) Math.ceil((float) Math.hypot(clampedEndX - startX, (endY > canvasHeight ? canvasHeight : endY) - startY) / stripLength);
                        if (steps < 2) {
                            steps = 2;
                        }
                        AnimatableFactory animatableFactory = (AnimatableFactory) Constants.currentValueOf(mockupSource, CompositionKeys.animatableFactory);
                        // The range runs upward 0..steps when endFraction is at least
                        // startFraction and downward otherwise. Both ends are inclusive, so steps
                        // + 1 layers are drawn.
                        IntProgression intRange = endFraction >= startFraction ? new IntRange(0, steps) : IntProgression.Companion.fromClosedRange(steps, 0, -1);
                        List entries = MockupCache.entries(mockupSource);
                        float strokeWidth = MockupCache.width(mockupSource);
                        float radius = MockupCache.radius(mockupSource);
                        // A NaN radius is treated as 0, so the per-step scaled radius stays
                        // finite.
                        if (Float.isNaN(radius)) {
                            radius = 0.0f;
                        }
                        float scaledRadius = MockupCache.factor(mockupSource) * radius;
                        int step = intRange.getFirst();
                        int last = intRange.getLast();
                        int increment = intRange.getStep();
                        // With at least 2 steps the progression is never empty. The check only
                        // guards the loop against a range that runs the wrong way.
                        if (increment > 0 && step <= last || increment < 0 && last <= step) {
                            while (true) {
                                // The eased position along the range picks this step's fraction,
                                // which also scales the radius. For example, fractions 0 to 1, 4
                                // steps, step 2 and linear easing give 0.5.
                                float fraction = AbstractPath.lerp(startFraction, endFraction, clip.easing.transform((float) step / steps));
                                GraphicsLayer layer = animatableFactory.obtain();
                                canvas2.recordLayer(animationHandle.size, new ActionDispatcher(animationHandle, (byte) 8), layer);
                                float min = Math.min(startFraction, endFraction);
                                float max = Math.max(startFraction, endFraction);
                                // The four stops sit at (step−2), (step−1), step and (step+1) over
                                // steps, interpolated between min and max, with the edge colour
                                // outside and the centre colour inside, so each layer masks one
                                // band. For example, min 0, max 1, 4 steps and step 2 give 0,
                                // 0.25, 0.5 and 0.75. Stops near the ends fall outside that span:
                                // step 0 gives −0.5 and −0.25.
                                Float offset0 = AbstractPath.lerp(min, max, (step - 2.0f) / steps);
                                long edgeColor = Color.EDGE;
                                float scaled = scaledRadius * fraction;
                                Pair pair = new Pair(offset0, Color2.box(edgeColor));
                                Float offset1 = AbstractPath.lerp(min, max, (step - 1.0f) / steps);
                                long centerColor = Color.CENTER;
                                Pair pair2 = new Pair(offset1, Color2.box(centerColor));
                                Float offset2 = AbstractPath.lerp(min, max, (step + 0.0f) / steps);
                                Pair pair3 = new Pair(offset2, Color2.box(centerColor));
                                Float offset3 = AbstractPath.lerp(min, max, (step + 1.0f) / steps);
                                Pair[] pairArr = {pair, pair2, pair3, new Pair(offset3, Color2.box(edgeColor))};
                                long gradientStart = clip.start;
                                long gradientEnd = clip.end;
                                // Colours and stops are unpacked from the same pairs in the same
                                // order, so index k of each list belongs together.
                                ArrayList colors = new ArrayList(4);
                                for (int k = 0; k < 4; k++) {
                                    colors.add((Color) pairArr[k].getSecond());
                                }
                                ArrayList stops = new ArrayList(4);
                                for (int k = 0; k < 4; k++) {
                                    stops.add(Float.valueOf(((Number) pairArr[k].getFirst()).floatValue()));
                                }
                                // The gradient runs from the unclamped clip start to the unclamped
                                // clip end, even when the step count used clamped ends.
                                layer.setStyle(MockupCache.createStyle(mockupSource, scaled, strokeWidth, entries, fraction, Brushes.linearGradient(colors, stops, gradientStart, gradientEnd), null, 353));
                                layer.setOpacity(opacity);
                                ReaderUtils.drawLayer(canvas2, layer);
                                // Each step obtains a fresh layer and hands it back after drawing,
                                // so the factory can reuse it for the next step.
                                animatableFactory.release(layer);
                                // The end test comes before the increment, so the last step is
                                // drawn and the counter never moves past it.
                                if (step == last) {
                                    break;
                                }
                                step += increment;
                            }
                        }
                    }
                } else {
                    LayerStyle cachedStyle = mockupResult.cachedStyle;
                    // The cached style is rebuilt when it is missing or when any bit of the mask
                    // 0x196f3 is set in changedFlags; otherwise the same style object is applied
                    // again.
                    if (cachedStyle == null || (mockupSource.changedFlags & 0x196f3) != 0) {
                        cachedStyle = MockupCache.createStyle(mockupSource, 0.0f, 0.0f, null, 0.0f, null, null, 511);
                        mockupResult.cachedStyle = cachedStyle;
                    }
                    animationHandle.setStyle(cachedStyle);
                    animationHandle.setOpacity(mockupSource.opacity);
                    ReaderUtils.drawLayer(canvas2, animationHandle);
                }
                return Unit.INSTANCE;
    }
}
