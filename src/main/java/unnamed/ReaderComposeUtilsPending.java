package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;

// Members of ReaderComposeUtils moved unchanged out of it (see its row in out-of-build.tsv); they go back into ReaderComposeUtils once they compile.
public abstract class ReaderComposeUtilsPending {
    public static TextMeasureKey sharedHolder;

    /**
     * size holds width and height as float bits; 100 × 40 gives center (50, 20). The sentinel
     * value has no center and throws.
     */
    public static final long getCenterOfSize(long size) {
        if (size == 9205357640488583168L) {
            CollectionUtils.throwUnreachable();
            throw null;
        }
        return ComposeUtils3.packFloats(Float.intBitsToFloat((int) (size >> 32)) / 2.0f, Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f);
    }

    /**
     * Measures the ink bounds of the text in [start, end). Plain text, or spanned text with no
     * metric-affecting span boundary in the range, is measured in one call. Otherwise each run
     * between span boundaries is measured with its own paint and the runs are placed side by side:
     * left stays 0, right is the sum of run widths, and top and bottom are the outermost run
     * extents, always including 0.
     */
    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int start, int end) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Starting the search at start - 1 also catches a span that begins exactly at start; a
            // first transition equal to end means no span changes metrics inside the range.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect rect = new Rect();
                Rect runBounds = new Rect();
                TextPaint runPaint = new TextPaint();
                while (start < end) {
                    int nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    // runPaint is reset from the base paint for every run, so one run's span
                    // changes never carry into the next.
                    runPaint.set(textPaint);
                    for (MetricAffectingSpan metricAffectingSpan : spans) {
                        // Zero-length spans cover no characters and are skipped.
                        if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                            metricAffectingSpan.updateMeasureState(runPaint);
                        }
                    }
                    // From API 29 the bounds are measured on the CharSequence itself; older levels
                    // measure its plain-string copy, which is enough because the run's span
                    // effects are already applied to runPaint.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextBoundsUtils.getTextBounds(runPaint, charSequence, start, nextSpanTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(charSequence.toString(), start, nextSpanTransition, runBounds);
                    }
                    // Only each run's width is added, so ink offsets inside a run are not carried
                    // over; runs 30 and 45 wide give right = 75.
                    rect.right += runBounds.width();
                    rect.top = Math.min(rect.top, runBounds.top);
                    rect.bottom = Math.max(rect.bottom, runBounds.bottom);
                    start = nextSpanTransition;
                }
                return rect;
            }
        }
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            TextBoundsUtils.getTextBounds(textPaint, charSequence, start, end, bounds);
        } else {
            textPaint.getTextBounds(charSequence.toString(), start, end, bounds);
        }
        return bounds;
    }

    /**
     * Names come out in the fixed order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE whatever the bits; 5
     * gives "IMAGE_CAPTURE|PREVIEW", 0 gives an empty string, and other bits are ignored.
     */
    public static String captureModesToString(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        return String.join("|", arrayList);
    }

    /**
     * Returns the rank of the width pattern among all patterns with the same element count and
     * total width, each element at least 1, counted in lexicographic order. For each element but
     * the last, every smaller width it could have taken adds the number of ways the remaining
     * elements can fill the remaining total. Example with maxWidth 2 or more and noNarrow false:
     * of the two-element patterns totalling 3, {1,2} ranks 0 and {2,1} ranks 1. Arrays shorter
     * than 2 return 0.
     */
    public static int countPartitions(int[] widths, int maxWidth, boolean noNarrow) {
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int length = widths.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            int lastBar = length - 1;
            if (bar >= lastBar) {
                return value;
            }
            int bit = 1 << bar;
            narrowMask |= bit;
            int elementWidth = 1;
            // narrowMask keeps a bit for each earlier element whose final width is 1; the current
            // bar's bit is set only while elementWidth is 1 and is cleared after the first pass.
            while (elementWidth < widths[bar]) {
                int remaining = total - elementWidth;
                int barsLeft = length - bar;
                int choose = barsLeft - 2;
                // Ways to split remaining into barsLeft - 1 positive parts is C(remaining - 1,
                // barsLeft - 2); e.g. remaining 5 over 3 parts gives C(4, 2) = 6.
                int count = combinations(remaining - 1, choose);
                if (noNarrow && narrowMask == 0) {
                    int others = barsLeft - 1;
                    // While no element so far is narrow, completions whose parts are all at least
                    // 2 would leave the pattern without any width-1 element; there are C(remaining
                    // - barsLeft, choose) of them, and they exist only when remaining is at least
                    // twice the parts left.
                    if (remaining - others >= others) {
                        count -= combinations(remaining - barsLeft, choose);
                    }
                }
                // With more than one element left, each width above maxWidth that one of them
                // could take is counted over the ways to fill the rest and scaled by the elements
                // left. With exactly one left, its single completion is dropped when it alone
                // exceeds maxWidth.
                if (barsLeft - 1 > 1) {
                    int tooWide = 0;
                    for (int width = remaining - choose; width > maxWidth; width--) {
                        tooWide += combinations(remaining - width - 1, barsLeft - 3);
                    }
                    count -= (lastBar - bar) * tooWide;
                } else if (remaining > maxWidth) {
                    count--;
                }
                value += count;
                elementWidth++;
                narrowMask &= ~bit;
            }
            // elementWidth now equals widths[bar], so the next element works with what this one
            // leaves.
            total -= elementWidth;
            bar++;
        }
    }

    /**
     * Written as t·stop + (1 − t)·start, so fraction 1 yields stop exactly and 0 yields start
     * exactly.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return (fraction * stop) + ((1.0f - fraction) * start);
    }

    /**
     * Rounds half up: lerpInt(0, 10, 0.25) gives 3. stop − start is computed in int before
     * widening, so extreme pairs overflow.
     */
    public static final int lerpInt(int start, int stop, float fraction) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    public static final float lerpScaled(float start, float stop, float fraction) {
        return Lerp.lerp(stop, start, fraction, start);
    }

    /**
     * Any value not listed, 5 included, maps to SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        switch (i) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                return mode;
            case 5:
                return mode;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
        }
    }

    /**
     * Maps point (x, y) onto a surface folded along a line. out receives the displaced x and y,
     * the lift above the plane, and the tilt vector (-directionX·sin, -directionY·sin, cos). out
     * must hold at least 6 entries; a null out throws at out.getClass().
     */
    public static void fillSpringState(float x, float y, SpringParams springParams, float[] out) {
        float radius = springParams.radius;
        out.getClass();
        float directionX = springParams.directionX;
        float directionY = springParams.directionY;
        // projection is how far the point lies past the fold line along (directionX, directionY);
        // zero or less leaves the point flat and unmoved, with tilt vector (0, 0, 1).
        float projection = y * directionY + x * directionX - springParams.distance;
        float cos = 1.0f;
        float along;
        float lift;
        float sin;
        if (projection > 0.0f) {
            float halfTurn = 3.1415927f * radius;
            // Points within half a circumference (π·radius) past the line lie on the curved part;
            // the radius check keeps a near-zero radius out of the division.
            if (radius > 1e-07f && projection < halfTurn) {
                // Wrap the overshoot around a circle of the given radius.
                double angle = projection / radius;
                // Example: radius 10, projection 5π ≈ 15.71 gives angle π/2, along 10 and lift 10,
                // so the point moves back 5.71 along the direction.
                along = (float) Math.sin(angle) * radius;
                lift = radius * (1.0f - (float) Math.cos(angle));
                sin = (float) Math.sin(angle);
                cos = (float) Math.cos(angle);
            } else {
                // Past the half turn, or with a radius too small to curve, the point lies flat on
                // top of the fold, two radii up and facing the other way, with along running back
                // from π·radius. With radius near zero this mirrors the point across the fold
                // line.
                lift = radius * 2.0f;
                cos = -1.0f;
                sin = 0.0f;
                along = halfTurn - projection;
            }
        } else {
            lift = 0.0f;
            sin = 0.0f;
            along = projection;
        }
        // One shift is applied to both coordinates, so the motion is always parallel to
        // (directionX, directionY).
        float shift = along - projection;
        out[0] = directionX * shift + x;
        out[1] = shift * directionY + y;
        out[2] = lift;
        out[3] = -directionX * sin;
        out[4] = -directionY * sin;
        out[5] = cos;
    }

    /**
     * Returns the movement since the previous position, or 0 when the input is consumed unless
     * ignoreConsumed is set.
     */
    public static final long getPositionOrZero(PointerInputChange pointerInput, boolean ignoreConsumed) {
        long previousPosition = PointerInputChanges.previousPosition(pointerInput);
        long delta = DimensionValue.minus(PointerInputChanges.position(pointerInput), previousPosition);
        if (!ignoreConsumed && pointerInput.isConsumed()) {
            return 0L;
        }
        return delta;
    }

    /**
     * True only for unconsumed, non-zero movement.
     */
    public static final boolean hasPosition(PointerInputChange pointerInput) {
        return !DimensionValue.isEqual(getPositionOrZero(pointerInput, false), 0L);
    }

    /**
     * As rememberLatestState, with the effect keyed on key.
     */
    public static final MutableState rememberStateWithKey(Object obj, Object key, Function2 function2, Composer composer, int changed) {
        Object cached = composer.rememberedValue();
        Object empty = Colors.empty;
        if (cached == empty) {
            cached = AppUtils2.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState mutableState = (MutableState) cached;
        boolean blockChanged = composer.changedInstance(function2);
        Object runner = composer.rememberedValue();
        if (blockChanged || runner == empty) {
            runner = new ScopedBlockRunner(function2, mutableState, null, (byte) 1);
            composer.updateRememberedValue(runner);
        }
        Constants.launchedEffect(composer, (Function2) runner, key);
        return mutableState;
    }

    /**
     * As rememberLatestState, with the effect keyed on obj2 and obj3; obj is only the initial
     * value.
     */
    public static final MutableState rememberStateWithTwoKeys(Object obj, Object obj2, Object obj3, Function2 function2, Composer composer, int changed) {
        Object cached = composer.rememberedValue();
        Object empty = Colors.empty;
        if (cached == empty) {
            cached = AppUtils2.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState mutableState = (MutableState) cached;
        boolean blockChanged = composer.changedInstance(function2);
        Object runner = composer.rememberedValue();
        if (blockChanged || runner == empty) {
            runner = new ScopedBlockRunner(function2, mutableState, null, (byte) 2);
            composer.updateRememberedValue(runner);
        }
        Constants.launchedEffectWithKeys(obj2, obj3, (Function2) runner, composer);
        return mutableState;
    }


    /**
     * onCancel is not compared; its slot comes from changed alone.
     */
    public static final void ProgressSection(QnnSource qnnSource, int i, int i2, int i3, Function0 onCancel, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        Integer zero = 0;
        onCancel.getClass();
        composer.startRestartGroup(-1596155828);
        int dirty = changed | (composer.changedInstance(qnnSource) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changed(i2) ? 256 : 128) | (composer.changed(i3) ? 2048 : 1024);
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ClipboardManager contentColor = (ClipboardManager) composer.consume(ContentColorLocals.localContentColor);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cached = composer.rememberedValue();
            Object empty = Colors.empty;
            if (cached == empty) {
                cached = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cached);
            }
            MutableState mutableState = (MutableState) cached;
            Object cached2 = composer.rememberedValue();
            if (cached2 == empty) {
                // Progress starts as (0, 0); the other two states start null.
                cached2 = AppUtils2.mutableStateOf(new Pair(zero, zero), policy);
                composer.updateRememberedValue(cached2);
            }
            MutableState mutableState2 = (MutableState) cached2;
            Object cached3 = composer.rememberedValue();
            if (cached3 == empty) {
                cached3 = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cached3);
            }
            MutableState mutableState3 = (MutableState) cached3;
            Integer key = i;
            // The loader is rebuilt when qnnSource or any of i, i2, i3 change, but the effect is
            // keyed only on qnnSource and i, so a change in i2 or i3 alone does not restart it.
            boolean keysChanged = composer.changedInstance(qnnSource) | ((dirty & 112) == 32) | ((dirty & 896) == 256) | ((dirty & 7168) == 2048);
            Object loader = composer.rememberedValue();
            if (keysChanged || loader == empty) {
                loader = new ProgressLoader(qnnSource, i, i2, i3, mutableState2, mutableState, mutableState3, null);
                composer.updateRememberedValue(loader);
            }
            Constants.launchedEffectWithKeys(qnnSource, key, (Function2) loader, composer);
            Dialogs.TextFieldCore(onCancel, ComposableLambdas.composableLambda(-2109025132, new DispatchingLambda2((byte) 17, mutableState, contentColor, context), composer), null,
                    ComposableLambdas.composableLambda(1641069590, new DispatchingLambda(onCancel, (byte) 26), composer), FlowTableObserver.defaultIcon,
                    ComposableLambdas.composableLambda(823760729, new ChapterSourceLambda(mutableState3, mutableState, mutableState2, (byte) 4), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
                    16276);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressSectionUpdater(qnnSource, i, i2, i3, onCancel, changed));
        }
    }

    /**
     * Builds fold parameters from a length, a height, progress clamped to 0..1 and a tilt. Tilt is
     * scaled by sin(π·progress), so it is zero at both ends, and limited to ±atan(0.65·length·(1 −
     * progress)/height). The radius is the smaller of 0.085·length·sin(π·progress) and
     * 0.28·length·min(progress, 1 − progress), never negative. Example: length 100, height 200,
     * progress 0.5, tilt 0 gives angle 0, radius 8.5 and distance 50 − π·8.5/2 ≈ 36.65.
     */
    public static SpringParams createSpringParams(float length, float height, float progress, float tilt) {
        float radius = 0.0f;
        float clamp = MathUtils.clamp(progress, 0.0f, 1.0f);
        float minimum = 1e-05f;
        // Lengths below 1e-05 are raised to it; a height below 1e-05 is replaced by it only in the
        // maxAngle division, which keeps the divisor non-zero.
        if (length < 1e-05f) {
            length = 1e-05f;
        }
        float sin = (float) Math.sin(clamp * 3.1415927f);
        float remaining = 1.0f - clamp;
        float maxAngle = (float) Math.atan(0.65f * length * remaining / (!(height < 1e-05f) ? height : minimum));
        double angle = MathUtils.clamp(tilt * sin, -maxAngle, maxAngle);
        float cos = (float) Math.cos(angle);
        float sinAngle = (float) Math.sin(angle);
        float min = Math.min(0.085f * length * sin, Math.min(clamp, remaining) * length * 0.28f);
        if (!(min < 0.0f)) {
            radius = min;
        }
        float along = length * cos * remaining;
        // The fold line is pulled back by half the curved arc (π·radius/2) and pushed forward by
        // half the height's projection on the tilt.
        float distance = Math.abs(sinAngle) * height * 0.5f + along - 3.1415927f * radius * 0.5f;
        return new SpringParams(cos, sinAngle, distance, radius);
    }

    /**
     * Binomial coefficient C(n, r) in int arithmetic. Multiplying by n, n-1, … and dividing by 1,
     * 2, … in turn keeps every intermediate a whole binomial value, so each division is exact:
     * C(5, 2) runs 5/1 = 5, then 5·4/2 = 10. Results beyond int range overflow silently. When n <
     * r neither loop runs and 1 is returned.
     */
    public static int combinations(int n, int r) {
        // The larger of r and n - r becomes the stopping point, so only min(r, n - r) factors are
        // multiplied.
        int smaller = n - r;
        if (smaller > r) {
            int swap = smaller;
            smaller = r;
            r = swap;
        }
        int result = 1;
        int divisor = 1;
        for (; n > r; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    /**
     * With interpolate, bounds move from start to end with progress and the origin sits at an
     * anchor fraction across the width, itself interpolated from startAnchor to endAnchor (0.5 for
     * either when null). Without it, reversed uses end, and the origin is the left edge for a
     * positive direction and the right edge otherwise. reversed also flips direction and tilt and
     * feeds 1 − progress to the fold.
     */
    public static float computeAnchoredPosition(float progress, Bounds start, Bounds end, Float startAnchor, Float endAnchor, float direction, boolean reversed, boolean interpolate, float tilt, float pointerY) {
        float tiltSign = 1.0f;
        float clamp = MathUtils.clamp(progress, 0.0f, 1.0f);
        Bounds bounds = start;
        if (interpolate) {
            bounds = start.lerpTo(end, clamp);
        } else if (reversed) {
            bounds = end;
        }
        float right = bounds.right;
        float left = bounds.left;
        float signedDirection = direction * (reversed ? -1.0f : 1.0f);
        float from;
        if (startAnchor != null) {
            from = startAnchor;
        } else {
            from = 0.5f;
        }
        float anchor = Lerp.lerp(endAnchor != null ? endAnchor.floatValue() : 0.5f, from, clamp, from);
        float origin;
        if (interpolate) {
            origin = bounds.getWidth() * anchor + left;
        } else if (signedDirection > 0.0f) {
            origin = left;
        } else {
            origin = right;
        }
        float travel;
        if (signedDirection > 0.0f) {
            travel = right - origin;
        } else {
            travel = origin - left;
        }
        float span = interpolate ? bounds.getWidth() - travel : travel;
        // Pointer offset from the vertical center of the bounds, kept within half the height
        // either way.
        float offsetY = MathUtils.clamp(pointerY - (bounds.top + bounds.bottom) * 0.5f, -bounds.getHeight() * 0.5f, bounds.getHeight() * 0.5f);
        float[] state = new float[6];
        fillSpringState(travel, offsetY, createSpringParams(travel, bounds.getHeight(), reversed ? 1.0f - clamp : clamp, tilt * (reversed ? -1.0f : tiltSign)), state);
        float shifted = state[0];
        // Negative shifts are rescaled from travel to span; positive ones pass through unchanged.
        return signedDirection * (shifted < 0.0f ? shifted * span / travel : shifted) + origin;
    }

    /**
     * Approximate cube root: an integer operation on the float's bits gives a first estimate, then
     * two Newton steps x − (x − f/x²)/3 refine it. For f = 8 the steps move the estimate toward 2;
     * the result is not correctly rounded.
     */
    public static final float cubeRoot(float f) {
        int floatToRawIntBits = Float.floatToRawIntBits(f);
        float intBitsToFloat = Float.intBitsToFloat(((int) ((floatToRawIntBits & 8589934591L) / 3)) + 709952852);
        float f2 = intBitsToFloat - (0.33333334f * (intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))));
        return f2 - (0.33333334f * (f2 - (f / (f2 * f2))));
    }

    /**
     * Builds bounds centered on the origin, with f floored at 0.01. Without z, width is capped at
     * f and height is width / f; with z, height is 1. Example: f 2, f2 1, z false gives (−0.5,
     * −0.25, 0.5, 0.25).
     */
    public static Bounds createBounds(float f, float f2, boolean z) {
        if (f < 0.01f) {
            f = 0.01f;
        }
        if (!z) {
            f2 = Math.min(f2, f);
        }
        float f3 = z ? 1.0f : f2 / f;
        return new Bounds(-f2 / 2.0f, -f3 / 2.0f, f2 / 2.0f, f3 / 2.0f);
    }

    /**
     * 0 or less gives "0 KB", unlike formatFileSize. Units stop at TB, so larger values keep
     * growing in TB. From 100 up the number is truncated to an integer: 153600 gives 150 with KB,
     * 5242880 gives 5.0 with MB.
     */
    public static final String formatBytes(long j) {
        if (j <= 0) {
            return "0 KB";
        }
        if (j < 1024) {
            return j + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = -1;
        double d = j;
        do {
            d /= 1024.0d;
            i++;
            if (d < 1024.0d) {
                break;
            }
        } while (i < 3);
        return Lerp.concat(d >= 100.0d ? String.valueOf((int) d) : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)), " ", units[i]);
    }
}
