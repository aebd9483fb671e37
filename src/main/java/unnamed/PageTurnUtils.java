/*
 * Static helpers for a reading app's settings and cache screens: rectangle hit tests on packed
 * offsets, cosine and sine offsets, float bit packing, a cached vector icon, a paint factory,
 * throw helpers, and several Jetpack Compose functions. Each composable function follows one
 * pattern: it derives change bits from `changed`, skips when nothing changed and the composer is
 * skipping, otherwise emits UI, and finally registers a restart lambda that re-invokes it with the
 * same arguments. intervalSettings and scrollModeSection build on intervalLabel, intervalSlider
 * and hintText, and pass slices of their own change bits down to them. bookCacheScreen keeps its
 * data in remembered snapshot states that its launched effects, scaffold lambdas and dialog
 * lambdas share. The mutable static fields hold shared state: a lazily built icon and tunable
 * fractions.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.EOFException;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Abstract and holding only static members, so it is used through the class name and never
 * instantiated directly.
 */
public abstract class PageTurnUtils {
    /**
     * Null until the first getAddIcon call, which builds the icon and stores it here so later
     * calls return the same instance.
     */
    public static ImageVector addIcon;
    /** App: a read-only library row's trailing lock (ComposedScreenLambda's default kind), in UploadPageParts.kt. */
    public static final kotlin.jvm.functions.Function2 readOnlyIcon = SettingsSingletons.readOnlyIcon;
    /**
     * Volatile, so a write on one thread is seen by readers on other threads; these defaults hold
     * until something assigns them.
     */
    public static volatile float primaryFraction = 0.8F;
    public static volatile float upperFraction = 0.95F;
    public static volatile float lowerFraction = 0.05F;
    public static volatile float maxValue = 500.0F;
    /**
     * Built once at class load and shared, so callers do not allocate a new instance on each use.
     */
    public static final HorizontalBias horizontalStart = new HorizontalBias(-1.0F);
    public static final HorizontalBias horizontalEnd = new HorizontalBias(1.0F);
    public static final VerticalBias verticalTop = new VerticalBias(-1.0F);
    public static final VerticalBias verticalBottom = new VerticalBias(1.0F);
    /**
     * Filled in by the static block below.
     */
    public static final Rect emptyBounds;

    static {
        // Inverted box: left and top are positive infinity while right and bottom are negative
        // infinity. containsOffset returns false for every offset on it, because no x satisfies
        // both +inf <= x and x <= -inf.
        emptyBounds = new Rect(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    }

    /**
     * All four edges count as inside. The offset is a packed long read through DimensionValue.getX
     * and getY, and y is read only when x passes. For rect (0,0,10,10), point (10,5) returns true
     * and (10.1,5) returns false. A NaN coordinate fails every comparison and yields false.
     */
    public static final boolean containsOffset(Rect rect, long offset) {
        float left = rect.getLeft();
        float right = rect.getRight();
        float x = DimensionValue.getX(offset);
        if (left <= x && x <= right) {
            float top = rect.getTop();
            float bottom = rect.getBottom();
            float y = DimensionValue.getY(offset);
            if (top <= y && y <= bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Widens an int[] into a new long[] one element at a time, so [3,-1] becomes [3L,-1L] with the
     * sign kept. A long[] is returned as the same instance and is not copied. Anything else,
     * including null (instanceof is false for null), returns null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Builds the icon once and caches it in addIcon. A race between threads can only build it
     * twice and keep the last one.
     */
    public static final ImageVector getAddIcon() {
        ImageVector cached = addIcon;
        if (cached != null) {
            return cached;
        }
        // All four size arguments are 24, and every path coordinate below lies between 5 and 19
        // inside that space.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidColor fill = new SolidColor(Color2.black);
        // Traces a plus sign in absolute and relative steps: (19,13) to (13,13), down to (13,19),
        // left to (11,19), up to (11,13), left to (5,13), and so on around. Each bar is 2 units
        // thick, spanning 11 to 13, and ends at 5 and 19, so the cross is centred on (12,12).
        PathBuilder path = new PathBuilder((byte) 1);
        path.moveTo(19.0F, 13.0F);
        path.horizontalLineToRelative(-6.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-6.0F);
        path.horizontalLineTo(5.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineTo(5.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineToRelative(2.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        return addIcon = builder.build();
    }

    /**
     * Index 0 always gives 0. Other indices give one of two values that are negatives of each
     * other, chosen by parity. With factor 0.5, degrees 60 (cos 0.5) and length 10, half is 5: an
     * odd index gives 5*0.5*0.5-5 = -3.75 and an even index gives 3.75. Because -1 % 2 is -1 in
     * Java, negative odd indices take the even branch.
     */
    public static final float cosineOffset(float factor, float degrees, float length, int index) {
        if (index == 0) {
            return 0.0F;
        }
        // degrees to radians
        float cos = (float) Math.cos(degrees * 0.017453292519943295);
        float half = length / 2.0F;
        if (index % 2 == 1) {
            return half * factor * cos + -half;
        }
        return half - factor * half * cos;
    }

    /**
     * Always throws, so callers can treat the call as never returning even though the return type
     * is void.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Same behaviour as throwIllegalStateError below: both throw IllegalStateException with the
     * given message.
     */
    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalStateError(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Composable slider fixed to the range 1 to 10. Bits 0 to 2 of `changed` describe value and
     * bits 3 to 5 describe onValueChange. When the caller leaves a slot zero, the composer is
     * asked, and the slot gets 4 if the argument changed or 2 if it is the same.
     */
    public static final void intervalSlider(float value, Function1 onValueChange, Composer composer, int changed) {
        composer.startRestartGroup(-1908749040);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        // 0x13 checks bit 0, bit 1 and bit 4. Example: changed 0 with value and callback both
        // unchanged gives dirty 2|16 = 18, so while the composer is skipping the whole body is
        // skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // Remembered values come back in call order, so this pressed-state slot must stay the
            // first one read. Adding or reordering rememberedValue calls would hand each slot the
            // wrong object.
            Object pressedState = composer.rememberedValue();
            Object empty = ComposeSentinels.empty;
            if (pressedState == empty) {
                pressedState = StateUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pressedState);
            }
            MutableState pressed = (MutableState) pressedState;
            // The listener is rebuilt only when onValueChange changed (slot value 32) or the local
            // View instance changed. Otherwise the remembered one is reused across recompositions.
            boolean listenerChanged = (dirty & 0x70) == 32 | composer.changedInstance(view);
            Object changeListener = composer.rememberedValue();
            if (listenerChanged || changeListener == empty) {
                changeListener = new SliderChangeListener(view, onValueChange, pressed, (byte) 0);
                composer.updateRememberedValue(changeListener);
            }
            // dirty & 0xe forwards only value's change bits, which sit in the same first slot as
            // the callee's first parameter.
            Sliders.slider(value, (Function1) changeListener, null, false, kotlin.ranges.RangesKt.rangeTo(1.0F, 10.0F), 0, null, null,
                    null, composer, dirty & 0xe, 492);
        }
        // The restart scope re-runs this function with the same arguments when state it read is
        // invalidated. It is null when nothing it read can trigger that.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ParamsLambda(value, onValueChange, changed));
        }
    }

    public static final BorderStroke borderStroke(float width, long color) {
        return Borders.stroke(width, color);
    }

    /**
     * The first float's raw bits go to the upper 32 bits and the second's to the lower 32 bits.
     * The 0xffffffffL mask stops a negative int from sign-extending over the upper half. Example:
     * 1.0f and -1.0f give 0x3F800000_BF800000. Raw bits keep NaN payloads as they are.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        int marker = PackedDefaults.marker;
        return packed;
    }

    /**
     * Upper 32 bits hold floatToIntBits(value), which folds every NaN into one canonical pattern,
     * and the lowest bit holds the flag. Example: 2.0f with true gives 0x40000000_00000001.
     */
    public static final long packFloatAndFlag(float value, boolean flag) {
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    /**
     * Emits a row holding a bold title (with optional subtitle), a weighted spacer and the seconds
     * value. Bit 1 of `defaults` means subtitle was omitted and is then treated as null. Slots:
     * title at bits 0 to 2, subtitle at 3 to 5, seconds at 6 to 8.
     */
    public static final void intervalLabel(String title, String subtitle, float seconds, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1968180792);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int subtitleDefault = defaults & 2;
        String subtitleValue;
        if (subtitleDefault != 0) {
            // An omitted subtitle is marked as static (0x30), so it never counts as changed.
            dirty |= 0x30;
            subtitleValue = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 32 : 16;
        } else {
            subtitleValue = subtitle;
        }
        // 0x93 masks bit 0 of the first slot and the low bit of each of the three slots. 146 =
        // 2+16+128 means title, subtitle and seconds are all unchanged.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changed(seconds) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Applied only on this non-skipped path. The restart lambda also gets `defaults`, so a
            // later re-run applies the default again.
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            VerticalAlignment centerVertically = ComposeDefaults.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ModifierMaterializer.materialize(composer, EmptyModifier.instance);
            Function0 factory = NodeSetters.constructor;
            // Node emission must stay paired and in order: start, create or reuse the node, set
            // measure policy, locals, key hash and modifier, emit the children, then endNode
            // below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ArchiveNames.setNodeValue(composer, NodeSetters.setMeasurePolicy, rowPolicy);
            ArchiveNames.setNodeValue(composer, NodeSetters.setLocals, locals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // one, which avoids redundant writes on reuse.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ArchiveNames.setNodeValue(composer, NodeSetters.setModifier, materialized);
            // With a subtitle the label is title, separator and subtitle; without one it is the
            // title alone.
            String label = subtitleValue != null ? FloatHelper.concatStrings(title, " \u00b7 ", subtitleValue) : title;
            androidx.compose.runtime.ProvidableCompositionLocal typographyKey = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
            TextComposables.text(label, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 196608, 0, 65502);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument(MiscHelpers.concatFloat("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // A weight of 1 with fill set makes the spacer take the row's remaining width, which
            // pushes the value text to the end of the row.
            LayoutHelpers.spacer(composer, new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true));
            // Rounds to a multiple of 0.1 through roundToInt, then clamps to 1 to 10. For 2.94:
            // 29.4 gives 29, so 2.9. For 2.96: 29.6 gives 30, so 3.0. For 0.4 the result 0.4
            // clamps up to 1.
            float rounded = MathUtils.clamp(MathExt.roundToInt(seconds / 0.1F) * 0.1F, 1.0F, 10.0F);
            // Whole values such as 3.0 print as an integer plus the suffix. Others use one decimal
            // with Locale.ROOT, so the decimal separator is always a point whatever the device
            // locale.
            String valueText = rounded % 1.0F == 0.0F ? StringConcat.intWithSuffix((int) rounded, " \u79d2")
                    : String.format(Locale.ROOT, "%.1f \u79d2", Arrays.copyOf(new Object[]{Float.valueOf(rounded)}, 1));
            TextStyle valueStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
            TextComposables.text(valueText, null, ((ColorPalette) composer.consume(ColorLocals.local)).primary, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new LabelRenderer(title, subtitleValue, seconds, changed, defaults));
        }
    }

    public static final androidx.compose.ui.graphics.AndroidPaint createPaint() {
        // anti-alias, filter and dither flags
        return new androidx.compose.ui.graphics.AndroidPaint(new Paint(7));
    }

    /**
     * Takes the angle in radians. At angle 0 it gives height/2*(1-scale), which is 0 when scale is
     * 1. At pi/2 only the sine term remains: height/2 - ratio*scale/2.
     */
    public static final float curlVerticalOffset(double angle, float scale, float ratio, float height) {
        float sinTerm = ratio * scale / 2.0F * (float) Math.sin(angle);
        return height / 2.0F - (scale * height / 2.0F * (float) Math.cos(angle) + sinTerm);
    }

    /**
     * Screen for one book's cached chapters. Only bookId is checked against the composer. onBack
     * counts as unchanged only when the caller's `changed` already carries bit 4, because the skip
     * test needs 18 under mask 0x13.
     */
    public static final void bookCacheScreen(String bookId, Action onBack, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(2095639817);
        int dirty = changed | (composer.changed(bookId) ? 4 : 2);
        if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
            // Registers onBack with the back handler on every non-skipped composition.
            RuntimeHelpers.backHandler(false, onBack, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeHolder = composer.rememberedValue();
            Object empty = ComposeSentinels.empty;
            // Uses the remembered holder when one exists; on the first run it creates a new
            // coroutine scope from the composer's context.
            kotlinx.coroutines.CoroutineScope scope = ((StateHolder3) (scopeHolder == empty
                    ? CoroutineScopes.createScope(Effects.coroutineContext(composer), composer) : scopeHolder)).scope;
            // Every state below is remembered in a fixed order and read back by position.
            // Inserting, removing or reordering rememberedValue calls shifts the slots and breaks
            // the casts that follow.
            Object chaptersState = composer.rememberedValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            if (chaptersState == empty) {
                chaptersState = StateUtils.mutableStateOf(emptyList, policy);
                composer.updateRememberedValue(chaptersState);
            }
            MutableState chapters = (MutableState) chaptersState;
            Object statusState = composer.rememberedValue();
            if (statusState == empty) {
                statusState = StateUtils.mutableStateOf("", policy);
                composer.updateRememberedValue(statusState);
            }
            MutableState status = (MutableState) statusState;
            Object cachedFilesState = composer.rememberedValue();
            if (cachedFilesState == empty) {
                cachedFilesState = StateUtils.mutableStateOf(MapsKt.emptyMap(), policy);
                composer.updateRememberedValue(cachedFilesState);
            }
            MutableState cachedFiles = (MutableState) cachedFilesState;
            Object refreshState = composer.rememberedValue();
            if (refreshState == empty) {
                int snapshotMarker = SnapshotDefaults.marker;
                refreshState = new IntState(0);
                composer.updateRememberedValue(refreshState);
            }
            IntState refreshCounter = (IntState) refreshState;
            Object pendingState = composer.rememberedValue();
            if (pendingState == empty) {
                pendingState = StateUtils.mutableStateOf(null, policy);
                composer.updateRememberedValue(pendingState);
            }
            MutableState pending = (MutableState) pendingState;
            Object booksLoader = composer.rememberedValue();
            if (booksLoader == empty) {
                booksLoader = new LoadBooksTask(2, null, (byte) 0);
                composer.updateRememberedValue(booksLoader);
            }
            // The book list starts empty and is filled by LoadBooksTask. A linear search picks the
            // first entry whose id equals bookId, so book stays null while the list is empty or
            // when no id matches.
            Iterator iterator = ((List) StateProducers.produceState(composer, (Function2) booksLoader, emptyList).getValue()).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((BookEntity) match).id, bookId));
            BookEntity book = (BookEntity) match;
            // (dirty & 0xe) == 4 means bookId changed. A change of bookId or context rebuilds the
            // chapter-loading effect, which is keyed on bookId.
            boolean loadKeysChanged = composer.changedInstance(context) | (dirty & 0xe) == 4;
            Object loadEffect = composer.rememberedValue();
            if (loadKeysChanged || loadEffect == empty) {
                loadEffect = new LoadChaptersEffect(context, bookId, chapters, status, null, (byte) 0);
                composer.updateRememberedValue(loadEffect);
            }
            Effects.launchedEffect(composer, (Function2) loadEffect, bookId);
            Object pendingEffect = composer.rememberedValue();
            if (pendingEffect == empty) {
                pendingEffect = new PendingEffect(pending, refreshCounter, null, (byte) 0);
                composer.updateRememberedValue(pendingEffect);
            }
            // Keyed on Unit, so it starts once when this group enters composition and is not
            // restarted by recomposition.
            Effects.launchedEffect(composer, (Function2) pendingEffect, Unit.INSTANCE);
            Integer chapterCount = ((List) chapters.getValue()).size();
            Integer refreshCount = refreshCounter.getIntValue();
            boolean scanContextChanged = composer.changedInstance(context);
            Object scanEffect = composer.rememberedValue();
            if (scanContextChanged || scanEffect == empty) {
                scanEffect = new ScanCacheEffect(null, chapters, cachedFiles, context);
                composer.updateRememberedValue(scanEffect);
            }
            // Rescans whenever bookId, the chapter count or the refresh counter changes. Bumping
            // refreshCounter is how other code forces a rescan after files change.
            Effects.launchedEffectKeys(bookId, chapterCount, refreshCount, (Function2) scanEffect, composer);
            int cachedCount = ((Map) cachedFiles.getValue()).size();
            long cachedBytes = 0L;
            // Sums File.length over the map's values, which gives 0 for a missing file. Example:
            // two files of 1000 and 2500 bytes give cachedCount 2 and cachedBytes 3500.
            for (File file : (Collection<File>) ((Map) cachedFiles.getValue()).values()) {
                cachedBytes = file.length() + cachedBytes;
            }
            Object confirmState = composer.rememberedValue();
            if (confirmState == empty) {
                confirmState = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(confirmState);
            }
            MutableState confirmVisible = (MutableState) confirmState;
            Object messageState = composer.rememberedValue();
            if (messageState == empty) {
                messageState = StateUtils.mutableStateOf(null, policy);
                composer.updateRememberedValue(messageState);
            }
            MutableState message = (MutableState) messageState;
            String currentMessage = (String) message.getValue();
            boolean messageContextChanged = composer.changedInstance(context);
            Object messageEffect = composer.rememberedValue();
            if (messageContextChanged || messageEffect == empty) {
                messageEffect = new MessageEffect(context, message, null, (byte) 0);
                composer.updateRememberedValue(messageEffect);
            }
            // Keyed on the current message text, so each new message restarts the effect. Setting
            // the same text twice in a row does not restart it.
            Effects.launchedEffect(composer, (Function2) messageEffect, currentMessage);
            ScaffoldHelper.scaffold(androidx.compose.foundation.layout.d.c, 0L, 0.0F, 0.0F, 132.0F, false, false,
                    ComposeSupport.rememberLambda(-839256278, new SheetHeader(onBack, status, (byte) 0), composer),
                    ComposeSupport.rememberLambda(-287473281,
                    new SheetBody(cachedCount, cachedBytes, book, scope, chapters, status, confirmVisible, cachedFiles, message,
                    refreshCounter, context, bookId), composer), composer, 905994246, 238);
            // Both branches open a replace group with its own key, so showing or hiding the dialog
            // swaps one group for the other without shifting the slots that come after.
            if ((Boolean) confirmVisible.getValue()) {
                composer.startReplaceGroup(-428085310);
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // The dismiss action is remembered once. It only needs the confirmVisible
                    // state, which never changes identity.
                    dismissAction = new ClearDialogDismiss(confirmVisible, (byte) 3);
                    composer.updateRememberedValue(dismissAction);
                }
                SharedUtils.alertDialog((Function0) dismissAction, ComposeSupport.rememberLambda(-227201642,
                        new ClearCacheButton(scope, confirmVisible, chapters, message, refreshCounter, context, bookId), composer),
                        null, ComposeSupport.rememberLambda(-1175253608, new DialogButton(confirmVisible, (byte) 1), composer),
                        ComposeSupport.rememberLambda(-2123305574, new DialogButton(status, (byte) 2), composer),
                        ComposeSupport.rememberLambda(1697635739, new ClearCacheText(cachedBytes, cachedFiles, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-427232903);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BookCacheScreenRestart(bookId, onBack, changed, (byte) 0));
        }
    }

    /**
     * Returns a new instance on every call. It pairs baseDir with a single-element key list and a
     * fixed name.
     */
    public static DiskCache2 remoteBooksIndex(File baseDir) {
        return new DiskCache2(baseDir, CommonKeys.listOfSingle("remote_books"), "remote-books-index");
    }

    /**
     * Four slots: pageInterval at bits 0 to 2, its callback at 3 to 5, panelInterval at 6 to 8 and
     * its callback at 9 to 11. 0x493 with 1170 = 2+16+128+1024 means all four are unchanged. The
     * two floats are always compared by the composer whatever the caller passed.
     */
    public static final void intervalSettings(float pageInterval, Function1 onPageIntervalChange, float panelInterval,
            Function1 onPanelIntervalChange, Composer composer, int changed) {
        composer.startRestartGroup(933792614);
        int dirty = (composer.changed(pageInterval) ? 4 : 2) | changed;
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onPageIntervalChange) ? 32 : 16) : dirty)
                | (composer.changed(panelInterval) ? 256 : 128);
        int dirty2 = (changed & 0xc00) == 0 ? dirty1 | (composer.changedInstance(onPanelIntervalChange) ? 2048 : 1024) : dirty1;
        if ((dirty2 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifting left by 6 moves pageInterval's bits into the seconds slot (6 to 8). The
            // value 6 in the title slot is nonzero under intervalLabel's (changed & 6) test, so
            // the literal title is never compared. defaults 2 omits the subtitle.
            intervalLabel("\u6574\u9875\u95f4\u9694", null, pageInterval, composer, dirty2 << 6 & 0x380 | 6, 2);
            // & 0x7e keeps value and callback bits in slots 0 to 5 and matches intervalSlider's
            // own layout.
            intervalSlider(pageInterval, onPageIntervalChange, composer, dirty2 & 0x7e);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.h(EmptyModifier.instance, 2.0F));
            // panelInterval's bits already sit in slot 6 to 8. 0x36 fills the title and subtitle
            // slots with preset bits, since both are literals.
            intervalLabel("\u5206\u955c\u95f4\u9694", "\u9010\u955c\u65f6\u751f\u6548", panelInterval, composer,
                    dirty2 & 0x380 | 0x36, 0);
            // Shifting right by 6 brings panelInterval and its callback down into slots 0 to 5 for
            // the slider.
            intervalSlider(panelInterval, onPanelIntervalChange, composer, dirty2 >> 6 & 0x7e);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new IntervalSettingsRestart(pageInterval, onPageIntervalChange, panelInterval,
                    onPanelIntervalChange, changed));
        }
    }

    /**
     * Single-parameter composable: (dirty & 3) == 2 means text is unchanged, so the body can be
     * skipped. Otherwise the text is drawn in the palette's secondaryText colour with the
     * bodyMedium style.
     */
    public static final void hintText(String text, Composer composer, int changed) {
        composer.startRestartGroup(-862102189);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle bodyStyle = composer.consume(TypographyLocals.localTypography).getBodyMedium();
            TextComposables.text(text, null, ((ColorPalette) composer.consume(ColorLocals.local)).secondaryText, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, dirty & 0xe, 0, 65530);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new HintTextRestart((byte) 0, changed, text));
        }
    }

    /**
     * Slots: stripPlayMode at 0 to 2, onModeChange at 3 to 5, scrollSpeed at 6 to 8, onSpeedChange
     * at 9 to 11. The skip test is the same as in intervalSettings.
     */
    public static final void scrollModeSection(String stripPlayMode, Function1 onModeChange, float scrollSpeed,
            Function1 onSpeedChange, Composer composer, int changed) {
        composer.startRestartGroup(255093122);
        int dirty = (composer.changed(stripPlayMode) ? 4 : 2) | changed;
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onModeChange) ? 32 : 16) : dirty)
                | (composer.changed(scrollSpeed) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onSpeedChange) ? 2048 : 1024;
        }
        if ((dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle titleStyle = composer.consume(TypographyLocals.localTypography).getTitleMedium();
            TextComposables.text("\u64ad\u653e\u6a21\u5f0f", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, 196614, 0, 65502);
            EmptyModifier modifier = EmptyModifier.instance;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 6.0F));
            // The options pair a display label with a key, "turn" or "scroll", and stripPlayMode
            // selects by key. The flag shifts move stripPlayMode's bits to slot 3 to 5 and
            // onModeChange's bits to slot 12 to 14. 0x186 presets the slots of the literal list
            // and the modifier.
            ComposeHelpersKt.PillSegmentedControl(CommonKeys.listOf(new Pair[]{new Pair("\u5012\u8ba1\u65f6\u7ffb\u9875", "turn"),
                    new Pair("\u6162\u901f\u6eda\u52a8", "scroll")}), stripPlayMode,
                    androidx.compose.foundation.layout.d.f(modifier, 1.0F), false, onModeChange, composer,
                    dirty1 << 3 & 0x70 | 0x186 | dirty1 << 9 & 0xe000, 8);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 8.0F));
            // Only the exact key "scroll" shows the speed controls. Any other value, including
            // "turn" or an unknown string, falls to the second branch and shows only its hint.
            if (Intrinsics.areEqual(stripPlayMode, "scroll")) {
                composer.startReplaceGroup(1682763477);
                intervalLabel("\u6eda\u52a8\u901f\u5ea6", "\u6bcf\u5c4f\u79d2\u6570\uff0c\u8d8a\u5c0f\u8d8a\u5feb", scrollSpeed,
                        composer, dirty1 & 0x380 | 0x36, 0);
                // Shifting right by 6 moves scrollSpeed and onSpeedChange into the slider's first
                // two slots.
                intervalSlider(scrollSpeed, onSpeedChange, composer, dirty1 >> 6 & 0x7e);
                hintText("\u6301\u7eed\u6162\u901f\u6eda\u52a8\uff0c\u6eda\u5230\u7ae0\u8282\u5e95\u90e8\u81ea\u52a8\u5207\u4e0b\u4e00\u7ae0",
                        composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1682935372);
                hintText("\u6bcf\u62cd\u5012\u8ba1\u65f6\u540e\u6eda\u52a8\u4e00\u5c4f\uff08\u95f4\u9694\u53d6\u6574\u9875\u95f4\u9694\u79d2\u6570\uff09",
                        composer, 6);
                composer.endReplaceGroup();
            }
        }
        // Passes the original `changed` rather than the derived bits, so the restart compares its
        // arguments again.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScrollModeSectionRestart(stripPlayMode, onModeChange, scrollSpeed, onSpeedChange,
                    changed));
        }
    }
}
