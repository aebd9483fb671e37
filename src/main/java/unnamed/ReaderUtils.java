package unnamed;

import androidx.compose.ui.state.ToggleableState;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.identity.IdentityCredential;
import android.util.Log;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.material3.MinimumInteractiveModifier;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Outline;

public abstract class ReaderUtils {
    public static int detectorBoxCount;
    public static Bitmap detectorBitmap;
    public static int[] detectorPixels;
    public static ByteBuffer detectorInput;
    public static float[][][] detectorBoxesOutput;
    public static float[][][] detectorChannelsOutput;
    /**
     * Volatile because it is read and written across threads without detectorLock.
     */
    public static volatile long lastDetectionTime;
    public static volatile boolean detectorBusy;
    public static ImageVector autoMirroredArrowBack;
    public static ImageVector secondaryIcon;
    /** Filled.FilterCenterFocus, built once by ModeSwitchIcon. */
    public static ImageVector fallbackIcon;

    /** Right-to-left reading: material-icons Filled.ArrowBack (ModeSwitchIcon; left-to-right is Filled.ArrowForward). */
    @SuppressWarnings("deprecation")
    public static ImageVector rtlArrowIcon() {
        return androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
    public static volatile Function1 panelCallback;
    public static volatile Handler mainHandler;
    public static volatile org.tensorflow.lite.a detector;
    public static volatile boolean inputIsFloat = true;
    public static boolean outputBoxesFirst = true;
    public static final Center tagZero = new Center((byte) 0);
    public static final Center tagOne = new Center((byte) 1);
    public static final androidx.compose.runtime.internal.ComposableLambda constantD;
    public static final androidx.compose.runtime.internal.ComposableLambda constantE;
    public static final androidx.compose.runtime.internal.ComposableLambda constantF;
    public static final androidx.compose.runtime.internal.ComposableLambda constantG;
    public static final androidx.compose.runtime.internal.ComposableLambda constantH;
    public static final androidx.compose.runtime.internal.ComposableLambda constantI;
    public static final androidx.compose.runtime.internal.ComposableLambda constantJ;
    public static final androidx.compose.runtime.internal.ComposableLambda constantK;
    public static final androidx.compose.runtime.internal.ComposableLambda constantL;
    public static final androidx.compose.runtime.internal.ComposableLambda constantM;
    public static final androidx.compose.runtime.internal.ComposableLambda constantN;
    public static final androidx.compose.runtime.internal.ComposableLambda constantO;
    public static final androidx.compose.runtime.internal.ComposableLambda constantP;
    public static final androidx.compose.runtime.internal.ComposableLambda constantQ;
    public static final androidx.compose.runtime.internal.ComposableLambda constantR;
    public static final androidx.compose.runtime.internal.ComposableLambda constantS;
    public static final int[] emptyIntArray;
    public static final long[] emptyLongArray;
    public static final Object[] emptyObjectArray;
    public static final Object detectorLock;
    public static final Object sharedLock;

    static {
        new androidx.compose.runtime.internal.ComposableLambda(false, -774043806, new CommonContent((byte) 5));
        constantD = new androidx.compose.runtime.internal.ComposableLambda(false, -1159937187, new CommonContent((byte) 6));
        constantE = new androidx.compose.runtime.internal.ComposableLambda(false, 1082496410, new PanelContent((byte) 0));
        constantF = new androidx.compose.runtime.internal.ComposableLambda(false, -264792201, new PanelContent((byte) 1));
        constantG = new androidx.compose.runtime.internal.ComposableLambda(false, 315837472, new PanelContent((byte) 2));
        constantH = new androidx.compose.runtime.internal.ComposableLambda(false, -1752144223, new PanelContent((byte) 3));
        constantI = new androidx.compose.runtime.internal.ComposableLambda(false, 1425175351, new PanelContent((byte) 4));
        constantJ = new androidx.compose.runtime.internal.ComposableLambda(false, -627104923, new PanelContent((byte) 5));
        constantK = new androidx.compose.runtime.internal.ComposableLambda(false, 819475943, new PanelContent((byte) 6));
        constantL = new androidx.compose.runtime.internal.ComposableLambda(false, -525696594, new ListContent((byte) 27));
        constantM = new androidx.compose.runtime.internal.ComposableLambda(false, 885072907, new ListContent((byte) 28));
        constantN = new androidx.compose.runtime.internal.ComposableLambda(false, 802525937, new RowContent((byte) 16));
        constantO = new androidx.compose.runtime.internal.ComposableLambda(false, 1276503858, new RowContent((byte) 17));
        constantP = new androidx.compose.runtime.internal.ComposableLambda(false, -786832380, new RowContent((byte) 18));
        constantQ = new androidx.compose.runtime.internal.ComposableLambda(false, -106837478, new RowContent((byte) 19));
        constantR = new androidx.compose.runtime.internal.ComposableLambda(false, 119411227, new RowContent((byte) 20));
        constantS = new androidx.compose.runtime.internal.ComposableLambda(false, 1528177261, new RowContent((byte) 21));
        emptyIntArray = new int[0];
        emptyLongArray = new long[0];
        emptyObjectArray = new Object[0];
        detectorLock = new Object();
        sharedLock = new Object();
    }

    /**
     * Always throws.
     */
    public static final void preventInstantiation() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns how many starts are at or below value, assuming starts is sorted ascending. Only the
     * first entries.length slots are searched.
     */
    public static final int findIndexInSparse(OffsetTable md, int value) {
        int[] starts = md.starts;
        int low = 0;
        int high = md.entries.length - 1;
        int idx;
        int lteVal;
        while (true) {
            if (low <= high) {
                idx = (low + high) >>> 1;
                lteVal = starts[idx];
                // Searching for value + 1 makes an exact hit and a miss give the same count. For
                // starts [0, 10, 20], value 9 finds 10 at index 1 and returns 1, and value 15
                // misses and returns the insertion point 2.
                if (lteVal < value + 1) {
                    low = idx + 1;
                } else if (lteVal <= value + 1) {
                    break;
                } else {
                    high = idx - 1;
                }
            } else {
                idx = ~low;
                break;
            }
        }
        // A miss leaves idx as ~low, and it is flipped back to the non-negative insertion point.
        return idx >= 0 ? idx : ~idx;
    }

    public static final void renderAnimatedSelection(boolean enabled, ToggleableState state, Modifier modifier, ToggleColors colors, Composer composer, int changed) {
        composer.startRestartGroup(2007131616);
        int i;
        if ((changed & 6) == 0) {
            i = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i |= composer.changed(colors) ? 2048 : 1024;
        }
        // Each parameter has a 3-bit slot in the changed flags. Bit 1 of a slot means unchanged,
        // and bit 2 means changed. The body is skipped only when all four slots are unchanged and
        // bit 0 is clear.
        if ((i & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SwitchStateHolder fb = SwitchUtils.rememberSwitchState(state, null, composer, (i >> 3) & 0xe, 2);
            MutableState targetState = fb.targetState;
            TypeConverter converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
            ToggleableState target = (ToggleableState) fb.currentState();
            composer.startReplaceGroup(1800065638);
            float raw;
            // Ordinals 0 and 2 give full check progress and ordinal 1 gives none. The current and
            // target states are mapped the same way so the animation runs between them.
            switch (target.ordinal()) {
                case 0: raw = 1.0F; break;
                case 1: raw = 0.0F; break;
                case 2: raw = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup(false);
            float f2 = raw;
            target = (ToggleableState) targetState.getValue();
            composer.startReplaceGroup(1800065638);
            switch (target.ordinal()) {
                case 0: raw = 1.0F; break;
                case 1: raw = 0.0F; break;
                case 2: raw = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup(false);
            float scrollerState = raw;
            SwitchConfig config = fb.segment();
            composer.startReplaceGroup(1373301606);
            Object initial = config.initialState();
            ToggleableState off = ToggleableState.Off;
            // Leaving Off tweens over 100. Entering Off snaps, using SnapSpec(100). Other changes
            // use a spring.
            AnimationSpecBase thumbAnim = initial == off ? FlagFactory.tweenSpec(100, 0, null, 6) :
                    config.targetState() == off ? new SnapSpec(100) :
                            FlagFactory.springSpec(0.0F, 0.0F, null, 7);
            composer.endReplaceGroup(false);
            AnimatedFloat checkDrawFraction = SwitchUtils.animateThumb(fb, f2, scrollerState, thumbAnim, converter, composer, 0);
            target = (ToggleableState) fb.currentState();
            composer.startReplaceGroup(-1426969489);
            float f3;
            // The second animated value is 1 only for ordinal 2, the indeterminate case judging by
            // the colour fields used.
            switch (target.ordinal()) {
                case 0: f3 = 0.0F; break;
                case 1: f3 = 0.0F; break;
                case 2: f3 = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup(false);
            f2 = f3;
            target = (ToggleableState) targetState.getValue();
            composer.startReplaceGroup(-1426969489);
            switch (target.ordinal()) {
                case 0: f3 = 0.0F; break;
                case 1: f3 = 0.0F; break;
                case 2: f3 = 1.0F; break;
                default:
                    Preconditions.unreachable();
                    return;
            }
            composer.endReplaceGroup(false);
            scrollerState = f3;
            config = fb.segment();
            composer.startReplaceGroup(-1324481169);
            thumbAnim = config.initialState() == off ? new SnapSpec(0) : (config.targetState() == off ? new SnapSpec(100) : FlagFactory.tweenSpec(100, 0, null, 6));
            composer.endReplaceGroup(false);
            AnimatedFloat checkCenterGravity = SwitchUtils.animateThumb(fb, f2, scrollerState, thumbAnim, converter, composer, 0);
            Object it = composer.rememberedValue();
            Object empty = Colors.EMPTY;
            if (it == empty) {
                it = new ColorAnimationState();
                composer.updateRememberedValue(it);
            }
            ColorAnimationState checkCache = (ColorAnimationState) it;
            // Colours change with duration 100 when the state is Off, and 50 otherwise.
            State checkmarkColor = ColorAnimationKt.animateColor((state == off ? colors.uncheckedCheckmarkColor : colors.checkedCheckmarkColor), FlagFactory.tweenSpec((state == off ? 100 : 50), 0, null, 6), null, composer, 0, 12);

            long borderTarget;
            if (enabled) {
                switch (state.ordinal()) {
                    case 0: borderTarget = colors.checkedBoxColor; break;
                    case 1: borderTarget = colors.uncheckedBoxColor; break;
                    case 2: borderTarget = colors.checkedBoxColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            } else {
                switch (state.ordinal()) {
                    case 0: borderTarget = colors.disabledCheckedBoxColor; break;
                    case 1: borderTarget = colors.disabledUncheckedBoxColor; break;
                    case 2: borderTarget = colors.disabledIndeterminateBoxColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            }

            State thumbColor;
            if (enabled) {
                composer.startReplaceGroup(-392211906);
                thumbColor = ColorAnimationKt.animateColor(borderTarget, FlagFactory.tweenSpec((state == off ? 100 : 50), 0, null, 6), null, composer, 0, 12);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-392031362);
                thumbColor = AppUtils2.rememberMutableState(new Color2(borderTarget), composer);
                composer.endReplaceGroup(false);
            }

            long outlineTarget;
            if (enabled) {
                switch (state.ordinal()) {
                    case 0: outlineTarget = colors.checkedBorderColor; break;
                    case 1: outlineTarget = colors.uncheckedBorderColor; break;
                    case 2: outlineTarget = colors.checkedBorderColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            } else {
                switch (state.ordinal()) {
                    case 0: outlineTarget = colors.disabledBorderColor; break;
                    case 1: outlineTarget = colors.disabledUncheckedBorderColor; break;
                    case 2: outlineTarget = colors.disabledIndeterminateBorderColor; break;
                    default:
                        Preconditions.unreachable();
                        return;
                }
            }

            State outlineColor;
            if (enabled) {
                composer.startReplaceGroup(-1725816497);
                outlineColor = ColorAnimationKt.animateColor(outlineTarget, FlagFactory.tweenSpec((state == off ? 100 : 50), 0, null, 6), null, composer, 0, 12);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1725635953);
                outlineColor = AppUtils2.rememberMutableState(new Color2(outlineTarget), composer);
                composer.endReplaceGroup(false);
            }

            Modifier sizeModifier = androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.d.v(
                    modifier,
                    Alignments.CENTER
            ));
            boolean invalid = composer.changed(thumbColor) | composer.changed(outlineColor)
                    | composer.changed(checkmarkColor) | composer.changed(checkDrawFraction)
                    | composer.changed(checkCenterGravity);
            Object drawLambda = composer.rememberedValue();
            // The draw lambda is rebuilt whenever any of the five animated states changes, so it
            // never draws with stale state objects.
            if (invalid || drawLambda == empty) {
                drawLambda = new SwitchDrawLambda(thumbColor, outlineColor, checkmarkColor, checkDrawFraction, checkCenterGravity, checkCache, (byte) 1);
                composer.updateRememberedValue(drawLambda);
            }
            renderComposable(sizeModifier, (Function1) drawLambda, composer, 0);
        }
        ScopeUpdateScope restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            restartGroup.updateScope(new CheckboxUpdate(enabled, state, modifier, colors, changed));
        }
    }

    public static final void renderCardButton(NoArgAction onClick, Modifier modifier, boolean enabled, IconButtonPalette colors, ComposableContent content, Composer composer, int changed, int param) {
        Modifier localModifier;
        IconButtonPalette localColors;
        composer.startRestartGroup(-1142896114);

        int i;
        if ((changed & 6) == 0) {
            i = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Bit 0x2 of param means the modifier was omitted. It is replaced by the no-op modifier
        // when defaults are applied.
        int defaultModifier = param & 2;
        if (defaultModifier != 0) {
            i |= 0x30;
            localModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            localModifier = modifier;
            i |= composer.changed(modifier) ? 32 : 16;
        } else {
            localModifier = modifier;
        }
        int defaultEnabled = param & 4;
        if (defaultEnabled != 0) {
            i |= 0x180;
        } else if ((changed & 0x180) == 0) {
            i |= composer.changed(enabled) ? 256 : 128;
        }
        int flags = ((changed & 0xc00) == 0 ? i | 0x400 : i) | 0x6000;
        if ((changed & 0x30000) == 0) {
            flags |= composer.changedInstance(content) ? 131072 : 65536;
        }

        if ((flags & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            localColors = colors;
        } else {
            composer.startDefaults();
            int resolvedFlags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedFlags = flags & ~0x1c00;
                localColors = colors;
            } else {
                if (defaultModifier != 0) {
                    localModifier = Modifier.Companion;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                composer.startReplaceGroup(-1519621781);

                long localContentColor = ((Color2) composer.consume(LocalContentColor.LOCAL)).value;
                ContentColor button = (ContentColor) composer.consume(LocalAlphaKey.LOCAL);
                // The default palette is cached on the consumed object. It is only rebuilt for a
                // new content colour.
                localColors = button.cachedIconButtonColors;
                if (localColors == null) {
                    long transparent = Color2.UNSPECIFIED;
                    localColors = button.cachedIconButtonColors = new IconButtonPalette(transparent, localContentColor, transparent, Color2.withAlpha(0.38F, localContentColor));
                }

                long varB = localColors.contentColor;
                if (ColorUtils.sameValue(varB, localContentColor)) {
                    composer.endReplaceGroup(false);
                } else {
                    long disabledContentColor = Color2.withAlpha(0.38F, localContentColor);
                    long containerColor = localColors.containerColor;
                    long disabledContainerColor = localColors.disabledContainerColor;
                    // A content colour of 16L falls back to the cached palette's value, and
                    // likewise for the disabled colour.
                    long contentColor = localContentColor == 16L ? varB : localContentColor;
                    long resolvedDisabledContentColor = disabledContentColor == 16L ? localColors.disabledContentColor : disabledContentColor;
                    localColors = new IconButtonPalette(containerColor, contentColor, disabledContainerColor, resolvedDisabledContentColor);
                    composer.endReplaceGroup(false);
                }
                resolvedFlags = flags & ~0x1c00;
            }
            composer.endDefaults();

            SizeValue minimumSize = InteractiveSizes.MINIMUM_SIZE;
            Modifier surfaceMod = androidx.compose.foundation.a.e(
                    androidx.compose.foundation.a.b(
                            ComparisonUtil.clip(
                                    androidx.compose.foundation.layout.d.n(
                                            localModifier.then(MinimumInteractiveModifier.a),
                                            40.0F
                                    ),
                                    PaddingUtils.resolvePadding(5, composer)
                            ),
                            enabled ? localColors.containerColor : localColors.disabledContainerColor,
                            ComposeHelpersKt.cornerShape
                    ),
                    null,
                    RippleDefaults.ripple(
                            false,
                            20.0F,
                            0L,
                            composer,
                            54,
                            4
                    ),
                    enabled,
                    new SelectionInteraction(0),
                    onClick,
                    8
            );

            LayoutPolicy measPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false);
            int cmpHash = composer.getCompoundKeyHash();
            LocalScopeMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier surfFinal = FutureFactory.materializeModifier(composer, surfaceMod);

            UiNodeHolder.Companion.getClass();
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, measPolicy);
            ComposeSetter.set(composer, ComposeNode.SET_LOCAL_SCOPE, localScope);
            Function2 key = ComposeNode.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), cmpHash)) {
                Lerp.updateNodeIndex(cmpHash, composer, cmpHash, key);
            }
            ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, surfFinal);

            long contentAlpha = enabled ? localColors.contentColor : localColors.disabledContentColor;
            // The content's slot is moved from bits 16–17 to bits 4–5, where
            // ProvideCompositionSlot expects it.
            ProvideCompositionSlot.provide(LocalContentColor.LOCAL.provides(new Color2(contentAlpha)), content, composer, resolvedFlags >> 12 & 0x70 | 8);

            composer.endReplaceGroup(true);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionButtonUpdate(onClick, localModifier, enabled, localColors, content, changed, param));
        }
    }

    public static final void renderStatusText(StatusHolder state, NoArgAction onClick, Modifier modifier, Function1 semantics, Composer composer, int flags) {
        composer.startRestartGroup(645832757);

        int totalFlags;
        if ((flags & 6) == 0) {
            totalFlags = (composer.changed(state) ? 4 : 2) | flags;
        } else {
            totalFlags = flags;
        }
        if ((flags & 0x30) == 0) {
            totalFlags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // The modifier slot is forced to static, so it is never compared.
        totalFlags |= 0x180;
        if ((flags & 0xc00) == 0) {
            totalFlags |= composer.changedInstance(semantics) ? 2048 : 1024;
        }

        if ((totalFlags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StatusValue statusValue = (StatusValue) state.state.getValue();
            // For a value without a size, the restart group is closed here with its own restart
            // block, and the method returns early.
            if (!(statusValue instanceof StatusValueSized)) {
                ScopeUpdateScope update = composer.endRestartGroup();
                if (update != null) {
                    update.updateScope(new TaggedLambda(state, onClick, semantics, flags));
                }
                return;
            }
            boolean changed = composer.changed(statusValue);
            Object rememberedValue = composer.rememberedValue();
            // The positioner is rebuilt only when the status value changes, using its size rounded
            // to whole units.
            if (changed || rememberedValue == Colors.EMPTY) {
                rememberedValue = new OffsetPositioner(packSizeToLong(((StatusValueSized) statusValue).size));
                composer.updateRememberedValue(rememberedValue);
            }
            PositionedContent.render((OffsetPositioner) rememberedValue, onClick, semantics, composer, totalFlags & 0x1ff0);
            modifier = Modifier.Companion;
        }
        Modifier resolvedModifier = modifier;
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new StatusUpdate(state, onClick, resolvedModifier, semantics, flags));
        }
    }

    public static final void renderCollapsibleSection(StatusHolder state, NoArgAction onClick, Function1 semantics, Modifier modifier, boolean expanded, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int flags, int extra) {
        Modifier resolvedModifier;
        composer.startRestartGroup(-84584070);

        int baseFlags;
        if ((flags & 6) == 0) {
            baseFlags = (composer.changed(state) ? 4 : 2) | flags;
        } else {
            baseFlags = flags;
        }
        if ((flags & 0x30) == 0) {
            baseFlags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            baseFlags |= composer.changedInstance(semantics) ? 256 : 128;
        }
        int totalFlags = baseFlags | 0xc00;
        int defaultExpanded = extra & 0x10;
        // Bit 0x10 of extra means expanded was omitted, and it defaults to true.
        if (defaultExpanded != 0) {
            totalFlags = baseFlags | 0x6c00;
        } else if ((flags & 0x6000) == 0) {
            totalFlags |= composer.changed(expanded) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            totalFlags |= composer.changedInstance(content) ? 131072 : 65536;
        }

        if ((totalFlags & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            if (defaultExpanded != 0) {
                expanded = true;
            }
            resolvedModifier = Modifier.Companion;
            // Pointer input is attached only while expanded.
            Modifier collapsibleModifier = expanded
                    ? FocusFlag.pointerInput(resolvedModifier, PointerKeys.DEFAULT, new StatusPointerHandler(state, null, (byte) 12))
                    : resolvedModifier;

            LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.TOP_START, true);
            int hash1 = composer.getCompoundKeyHash();
            LocalScopeMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier = FutureFactory.materializeModifier(composer, collapsibleModifier);

            UiNodeHolder.Companion.getClass();
            Function0 ctor = ComposeNode.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, policy);
            ComposeSetter.set(composer, ComposeNode.SET_LOCAL_SCOPE, localScope);
            Function2 key = ComposeNode.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash1)) {
                Lerp.updateNodeIndex(hash1, composer, hash1, key);
            }
            ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, finalModifier);

            content.invoke(composer, Integer.valueOf(totalFlags >> 15 & 0xe));

            // The state, onClick and semantics slots are repacked for renderStatusText, and its
            // modifier argument is null.
            renderStatusText(state, onClick, null, semantics, composer, (totalFlags << 3) & 0x1c00 | totalFlags & 0x7e);
            composer.endReplaceGroup(true);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new CollapsibleUpdate(state, onClick, semantics, resolvedModifier, expanded, content, flags, extra));
        }
    }

    public static final void renderCheckbox(ToggleableState mode, NoArgAction onClick, Modifier modifier, boolean isEnabled, ToggleColors colors, Composer composer, int flags) {
        composer.startRestartGroup(-1608358065);

        int int1;
        if ((flags & 6) == 0) {
            int1 = (composer.changed(mode) ? 4 : 2) | flags;
        } else {
            int1 = flags;
        }
        if ((flags & 0x30) == 0) {
            int1 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            int1 |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            int1 |= composer.changed(isEnabled) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            int1 |= composer.changed(colors) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            int1 |= composer.changed(null) ? 131072 : 65536;
        }

        if ((int1 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            composer.startReplaceGroup(-97239746);
            Modifier combined = Modifier.Companion;
            Modifier clickable;
            if (onClick != null) {
                clickable = androidx.compose.foundation.selection.b.c(
                        onClick,
                        RippleDefaults.ripple(
                                false,
                                ConstantsRadius.radius / 2.0F,
                                0L,
                                composer,
                                54,
                                4
                        ),
                        new SelectionInteraction(1),
                        mode,
                        isEnabled
                );
            } else {
                clickable = combined;
            }
            composer.endReplaceGroup(false);

            // The minimum interactive size is applied only when there is a click handler.
            if (onClick != null) {
                SizeValue minimumSize = InteractiveSizes.MINIMUM_SIZE;
                combined = MinimumInteractiveModifier.a;
            }

            Modifier combinedMod = androidx.compose.foundation.layout.a.k(modifier.then(combined).then(clickable), 2.0F);
            // Flag slots are remapped to the callee's parameter order. isEnabled goes from slot 3
            // to slot 0, mode from slot 0 to slot 1, and colors from slot 4 to slot 3. The
            // modifier slot is not forwarded because combinedMod is always new.
            renderAnimatedSelection(isEnabled, mode, combinedMod, colors, composer, (int1 >> 9) & 0xe | (int1 << 3) & 0x70 | (int1 >> 3) & 0x1c00);
        }

        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new CheckboxUpdate2(mode, onClick, modifier, isEnabled, colors, flags));
        }
    }

    public static final void renderComposable(Modifier modifier, Function1 action, Composer composer, int flag) {
        composer.startRestartGroup(-932836462);
        int i;
        if ((flag & 6) == 0) {
            i = (composer.changed(modifier) ? 4 : 2) | flag;
        } else {
            i = flag;
        }
        if ((flag & 0x30) == 0) {
            i |= composer.changedInstance(action) ? 32 : 16;
        }

        // Skips only when both the modifier and action slots report unchanged and bit 0 is clear.
        if ((i & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyLayout.render(composer, androidx.compose.ui.draw.a.a(modifier, action));
        }

        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SwitchLambda(modifier, action, flag, (byte) 1));
        }
    }

    public static final void renderToggle(boolean isChecked, Function1 onToggle, Modifier modifier, boolean enabled, ToggleColors colors, Composer composer, int flags, int extraFlags) {
        ToggleColors resolvedColors;
        Modifier resolvedModifier;

        composer.startRestartGroup(-1406741137);
        int flags2 = flags | (composer.changed(isChecked) ? 4 : 2);
        int defaultEnabled = extraFlags & 8;
        if (defaultEnabled != 0) {
            flags2 |= 0xd80;
        } else {
            flags2 |= 0x180 | (composer.changed(enabled) ? 2048 : 1024);
        }
        // The colors slot is preset and cleared again after defaults. This is because the colours
        // are replaced by the checkbox defaults whenever defaults are not skipped.
        flags2 |= 0x32000;

        if ((flags2 & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        } else {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
            } else {
                enabled = defaultEnabled != 0 ? true : enabled;
                resolvedColors = FloatStorage.checkboxColors(composer);
                resolvedModifier = Modifier.Companion;
            }
            flags2 &= ~0xe000;
            composer.endDefaults();

            ToggleableState fbValue = isChecked ? ToggleableState.On : ToggleableState.Off;
            composer.startReplaceGroup(1046936362);
            NoArgAction cb;
            if (onToggle != null) {
                // The remembered click lambda is rebuilt only when isChecked's slot reports
                // changed (4) or nothing is remembered yet.
                boolean shouldRebuild = (flags2 & 0xe) == 4;
                Object lambdaObj = composer.rememberedValue();
                if (shouldRebuild || lambdaObj == Colors.EMPTY) {
                    lambdaObj = new ConditionalInvoke(onToggle, isChecked, (byte) 0);
                    composer.updateRememberedValue(lambdaObj);
                }
                cb = (NoArgAction) lambdaObj;
            } else {
                cb = null;
            }
            composer.endReplaceGroup(false);

            // Slots 0 and 1 are dropped from the flags, so renderCheckbox compares mode and the
            // click lambda itself.
            renderCheckbox(fbValue, cb, resolvedModifier, enabled, resolvedColors, composer, flags2 & 0x7ff80);
        }

        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ToggleUpdate(isChecked, onToggle, resolvedModifier, enabled, resolvedColors, flags, extraFlags));
        }
    }

    public static final boolean isBookFormat(String format) {
        return SharedUtils.objectsEqualNullSafe(format, "PDF")
                || SharedUtils.objectsEqualNullSafe(format, "MOBI")
                || SharedUtils.objectsEqualNullSafe(format, "EPUB")
                || SharedUtils.objectsEqualNullSafe(format, "OPDS_PSE");
    }

    public static void bindFutureCallback(boolean immediate, ListenableTask future, Listener2 callback, CallbackExecutor executor) {
        ListenerWrapper wrapper = new ListenerWrapper(callback, (byte) 1);
        future.addListener(new CompletionCallback(future, wrapper, (byte) 0), executor);
        // When immediate is set, the task is also registered on the callback's cancellation slot,
        // if it has one.
        if (immediate) {
            TaskRunnable runnable = new TaskRunnable(future, (byte) 11);
            CallbackExecutor direct = CallbackExecutor.directExecutor();
            CallbackSlot slot = callback.cancellationSlot;
            if (slot != null) {
                slot.addListener(runnable, direct);
            }
        }
    }

    /**
     * 判断是否为 debug layout 模式。
     */
    public static boolean isDebugLayoutEnabled() {
        try {
            if (PointerConverter.systemPropertiesClass == null) {
                PointerConverter.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                PointerConverter.getBooleanMethod = PointerConverter.systemPropertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method method = PointerConverter.getBooleanMethod;
            Object raw = method != null ? method.invoke(null, "debug.layout", Boolean.FALSE) : null;
            Boolean result = raw instanceof Boolean ? (Boolean) raw : null;
            if (result != null) {
                return result;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Entries inside archives are described as "uri!entryPath", for example "a.zip!p/1.jpg".
     * Online sources use sourceId, unlike sourceUri, which uses address.
     */
    public static final String describeSource(LoadRequest c) {
        String result;
        if (c instanceof FolderRequest) {
            result = ((FolderRequest) c).uri.toString();
        } else if (c instanceof UriRequest) {
            result = ((UriRequest) c).uri.toString();
        } else if (c instanceof ZipEntryRequest) {
            ZipEntryRequest typed = (ZipEntryRequest) c;
            result = typed.uri + "!" + typed.entryPath;
        } else if (c instanceof ArchiveEntryRequest) {
            ArchiveEntryRequest typed = (ArchiveEntryRequest) c;
            result = typed.uri + "!" + typed.entryPath;
        } else if (c instanceof OnlineRequest) {
            result = ((OnlineRequest) c).sourceId;
        } else {
            result = null;
            Preconditions.unreachable();
        }
        return result;
    }

    public static CompletableTask combineWithTimeout(ArrayList sources, ResultCombiner initialValue, DelayScheduler combiner) {
        ArrayList futures = new ArrayList();
        int i = 0;
        int n = sources.size();
        while (i < n) {
            Object obj = sources.get(i++);
            futures.add(toCompletedFuture(((FutureSource) obj).asFuture()));
        }
        CombinedFuture timeoutMechanism = new CombinedFuture(
                new ArrayList(futures),
                false,
                CallbackExecutor.directExecutor()
        );
        // 5000L is passed as the timeout for the combined source futures.
        CompletableTask future1 = FutureFactory.fromResolver(new TimeoutFuture(timeoutMechanism, combiner, 5000L));
        return FutureFactory.fromResolver(new ComposedFuture(future1, initialValue, sources));
    }

    /**
     * Built once and cached. The cache is not locked, so concurrent first calls may each build an
     * icon, and the last write is kept.
     */
    public static final ImageVector getArrowBackIcon() {
        ImageVector cached = autoMirroredArrowBack;
        if (cached != null) { return cached; }
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "AutoMirrored.Filled.ArrowBack",
                24.0f, 24.0f,
                24.0f, 24.0f,
                0L,
                0,
                true,
                96
        );
        int defaultStroke = VectorDefaults.DEFAULT_STROKE;
        SolidBrush fillBrush = new SolidBrush(Color2.BLACK);
        PathCommands pb = new PathCommands((byte) 1);
        {
            pb.moveTo(20.0f, 11.0f);
            pb.horizontalLineTo(7.83f);
            pb.lineToRelative(5.59f, -5.59f);
            pb.lineTo(12.0f, 4.0f);
            pb.lineToRelative(-8.0f, 8.0f);
            pb.lineToRelative(8.0f, 8.0f);
            pb.lineToRelative(1.41f, -1.41f);
            pb.lineTo(7.83f, 13.0f);
            pb.horizontalLineTo(20.0f);
            pb.verticalLineToRelative(-2.0f);
            pb.close();
        }
        ImageVectorBuilder.addPath(builder, pb.nodes, 0, fillBrush);
        ImageVector icon = builder.build();
        autoMirroredArrowBack = icon;
        return icon;
    }

    public static OptionalValue optionalOf(Object value) {
        if (value == null) {
            return OptionalValue.EMPTY;
        }
        return new OptionalValue(value, (byte) 0);
    }

    /**
     * An already completed future is returned unchanged.
     */
    public static ListenableTask toCompletedFuture(ListenableTask future) {
        if (future.isDone()) {
            return future;
        }
        return FutureFactory.fromResolver(new NonCancellingResolver(future, (byte) 0));
    }

    public static void initPanelDetector(Context context) throws IOException {
        synchronized (ReaderUtils.detectorLock) {
            // Checked under detectorLock so concurrent callers build at most one interpreter.
            // Every failure path returns with the detector still null.
            if (detector == null) {
                byte[] model;
                try {
                    InputStream stream = context.getAssets().open("panel/model.tflite");
                    try {
                        model = PlatformUtils.readBytes(stream);
                    } catch (Throwable t) {
                        ComposeHelpersKt.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                } catch (Exception e) {
                    Log.w("ReaderPerf", "panel detector asset read failed: " + e.getMessage());
                    return;
                }
                // The model is copied into a direct buffer in native order and rewound, so the
                // interpreter reads it from position 0.
                ByteBuffer buffer = ByteBuffer.allocateDirect(model.length);
                buffer.order(ByteOrder.nativeOrder());
                buffer.put(model);
                ((Buffer) buffer).rewind();
                org.tensorflow.lite.a interpreter;
                try {
                    DetectorOptions options = new DetectorOptions((byte) 3);
                    options.threadCount = 4;
                    interpreter = new org.tensorflow.lite.a(buffer, options);
                } catch (Exception e) {
                    Log.w("ReaderPerf", "panel detector init failed: " + e.getMessage());
                    return;
                }
                int[] inputShape = interpreter.r().b();
                int inputType = interpreter.r().a();
                int[] outputShape = interpreter.H(0).b();
                String inputText = ByteArrayUtils.joinToString(inputShape);
                String outputText = ByteArrayUtils.joinToString(outputShape);
                Log.i("ReaderPerf", "panel detector open in=[" + inputText + "] dtype=" + MiscUtils.dataTypeName(inputType) + " out=[" + outputText + "]");
                // The input must be a square RGB tensor. Type code 1 is the only one treated as
                // float input.
                if (inputShape.length == 4 && inputShape[1] == inputShape[2] && inputShape[3] == 3) {
                    inputIsFloat = inputType == 1;
                    // output is either [1, boxes, 6] or [1, 6, boxes]
                    if (outputShape.length == 3 && outputShape[0] == 1 && outputShape[2] == 6) {
                        outputBoxesFirst = true;
                        detectorBoxCount = outputShape[1];
                    } else {
                        // Any other output layout is rejected. The interpreter is closed and the
                        // detector stays null, so a later call tries again.
                        if (outputShape.length != 3 || outputShape[0] != 1 || outputShape[1] != 6) {
                            Log.w("ReaderPerf", "panel detector unsupported output shape, keep closed");
                            try {
                                interpreter.close();
                            } catch (Throwable e) {}
                            return;
                        }
                        outputBoxesFirst = false;
                        detectorBoxCount = outputShape[2];
                    }
                    int inputSize = inputShape[1];
                    detectorBitmap = Bitmap.createBitmap(inputSize, inputSize, Bitmap.Config.ARGB_8888);
                    int pixelCount = inputSize * inputSize;
                    detectorPixels = new int[pixelCount];
                    // Byte count is pixels × 3 channels × 4 bytes for float input, or × 1
                    // otherwise. For a 640×640 input that is 4,915,200 bytes as float and
                    // 1,228,800 as bytes.
                    detectorInput = ByteBuffer.allocateDirect(pixelCount * 3 * (!inputIsFloat ? 1 : 4)).order(ByteOrder.nativeOrder());
                    int boxCount = detectorBoxCount;
                    float[][] boxes = new float[boxCount][];
                    for (int box = 0; box < boxCount; box++) {
                        boxes[box] = new float[6];
                    }
                    // Both output arrays are allocated whatever the layout, and detectorOutput
                    // picks between them using outputBoxesFirst.
                    detectorBoxesOutput = new float[][][]{boxes};
                    float[][] channels = new float[6][];
                    for (int channel = 0; channel < 6; channel++) {
                        channels[channel] = new float[detectorBoxCount];
                    }
                    detectorChannelsOutput = new float[][][]{channels};
                    // All detector buffers and layout flags are written before this volatile
                    // store. A thread that sees a non-null detector therefore also sees them, so
                    // this assignment must stay last.
                    detector = interpreter;
                    return;
                }
                Log.w("ReaderPerf", "panel detector unsupported input shape, keep closed");
                try {
                    interpreter.close();
                } catch (Throwable e) {}
            }
        }
    }

    public static final void takePersistablePermission(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        Object result;
        try {
            // Flag 3 asks for read and write. If that fails, read-only is tried and any second
            // failure is ignored.
            contentResolver.takePersistableUriPermission(uri, 3);
            result = VoidResult.INSTANCE;
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            try {
                contentResolver.takePersistableUriPermission(uri, 1);
            } catch (Throwable e) {}
        }
    }

    public static long queryLong(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            // A missing row or a NULL value gives 0. A null cursor throws inside the try and also
            // gives 0.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return 0L;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return 0L;
        } finally {
            // The cursor is always closed, including on the early returns.
            closeQuietly(cursor);
        }
    }

    public static String queryString(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            // A missing row, a NULL value or a failed query all give null.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return cursor.getString(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Rounds both coordinates and packs x into the high 32 bits and y into the low. (10.4, 3.6)
     * becomes 0x0000000A_00000004.
     */
    public static final long packSizeToLong(long offset) {
        int x = Math.round(OffsetUtils.getX(offset));
        return Math.round(OffsetUtils.getY(offset)) & 0xffffffffL | (long) x << 32;
    }

    /**
     * An unparsable uri becomes null and then throws at getClass(). A null format also throws in
     * the switch.
     */
    public static final LoadRequest createLoadRequest(BookLoadRecord record) {
        String entryPath = record.entryPath;
        String format = record.format;
        String displayName = record.displayName;
        BookKey key = new BookKey(record.primaryKey, record.secondaryKey);
        Object parsed;
        try {
            parsed = Uri.parse(record.uri);
        } catch (Throwable e) {
            parsed = new kotlin.Result.Failure(e);
        }
        if (parsed instanceof kotlin.Result.Failure) {
            parsed = null;
        }
        parsed.getClass();
        Uri uri = (Uri) parsed;
        switch (format) {
            case "SAMPLE":
                Preconditions.fail("内置示例漫画已下线");
                return null;
            case "ARCHIVE_PDF":
                return new ZipEntryRequest(uri, entryPath, displayName, key);
            case "7Z":
            case "CBZ":
            case "PDF":
            case "RAR":
            case "TAR":
            case "ZIP":
            case "EPUB":
            case "MOBI":
            case "OPDS":
            case "KOMGA":
            case "OPDS_PSE": {
                String name = record.displayName;
                // Only PDF, MOBI, EPUB and OPDS_PSE carry a format into UriRequest. The other
                // archive and online formats get null.
                String bookFormat = isBookFormat(format) ? format : null;
                return new UriRequest(uri, name, key, bookFormat, 8);
            }
            case "IMAGE_DIR":
                return new FolderRequest(uri, displayName, key);
            default:
                return new ArchiveEntryRequest(uri, entryPath, displayName, key);
        }
    }

    public static final BookEntity toEntity(BookRow row) {
        String id = row.id;
        String title = row.title;
        String author = row.author;
        String path = row.path;
        int pageCount = row.pageCount;
        int currentPage = row.currentPage;
        float progress = row.progress;
        long lastReadAt = row.lastReadAt;
        long addedAt = row.addedAt;
        int rating = row.rating;
        String coverPath = row.coverPath;
        // A blank cover path is stored as null.
        String cover = StringUtils.isBlank(coverPath) ? null : coverPath;
        boolean favorite = row.favorite;
        String series = row.series;
        String volume = row.volume;
        String language = row.language;
        String tags = row.tags;
        boolean rightToLeft = row.rightToLeft;
        boolean hidden = row.hidden;
        long fileSize = row.fileSize;
        int readCount = row.readCount;
        String sourceType = row.sourceType;
        String extra = row.extra;
        long updatedAt = row.updatedAt;
        return new BookEntity(id, title, author, path, pageCount, currentPage, progress, lastReadAt, addedAt, rating, cover, favorite, series, volume, language, tags, rightToLeft, hidden, fileSize, readCount, sourceType, extra, updatedAt, 0L, null);
    }

    public static CallbackRunnable addFutureCallback(ListenableTask future, FutureCallback2 callback, Executor executor) {
        CallbackRunnable runnable = new CallbackRunnable(callback, future);
        future.addListener(runnable, executor);
        return runnable;
    }

    /**
     * Checked in priority order: cipher, signature, mac, then identity credential, the last only
     * on API 30 and above.
     */
    public static BiometricPrompt.CryptoObject toCryptoObject(CryptoHolder holder) {
        if (holder == null) {
            return null;
        }
        Cipher cipher = (Cipher) holder.cipher;
        if (cipher != null) {
            return BiometricApi28.fromCipher(cipher);
        }
        Signature signature = (Signature) holder.signature;
        if (signature != null) {
            return BiometricApi28.fromSignature(signature);
        }
        Mac mac = (Mac) holder.mac;
        if (mac != null) {
            return BiometricApi28.fromMac(mac);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            IdentityCredential credential = (IdentityCredential) holder.identityCredential;
            if (credential != null) {
                return BiometricApi30.fromIdentityCredential(credential);
            }
        }
        return null;
    }

    // Clamps values within a small tolerance of [0, 1]; anything further out becomes NaN.
    public static final int storeClampedUnit(float value, float[] out, int index) {
        float bound = 0.0F;
        if (value < 0.0F) {
            if (!(value >= -8.34465e-07F)) {
                value = Float.NaN;
            } else {
                value = bound;
            }
        } else {
            bound = 1.0F;
            if (value > 1.0F) {
                if (!(value <= 1.0000008F)) {
                    value = Float.NaN;
                } else {
                    value = bound;
                }
            }
        }
        out[index] = value;
        return !Float.isNaN(value) ? 1 : 0;
    }

    public static final long packInts(int high, int low) {
        // low is masked so a negative value does not spread into the high half: packInts(1, −1) is
        // 0x00000001_FFFFFFFF.
        return low & 0xffffffffL | (long) high << 32;
    }

    public static final WindowRect boundsInWindow(View view) {
        // The location buffer is shared and static, so calls must not overlap across threads.
        int[] location = SharedUtils.getLocationBuffer();
        view.getLocationInWindow(location);
        float left = location[0];
        return new WindowRect(left, location[1], view.getWidth() + left, (float) location[1] + view.getHeight());
    }

    /**
     * Runtime exceptions from closing propagate, while checked ones are dropped.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                MiscUtils.closeCursor(cursor);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads one of the 6 fields of one box, whichever output layout was detected. box must be
     * below detectorBoxCount and field below 6.
     */
    public static final float detectorOutput(int box, int field) {
        if (outputBoxesFirst) {
            float[][][] output = detectorBoxesOutput;
            return output[0][box][field];
        }
        float[][][] output = detectorChannelsOutput;
        return output[0][field][box];
    }

    public static final void drawLayer(LayerDrawScope scope, DrawLayer layer) {
        CanvasWrapper canvasHolder = scope.drawContext().canvas();
        DrawLayer parentLayer = (DrawLayer) scope.drawContext().currentLayer;
        LayerImpl impl = layer.impl;
        // A released layer draws nothing.
        if (!layer.isReleased) {
            layer.configureOutline();
            if (!impl.hasDisplayList()) {
                try {
                    layer.recordDisplayList();
                } catch (Throwable e) {}
            }
            boolean useZ = impl.shadowElevation() > 0.0F;
            if (useZ) {
                canvasHolder.enableZ();
            }
            Canvas canvas = CanvasAccess.nativeCanvas(canvasHolder);
            boolean hardwareAccelerated = canvas.isHardwareAccelerated();
            // A software canvas gets no render node, so position, matrix, alpha and blend mode are
            // applied here by hand.
            if (!hardwareAccelerated) {
                canvas.save();
                long topLeft = layer.topLeft;
                float left = (int) (topLeft >> 32);
                float top = (int) (topLeft & 0xffffffffL);
                long size = layer.size;
                float right = (int) (size >> 32) + left;
                float bottom = (int) (size & 0xffffffffL) + top;
                float alpha = impl.alpha();
                int blendMode = impl.blendMode();
                // An off-screen layer is used only when alpha is below 1, the blend mode is not 3,
                // or the compositing strategy is 1.
                if (!(alpha < 1.0F) && blendMode == 3 && impl.compositingStrategy() != 1) {
                    canvas.save();
                } else {
                    PaintWrapper paint = layer.softwarePaint;
                    if (paint == null) {
                        paint = ProvideCompositionSlot.createPaint();
                        layer.softwarePaint = paint;
                    }
                    paint.setAlpha(alpha);
                    paint.setBlendMode(blendMode);
                    paint.setColorFilter(null);
                    canvas.saveLayer(left, top, right, bottom, paint.androidPaint);
                }
                canvas.translate(left, top);
                canvas.concat(impl.matrix());
            }
            // Clipping is applied only on the software path, and is balanced by the restore after
            // drawing.
            boolean clip = !hardwareAccelerated && layer.clip;
            if (clip) {
                canvasHolder.save();
                Outline2 outline = layer.getOutline();
                if (outline instanceof Outline.Rectangle) {
                    CanvasWrapper.clipToRect(canvasHolder, ((Outline.Rectangle) outline).getRect());
                } else if (outline instanceof RoundedOutline) {
                    PathWrapper path = layer.outlinePath;
                    if (path != null) {
                        path.path.rewind();
                    } else {
                        path = PathFactory.create();
                        layer.outlinePath = path;
                    }
                    PathOps.addRoundRect(path, ((RoundedOutline) outline).roundRect);
                    canvasHolder.clipPath(path);
                } else if (outline instanceof GenericOutline) {
                    canvasHolder.clipPath(((GenericOutline) outline).path);
                }
            }
            if (parentLayer != null) {
                DependencyTracker tracker = parentLayer.childTracker;
                // Dependencies may only be added while the parent is tracking. A single dependency
                // is kept in a field and promoted to a set when a second one appears.
                if (!tracker.isTracking) {
                    Preconditions.illegalState("Only add dependencies during a tracking");
                    return;
                }
                LayerSet dependencies = (LayerSet) tracker.dependencies;
                if (dependencies != null) {
                    dependencies.add(layer);
                } else if ((DrawLayer) tracker.dependency != null) {
                    int sentinel = ScatterSetConstants.SENTINEL;
                    LayerSet set = new LayerSet();
                    DrawLayer previous = (DrawLayer) tracker.dependency;
                    set.add(previous);
                    set.add(layer);
                    tracker.dependencies = set;
                    tracker.dependency = null;
                } else {
                    tracker.dependency = layer;
                }
                LayerSet oldDependencies = (LayerSet) tracker.oldDependencies;
                boolean isNew;
                if (oldDependencies != null) {
                    // A layer already used in the previous pass is removed from the old set. Only
                    // newly added layers raise parentUsageCount.
                    isNew = !oldDependencies.remove(layer);
                } else if ((DrawLayer) tracker.oldDependency != layer) {
                    isNew = true;
                } else {
                    tracker.oldDependency = null;
                    isNew = false;
                }
                if (isNew) {
                    layer.parentUsageCount++;
                }
            }
            impl.draw(canvasHolder);
            if (clip) {
                canvasHolder.restore();
            }
            if (useZ) {
                canvasHolder.disableZ();
            }
            if (!hardwareAccelerated) {
                canvas.restore();
            }
        }
    }

    /**
     * Zooms a rectangle about its centre and keeps it at least margin from the view edges. An
     * empty rectangle or view is returned unchanged.
     */
    public static float[] computeZoomedRect(float left, float top, float right, float bottom, float viewWidth, float viewHeight, float margin) {
        float width = right - left;
        float height = bottom - top;
        if (!(width <= 0.0F) && !(height <= 0.0F) && !(viewWidth <= 0.0F) && !(viewHeight <= 0.0F)) {
            // The longer side is scaled to 45% of the matching view side, clamped to 1.2–2.4. A
            // 100×50 rect in a 1000-wide view gives 4.5, clamped to 2.4, so it becomes 240×120.
            float scale = MathUtils.coerceIn((width >= height ? viewWidth : viewHeight) * 0.45F / Math.max(width, height), 1.2F, 2.4F);
            float scaledWidth = width * scale;
            float scaledHeight = height * scale;
            float centeredLeft = (left + right) / 2.0F - scaledWidth / 2.0F;
            float centeredTop = (top + bottom) / 2.0F - scaledHeight / 2.0F;
            float maxLeft = viewWidth - margin - scaledWidth;
            float maxTop = viewHeight - margin - scaledHeight;
            float newLeft;
            // When the scaled rect cannot fit between the margins, it is centred in the view
            // instead.
            if (maxLeft > margin) {
                newLeft = MathUtils.coerceIn(centeredLeft, margin, maxLeft);
            } else {
                newLeft = (viewWidth - scaledWidth) / 2.0F;
            }
            float newTop;
            if (maxTop > margin) {
                newTop = MathUtils.coerceIn(centeredTop, margin, maxTop);
            } else {
                newTop = (viewHeight - scaledHeight) / 2.0F;
            }
            float newRight = scaledWidth + newLeft;
            float newBottom = scaledHeight + newTop;
            return new float[]{newLeft, newTop, newRight, newBottom};
        }
        return new float[]{left, top, right, bottom};
    }

    /**
     * Double-checked creation. mainHandler is volatile, so the unsynchronised read sees a fully
     * built handler.
     */
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (ReaderUtils.class) {
            if (mainHandler == null) {
                mainHandler = PlatformUtils.createAsyncHandler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /**
     * For archive entries this gives only the containing uri, without the entry path.
     */
    public static final String sourceUri(LoadRequest c) {
        if (c instanceof FolderRequest) {
            return ((FolderRequest) c).uri.toString();
        }
        if (c instanceof UriRequest) {
            return ((UriRequest) c).uri.toString();
        }
        if (c instanceof ZipEntryRequest) {
            return ((ZipEntryRequest) c).uri.toString();
        }
        if (c instanceof ArchiveEntryRequest) {
            return ((ArchiveEntryRequest) c).uri.toString();
        }
        if (c instanceof OnlineRequest) {
            return ((OnlineRequest) c).address;
        }
        Preconditions.unreachable();
        return null;
    }
}
