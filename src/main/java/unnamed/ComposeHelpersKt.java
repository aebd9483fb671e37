/*
 * Shared static helpers for a Compose UI. They cover small composables (title bar, settings and
 * action rows, segmented controls, a button, a bottom sheet, a progress bar, a hint bubble, a
 * source icon) and vector icons built on first request and kept in static fields. They also cover
 * a header merge for cached HTTP responses, a swipe settle decision, geometry and interpolation
 * math, collection-to-array copies and validation checks. Most composables open a restart group,
 * fold per-parameter change bits into a dirty mask and skip their body when every tracked slot
 * reads unchanged. Otherwise they emit layout nodes, then hand the matching nested restart class
 * to the returned scope so the runtime can call them again with the same arguments. The
 * composables share cornerShape for backgrounds and use isDarkTheme and animatePressColor for
 * theme and press colors; the only static fields of this class written after class setup are
 * autoAwesomeIcon and lanIcon.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.ui.layout.HorizontalAlignmentLine;

import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.unit.DensityKt;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.EdgeEffect;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.trial.R;


import java.io.Closeable;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import okhttp3.Headers;
import org.jsoup.helper.ValidationException;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.Icons;

/**
 * Declared abstract, as it must be with the abstract filter method; every other member here is
 * static.
 */
public abstract class ComposeHelpersKt {
    /**
     * Holds the vector built by getAutoAwesomeIcon; null until its first call, then returned on
     * every later call.
     */
    public static ImageVector autoAwesomeIcon;
    public static ImageVector cachedIcon;
    /**
     * Holds the vector that iconForSourceType builds for the source type "SMB"; null until that
     * case first runs.
     */
    public static ImageVector lanIcon;
    /**
     * Shared zero-length result of the one-argument collectionToArray for empty input, so callers
     * of that method can get this same instance back more than once and must not treat it as a
     * fresh array.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final float[] SCALE_STEPS = {2.0F, 2.5F, 3.0F, 4.0F};
    /**
     * Shape argument given to the background calls of ProgressLabel, ActionButton,
     * SectionContainer, SegmentedButtonRow, SettingsItem, PillSegmentedControl and ActionRow;
     * created once in the static block below.
     */
    public static final EdgeShape cornerShape;

    static {
        cornerShape = new EdgeShape((byte) 6);
    }


    /**
     * Closes closeable after a block has finished, where cause is the throwable that ended the
     * block or null if it ended normally. A null closeable is ignored. With a null cause a failure
     * in close() escapes to the caller through the outer catch and sneakyThrow, checked or not.
     * With a non-null cause the close failure is only attached to cause and the method returns,
     * leaving the caller to rethrow cause. Example: the block threw IllegalStateException and
     * close() throws IOException, so the IOException lands in the IllegalStateException's
     * suppressed list and nothing is thrown here.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // No earlier failure: close() runs bare, so its exception becomes the one the
                // caller sees.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeException) {
                    // When the block already failed, a failure in close() is passed to addSuppressed
                    // together with cause and is not thrown from here.
                    cause.addSuppressed(closeException);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped the try block as the same object, so an IOException from
            // close() propagates even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /** closeFinally under the name its callers use (kotlin.io closeFinally: the `use` block's close). */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        // Same behavior as closeFinally, so a close() failure still propagates when cause is null;
        // nothing here swallows it.
        closeFinally(closeable, cause);
    }

    /**
     * Merges the headers of a stored response with those of a newer network response. Cached
     * entries are copied first, in their order, except two kinds: Warning values starting with
     * "1", and end-to-end headers that the network response also carries. Content-Length,
     * Content-Encoding and Content-Type always come from the cache. Network end-to-end headers are
     * then appended, except those three content headers. Example: cached ETag "a" and network ETag
     * "b" give only "b". A cached Content-Type stays even when the network sends another one. A
     * network Connection header is dropped.
     */
    public static Headers combineHeaders(Headers cachedHeaders, Headers networkHeaders) {
        int i = 0;
        Headers.Builder builder = new Headers.Builder();
        int size = cachedHeaders.size();
        for (int index = 0; index < size; index++) {
            String name = cachedHeaders.name(index);
            String value = cachedHeaders.value(index);
            // A cached entry is kept unless it is a Warning whose value starts with "1", or an
            // end-to-end header, other than the three content headers, that the network response
            // also has. Cached hop-by-hop headers such as Connection pass because !isEndToEnd is
            // true for them. Name checks ignore case; the "1" prefix check on the value does not.
            if ((!"Warning".equalsIgnoreCase(name) || !StringsKt.startsWith(value, "1", false)) && ("Content-Length".equalsIgnoreCase(name)
                    || "Content-Encoding".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name) || !isEndToEnd(name)
                    || networkHeaders.get(name) == null)) {
                // addUnsafeNonAscii takes the value without OkHttp's ASCII check, so stored values
                // with non-ASCII characters are carried over instead of being rejected.
                builder.addUnsafeNonAscii(name, value);
            }
        }
        int networkSize = networkHeaders.size();
        // Reuses i, still 0, as the index over the network headers.
        for (; i < networkSize; i++) {
            String name = networkHeaders.name(i);
            // A network header passes only when it is end-to-end and not one of the three content
            // headers kept from the cache. Every occurrence of a repeated name is added, in
            // network order, and when a name appears here all cached occurrences of it were
            // dropped above.
            if (!"Content-Length".equalsIgnoreCase(name) && !"Content-Encoding".equalsIgnoreCase(name)
                    && !"Content-Type".equalsIgnoreCase(name) && isEndToEnd(name)) {
                builder.addUnsafeNonAscii(name, networkHeaders.value(i));
            }
        }
        return builder.build();
    }


    /**
     * Decides how a swipe settles from two optional directions (true forward, false backward, null
     * none), whether it was flung or moved, a lock flag and a release flag. The checks run in a
     * fixed order and the first match wins. Examples: (null, true, no fling, no move) gives
     * COMPLETE_FORWARD. (true, null, not flung, not moved, not released) gives RESTORE, and the
     * same with a fling gives COMPLETE_FORWARD. (false, true, anything) gives SETTLE_BACKWARD
     * because the directions disagree.
     */
    public static SwipeSettleAction resolveSettleAction(Boolean initialForward, Boolean targetForward, boolean flung,
            boolean moved, boolean locked, boolean released) {
        SwipeSettleAction idle = SwipeSettleAction.IDLE;
        // A lock only takes effect when there is an initial direction; with initialForward null
        // and locked true the later rules still run.
        if (locked && initialForward != null) {
            return idle;
        }
        SwipeSettleAction settleBackward = SwipeSettleAction.SETTLE_BACKWARD;
        SwipeSettleAction restore = SwipeSettleAction.RESTORE;
        // Directions disagree: the outcome follows where the swipe started, RESTORE when it
        // started forward and SETTLE_BACKWARD when backward, whatever the fling and movement flags
        // say.
        if (initialForward != null && targetForward != null && !initialForward.equals(targetForward)) {
            if (initialForward) {
                return restore;
            }
            return settleBackward;
        }
        // Released with no target and no movement gives the same outcome as disagreeing
        // directions; when not released, this case falls through and is decided below by fling and
        // movement.
        if (initialForward != null && targetForward == null && !moved && released) {
            if (initialForward) {
                return restore;
            }
            return settleBackward;
        }
        boolean forward;
        // The target direction takes precedence over the initial one; with neither set the swipe
        // is idle.
        if (targetForward != null) {
            forward = targetForward;
        } else {
            if (initialForward == null) {
                return idle;
            }
            forward = initialForward;
        }
        // Without a fling or any movement, the swipe completes only when targetForward passes the
        // Intrinsics.areEqual check for this direction. Otherwise it falls back to RESTORE (forward) or
        // SETTLE_BACKWARD (backward).
        if (forward) {
            if (!Intrinsics.areEqual(targetForward, Boolean.TRUE) && !flung && !moved) {
                return restore;
            }
            return SwipeSettleAction.COMPLETE_FORWARD;
        }
        if (!Intrinsics.areEqual(targetForward, Boolean.FALSE) && !flung && !moved) {
            return settleBackward;
        }
        return SwipeSettleAction.COMPLETE_BACKWARD;
    }

    /**
     * Returns the entries whose title, summary or detail pass the StringsKt.contains check against the query.
     * Case is ignored by lower-casing both sides.
     */
    public static final List filterEntries(String query, List entries) {
        // Throws NullPointerException for a null query before anything else runs.
        query.getClass();
        // Trims and lower-cases with Locale.ROOT so matching does not depend on the device
        // language; each field below is lowered the same way.
        String needle = StringsKt.trim(query).toString().toLowerCase(Locale.ROOT);
        if (needle.length() == 0) {
            // A blank query returns the same list object, not a copy, so later changes to the
            // input show in the result.
            return entries;
        }
        // Matches keep their input order; every element must be a SearchEntry or the cast below
        // throws ClassCastException.
        ArrayList result = new ArrayList<>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            SearchEntry entry = (SearchEntry) next;
            String title = entry.title;
            Locale locale = Locale.ROOT;
            String lowerTitle = title.toLowerCase(locale);
            // Fields are tried in the order title, summary, detail, and later ones are only
            // lowered when earlier ones miss; a null field that is reached throws
            // NullPointerException. Example: needle "cloud" matches a title "iCloud Drive" without
            // reading the summary.
            if (!StringsKt.contains(lowerTitle, needle, false)) {
                String lowerSummary = entry.summary.toLowerCase(locale);
                if (!StringsKt.contains(lowerSummary, needle, false)) {
                    String lowerDetail = entry.detail.toLowerCase(locale);
                    if (!StringsKt.contains(lowerDetail, needle, false)) {
                        continue;
                    }
                }
            }
            result.add(next);
        }
        return result;
    }

    /**
     * Returns the stored vector after the first call; the first call builds it from the literal
     * path below under the name "Rounded.AutoAwesome" and stores it in autoAwesomeIcon.
     */
    public static final ImageVector getAutoAwesomeIcon() {
        ImageVector cached = autoAwesomeIcon;
        if (cached != null) {
            return cached;
        }
        ry1 builder = new ry1("Rounded.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = dg5.a;
        vo4 fill = new vo4(pf0.b);
        lt1 path = new lt1((byte) 1);
        path.o(19.46F, 8.0F);
        path.n(0.79F, -1.75F);
        path.m(22.0F, 5.46F);
        path.i(0.39F, -0.18F, 0.39F, -0.73F, 0.0F, -0.91F);
        path.n(-1.75F, -0.79F);
        path.m(19.46F, 2.0F);
        path.i(-0.18F, -0.39F, -0.73F, -0.39F, -0.91F, 0.0F);
        path.n(-0.79F, 1.75F);
        path.m(16.0F, 4.54F);
        path.i(-0.39F, 0.18F, -0.39F, 0.73F, 0.0F, 0.91F);
        path.n(1.75F, 0.79F);
        path.m(18.54F, 8.0F);
        path.h(18.72F, 8.39F, 19.28F, 8.39F, 19.46F, 8.0F);
        path.f();
        path.o(11.5F, 9.5F);
        path.m(9.91F, 6.0F);
        path.h(9.56F, 5.22F, 8.44F, 5.22F, 8.09F, 6.0F);
        path.m(6.5F, 9.5F);
        path.m(3.0F, 11.09F);
        path.i(-0.78F, 0.36F, -0.78F, 1.47F, 0.0F, 1.82F);
        path.n(3.5F, 1.59F);
        path.m(8.09F, 18.0F);
        path.i(0.36F, 0.78F, 1.47F, 0.78F, 1.82F, 0.0F);
        path.n(1.59F, -3.5F);
        path.n(3.5F, -1.59F);
        path.i(0.78F, -0.36F, 0.78F, -1.47F, 0.0F, -1.82F);
        path.m(11.5F, 9.5F);
        path.f();
        path.o(18.54F, 16.0F);
        path.n(-0.79F, 1.75F);
        path.m(16.0F, 18.54F);
        path.i(-0.39F, 0.18F, -0.39F, 0.73F, 0.0F, 0.91F);
        path.n(1.75F, 0.79F);
        path.m(18.54F, 22.0F);
        path.i(0.18F, 0.39F, 0.73F, 0.39F, 0.91F, 0.0F);
        path.n(0.79F, -1.75F);
        path.m(22.0F, 19.46F);
        path.i(0.39F, -0.18F, 0.39F, -0.73F, 0.0F, -0.91F);
        path.n(-1.75F, -0.79F);
        path.m(19.46F, 16.0F);
        path.h(19.28F, 15.61F, 18.72F, 15.61F, 18.54F, 16.0F);
        path.f();
        ry1.a(builder, path.a, 0, fill);
        // Stores and returns in one step, so the next call takes the early return above.
        return autoAwesomeIcon = builder.b();
    }

    /**
     * Thin wrapper over Composer.getCompoundKeyHash; currentCompositionKey further down returns
     * the same value.
     */
    public static final int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }




    /**
     * A theme counts as dark when u12.G of the n color from the xf0 in the yf0.a composition local
     * is under 0.5. animatePressColor, SettingsItem's chevron and PillSegmentedControl branch on
     * this result, and OptionsBottomSheet uses the same n color for its sheet.
     */
    public static final boolean isDarkTheme(Composer composer) {
        return u12.G(((xf0) composer.consume(yf0.a)).n) < 0.5F;
    }

    /**
     * Case-insensitive: false for the eight listed names, so "keep-alive" or "te" count as
     * hop-by-hop, and true for any other name.
     */
    public static boolean isEndToEnd(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Throws jsoup's ValidationException with the fixed message "Must be true" when condition is
     * false; returns normally otherwise.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new ValidationException("Must be true");
        }
    }

    // Piecewise-linear lookup; values past the table end are extrapolated with the last ratio.
    public static float lookupAndInterpolate(float sourceValue, float[] sourceValues, float[] targetValues) {
        float absValue = Math.abs(sourceValue);
        float sign = Math.signum(sourceValue);
        // A hit returns its index; a miss returns -(insertion point) - 1, for example -3 for the
        // value 3 in {1, 2, 4}.
        int index = Arrays.binarySearch(sourceValues, absValue);
        if (index >= 0) {
            return sign * targetValues[index];
        }
        // After the increment, -index is the insertion point: -3 becomes -2, so upperIndex is 2
        // and lowerIndex 1, the entries on either side of the value.
        index++;
        int upperIndex = -index;
        int lowerIndex = upperIndex - 1;
        // Past the last entry (lowerIndex is the last index): the result lies on the line from the
        // origin through the last pair, 50 / 4 · 8 = 100 in the example above.
        if (lowerIndex >= sourceValues.length - 1) {
            float lastSource = sourceValues[sourceValues.length - 1];
            float lastTarget = targetValues[sourceValues.length - 1];
            // A last source entry of 0 would divide by zero, so the result is 0 instead.
            if (lastSource == 0.0F) {
                return 0.0F;
            }
            // Uses the signed sourceValue directly, so sign needs no separate handling on this
            // path.
            return lastTarget / lastSource * sourceValue;
        }
        float targetUpper;
        float sourceUpper;
        float sourceLower;
        float targetLower;
        // Below the first entry: the lower bound is the origin, so 0.5 in the example interpolates
        // between (0, 0) and (1, 10) to 5.
        if (lowerIndex == -1) {
            sourceUpper = sourceValues[0];
            targetUpper = targetValues[0];
            sourceLower = 0.0F;
            targetLower = 0.0F;
        } else {
            sourceLower = sourceValues[lowerIndex];
            sourceUpper = sourceValues[upperIndex];
            targetLower = targetValues[lowerIndex];
            targetUpper = targetValues[upperIndex];
        }
        // The fraction is clamped to [0, 1] and set to 0 when both bounds are equal, which
        // duplicate source entries can cause, so no division by zero occurs.
        return ((targetUpper - targetLower) * Math.max(0.0F, Math.min(1.0F, sourceLower == sourceUpper ? 0.0F
                : (absValue - sourceLower) / (sourceUpper - sourceLower))) + targetLower) * sign;
    }

    /**
     * Rejects null and the zero-length string with the fixed message; whitespace-only strings
     * pass.
     */
    public static void checkNotEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new ValidationException("String must not be empty");
        }
    }

    /**
     * Unlike checkNotEmpty, a null value fails with NullPointerException from length() rather than
     * ValidationException, and the message is the caller's.
     */
    public static void requireNotEmpty(String value, String message) {
        if (value.length() == 0) {
            throw new ValidationException(message);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new ValidationException("Object must not be null");
        }
    }



    // Animated background tint for a pressed row.
    public static final long animatePressColor(boolean pressed, Composer composer) {
        long target;
        // Pressed target depends on the theme: pf0.c(0.1F, pf0.d) on dark, pf0.c(0.05F, pf0.b) on
        // light; released, the target is pf0.h.
        if (pressed) {
            // Each branch opens its own replace group with its own key, even the empty released
            // one, so switching between pressed and released keeps the slot table aligned.
            composer.startReplaceGroup(1219881834);
            long base;
            float alpha;
            if (isDarkTheme(composer)) {
                base = pf0.d;
                alpha = 0.1F;
            } else {
                base = pf0.b;
                alpha = 0.05F;
            }
            target = pf0.c(alpha, base);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1219985870);
            composer.endReplaceGroup();
            target = pf0.h;
        }
        // The target is animated through ml4.a with the spec from hv.Z(120, ...) and the label
        // "press". The value returned is the current frame's color, so callers see it move toward
        // the target over several recompositions rather than jump.
        return Color2.unbox(ml4.a(target, hv.Z(120, 0, null, 6), "press", composer, 432, 8).getValue());
    }


    /**
     * Picks an icon by exact, case-sensitive source type. "WEBDAV" gives a cloud vector kept
     * through h8's getC1 and setC1, "SMB" a vector kept in lanIcon, and "OPDS" and "KOMGA" both
     * dm5.n(). Null or any other string gives a storage vector kept in p82.b. Each vector is built
     * on first request and the stored instance is returned afterwards. "webdav" in lower case gets
     * the storage icon.
     */
    public static final ImageVector iconForSourceType(String sourceType) {
        // The null check comes first because a switch on a null String throws
        // NullPointerException.
        if (sourceType != null) {
            switch (sourceType) {
                case "WEBDAV":
                    {
                        // Built once under the name "Filled.Cloud" and read back through h8 on
                        // later calls.
                        ImageVector cloud = h8.getC1();
                        if (cloud != null) {
                            return cloud;
                        }
                        ry1 builder = new ry1("Filled.Cloud", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = dg5.a;
                        vo4 fill = new vo4(pf0.b);
                        lt1 path = new lt1((byte) 1);
                        path.o(19.35F, 10.04F);
                        path.h(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                        path.h(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                        path.h(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                        path.i(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                        path.l(13.0F);
                        path.i(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                        path.i(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                        path.f();
                        ry1.a(builder, path.a, 0, fill);
                        // Stores the new vector through setC1 and returns what getC1 then reports.
                        h8.setC1(builder.b()); return h8.getC1();
                    }
                case "SMB":
                    {
                        ImageVector lan = lanIcon;
                        if (lan != null) {
                            return lan;
                        }
                        ry1 builder = new ry1("Filled.Lan", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = dg5.a;
                        vo4 fill = new vo4(pf0.b);
                        lt1 path = new lt1((byte) 1);
                        path.o(13.0F, 22.0F);
                        path.n(8.0F, 0.0F);
                        path.n(0.0F, -7.0F);
                        path.n(-3.0F, 0.0F);
                        path.n(0.0F, -4.0F);
                        path.n(-5.0F, 0.0F);
                        path.n(0.0F, -2.0F);
                        path.n(3.0F, 0.0F);
                        path.n(0.0F, -7.0F);
                        path.n(-8.0F, 0.0F);
                        path.n(0.0F, 7.0F);
                        path.n(3.0F, 0.0F);
                        path.n(0.0F, 2.0F);
                        path.n(-5.0F, 0.0F);
                        path.n(0.0F, 4.0F);
                        path.n(-3.0F, 0.0F);
                        path.n(0.0F, 7.0F);
                        path.n(8.0F, 0.0F);
                        path.n(0.0F, -7.0F);
                        path.n(-3.0F, 0.0F);
                        path.n(0.0F, -2.0F);
                        path.n(8.0F, 0.0F);
                        path.n(0.0F, 2.0F);
                        path.n(-3.0F, 0.0F);
                        path.f();
                        ry1.a(builder, path.a, 0, fill);
                        // Stores and returns in one step, as getAutoAwesomeIcon does.
                        return lanIcon = builder.b();
                    }
                case "OPDS":
                    return dm5.n();
                case "KOMGA":
                    return dm5.n();
                default:
                    break;
            }
        }
        // Default for null and unknown types, built once under the name "Filled.Storage".
        ImageVector storage = p82.b;
        if (storage != null) {
            return storage;
        }
        ry1 builder = new ry1("Filled.Storage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = dg5.a;
        vo4 fill = new vo4(pf0.b);
        lt1 path = new lt1((byte) 1);
        path.o(2.0F, 20.0F);
        path.l(20.0F);
        path.w(-4.0F);
        path.m(2.0F, 16.0F);
        path.w(4.0F);
        path.f();
        a40.x(path, 4.0F, 17.0F, 2.0F, 2.0F);
        path.m(4.0F, 19.0F);
        path.w(-2.0F);
        path.f();
        path.o(2.0F, 4.0F);
        path.w(4.0F);
        path.l(20.0F);
        path.m(22.0F, 4.0F);
        path.m(2.0F, 4.0F);
        path.f();
        path.o(6.0F, 7.0F);
        path.m(4.0F, 7.0F);
        path.m(4.0F, 5.0F);
        path.l(2.0F);
        path.w(2.0F);
        path.f();
        a40.x(path, 2.0F, 14.0F, 20.0F, -4.0F);
        path.m(2.0F, 10.0F);
        path.w(4.0F);
        path.f();
        a40.x(path, 4.0F, 11.0F, 2.0F, 2.0F);
        path.m(4.0F, 13.0F);
        path.w(-2.0F);
        path.f();
        ry1.a(builder, path.a, 0, fill);
        return p82.b = builder.b();
    }

    /**
     * With a = k03.d(offset) and b = k03.e(offset), returns z92.d(a·cos θ − b·sin θ, a·sin θ +
     * b·cos θ) for θ = angle in radians, the standard 2-D rotation. Example: angle π/2 turns (1,
     * 0) into about (0, 1), and angle 0 returns the same two components.
     */
    public static final long rotateOffset(float angle, long offset) {
        float x = k03.d(offset);
        double radians = angle;
        float rotatedX = x * (float) Math.cos(radians) - k03.e(offset) * (float) Math.sin(radians);
        // Reads k03.d again rather than reusing x; both reads return the same value.
        float xSin = k03.d(offset) * (float) Math.sin(radians);
        return z92.d(rotatedX, k03.e(offset) * (float) Math.cos(radians) + xSin);
    }

    /**
     * The composer argument is not used; modifier must be non-null, since getClass throws
     * otherwise, and gets statusBarsPadding added to its chain.
     */
    public static final Modifier insetsPadding(Composer composer, Modifier modifier) {
        modifier.getClass();
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }

    /**
     * Composes content inside wz.b with the modifier androidx.compose.foundation.layout.d.c,
     * wrapped in a WrappedContent lambda. Only one slot is tracked, read straight from changed.
     * (changed & 3) == 2 means the 2 bit is set and the 1 bit clear, the only case in which the
     * body may be skipped.
     */
    public static final void FillBox(ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-281353222);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // composableLambda, keyed by -313081116, gives wz.b a remembered lambda object instead
            // of a new one on every pass.
            wz.b(androidx.compose.foundation.layout.d.c, null, ComposableLambdaKt.composableLambda(composer, -313081116, true, new WrappedContent(content, (byte) 2)), composer, 3078, 6);
        }
        // endRestartGroup must follow every start; the returned scope, when there is one, gets a
        // FillBoxRestart so the runtime can recompose this call alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FillBoxRestart(content, changed));
        }
    }

    /**
     * Copies a collection into a new Object[] by iteration, treating size() only as a first guess.
     * Too few elements give a trimmed copy; too many grow the array by about half each time and
     * then trim. Example: size() says 4 but 6 elements come out. After the 4th the array grows to
     * (4·3+1)>>>1 = 6 and the 6th fills it exactly, so a 6-slot array returns. With 5 elements the
     * same growth happens and the result is cut to 5.
     */
    public static final Object[] collectionToArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        Object[] empty = EMPTY_OBJECTS;
        // Empty collections, and collections with a positive size() whose iterator yields nothing,
        // both return the shared EMPTY_OBJECTS.
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] result = new Object[size];
        int i = 0;
        while (true) {
            int count = i + 1;
            result[i] = iterator.next();
            // Array full: return it as is when iteration is over, otherwise grow it.
            if (count >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // >>> 1 treats the sum as unsigned, so a sum that wraps into negative ints still
                // halves to a positive size. When that size no longer exceeds count, capacity
                // jumps to 2147483645, and an array already that large throws OutOfMemoryError
                // instead of growing.
                int newSize = count * 3 + 1 >>> 1;
                if (newSize <= count) {
                    newSize = 2147483645;
                    if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) {
                // Fewer elements than slots: copy down to the exact count.
                return Arrays.copyOf(result, count);
            }
            i = count;
        }
    }

    /**
     * Draws a rounded progress track whose filled part covers progress clamped to [0, 1], with an
     * optional centered label. Bit values below are numeric values. Three parameters are tracked
     * in the slot pairs 2/4, 16/32 and 128/256, where composer.changed yields 4 for a differing
     * value and 2 for the same one. Example: progress 1.7 draws a full bar, -0.2 draws no bar at
     * all, and a null label draws no text.
     */
    public static final void ProgressLabel(float progress, Modifier modifier, String label, Composer composer, int changed) {
        composer.startRestartGroup(1372753020);
        // Here each slot is checked with the composer no matter what the caller's changed already
        // holds.
        int dirty = changed | (composer.changed(progress) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(label) ? 256 : 128);
        // 0x93 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128: the body is skipped only when every
        // slot reads "same", the 1 bit is clear and the composer reports it may skip.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float fraction = RangesKt.coerceIn(progress, 0.0F, 1.0F);
            RoundedCornerShape trackShape = RoundedCornerShapeKt.getCircleShape();
            Modifier clipped = ClipKt.clip(modifier, trackShape);
            long black = pf0.b;
            long trackColor = pf0.c(0.2F, black);
            EdgeShape shape = cornerShape;
            Modifier track = androidx.compose.foundation.a.b(clipped, trackColor, shape);
            long white = pf0.d;
            Modifier bordered = h8.I(androidx.compose.foundation.a.b(track, pf0.c(0.1F, white), shape), 0.75F, pf0.c(0.4F, white), trackShape);
            // From here to endNode is the node pattern the other composables here repeat. Start a
            // reusable node, create it on first insertion or reuse the existing one. Then write
            // the measure policy, the composition-local map, the key hash and the materialized
            // modifier into it.
            vp2 measurePolicy = f00.d(d71.b, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves the composed parts of the modifier chain against this
            // composer before the node stores the chain.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, bordered);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, measurePolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, so an unchanged recomposition skips that write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            st2 companion = st2.a;
            // The filled box is composed only for a positive fraction; the else branch still opens
            // an empty group with its own key so both cases keep distinct slot structure.
            if (fraction > 0.0F) {
                composer.startReplaceGroup(1469457661);
                Modifier fill = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.c(companion, 1.0F), fraction);
                // The two colors are boxed because the list handed to oi2 holds objects; the stops
                // run from z92.d(0, 0) to z92.d(+∞, 0).
                Object[] gradientColors = new Object[2];
                long startColor = pf0.c(0.85F, u12.e(4282227711L));
                gradientColors[0] = Color2.box(startColor);
                long endColor = pf0.c(0.85F, u12.e(4288371967L));
                gradientColors[1] = Color2.box(endColor);
                List colors = ArraysKt.asList(gradientColors);
                long start = z92.d(0.0F, 0.0F);
                long end = z92.d(Float.POSITIVE_INFINITY, 0.0F);
                BoxKt.Box(androidx.compose.foundation.a.a(fill, new oi2(colors, null, start, end)), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1469921824);
                composer.endReplaceGroup();
            }
            if (label != null) {
                composer.startReplaceGroup(1469981127);
                long fontSize = e6.C(9);
                FontWeight fontWeight = FontWeight.Companion.getW800();
                TextStyle labelStyle = TextStyleSpec.shadowed(pf0.c(0.55F, black));
                kq center = d71.f;
                // dirty >> 6 & 0xe moves label's slot bits 128/256 down to 2/4, the first slot of
                // q25.b, whose first argument is label.
                q25.b(label, androidx.compose.foundation.layout.b.a.a(companion, center), white, fontSize, null, fontWeight, null, 0L, new SizeHint(3), 0L,
                        0, false, 1, 0, null, labelStyle, composer, dirty >> 6 & 0xe | 0x30d80, 1575936, 56784);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1470537856);
                composer.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode above; the filled box and the label are
            // its children.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the raw changed value, not dirty, so the comparisons are
            // redone on every restart.
            scope.updateScope(new ProgressLabelRestart(progress, modifier, label, changed));
        }
    }

    /**
     * Fills target when the collection fits, as Collection.toArray(T[]) does, and otherwise makes
     * an array of the same runtime component type. Like the one-argument version it follows the
     * iterator, not size(). When target has room to spare, the slot after the last element is set
     * to null. Examples: 3 elements into a String[5] return that same array with index 3 null. 3
     * elements into a String[2] return a new String[3]. An empty collection nulls target[0] when
     * target is not empty and returns target.
     */
    public static final Object[] collectionToArray(Collection collection, Object[] target) {
        collection.getClass();
        target.getClass();
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            if (target.length > 0) {
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= target.length) {
                    result = target;
                } else {
                    // Array.newInstance keeps target's component type, so a String[] target yields
                    // a String[] result, and storing an element of another type in it throws
                    // ArrayStoreException.
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int count = i + 1;
                    result[i] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        // Same unsigned growth rule and cap as in the one-argument version; once
                        // grown, result is no longer target.
                        int newSize = count * 3 + 1 >>> 1;
                        if (newSize <= count) {
                            newSize = 2147483645;
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // Only when writing into target is the next slot nulled to mark the end; a
                        // grown or new array is trimmed to the count instead.
                        if (result == target) {
                            target[count] = null;
                            return target;
                        }
                        return Arrays.copyOf(result, count);
                    }
                    i = count;
                }
            }
            // size() was positive but the iterator was empty, so this is treated like an empty
            // collection.
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * Density 1 with font scale 1, so one dp equals one pixel and one sp equals one dp.
     */
    public static Density unitDensity() {
        return DensityKt.Density(1.0F, 1.0F);
    }

    /**
     * Maps a stored code to a Bitmap.Config: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4
     * HARDWARE. Any other number, negatives included, also gives ARGB_8888.
     */
    public static final Bitmap.Config bitmapConfigOf(int config) {
        if (config == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (config == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (config == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (config == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (config == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    // Keeps an item of the given size fully inside the container; centers it when the container is too small.
    public static final long clampToBounds(float width, float height, MutableState sizeState, long position) {
        // Leaves position untouched while either stored size value, pl4.e or pl4.c of sizeState,
        // is zero or negative. sizeState must hold a pl4 or the cast throws.
        if (!(pl4.e(((pl4) sizeState.getValue()).a) <= 0.0F) && !(pl4.c(((pl4) sizeState.getValue()).a) <= 0.0F)) {
            // With pl4.e 300 and width 100, the first coordinate is coerced into [50, 250], so 20
            // becomes 50 and 260 becomes 250. With pl4.e 80, below width 100, it becomes 40, the
            // middle. The second coordinate follows the same rule with pl4.c and height.
            float halfWidth = width * 0.5F;
            float halfHeight = 0.5F * height;
            return z92.d(pl4.e(((pl4) sizeState.getValue()).a) >= width
                    ? RangesKt.coerceIn(k03.d(position), halfWidth, pl4.e(((pl4) sizeState.getValue()).a) - halfWidth)
                    : pl4.e(((pl4) sizeState.getValue()).a) / 2.0F,
                    pl4.c(((pl4) sizeState.getValue()).a) >= height
                    ? RangesKt.coerceIn(k03.e(position), halfHeight, pl4.c(((pl4) sizeState.getValue()).a) - halfHeight)
                    : pl4.c(((pl4) sizeState.getValue()).a) / 2.0F);
        }
        return position;
    }

    /**
     * Reads the a field of the k03 held by positionState; that state must hold a k03 or the cast
     * throws.
     */
    public static final long readOffset(MutableState positionState) {
        return ((k03) positionState.getValue()).a;
    }

    // Rotation that points from the stored position towards the container center, relative to straight up.
    public static final float angleToCenter(MutableState positionState, MutableState sizeState) {
        // Returns 0 when z92.I reports true for the stored offset or when either size value is not
        // positive.
        if (!z92.I(readOffset(positionState)) && !(pl4.e(((pl4) sizeState.getValue()).a) <= 0.0F)
                && !(pl4.c(((pl4) sizeState.getValue()).a) <= 0.0F)) {
            // dx and dy run from the stored position to the middle of the container.
            float dx = pl4.e(((pl4) sizeState.getValue()).a) / 2.0F - k03.d(((k03) positionState.getValue()).a);
            float dy = pl4.c(((pl4) sizeState.getValue()).a) / 2.0F - k03.e(((k03) positionState.getValue()).a);
            double x = dx;
            double y = dy;
            // The result is the atan2 angle plus π/2, written as minus -π/2. Within one unit of
            // the middle the atan2 term is fixed at -π/2, so the result is 0. Example: size 200 by
            // 200 and position (100, 150) give dx 0 and dy -50, atan2 -π/2, result 0. Position
            // (50, 100) gives dx 50 and dy 0, result π/2.
            return ((float) Math.hypot(x, y) < 1.0F ? -1.5707964F : (float) Math.atan2(y, x)) - -1.5707964F;
        }
        return 0.0F;
    }

    /**
     * Shows a sheet through pt2.a when visible is true and composes nothing otherwise. title,
     * subtitle and header default to null through defaults bits 4, 8 and 16, while onDismiss and
     * options must be non-null. The sheet content is a ListPanelContent built from the titles,
     * header, sheet state, a remembered coroutine scope, onDismiss and options, wrapped in a
     * composableLambda with key -519494319.
     */
    public static final void OptionsBottomSheet(boolean visible, Function0 onDismiss, String title, String subtitle, Function2 header,
            List options, Composer composer, int changed, int defaults) {
        onDismiss.getClass();
        options.getClass();
        composer.startRestartGroup(-1088193036);
        int dirty;
        // When the caller's changed already has bits in a parameter's slot, that slot is taken as
        // given; composer.changed runs only for an empty slot.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        int titleDefault = defaults & 4;
        String titleValue;
        if (titleDefault != 0) {
            // A defaulted parameter gets both bits of its slot (0x180 = 128 + 256), which includes
            // the 128 bit the skip test looks for, so it never blocks skipping.
            dirty |= 0x180;
            titleValue = title;
        } else if ((changed & 0x180) == 0) {
            titleValue = title;
            dirty |= composer.changed(title) ? 256 : 128;
        } else {
            titleValue = title;
        }
        int subtitleDefault = defaults & 8;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0xc00;
            subtitleValue = subtitle;
        } else if ((changed & 0xc00) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        } else {
            subtitleValue = subtitle;
        }
        int headerDefault = defaults & 0x10;
        Function2 headerValue;
        if (headerDefault != 0) {
            dirty |= 0x6000;
            headerValue = header;
        } else if ((changed & 0x6000) == 0) {
            headerValue = header;
            dirty |= composer.changedInstance(header) ? 16384 : 8192;
        } else {
            headerValue = header;
        }
        // For options, the 0x40000 bit of changed picks changedInstance, an identity check, over
        // changed, an equality check.
        int dirtyAll = (0x30000 & changed) == 0
                ? dirty | (((0x40000 & changed) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 131072 : 65536) : dirty;
        ScopeUpdateScope scope;
        OptionsBottomSheetRestart restart;
        // 0x12493 covers the 1 bit and the low bit of six slots; 74898 (0x12492) needs all six
        // "same" bits set and the 1 bit clear.
        if ((0x12493 & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only when the body runs, so a skipped call keeps the arguments
            // as passed for the restart lambda.
            if (titleDefault != 0) {
                titleValue = null;
            }
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            if (headerDefault != 0) {
                headerValue = null;
            }
            // Hidden sheet: the restart group is still closed and a restart lambda registered
            // before returning. Every startRestartGroup needs its endRestartGroup, and a later
            // change to visible must be able to restart this call.
            if (!visible) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new OptionsBottomSheetRestart(visible, onDismiss, titleValue, subtitleValue, headerValue, options, changed, defaults, (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            SheetState sheetState = pt2.f(6, 2, composer);
            Object scopeSlot = composer.rememberedValue();
            // The coroutine scope holder is remembered. On the first pass it is created through
            // ObjectUtils.createAndRegister with h8.N(composer); later passes read it from the
            // slot, so the same scope reaches ListPanelContent on every recomposition.
            CoroutineScope coroutineScope = ((StateHolder3) (scopeSlot == Composer.Companion.getEmpty() ? ObjectUtils.createAndRegister(h8.N(composer), composer) : scopeSlot)).scope;
            long containerColor = ((xf0) composer.consume(yf0.a)).n;
            RoundedCornerShape sheetShape = d84.c(20.0F, 0.0F, 12);
            ListPanelContent content = new ListPanelContent(titleValue, headerValue, sheetState, coroutineScope, onDismiss, subtitleValue, options);
            // dirtyAll >> 3 & 0xe moves onDismiss's slot (16/32) to 2/4, the slot of pt2.a's first
            // argument, which is onDismiss.
            pt2.a(onDismiss, null, sheetState, 0.0F, sheetShape, containerColor, 0L, 0L, null, null, null, ComposableLambdaKt.composableLambda(composer, -519494319, true, content), composer, dirtyAll >> 3 & 0xe,
                    4042);
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // OptionsBottomSheetRestart's invoke does not read kind, so this registration and the
        // hidden-sheet one with kind 0 behave the same.
        restart = new OptionsBottomSheetRestart(visible, onDismiss, titleValue, subtitleValue, headerValue, options, changed, defaults, (byte) 1);
        scope.updateScope(restart);
    }

    /**
     * Lays out the options through yj1.a with two ak(8.0F, true, pc.l) arrangements and a
     * SegmentedControlContent lambda. That lambda holds options, selected, the resolved enabled
     * flag and onSelect. modifier defaults to st2.a and enabled to true; options and onSelect must
     * be non-null.
     */
    public static final void SegmentedControl(List options, Object selected, Modifier modifier, boolean enabled, Function1 onSelect,
            Composer composer, int changed, int defaults) {
        pc spacingAlignment = pc.l;
        options.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-215487882);
        int dirty;
        if ((changed & 6) == 0) {
            // The 8 bit of changed picks changedInstance over changed for options, and the 0x40
            // bit does the same for selected.
            dirty = (((changed & 8) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x180) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // onSelect's slot is folded in inside the test itself; 0x2493 and 9362 (0x2492) check the
        // "same" bit of five slots and the 1 bit.
        if ((((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onSelect) ? 16384 : 8192) : dirty) & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifierValue = st2.a;
            }
            boolean enabledValue = enabledDefault != 0 ? true : enabled;
            yj1.a(androidx.compose.foundation.layout.d.f(modifierValue, 1.0F), new ak(8.0F, true, spacingAlignment), new ak(8.0F, true, spacingAlignment), 0, 0,
                    null, ComposableLambdaKt.composableLambda(composer, 1535080347, true, new SegmentedControlContent(options, selected, enabledValue, onSelect, (byte) 0)), composer, 1573296);
            // Writes the resolved flag back so the restart lambda below captures true instead of
            // the raw argument when enabled was defaulted.
            enabled = enabledValue;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // After a skip modifierValue is still the passed argument; after composing it is st2.a
            // when defaulted.
            scope.updateScope(new SegmentedControlRestart(options, selected, modifierValue, enabled, onSelect, changed, defaults, (byte) 0));
        }
    }

    /**
     * Full-width text button over an animated background, clickable when enabled. changed and
     * defaults come first in the parameter list, and ActionButtonRestart calls it in that order.
     * modifier defaults to st2.a and enabled to true; onClick must be non-null. The background
     * target is pf0.c(0.35F, d71.s(composer).a) when disabled and pf0.c(0.8F, same color) while
     * pressed. Otherwise it is that a color itself, animated with the label "btnBg".
     */
    public static final void ActionButton(int changed, int defaults, Composer composer, Function0 onClick, Modifier modifier, String text, boolean enabled) {
        onClick.getClass();
        composer.startRestartGroup(-2097665692);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        // onClick's slot is the 1024/2048 pair; 0x493 against 1170 (0x492) then tests the "same"
        // bit of four slots and the 1 bit.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty;
        if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifierValue = st2.a;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            Object sourceSlot = composer.rememberedValue();
            // The interaction source is remembered: vr.c creates it on the first pass and later
            // passes read it from the slot. The same source goes to the clickable modifier and to
            // j92.m, so the pressed state follows this button's own presses.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == Composer.Companion.getEmpty() ? vr.c(composer) : sourceSlot);
            State pressed = j92.m(interactionSource, composer);
            long background;
            // Disabled comes before pressed: a disabled button keeps the disabled color even if
            // pressed reads true.
            if (!enabled) {
                composer.startReplaceGroup(-1517056265);
                background = pf0.c(0.35F, d71.s(composer).a);
                composer.endReplaceGroup();
            } else if ((Boolean) pressed.getValue()) {
                composer.startReplaceGroup(-1517053801);
                background = pf0.c(0.8F, d71.s(composer).a);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1517051701);
                background = d71.s(composer).a;
                composer.endReplaceGroup();
            }
            // Each branch above has its own replace-group key, and the chosen target is animated
            // with hv.Z(120, ...), so a state change fades the color instead of jumping.
            long animatedBackground = Color2.unbox(ml4.a(background, hv.Z(120, 0, null, 6), "btnBg", composer, 432, 8).getValue());
            Modifier buttonModifier = androidx.compose.foundation.a.e(androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(modifierValue,
                    1.0F), 50.0F, 0.0F, 2), d84.a(14.0F)), animatedBackground, cornerShape), interactionSource, null, enabled, null, onClick, 24);
            vp2 boxPolicy = f00.d(d71.f, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, boxPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            TextStyle textStyle = d71.t(composer).h;
            // dirtyAll & 0xe passes text's own slot as q25.b's first slot, since text is its first
            // argument.
            q25.b(text, null, d71.s(composer).b, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, dirtyAll & 0xe, 0,
                    65530);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonRestart(changed, defaults, onClick, modifierValue, text, enabled));
        }
    }

    /**
     * Column container whose modifier is padded through a.m(…, 16.0F, 0.0F, 2), clipped to
     * d84.a(10.0F) and given the p color of the yf0.a scheme. It holds whatever content emits in
     * the vg0.a scope, and modifier defaults to st2.a through defaults bit 1.
     */
    public static final void SectionContainer(Modifier modifier, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-174319522);
        int modifierDefault = defaults & 1;
        // content's slot (16/32) is never checked here, so a skip needs the caller's changed to
        // carry the 16 bit; a defaulted modifier gets 6, both of its bits.
        if (((modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = st2.a;
            }
            Modifier container = androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier,
                    1.0F), 16.0F, 0.0F, 2), d84.a(10.0F)), ((xf0) composer.consume(yf0.a)).p, cornerShape);
            ug0 columnPolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, container);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, columnPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            Integer contentFlags = 54;
            // 54 is 2 + 4 + 16 + 32, both bits of content's first two slots; content runs between
            // the node's start and endNode, so what it emits becomes the column's children.
            content.invoke(vg0.a, composer, contentFlags);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures modifier after defaulting when the body ran, or as passed after a skip.
            scope.updateScope(new SectionContainerRestart(modifier, content, changed, defaults));
        }
    }

    /**
     * Row for a list title: an optional title, optionally auto-sized and followed by
     * titleTrailing, then an actions row that always composes. A remembered float state, 0.0F at
     * first, feeds the row's FadeEdgeCallback and the title's layout callbacks. With autoSize a
     * second remembered state, 1.0F at first, scales the style's font size. A null textStyle falls
     * back to the a style read from ld5.a.
     */
    public static final void ListItemText(String title, Modifier modifier, Function3 titleTrailing, TextStyle textStyle, boolean autoSize, Color fadeColor,
            Function3 actions, Composer composer, int changed) {
        composer.startRestartGroup(1896749578);
        // 0x1b0 fills the 16/32 and 128/256 slots without any check; the 2, 0x10000 and 0x400000
        // bits that the skip test also needs come only from the caller's changed, since nothing
        // here sets them.
        int base = changed | 0x1b0;
        int dirty = ((changed & 0xc00) == 0 ? base | (composer.changedInstance(titleTrailing) ? 2048 : 1024) : base) | (composer.changed(textStyle) ? 16384 : 8192)
                | (composer.changed(fadeColor) ? 1048576 : 524288);
        Modifier resultModifier;
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        } else {
            Object fadeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (fadeSlot == empty) {
                int stateMarker = y3.b;
                // Created only on the first pass; the slot holds the same kf3 afterwards, so the
                // fade value survives recompositions.
                fadeSlot = a40.g(0.0F, composer);
            }
            kf3 fadeAmount = (kf3) fadeSlot;
            st2 companion = st2.a;
            Modifier padded = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.f(companion, 1.0F), 16.0F,
                    6.0F, 8.0F, 10.0F);
            int fadeColorBits = 0x380000 & dirty;
            // fadeColor's slot reading exactly 1048576, the "different" bit alone, marks a change.
            // Together with an empty slot, that is when the draw callback is rebuilt.
            int fadeColorChanged = fadeColorBits == 1048576 ? 1 : 0;
            Object drawSlot = composer.rememberedValue();
            if (fadeColorChanged != 0 || drawSlot == empty) {
                drawSlot = new FadeEdgeCallback(fadeColor, fadeAmount, (byte) 0);
                composer.updateRememberedValue(drawSlot);
            }
            Modifier rowModifier = androidx.compose.ui.draw.a.a(padded, (Function1) drawSlot);
            jq centerVertically = d71.l;
            xj start = ho2.b;
            l84 rowPolicy = j84.b(start, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = mj0.f;
            a82.S(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = mj0.e;
            a82.S(composer, setLocalMap, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = mj0.d;
            a82.S(composer, setModifier, materialized);
            int length = title.length();
            RowScope rowScope = RowScopeInstance.INSTANCE;
            if (length > 0) {
                composer.startReplaceGroup(1587067344);
                if (autoSize) {
                    composer.startReplaceGroup(1587398207);
                    TextStyle style;
                    if (textStyle == null) {
                        composer.startReplaceGroup(1436690098);
                        style = composer.consume(ld5.a).a;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1436688889);
                        composer.endReplaceGroup();
                        style = textStyle;
                    }
                    // Font scale state, 1.0F at first; its h() value multiplies the style's font
                    // size below.
                    Object scaleSlot = composer.rememberedValue();
                    if (scaleSlot == empty) {
                        int scaleMarker = y3.b;
                        scaleSlot = a40.g(1.0F, composer);
                    }
                    kf3 fontScale = (kf3) scaleSlot;
                    // With titleTrailing, the title and titleTrailing sit in an inner row that
                    // takes weight 1 with fill, and the title inside it takes weight 1 without
                    // fill.
                    if (titleTrailing != null) {
                        composer.startReplaceGroup(1587913055);
                        Modifier weighted = rowScope.weight(companion, 1.0F, true);
                        l84 innerPolicy = j84.b(start, centerVertically, composer, 48);
                        int innerKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, setMeasurePolicy, innerPolicy);
                        a82.S(composer, setLocalMap, innerLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                            a40.w(innerKeyHash, composer, innerKeyHash, setKeyHash);
                        }
                        a82.S(composer, setModifier, innerMaterialized);
                        long fontSize = TextStyleSpec.fontSize(style);
                        float scale = fontScale.h();
                        e6.i(fontSize);
                        // The new size keeps the bits of fontSize under the 0xff00000000L mask and
                        // replaces the number with q35.c(fontSize) × scale. Example: q35.c gives
                        // 20 and the scale state holds 0.8, so the number becomes 16.
                        TextStyle scaledStyle = TextStyleSpec.copyDefault(style, 0L, e6.H(q35.c(fontSize) * scale, fontSize & 0xff00000000L), null, null, 0L, 0L, null,
                                16777213);
                        long textColor = ((xf0) composer.consume(yf0.a)).o;
                        Modifier textModifier = androidx.compose.foundation.layout.a.o(rowScope.weight(companion, 1.0F, false), 0.0F, 0.0F, 4.0F, 0.0F,
                                11);
                        // The layout callback is rebuilt when the scale state object changes, when
                        // fadeColor's slot reads changed, or on the first pass; it is kind 0 here
                        // and kind 1 in the branch without titleTrailing.
                        boolean layoutChanged = composer.changed(fontScale) | fadeColorBits == 1048576;
                        Object layoutSlot = composer.rememberedValue();
                        if (layoutChanged || layoutSlot == empty) {
                            layoutSlot = new TitleLayoutCallback(fadeColor, fontScale, fadeAmount, (byte) 0);
                            composer.updateRememberedValue(layoutSlot);
                        }
                        q25.b(title, textModifier, textColor, 0L, null, null, null, 0L, null, 0L, 1, false, 1, 0, (Function1) layoutSlot, scaledStyle, composer, 6, 3120,
                                22520);
                        // titleTrailing gets 6 for its first slot plus dirty >> 6 & 0x70, which
                        // moves the 1024/2048 slot to 16/32.
                        titleTrailing.invoke(rowScope, composer, 6 | dirty >> 6 & 0x70);
                        // Closes the inner row before the surrounding replace groups end.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1589379758);
                        long fontSize = TextStyleSpec.fontSize(style);
                        float scale = fontScale.h();
                        e6.i(fontSize);
                        TextStyle scaledStyle = TextStyleSpec.copyDefault(style, 0L, e6.H(q35.c(fontSize) * scale, fontSize & 0xff00000000L), null, null, 0L, 0L, null,
                                16777213);
                        long textColor = ((xf0) composer.consume(yf0.a)).o;
                        Modifier textModifier = androidx.compose.foundation.layout.a.o(rowScope.weight(companion, 1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F,
                                11);
                        boolean layoutChanged = composer.changed(fontScale) | fadeColorBits == 1048576;
                        Object layoutSlot = composer.rememberedValue();
                        if (layoutChanged || layoutSlot == empty) {
                            layoutSlot = new TitleLayoutCallback(fadeColor, fontScale, fadeAmount, (byte) 1);
                            composer.updateRememberedValue(layoutSlot);
                        }
                        q25.b(title, textModifier, textColor, 0L, null, null, null, 0L, null, 0L, 1, false, 1, 0, (Function1) layoutSlot, scaledStyle, composer, 6, 3120,
                                22520);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    // Plain branch: the style is used as given and the layout callback is a
                    // FadeEdgeCallback of kind 1, rebuilt under the same fadeColor rule as the
                    // row's kind 0 one.
                    composer.startReplaceGroup(1590299404);
                    TextStyle style;
                    if (textStyle == null) {
                        composer.startReplaceGroup(1436775858);
                        style = composer.consume(ld5.a).a;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1436774649);
                        composer.endReplaceGroup();
                        style = textStyle;
                    }
                    long textColor = ((xf0) composer.consume(yf0.a)).o;
                    Modifier textModifier = androidx.compose.foundation.layout.a.o(rowScope.weight(companion, 1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
                    int fadeChanged = fadeColorBits == 1048576 ? 1 : 0;
                    Object layoutSlot = composer.rememberedValue();
                    if (fadeChanged != 0 || layoutSlot == empty) {
                        layoutSlot = new FadeEdgeCallback(fadeColor, fadeAmount, (byte) 1);
                        composer.updateRememberedValue(layoutSlot);
                    }
                    q25.b(title, textModifier, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, (Function1) layoutSlot, style, composer, 6, 3072,
                            24568);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1590953628);
                composer.endReplaceGroup();
            }
            // Empty title: a weighted i92.a element takes the space the title would have had.
            if (title.length() == 0) {
                composer.startReplaceGroup(1591107977);
                i92.a(composer, rowScope.weight(companion, 1.0F, true));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1591156988);
                composer.endReplaceGroup();
            }
            l84 actionsPolicy = j84.b(start, centerVertically, composer, 48);
            int actionsKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, actionsPolicy);
            a82.S(composer, setLocalMap, actionsLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                a40.w(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, actionsMaterialized);
            // actions always composes, receiving the row scope and 54, both bits of its first two
            // slots.
            actions.invoke(rowScope, composer, 54);
            // The first endNode closes the actions row, the second the outer row opened near the
            // top of the body.
            composer.endNode();
            composer.endNode();
            resultModifier = companion;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListItemTextRestart(title, resultModifier, titleTrailing, textStyle, autoSize, fadeColor, actions, changed));
        }
    }

    /**
     * Top bar of height 44. centered defaults to false and actions to TitleBarSlots.noActions.
     */
    public static final void TitleBar(String title, Modifier modifier, Function0 onBack, boolean centered, Function3 actions, Composer composer, int changed, int defaults) {
        xj start = ho2.b;
        jq centerVertically = d71.l;
        kq center = d71.f;
        composer.startRestartGroup(-150413600);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        int centeredDefault = defaults & 8;
        if (centeredDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(centered) ? 2048 : 1024;
        }
        int actionsDefault = defaults & 0x10;
        Function3 actionsValue;
        if (actionsDefault != 0) {
            dirty |= 0x6000;
            actionsValue = actions;
        } else if ((changed & 0x6000) == 0) {
            actionsValue = actions;
            dirty |= composer.changedInstance(actions) ? 16384 : 8192;
        } else {
            actionsValue = actions;
        }
        ScopeUpdateScope scope;
        TitleBarRestart restart;
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 companion = st2.a;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            if (centeredDefault != 0) {
                centered = false;
            }
            if (actionsDefault != 0) {
                actionsValue = TitleBarSlots.noActions;
            }
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Centered layout: a box of height 44 holding the back button at d71.e, the title at
            // d71.f and the actions row at d71.g. This branch ends the restart group itself and
            // returns.
            if (centered) {
                composer.startReplaceGroup(-1320352631);
                Modifier barModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifierValue, 1.0F),
                        44.0F);
                vp2 boxPolicy = f00.d(d71.b, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, barModifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = mj0.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = mj0.f;
                a82.S(composer, setMeasurePolicy, boxPolicy);
                Function2 setLocalMap = mj0.e;
                a82.S(composer, setLocalMap, localMap);
                Function2 setKeyHash = mj0.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    a40.w(keyHash, composer, keyHash, setKeyHash);
                }
                Function2 setModifier = mj0.d;
                a82.S(composer, setModifier, materialized);
                androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                if (onBack != null) {
                    composer.startReplaceGroup(-751227907);
                    // onBack's slot (128/256) shifted right by 6 becomes 2/4, the slot of go2.f's
                    // first argument, which is onBack.
                    go2.f(onBack, boxScope.a(companion, d71.e), false, null, TitleBarSlots.centeredBackIcon, composer, dirty >> 6 & 0xe | 0x30000, 28);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-750885791);
                    composer.endReplaceGroup();
                }
                TextStyle titleStyle = composer.consume(ld5.a).g;
                long titleColor = ((xf0) composer.consume(yf0.a)).o;
                q25.b(title, androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(boxScope.a(companion, center),
                        1.0F), 104.0F, 0.0F, 2), titleColor, 0L, null, null, null, 0L, new SizeHint(3), 0L, 2, false, 1, 0, null, titleStyle,
                        composer, dirty & 0xe, 3120, 54776);
                Modifier actionsModifier = boxScope.a(companion, d71.g);
                // dirty >> 3 & 0x1c00, then >> 6 & 0x70 in the invoke call, move actions'
                // 8192/16384 slot to 16/32: 16384 >> 3 = 2048 and 2048 >> 6 = 32. The first slot
                // gets 6, for the row scope.
                int actionsFlags = dirty >> 3 & 0x1c00 | 0x180;
                l84 actionsPolicy = j84.b(start, centerVertically, composer, 48);
                int actionsKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, actionsPolicy);
                a82.S(composer, setLocalMap, actionsLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                    a40.w(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
                }
                a82.S(composer, setModifier, actionsMaterialized);
                actionsValue.invoke(rowScope, composer, actionsFlags >> 6 & 0x70 | 6);
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
                // The centered branch closes its restart group here and returns, registering kind
                // 0; TitleBarRestart's invoke does not read kind.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new TitleBarRestart(title, modifierValue, onBack, centered, actionsValue, changed, defaults, (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // Row layout: an empty replace group keeps this branch's key distinct from the
            // centered one.
            composer.startReplaceGroup(-1319129278);
            composer.endReplaceGroup();
            Modifier barModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifierValue, 1.0F), 44.0F);
            l84 rowPolicy = j84.b(start, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, barModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = mj0.f;
            a82.S(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = mj0.e;
            a82.S(composer, setLocalMap, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = mj0.d;
            a82.S(composer, setModifier, materialized);
            if (onBack != null) {
                composer.startReplaceGroup(103008172);
                go2.f(onBack, null, false, null, TitleBarSlots.rowBackIcon, composer, dirty >> 6 & 0xe | 0x30000, 30);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(103279081);
                // Without onBack, an i92.a element with d.r(companion, 48.0F) takes the back
                // button's place.
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 48.0F));
                composer.endReplaceGroup();
            }
            // The title sits in a weighted box, weight 1 with fill and content aligned by d71.f,
            // between the back slot and the actions.
            Modifier titleSlot = rowScope.weight(companion, 1.0F, true);
            vp2 titlePolicy = f00.d(center, false);
            int titleKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleSlot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, titlePolicy);
            a82.S(composer, setLocalMap, titleLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                a40.w(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, titleMaterialized);
            TextStyle titleStyle = composer.consume(ld5.a).g;
            q25.b(title, null, ((xf0) composer.consume(yf0.a)).o, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, titleStyle, composer,
                    dirty & 0xe, 3072, 57338);
            composer.endNode();
            Modifier actionsModifier = androidx.compose.foundation.layout.d.b(2, 48.0F);
            int actionsFlags = dirty >> 3 & 0x1c00 | 0x186;
            l84 actionsPolicy = j84.b(start, centerVertically, composer, 48);
            int actionsKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, actionsPolicy);
            a82.S(composer, setLocalMap, actionsLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                a40.w(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, actionsMaterialized);
            actionsValue.invoke(rowScope, composer, actionsFlags >> 6 & 0x70 | 6);
            composer.endNode();
            composer.endNode();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new TitleBarRestart(title, modifierValue, onBack, centered, actionsValue, changed, defaults, (byte) 1);
        scope.updateScope(restart);
    }

    /**
     * Row of equal-width segments with a 2-high indicator under each. Every option is a Pair whose
     * a is the String label and whose b is the value compared with selected.
     */
    public static final void SegmentedButtonRow(List options, Object selected, Modifier modifier, Function1 onLongPress, Function1 onSelect, Composer composer,
            int changed, int defaults) {
        onSelect.getClass();
        composer.startRestartGroup(1420365109);
        int dirty;
        if ((changed & 6) == 0) {
            // options and selected use the same changed-versus-changedInstance bits, 8 and 0x40,
            // as SegmentedControl.
            dirty = (((changed & 8) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x180) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        int longPressDefault = defaults & 8;
        Function1 onLongPressValue;
        if (longPressDefault != 0) {
            dirty |= 0xc00;
            onLongPressValue = onLongPress;
        } else if ((changed & 0xc00) == 0) {
            onLongPressValue = onLongPress;
            dirty |= composer.changedInstance(onLongPress) ? 2048 : 1024;
        } else {
            onLongPressValue = onLongPress;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 companion = st2.a;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            if (longPressDefault != 0) {
                // onLongPress defaults to null through defaults bit 8, which switches each segment
                // to click-only handling below.
                onLongPressValue = null;
            }
            Modifier rowModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifierValue, 1.0F), 40.0F);
            jq centerVertically = d71.l;
            l84 rowPolicy = j84.b(ho2.b, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, rowPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            // One replace group wraps the whole loop. Inside it, each option's remembered values
            // and nodes are matched by their position in the loop, not by value, so reordering
            // options hands a segment the previous occupant's animation and interaction source.
            composer.startReplaceGroup(-2059748204);
            // Every element must be a Pair with a String first; other types throw
            // ClassCastException.
            for (Pair option : (List<Pair>) options) {
                String label = (String) option.getFirst();
                Object value = option.getSecond();
                // Intrinsics.areEqual uses equals and treats two nulls as equal, so an option with
                // a null value is selected when selected is null.
                boolean isSelected = Intrinsics.areEqual(value, selected);
                float indicatorTarget = isSelected ? 1.0F : 0.0F;
                // The indicator animates toward 1 when selected and 0 otherwise, with hv.Z(180,
                // ...) and the label "plainSegIndicator".
                State indicatorAlpha = ad.b(indicatorTarget, hv.Z(180, 0, null, 6), "plainSegIndicator", composer, 3120, 20);
                Object sourceSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (sourceSlot == empty) {
                    sourceSlot = vr.c(composer);
                }
                MutableInteractionSource interactionSource = (MutableInteractionSource) sourceSlot;
                iq centerHorizontally = d71.p;
                if (1.0F > 0.0) {
                    Modifier weighted = androidx.compose.foundation.layout.d.c(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE)
                            ? 1.0F : Float.MAX_VALUE, true), 1.0F);
                    Modifier clickModifier;
                    if (onLongPressValue != null) {
                        composer.startReplaceGroup(-1716596736);
                        // The long-press action is rebuilt when onLongPress's slot reads exactly
                        // 2048 or changedInstance reports a new value; otherwise the remembered
                        // one is reused.
                        boolean longPressChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(value);
                        Object longPressSlot = composer.rememberedValue();
                        if (longPressChanged || longPressSlot == empty) {
                            longPressSlot = new SegmentClickAction(onLongPressValue, value, (byte) 1);
                            composer.updateRememberedValue(longPressSlot);
                        }
                        Function0 longPressAction = (Function0) longPressSlot;
                        // Same rule for the click action, with onSelect's slot at 16384.
                        boolean clickChanged = (dirty & 0xe000) == 16384 | composer.changedInstance(value);
                        Object clickSlot = composer.rememberedValue();
                        if (clickChanged || clickSlot == empty) {
                            clickSlot = new SegmentClickAction(onSelect, value, (byte) 2);
                            composer.updateRememberedValue(clickSlot);
                        }
                        // a.h receives both the long-press and click actions, a.e below only the
                        // click; both share the segment's interaction source.
                        clickModifier = androidx.compose.foundation.a.h(companion, interactionSource, longPressAction, (Function0) clickSlot, 188);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1716228332);
                        boolean clickChanged = (dirty & 0xe000) == 16384 | composer.changedInstance(value);
                        Object clickSlot = composer.rememberedValue();
                        if (clickChanged || clickSlot == empty) {
                            clickSlot = new SegmentClickAction(onSelect, value, (byte) 3);
                            composer.updateRememberedValue(clickSlot);
                        }
                        clickModifier = androidx.compose.foundation.a.e(companion, interactionSource, null, false, null, (Function0) clickSlot, 28);
                        composer.endReplaceGroup();
                    }
                    // The weight comes first in the chain, then the click modifier.
                    Modifier cellModifier = weighted.then(clickModifier);
                    ug0 columnPolicy = tg0.a(ho2.d_2, centerHorizontally, composer, 48);
                    int cellKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap cellLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cellModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 cellConstructor = mj0.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cellConstructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = mj0.f;
                    a82.S(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = mj0.e;
                    a82.S(composer, setLocalMap, cellLocalMap);
                    Function2 setCellKeyHash = mj0.g;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cellKeyHash)) {
                        a40.w(cellKeyHash, composer, cellKeyHash, setCellKeyHash);
                    }
                    Function2 setModifier = mj0.d;
                    a82.S(composer, setModifier, cellMaterialized);
                    kq center = d71.f;
                    Modifier labelBox = vg0.a(companion);
                    vp2 boxPolicy = f00.d(center, false);
                    int boxKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, labelBox);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cellConstructor);
                    } else {
                        composer.useNode();
                    }
                    a82.S(composer, setMeasurePolicy, boxPolicy);
                    a82.S(composer, setLocalMap, boxLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        a40.w(boxKeyHash, composer, boxKeyHash, setCellKeyHash);
                    }
                    a82.S(composer, setModifier, boxMaterialized);
                    TextStyle labelStyle = composer.consume(ld5.a).h;
                    // Selected segments get W700 and the o color, others W500 and the s color.
                    FontWeight fontWeight = isSelected ? FontWeight.Companion.getW700() : FontWeight.Companion.getW500();
                    CompositionLocal colorSchemeLocal;
                    long labelColor;
                    if (isSelected) {
                        composer.startReplaceGroup(624559534);
                        colorSchemeLocal = yf0.a;
                        labelColor = ((xf0) composer.consume(colorSchemeLocal)).o;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(624658858);
                        colorSchemeLocal = yf0.a;
                        labelColor = ((xf0) composer.consume(colorSchemeLocal)).s;
                        composer.endReplaceGroup();
                    }
                    q25.b(label, null, labelColor, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 3072, 57306);
                    composer.endNode();
                    Modifier indicator = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(companion, 1.0F),
                            2.0F);
                    // colorSchemeLocal holds yf0.a from whichever branch ran, so the indicator
                    // reads the a color from that same local.
                    long primary = ((xf0) composer.consume(colorSchemeLocal)).a;
                    BoxKt.Box(androidx.compose.foundation.a.b(indicator, pf0.c(((Number) indicatorAlpha.getValue()).floatValue(), primary), cornerShape), 
                            composer, 0);
                    // Closes the cell column; the label box was closed just above.
                    composer.endNode();
                    continue;
                }
                h.f(a40.m("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // Closes the loop's group, then the row.
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentInvoker2(options, selected, modifierValue, onLongPressValue, onSelect, changed, defaults));
        }
    }

    /**
     * Settings row inside a column: optional leading content, a title with an optional summary,
     * optional trailing content and chevron, and an optional divider under the row. Defaults:
     * modifier st2.a; summary, leading, trailing and onClick null; showChevron and showDivider
     * false; titleColor pf0.i; enabled true. The row is clickable only when onClick is non-null
     * and enabled is true. Its background follows animatePressColor of the pressed state.
     */
    public static final void SettingsItem(String title, Modifier modifier, String summary, Function2 leading, Function2 trailing, Function0 onClick, boolean showChevron,
            boolean showDivider, long titleColor, boolean enabled, Composer composer, int changed, int defaults) {
        title.getClass();
        composer.startRestartGroup(1098062636);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int summaryDefault = defaults & 4;
        String summaryValue;
        if (summaryDefault != 0) {
            dirty |= 0x180;
            summaryValue = summary;
        } else if ((changed & 0x180) == 0) {
            summaryValue = summary;
            dirty |= composer.changed(summary) ? 256 : 128;
        } else {
            summaryValue = summary;
        }
        int leadingDefault = defaults & 8;
        Function2 leadingValue;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
            leadingValue = leading;
        } else if ((changed & 0xc00) == 0) {
            leadingValue = leading;
            dirty |= composer.changedInstance(leading) ? 2048 : 1024;
        } else {
            leadingValue = leading;
        }
        int trailingDefault = defaults & 0x10;
        Function2 trailingValue;
        if (trailingDefault != 0) {
            dirty |= 0x6000;
            trailingValue = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingValue = trailing;
            dirty |= composer.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailingValue = trailing;
        }
        int onClickDefault = defaults & 0x20;
        Function0 onClickValue;
        if (onClickDefault != 0) {
            dirty |= 0x30000;
            onClickValue = onClick;
        } else if ((0x30000 & changed) == 0) {
            onClickValue = onClick;
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        } else {
            onClickValue = onClick;
        }
        int chevronDefault = defaults & 0x40;
        if (chevronDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(showChevron) ? 1048576 : 524288;
        }
        int dividerDefault = defaults & 0x80;
        if (dividerDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(showDivider) ? 8388608 : 4194304;
        }
        int colorDefault = defaults & 0x100;
        if (colorDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(titleColor) ? 67108864 : 33554432;
        }
        int enabledDefault = defaults & 0x200;
        if (enabledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(enabled) ? 536870912 : 268435456;
        }
        // 0x12492493 and 306783378 (0x12492492) test the 1 bit and the "same" bit of all ten
        // slots.
        if ((dirty & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 companion = st2.a;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            if (summaryDefault != 0) {
                summaryValue = null;
            }
            if (leadingDefault != 0) {
                leadingValue = null;
            }
            if (trailingDefault != 0) {
                trailingValue = null;
            }
            if (onClickDefault != 0) {
                onClickValue = null;
            }
            if (chevronDefault != 0) {
                showChevron = false;
            }
            if (dividerDefault != 0) {
                showDivider = false;
            }
            if (colorDefault != 0) {
                titleColor = pf0.i;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            Object sourceSlot = composer.rememberedValue();
            // Remembered interaction source as in ActionButton; it goes to j92.m whether or not
            // the row is clickable.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == Composer.Companion.getEmpty() ? vr.c(composer) : sourceSlot);
            State pressed = j92.m(interactionSource, composer);
            yj top = ho2.d_2;
            iq startAlign = d71.n;
            ug0 columnPolicy = tg0.a(top, startAlign, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierValue);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = mj0.f;
            a82.S(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = mj0.e;
            a82.S(composer, setLocalMap, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = mj0.d;
            a82.S(composer, setModifier, materialized);
            Modifier rowBase = androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(companion, 1.0F), 44.0F,
                    0.0F, 2);
            Modifier clickModifier;
            // A disabled row, or one with no onClick, gets st2.a instead of the clickable
            // modifier, so this row sends no presses through the interaction source.
            if (onClickValue != null && enabled) {
                clickModifier = androidx.compose.foundation.a.e(companion, interactionSource, null, false, null, onClickValue, 28);
            } else {
                clickModifier = companion;
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(rowBase.then(clickModifier),
                    animatePressColor((Boolean) pressed.getValue(), composer), cornerShape), 16.0F, 9.0F);
            jq centerVertically = d71.l;
            l84 rowPolicy = j84.b(ho2.b, centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, rowPolicy);
            a82.S(composer, setLocalMap, rowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                a40.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, rowMaterialized);
            if (leadingValue != null) {
                composer.startReplaceGroup(-702681371);
                // leading gets its slot from dirty >> 9 & 0xe (2048 >> 9 = 4, 1024 >> 9 = 2), and
                // an i92.a element with d.r(companion, 12.0F) follows it.
                leadingValue.invoke(composer, dirty >> 9 & 0xe);
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 12.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-702597764);
                composer.endReplaceGroup();
            }
            if (!(1.0F > 0.0)) {
                h.f(a40.m("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // The text column takes weight 1 with fill, built directly from a LayoutWeightElement
            // rather than through a row scope.
            LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            ug0 textColumnPolicy = tg0.a(top, startAlign, composer, 0);
            int textKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, textColumnPolicy);
            a82.S(composer, setLocalMap, textLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                a40.w(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, textMaterialized);
            CompositionLocal typographyLocal = ld5.a;
            TextStyle titleStyle = ((kd5) composer.consume(typographyLocal)).j;
            long resolvedColor = pf0.i;
            // od5.a compares titleColor with the default pf0.i. For the default, enabled rows keep
            // pf0.i and disabled rows use the s color; any other titleColor is used as given,
            // enabled or not.
            if (od5.a(titleColor, resolvedColor)) {
                composer.startReplaceGroup(-1924103096);
                // Both branches open a group with their own key; the single endReplaceGroup below
                // closes whichever opened, and the next one closes the outer group.
                if (enabled) {
                    composer.startReplaceGroup(-200613849);
                } else {
                    composer.startReplaceGroup(-200612468);
                    resolvedColor = ((xf0) composer.consume(yf0.a)).s;
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1923974260);
                composer.endReplaceGroup();
                resolvedColor = titleColor;
            }
            q25.b(title, null, resolvedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null, titleStyle, composer, dirty & 0xe, 3072, 57338);
            // summary gets its slot from dirty >> 6 & 0xe (256 >> 6 = 4), plus 0x30 for the
            // modifier slot.
            if (summaryValue != null) {
                composer.startReplaceGroup(-1923797064);
                TextStyle summaryStyle = ((kd5) composer.consume(typographyLocal)).l;
                long summaryColor = ((xf0) composer.consume(yf0.a)).s;
                q25.b(summaryValue, androidx.compose.foundation.layout.a.o(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), summaryColor, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, dirty >> 6 & 0xe | 0x30, 0, 65528);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1923519738);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (trailingValue != null) {
                composer.startReplaceGroup(-701739963);
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 8.0F));
                // trailing gets its slot from dirty >> 12 & 0xe: 16384 >> 12 = 4.
                trailingValue.invoke(composer, dirty >> 12 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-701656356);
                composer.endReplaceGroup();
            }
            if (showChevron) {
                composer.startReplaceGroup(-701615560);
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 4.0F));
                ImageVector chevron = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
                composer.startReplaceGroup(-2100835812);
                long darkTint = u12.d(1726737397);
                Color tint = Color2.box(darkTint);
                // On light themes the boxed tint is dropped, which selects the other u12.d color
                // on the next line.
                if (!isDarkTheme(composer)) {
                    tint = null;
                }
                composer.endReplaceGroup();
                long chevronColor = tint != null ? Color2.unbox(tint) : u12.d(2017213507);
                ex1.a(chevron, null, androidx.compose.foundation.layout.d.n(companion, 20.0F), chevronColor, composer, 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-701273444);
                composer.endReplaceGroup();
            }
            // Closes the row; the divider below is a child of the outer column.
            composer.endNode();
            if (showDivider) {
                composer.startReplaceGroup(-1569917343);
                p42.r(androidx.compose.foundation.layout.a.o(companion, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                        ((xf0) composer.consume(yf0.a)).B, composer, 54, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1569703040);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsItemRestart(title, modifierValue, summaryValue, leadingValue, trailingValue, onClickValue, showChevron, showDivider, titleColor, enabled, changed, defaults));
        }
    }

    /**
     * Label text with the s color and the i text style, padded through a.n(32.0F, 22.0F, 16.0F,
     * 7.0F) and aligned by its first baseline through WithAlignmentLineElement, inside a row.
     * modifier defaults to st2.a.
     */
    public static final void AlignedLabel(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1336051908);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // 0x180 fills a third slot, so the skip test 0x93 == 146 depends only on text, modifier
        // and the 1 bit.
        int dirtyAll = dirty | 0x180;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 companion = st2.a;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            jq centerVertically = d71.l;
            l84 rowPolicy = j84.b(ho2.b, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierValue);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, rowPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            TextStyle labelStyle = composer.consume(ld5.a).i;
            long labelColor = ((xf0) composer.consume(yf0.a)).s;
            Modifier padded = androidx.compose.foundation.layout.a.n(companion, 32.0F, 22.0F, 16.0F, 7.0F);
            HorizontalAlignmentLine alignmentLine = AlignmentLineKt.getFirstBaseline();
            q25.b(text, padded.then(new WithAlignmentLineElement(alignmentLine)), labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, dirtyAll & 0xe, 0, 65528);
            composer.startReplaceGroup(-2090930211);
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart is an ElementLambda holding text, the resolved modifier, changed and
            // defaults.
            scope.updateScope(new ElementLambda(text, modifierValue, changed, defaults));
        }
    }

    /**
     * Pill-style segmented control: a rounded track whose content is a FillBox holding
     * PillSegmentedContent. That content gets the options, the selected index, the pill color, the
     * enabled flag, onSelect and selected. modifier has no default here; enabled defaults to true.
     * Both the track color and the pill color are picked by isDarkTheme.
     */
    public static final void PillSegmentedControl(List options, Object selected, Modifier modifier, boolean enabled, Function1 onSelect, Composer composer,
            int changed, int defaults) {
        onSelect.getClass();
        composer.startRestartGroup(-775287728);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // The skip test is written inverted: the body runs when any checked slot is not "same" or
        // the composer cannot skip, and the else branch skips.
        if ((((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onSelect) ? 16384 : 8192) : dirty) & 0x2493) != 9362 || !composer.getSkipping()) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            boolean dark = isDarkTheme(composer);
            long trackColor = pf0.c(0.12F, dark ? pf0.d : u12.e(4286085248L));
            long pillColor = dark ? u12.e(4284703590L) : pf0.d;
            Iterator iterator = options.iterator();
            // Linear search for the first option whose second equals selected; every element must
            // be a Pair. No match leaves -1, which then becomes 0. Example: options (A, 1), (B,
            // 2), (C, 3) with selected 2 give 1; selected 9 gives 0, so index 0 is passed on.
            int selectedIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Pair) iterator.next()).getSecond(), selected)) {
                    break;
                }
                selectedIndex++;
            }
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            // wz.d gets 1.0F when enabled and 0.45F when not; the chain is clipped to d84.a(9.0F)
            // before the track background is applied.
            Modifier trackModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(ClipKt.clip(wz.d(androidx.compose.foundation.layout.d.h(modifier,
                    32.0F), enabled ? 1.0F : 0.45F), d84.a(9.0F)), trackColor, cornerShape), 2.0F);
            vp2 boxPolicy = f00.d(d71.b, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, trackModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, boxPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            // 6 fills both bits of FillBox's content slot.
            FillBox(ComposableLambdaKt.composableLambda(composer, -1383125782, true, new PillSegmentedContent(options, selectedIndex, pillColor, enabled, onSelect, selected)), composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // kind 1 routes the restart back to PillSegmentedControl.
            scope.updateScope(new SegmentedControlRestart(options, selected, modifier, enabled, onSelect, changed, defaults, (byte) 1));
        }
    }

    /** The action sheet's group of rows (ListPanelContent kind 1): see ComposeHelpersContent.kt's actionGroup. */
    public static final void ActionRow(Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        // changed and defaults are not passed on; actionGroup gets only modifier, content and
        // composer.
        ComposeHelpersContentKt.actionGroup(modifier, content, composer);
    }

    /**
     * Full-width text row, clickable only when onClick is non-null, with an optional divider that
     * defaults to off. onClick and modifier are compared through the composer on every call
     * whatever the caller's flags say; only text and showDivider look at changed first.
     */
    public static final void ActionRow(int changed, int defaults, Composer composer, Function0 onClick, Modifier modifier, String text, boolean showDivider) {
        composer.startRestartGroup(-17483802);
        int dirty = ((changed & 6) == 0 ? (composer.changed(text) ? 4 : 2) | changed : changed) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        int dividerDefault = defaults & 8;
        if (dividerDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(showDivider) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (dividerDefault != 0) {
                showDivider = false;
            }
            boolean clickable;
            if (onClick != null) {
                clickable = true;
            } else {
                clickable = false;
            }
            Object sourceSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (sourceSlot == empty ? vr.c(composer) : sourceSlot);
            State pressed = j92.m(interactionSource, composer);
            Modifier fillWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0F);
            Function0 clickAction;
            // Without onClick, a remembered no-op SimpleAction (kind 22) goes to the clickable,
            // which also gets enabled false, so the row reacts to nothing.
            if (onClick == null) {
                composer.startReplaceGroup(-1168377734);
                Object actionSlot = composer.rememberedValue();
                if (actionSlot == empty) {
                    actionSlot = new SimpleAction((byte) 22);
                    composer.updateRememberedValue(actionSlot);
                }
                clickAction = (Function0) actionSlot;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(377952051);
                composer.endReplaceGroup();
                clickAction = onClick;
            }
            Modifier clickableModifier = androidx.compose.foundation.a.e(fillWidth, interactionSource, null, clickable, null, clickAction, 24);
            long background;
            // Only clickable rows get the press color; others get pf0.h.
            if (clickable) {
                composer.startReplaceGroup(377954173);
                background = animatePressColor((Boolean) pressed.getValue(), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(377955281);
                composer.endReplaceGroup();
                background = pf0.h;
            }
            EdgeShape shape = cornerShape;
            Modifier rowModifier = androidx.compose.foundation.a.b(clickableModifier, background, shape);
            vp2 boxPolicy = f00.d(d71.f, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, boxPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            TextStyle textStyle = composer.consume(ld5.a).j;
            long textColor;
            CompositionLocal colorSchemeLocal;
            // Clickable rows use the a color for text, others the s color; colorSchemeLocal is
            // kept for the divider's B color.
            if (clickable) {
                composer.startReplaceGroup(-1389726271);
                colorSchemeLocal = yf0.a;
                textColor = ((xf0) composer.consume(colorSchemeLocal)).a;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1389655560);
                colorSchemeLocal = yf0.a;
                textColor = ((xf0) composer.consume(colorSchemeLocal)).s;
                composer.endReplaceGroup();
            }
            q25.b(text, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, dirty & 0xe, 0, 65530);
            if (showDivider) {
                composer.startReplaceGroup(-1389536489);
                st2 companion = st2.a;
                kq centerEnd = d71.g;
                BoxKt.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.b.a.a(companion,
                        centerEnd), 1.0F), 0.0F), ((xf0) composer.consume(colorSchemeLocal)).B, shape), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1389279902);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionRowRestart(changed, defaults, onClick, modifier, text, showDivider));
        }
    }

    /**
     * Bubble of text on a pf0.c(0.6F, pf0.b) background in the shape d84.a(20.0F), with an
     * optional leading icon followed by an i92.a element built with 6.0F. text and modifier are
     * always compared through the composer. maxLines defaults to 1 and icon to null.
     */
    public static final void HintBubble(String text, Modifier modifier, int maxLines, Function2 icon, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1900749273);
        int textDirty = (composer.changed(text) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        Modifier modifierValue;
        int dirty;
        if (modifierDefault != 0) {
            dirty = textDirty | 0x30;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            dirty = textDirty | (composer.changed(modifier) ? 32 : 16);
        }
        int maxLinesDefault = defaults & 4;
        if (maxLinesDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(maxLines) ? 256 : 128;
        }
        int iconDefault = defaults & 8;
        Function2 iconValue;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            iconValue = icon;
        } else if ((changed & 0xc00) == 0) {
            iconValue = icon;
            dirty |= composer.changedInstance(icon) ? 2048 : 1024;
        } else {
            iconValue = icon;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 companion = st2.a;
            if (modifierDefault != 0) {
                modifierValue = companion;
            }
            if (maxLinesDefault != 0) {
                maxLines = 1;
            }
            if (iconDefault != 0) {
                iconValue = null;
            }
            Modifier bubble = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(modifierValue, pf0.c(0.6F, pf0.b),
                    d84.a(20.0F)), 16.0F, 8.0F);
            jq centerVertically = d71.l;
            l84 rowPolicy = j84.b(ho2.b, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, bubble);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, mj0.f, rowPolicy);
            a82.S(composer, mj0.e, localMap);
            Function2 setKeyHash = mj0.g;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            a82.S(composer, mj0.d, materialized);
            if (iconValue == null) {
                composer.startReplaceGroup(-1338071467);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1338071466);
                iconValue.invoke(composer, 0);
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 6.0F));
                composer.endReplaceGroup();
            }
            // Text color pf0.d, size e6.C(13) and maxLines; dirty << 3 & 0x1c00 moves maxLines'
            // 128/256 slot to 1024/2048 in the second flag word.
            q25.b(text, null, pf0.d, e6.C(13), null, null, null, 0L, null, 0L, 0, false, maxLines, 0, null, null, composer,
                    dirty & 0xe | 0xd80, dirty << 3 & 0x1c00, 122866);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionFunction2(text, modifierValue, maxLines, iconValue, changed, defaults));
        }
    }

    /**
     * Passes the iconForSourceType vector, d.n(st2.a, 20.0F) and the s color to ex1.a. Its one
     * slot is read from changed only, so (changed & 3) == 2 means the caller reported the type
     * unchanged.
     */
    public static final void SourceTypeIcon(String sourceType, Composer composer, int changed) {
        composer.startRestartGroup(539165317);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ex1.a(iconForSourceType(sourceType), null, androidx.compose.foundation.layout.d.n(st2.a, 20.0F), ((xf0) composer.consume(yf0.a)).s, composer, 432, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // kind 6 is stored but not read by invoke.
            scope.updateScope(new SourceTypeIconRestart((byte) 6, changed, sourceType));
        }
    }


    public static Modifier scaled(Modifier modifier, float scale) {
        if (Float.compare(scale, 0.0F) > 0) {
            Float.compare(scale, 0.0F);
        }
        return androidx.compose.ui.graphics.a.a(modifier, new es(scale, scale, 0, true));
    }

    // Visible source rectangle {left, top, right, bottom} for a zoomed view centered on the given point.
    public static int[] cropRegion(float centerX, float centerY, float viewWidth, float viewHeight, float zoom, int maxWidth, int maxHeight) {
        if (maxWidth > 0 && maxHeight > 0 && !(viewWidth <= 0.0F) && !(viewHeight <= 0.0F) && !(zoom <= 0.0F)) {
            float halfWidth = viewWidth / 2.0F / zoom;
            float halfHeight = viewHeight / 2.0F / zoom;
            int left = hv.S(centerX - halfWidth);
            int top = 0;
            if (left < 0) {
                left = 0;
            }
            int rawTop = hv.S(centerY - halfHeight);
            if (rawTop >= 0) {
                top = rawTop;
            }
            int right = hv.S(centerX + halfWidth);
            if (right <= maxWidth) {
                // maxWidth is reused to hold the clamped right edge, and maxHeight the bottom
                // edge.
                maxWidth = right;
            }
            int bottom = hv.S(centerY + halfHeight);
            if (bottom <= maxHeight) {
                maxHeight = bottom;
            }
            // A center far outside the image clamps to an empty or inverted rectangle, which
            // returns null. Example: centerX -1000 with the sizes above puts the right edge near
            // -750 while left is raised to 0.
            if (maxWidth - left > 0 && maxHeight - top > 0) {
                return new int[]{left, top, maxWidth, maxHeight};
            }
        }
        return null;
    }




    public abstract List filter(String query, List items);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** currentCompositeKeyHash: the compound key of the caller's current group (Composer.getCompoundKeyHash). */
    public static int currentCompositionKey(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /** compose-ui {@code Composer.materializeModifier(modifier)}. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** compose-ui {@code Modifier.blur(radius.dp)}. */
    public static Modifier blur(Modifier modifier, float radius) {
        return ComposeHelpersModifiers.blur(modifier, radius);
    }

    /** foundation {@code Modifier.clip(RoundedCornerShape(radius.dp))}. */
    public static Modifier clipToRoundedCorners(Modifier modifier, float radius) {
        return ComposeHelpersModifiers.clipToRoundedCorners(modifier, radius);
    }

    /** How a swipe settles (resolveSettleAction's result). */
    public enum SwipeSettleAction {
        IDLE, SETTLE_BACKWARD, RESTORE, COMPLETE_FORWARD, COMPLETE_BACKWARD
    }

    /**
     * Restart lambda of ComposeHelpersKt.FillBox: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class FillBoxRestart implements Function2 {
        public final ComposableLambda content;
        /**
         * The caller's original flags, reused on every restart rather than the dirty value the
         * body computed.
         */
        public final int changed;

        public FillBoxRestart(ComposableLambda content, int changed) {
            this.content = content;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.FillBox(this.content, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.ProgressLabel: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class ProgressLabelRestart implements Function2 {
        public final float progress;
        public final Modifier modifier;
        public final String label;
        public final int changed;

        public ProgressLabelRestart(float progress, Modifier modifier, String label, int changed) {
            this.progress = progress;
            this.modifier = modifier;
            this.label = label;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.ProgressLabel(this.progress, this.modifier, this.label, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.OptionsBottomSheet: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class OptionsBottomSheetRestart implements Function2 {
        public final boolean visible;
        public final Function0 onDismiss;
        public final String title;
        public final String subtitle;
        public final Function2 header;
        public final List options;
        public final int changed;
        public final int defaults;
        /**
         * Not read by invoke; OptionsBottomSheet sets 0 on the hidden-sheet path and 1 otherwise.
         */
        public final byte kind;

        public OptionsBottomSheetRestart(boolean visible, Function0 onDismiss, String title, String subtitle, Function2 header, List options, int changed, int defaults, byte kind) {
            this.visible = visible;
            this.onDismiss = onDismiss;
            this.title = title;
            this.subtitle = subtitle;
            this.header = header;
            this.options = options;
            this.changed = changed;
            this.defaults = defaults;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.OptionsBottomSheet(this.visible, this.onDismiss, this.title, this.subtitle, this.header, this.options, composer, changedFlags, this.defaults);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.SegmentedControl (kind 0) or PillSegmentedControl (kind 1): composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class SegmentedControlRestart implements Function2 {
        public final List options;
        public final Object selected;
        public final Modifier modifier;
        public final boolean enabled;
        public final Function1 onSelect;
        public final int changed;
        public final int defaults;
        public final byte kind;

        public SegmentedControlRestart(List options, Object selected, Modifier modifier, boolean enabled, Function1 onSelect, int changed, int defaults, byte kind) {
            this.options = options;
            this.selected = selected;
            this.modifier = modifier;
            this.enabled = enabled;
            this.onSelect = onSelect;
            this.changed = changed;
            this.defaults = defaults;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // kind 1 comes from PillSegmentedControl and 0 from SegmentedControl; any other value
            // also reaches SegmentedControl.
            if (this.kind == 1) {
                ComposeHelpersKt.PillSegmentedControl(this.options, this.selected, this.modifier, this.enabled, this.onSelect, composer, changedFlags, this.defaults);
            } else {
                ComposeHelpersKt.SegmentedControl(this.options, this.selected, this.modifier, this.enabled, this.onSelect, composer, changedFlags, this.defaults);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.ActionButton: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class ActionButtonRestart implements Function2 {
        public final int changed;
        public final int defaults;
        public final Function0 onClick;
        public final Modifier modifier;
        public final String text;
        public final boolean enabled;

        public ActionButtonRestart(int changed, int defaults, Function0 onClick, Modifier modifier, String text, boolean enabled) {
            this.changed = changed;
            this.defaults = defaults;
            this.onClick = onClick;
            this.modifier = modifier;
            this.text = text;
            this.enabled = enabled;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // Arguments follow ActionButton's own order, with the flags first.
            ComposeHelpersKt.ActionButton(changedFlags, this.defaults, composer, this.onClick, this.modifier, this.text, this.enabled);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.SectionContainer: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class SectionContainerRestart implements Function2 {
        public final Modifier modifier;
        public final ComposableLambda content;
        public final int changed;
        public final int defaults;

        public SectionContainerRestart(Modifier modifier, ComposableLambda content, int changed, int defaults) {
            this.modifier = modifier;
            this.content = content;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.SectionContainer(this.modifier, this.content, composer, changedFlags, this.defaults);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.ListItemText: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class ListItemTextRestart implements Function2 {
        public final String title;
        public final Modifier modifier;
        public final Function3 titleTrailing;
        public final TextStyle textStyle;
        public final boolean autoSize;
        public final Color fadeColor;
        public final Function3 actions;
        public final int changed;

        public ListItemTextRestart(String title, Modifier modifier, Function3 titleTrailing, TextStyle textStyle, boolean autoSize, Color fadeColor, Function3 actions, int changed) {
            this.title = title;
            this.modifier = modifier;
            this.titleTrailing = titleTrailing;
            this.textStyle = textStyle;
            this.autoSize = autoSize;
            this.fadeColor = fadeColor;
            this.actions = actions;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.ListItemText(this.title, this.modifier, this.titleTrailing, this.textStyle, this.autoSize, this.fadeColor, this.actions, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.TitleBar: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class TitleBarRestart implements Function2 {
        public final String title;
        public final Modifier modifier;
        public final Function0 onBack;
        public final boolean centered;
        public final Function3 actions;
        public final int changed;
        public final int defaults;
        /**
         * Not read by invoke; TitleBar sets 0 on the centered path and 1 on the row path.
         */
        public final byte kind;

        public TitleBarRestart(String title, Modifier modifier, Function0 onBack, boolean centered, Function3 actions, int changed, int defaults, byte kind) {
            this.title = title;
            this.modifier = modifier;
            this.onBack = onBack;
            this.centered = centered;
            this.actions = actions;
            this.changed = changed;
            this.defaults = defaults;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.TitleBar(this.title, this.modifier, this.onBack, this.centered, this.actions, composer, changedFlags, this.defaults);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.SettingsItem: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class SettingsItemRestart implements Function2 {
        public final String title;
        public final Modifier modifier;
        public final String summary;
        public final Function2 leading;
        public final Function2 trailing;
        public final Function0 onClick;
        public final boolean showChevron;
        public final boolean showDivider;
        public final long titleColor;
        public final boolean enabled;
        public final int changed;
        public final int defaults;

        public SettingsItemRestart(String title, Modifier modifier, String summary, Function2 leading, Function2 trailing, Function0 onClick, boolean showChevron, boolean showDivider, long titleColor, boolean enabled, int changed, int defaults) {
            this.title = title;
            this.modifier = modifier;
            this.summary = summary;
            this.leading = leading;
            this.trailing = trailing;
            this.onClick = onClick;
            this.showChevron = showChevron;
            this.showDivider = showDivider;
            this.titleColor = titleColor;
            this.enabled = enabled;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.SettingsItem(this.title, this.modifier, this.summary, this.leading, this.trailing, this.onClick, this.showChevron, this.showDivider, this.titleColor, this.enabled, composer, changedFlags, this.defaults);
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.ActionRow: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class ActionRowRestart implements Function2 {
        public final int changed;
        public final int defaults;
        public final Function0 onClick;
        public final Modifier modifier;
        public final String text;
        public final boolean showDivider;

        public ActionRowRestart(int changed, int defaults, Function0 onClick, Modifier modifier, String text, boolean showDivider) {
            this.changed = changed;
            this.defaults = defaults;
            this.onClick = onClick;
            this.modifier = modifier;
            this.text = text;
            this.showDivider = showDivider;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // Calls the text overload of ActionRow; the other overload takes a content lambda.
            ComposeHelpersKt.ActionRow(changedFlags, this.defaults, composer, this.onClick, this.modifier, this.text, this.showDivider);
            return Unit.INSTANCE;
        }
    }


    /**
     * Restart lambda of ComposeHelpersKt.SourceTypeIcon: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class SourceTypeIconRestart implements Function2 {
        /**
         * Not read by invoke; SourceTypeIcon passes 6.
         */
        public final byte kind;
        public final int changed;
        public final String sourceType;

        public SourceTypeIconRestart(byte kind, int changed, String sourceType) {
            this.kind = kind;
            this.changed = changed;
            this.sourceType = sourceType;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeHelpersKt.SourceTypeIcon(this.sourceType, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }

    /** A segment's click or long-press action: hands the segment's value to the callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class SegmentClickAction implements Function0 {
        public final Function1 callback;
        public final Object value;
        // Not read by invoke; SegmentedButtonRow uses 1 for long presses, and 2 and 3 for clicks
        // with and without a long-press handler.
        public final byte kind;

        public SegmentClickAction(Function1 callback, Object value, byte kind) {
            this.callback = callback;
            this.value = value;
            this.kind = kind;
        }

        @Override
        public Object invoke() {
            // Hands the captured value, which may be null, to the callback and discards what the
            // callback returns.
            this.callback.invoke(this.value);
            return Unit.INSTANCE;
        }
    }

    /** The action a row without onClick hands to clickable: does nothing. */
    @SuppressWarnings("rawtypes")
    public static final class SimpleAction implements Function0 {
        /**
         * Not read by invoke; ActionRow passes 22.
         */
        public final byte kind;

        public SimpleAction(byte kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
