/*
 * Compose pieces for the reader's auto-play settings and playback bar, plus two small pure
 * helpers. Composable-lambda holders are built once in the static initializer and shared by every
 * composition. autoPlayDialog keeps the edited values in remembered state objects and hands them,
 * with remembered setters, to landscapeAutoPlayLayout in landscape or to an alert dialog
 * otherwise. playbackControlBar emits one row node whose buttons go through controlIconButton.
 * Every composable follows the same protocol: merge the caller's changed bits with its own
 * comparisons, skip when all slots read unchanged, otherwise emit, then register a restart block
 * built from the original arguments. layerStyleFor and isMostlyHorizontal are plain functions with
 * no composer.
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
 * The members of PageTurnUtils that need the app names still missing, moved unchanged out of
 * PageTurnUtils.java (in the build) to go back once they compile: its composable-lambda singletons
 * (the static block: SettingsLambdas, ControlLambdas, PanelLambdas, DialogLambdas, SheetLambdas),
 * disabledFlag/emptyState, the auto-play dialog and its playback sections (hintText,
 * intervalSettings and scrollModeSection are back in PageTurnUtils), the info
 * row, the control icon button, layerStyleFor and isMostlyHorizontal (FlagHolder, EmptyState,
 * CacheIndex, LayerStyle, TouchPoint and the restart/content lambdas of each composable have no
 * file). Its getDegreeTable, a copy of compose-animation-core ArcSpline's shared percent table, is
 * moved on unchanged to ArcSplineCopy.java (a library copy, out of the build).
 */
public abstract class PageTurnUtilsPending {
    /**
     * Each holder below is assigned once in the static block, wrapping a lambda object whose byte
     * selects its content, so callers always receive the same instance and no composition rebuilds
     * them.
     */
    public static final ComposableLambdaHolder settingsContent6;
    public static final ComposableLambdaHolder settingsContent7;
    public static final ComposableLambdaHolder settingsContent8;
    public static final ComposableLambdaHolder settingsContent9;
    public static final ComposableLambdaHolder settingsContent10;
    public static final ComposableLambdaHolder settingsContent11;
    public static final ComposableLambdaHolder settingsContent12;
    public static final ComposableLambdaHolder settingsContent13;
    public static final ComposableLambdaHolder settingsContent14;
    public static final ComposableLambdaHolder controlContent13;
    public static final ComposableLambdaHolder controlContent14;
    public static final ComposableLambdaHolder controlContent15;
    public static final ComposableLambdaHolder controlContent16;
    public static final ComposableLambdaHolder controlContent17;
    public static final ComposableLambdaHolder controlContent18;
    public static final ComposableLambdaHolder panelContent18;
    public static final ComposableLambdaHolder panelContent19;
    public static final ComposableLambdaHolder panelContent20;
    public static final ComposableLambdaHolder panelContent21;
    public static final ComposableLambdaHolder panelContent22;
    public static final ComposableLambdaHolder panelContent23;
    public static final ComposableLambdaHolder panelContent24;
    public static final ComposableLambdaHolder panelContent25;
    public static final ComposableLambdaHolder panelContent26;
    public static final ComposableLambdaHolder dialogContent3;
    public static final ComposableLambdaHolder sheetContent19;
    public static final ComposableLambdaHolder dialogContent4;
    /**
     * Created with false in the static block and never reassigned, so every reader shares one
     * instance.
     */
    public static final FlagHolder disabledFlag;
    public static final EmptyState emptyState;

    static {
        // Each pair builds the lambda object first and then wraps it. Reordering assignments
        // within the block is harmless, because no holder reads another during construction.
        SettingsLambdas settings6 = new SettingsLambdas((byte) 6);
        settingsContent6 = new ComposableLambdaHolder(false, 2057209271, settings6);
        SettingsLambdas settings7 = new SettingsLambdas((byte) 7);
        settingsContent7 = new ComposableLambdaHolder(false, 1827483616, settings7);
        SettingsLambdas settings8 = new SettingsLambdas((byte) 8);
        settingsContent8 = new ComposableLambdaHolder(false, -1235352385, settings8);
        SettingsLambdas settings9 = new SettingsLambdas((byte) 9);
        settingsContent9 = new ComposableLambdaHolder(false, -3221090, settings9);
        SettingsLambdas settings10 = new SettingsLambdas((byte) 10);
        settingsContent10 = new ComposableLambdaHolder(false, 242830682, settings10);
        SettingsLambdas settings11 = new SettingsLambdas((byte) 11);
        settingsContent11 = new ComposableLambdaHolder(false, 568185898, settings11);
        SettingsLambdas settings12 = new SettingsLambdas((byte) 12);
        settingsContent12 = new ComposableLambdaHolder(false, 338460243, settings12);
        SettingsLambdas settings13 = new SettingsLambdas((byte) 13);
        settingsContent13 = new ComposableLambdaHolder(false, -1658261229, settings13);
        SettingsLambdas settings14 = new SettingsLambdas((byte) 14);
        settingsContent14 = new ComposableLambdaHolder(false, 1688654101, settings14);
        SettingsLambdas settings15 = new SettingsLambdas((byte) 15);
        new ComposableLambdaHolder(false, 289029353, settings15);
        ControlLambdas control13 = new ControlLambdas((byte) 13);
        controlContent13 = new ComposableLambdaHolder(false, -910424020, control13);
        ControlLambdas control14 = new ControlLambdas((byte) 14);
        controlContent14 = new ComposableLambdaHolder(false, -1747218963, control14);
        ControlLambdas control15 = new ControlLambdas((byte) 15);
        controlContent15 = new ComposableLambdaHolder(false, 1710953390, control15);
        ControlLambdas control16 = new ControlLambdas((byte) 16);
        controlContent16 = new ComposableLambdaHolder(false, 874158447, control16);
        ControlLambdas control17 = new ControlLambdas((byte) 17);
        controlContent17 = new ComposableLambdaHolder(false, 37363504, control17);
        ControlLambdas control18 = new ControlLambdas((byte) 18);
        controlContent18 = new ComposableLambdaHolder(false, -1838924342, control18);
        PanelLambdas panel18 = new PanelLambdas((byte) 18);
        panelContent18 = new ComposableLambdaHolder(false, -1363706276, panel18);
        PanelLambdas panel19 = new PanelLambdas((byte) 19);
        panelContent19 = new ComposableLambdaHolder(false, -421946728, panel19);
        PanelLambdas panel20 = new PanelLambdas((byte) 20);
        panelContent20 = new ComposableLambdaHolder(false, -441860273, panel20);
        PanelLambdas panel21 = new PanelLambdas((byte) 21);
        panelContent21 = new ComposableLambdaHolder(false, 265184603, panel21);
        PanelLambdas panel22 = new PanelLambdas((byte) 22);
        panelContent22 = new ComposableLambdaHolder(false, -1311185157, panel22);
        PanelLambdas panel23 = new PanelLambdas((byte) 23);
        panelContent23 = new ComposableLambdaHolder(false, 601116787, panel23);
        PanelLambdas panel24 = new PanelLambdas((byte) 24);
        panelContent24 = new ComposableLambdaHolder(false, 297831722, panel24);
        PanelLambdas panel25 = new PanelLambdas((byte) 25);
        panelContent25 = new ComposableLambdaHolder(false, -1896343802, panel25);
        PanelLambdas panel26 = new PanelLambdas((byte) 26);
        panelContent26 = new ComposableLambdaHolder(false, -488526239, panel26);
        DialogLambdas dialog3 = new DialogLambdas((byte) 3);
        dialogContent3 = new ComposableLambdaHolder(false, 1744753488, dialog3);
        SheetLambdas sheet19 = new SheetLambdas((byte) 19);
        sheetContent19 = new ComposableLambdaHolder(false, -799596467, sheet19);
        DialogLambdas dialog4 = new DialogLambdas((byte) 4);
        dialogContent4 = new ComposableLambdaHolder(false, -1729548543, dialog4);
        // These two are created last, after every holder; nothing in the block depends on that
        // order.
        disabledFlag = new FlagHolder(false);
        emptyState = new EmptyState();
    }

    /**
     * Depths 0 to 3 each have their own style. Every other depth, negative ones included, gets the
     * fallback style.
     */
    public static final LayerStyle layerStyleFor(int depth) {
        // The checks run from depth 0 outward. The first style value steps down 1.0, 0.92, 0.84,
        // 0.76 for depths 0 to 3 and is 0.7 for the fallback. The second takes 0, -6, 4, -2 and
        // then 2 for the fallback. Depth 2, for example, returns (0.84, 4, 1, 0.6, 4).
        if (depth != 0) {
            if (depth != 1) {
                if (depth != 2) {
                    if (depth != 3) {
                        return new LayerStyle(0.7F, 2.0F, 0.8F, 0.3F, 2.0F);
                    }
                    return new LayerStyle(0.76F, -2.0F, 1.0F, 0.3F, 2.0F);
                }
                return new LayerStyle(0.84F, 4.0F, 1.0F, 0.6F, 4.0F);
            }
            return new LayerStyle(0.92F, -6.0F, 1.0F, 1.0F, 8.0F);
        }
        return new LayerStyle(1.0F, 0.0F, 1.0F, 0.0F, 12.0F);
    }

    /**
     * Settings section for the playback animation. changed carries three bits per parameter from
     * the caller. Where the caller left a slot unknown, the composer fills in "same" (2 in that
     * slot) or "different" (4 in that slot).
     */
    public static final void playbackAnimationSection(String animationMode, Function1 onAnimationModeChange,
            String customEffect, Function1 onCustomEffectChange, boolean panelMode, boolean stripMode,
            boolean eInkMode, String stripPlayMode, Composer composer, int changed) {
        // The group key must be unique to this call site, so the composer can match the slots this
        // call stored on the last composition.
        composer.startRestartGroup(437034884);
        // animationMode is compared on every call. Its 4-or-2 result is ORed into whatever the
        // caller already put in slot 0.
        int dirty = (composer.changed(animationMode) ? 4 : 2) | changed;
        // onAnimationModeChange, in bits 0x30, is compared only when the caller left that slot
        // empty. customEffect is always compared and lands in slot 2 (256 or 128).
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onAnimationModeChange) ? 32 : 16) : dirty)
                | (composer.changed(customEffect) ? 256 : 128);
        // onCustomEffectChange follows the same rule through bits 0xc00. The four remaining
        // parameters, panelMode, stripMode, eInkMode and stripPlayMode, are always compared and
        // fill slots 4 to 7.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty1 | (composer.changedInstance(onCustomEffectChange) ? 2048 : 1024) : dirty1)
                | (composer.changed(panelMode) ? 16384 : 8192)
                | (composer.changed(stripMode) ? 131072 : 65536)
                | (composer.changed(eInkMode) ? 1048576 : 524288)
                | (composer.changed(stripPlayMode) ? 8388608 : 4194304);
        // The mask takes the force bit and the low "same" bit of each of the eight slots. Equality
        // with the constant means all eight read "same" and force is clear. Only then, and only if
        // the composer allows it, are the stored children reused untouched.
        if ((0x492493 & dirty2) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One shared empty modifier is the base that each spacer modifier in this body builds
            // on.
            EmptyModifier modifier = EmptyModifier.instance;
            // Panel mode and strip mode show only a hint; the option selector appears only in the
            // remaining case. Each branch has its own replace group, so switching branches doesn't
            // shift the slots of what follows.
            if (panelMode) {
                composer.startReplaceGroup(-916261849);
                // The fixed hint shown while panel reading is on. The 6 tells hintText its text
                // argument needs no comparison.
                hintText("\u5206\u955c\u9605\u8bfb\u4e2d\uff1a\u5f00\u59cb\u540e\u6309\u5206\u955c\u8bbe\u7f6e\u9010\u955c\u81ea\u52a8\u64ad\u653e",
                        composer, 6);
                composer.endReplaceGroup();
            } else if (stripMode) {
                composer.startReplaceGroup(-916259877);
                // Intrinsics.areEqual is null-tolerant, so a null or unknown stripPlayMode picks
                // the second text, the same as any value other than "scroll". The 0 leaves the
                // changing text for hintText to compare itself.
                hintText(Intrinsics.areEqual(stripPlayMode, "scroll")
                        ? "\u6761\u6f2b\u6a21\u5f0f\uff1a\u6162\u901f\u6301\u7eed\u6eda\u52a8\u64ad\u653e\uff08\u64ad\u653e\u6761 \u2212/+ \u8c03\u901f\u5ea6\uff09"
                        : "\u6761\u6f2b\u6a21\u5f0f\uff1a\u5f00\u59cb\u540e\u9010\u62cd\u5012\u8ba1\u65f6\u81ea\u52a8\u6eda\u52a8\u64ad\u653e",
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1660985765);
                // The title style comes from the current typography composition local, so it
                // follows whatever theme wraps this section.
                TextStyle titleStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).getTitleMedium();
                // The section title, drawn bold in the theme's titleMedium style.
                TextComposables.text("\u64ad\u653e\u52a8\u753b", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
                // A fixed gap between the title and the option control.
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 6.0F));
                // Options are matched by their keys "follow", "custom" and "cinematic".
                // animationMode is compared to these strings, so any other value falls into the
                // last hint branch.
                ComposeHelpersKt.PillSegmentedControl(CommonKeys.listOf(new Pair[]{new Pair("\u8ddf\u968f\u5f53\u524d", "follow"),
                        new Pair("\u6307\u5b9a\u52a8\u753b", "custom"), new Pair("\u7535\u5f71\u5f0f", "cinematic")}),
                        animationMode, androidx.compose.foundation.layout.d.f(modifier, 1.0F), false, onAnimationModeChange,
                        composer, dirty2 << 3 & 0x70 | 0x186 | dirty2 << 9 & 0xe000, 8);
                // The effect selector appears only for "custom". That branch opens its own replace
                // group, so switching between "custom" and the hint branches doesn't disturb the
                // slots of later siblings.
                if (Intrinsics.areEqual(animationMode, "custom")) {
                    composer.startReplaceGroup(1661661069);
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 10.0F));
                    PageTurnEffect selectedEffect;
                    // selectedEffect is set to SLIDE as the list is built. This makes SLIDE the
                    // default selection, which parsedEffect replaces only when it isn't null.
                    List effects = CommonKeys.listOf(new Pair[]{new Pair("\u6ed1\u52a8", selectedEffect = PageTurnEffect.SLIDE),
                            new Pair("\u6eda\u5377", PageTurnEffect.CURL), new Pair("\u4eff\u771f", PageTurnEffect.FLIP),
                            new Pair("\u6ce2\u7eb9", PageTurnEffect.RIPPLE), new Pair("\u65e0\u52a8\u753b", PageTurnEffect.NONE)});
                    // An unknown or missing customEffect key leaves SLIDE selected.
                    PageTurnEffect parsedEffect = PageTurnEffects.fromKey(customEffect);
                    if (parsedEffect != null) {
                        selectedEffect = parsedEffect;
                    }
                    // 2048 in the onCustomEffectChange slot means that callback changed. Only then
                    // is the remembered listener rebuilt to capture it; otherwise the earlier
                    // listener is kept.
                    int callbackChanged = (dirty2 & 0x1c00) == 2048 ? 1 : 0;
                    // The remembered slot holds the listener from the last composition, or the
                    // empty sentinel on the first one.
                    Object listener = composer.rememberedValue();
                    if (callbackChanged != 0 || listener == ComposeSentinels.empty) {
                        listener = new EffectSelectListener(onCustomEffectChange, (byte) 1);
                        composer.updateRememberedValue(listener);
                    }
                    // The 6 and 12 are the changed and default masks for SegmentedControl. The
                    // listener passed is the remembered one, so an unchanged callback reuses the
                    // same instance.
                    ComposeHelpersKt.SegmentedControl(effects, selectedEffect, null, false, (Function1) listener, composer, 6, 12);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(animationMode, "cinematic")) {
                    // The hint for "cinematic" mode.
                    composer.startReplaceGroup(-916207474);
                    hintText("\u64ad\u653e\u671f\u4e34\u65f6\u5207\u6362\u4e3a\u5206\u955c\u9605\u8bfb\u00b7\u7535\u5f71\u5f0f\uff0c\u9010\u955c\u64ad\u653e\uff08\u7ed3\u675f\u6062\u590d\uff09",
                            composer, 6);
                    composer.endReplaceGroup();
                } else {
                    // Reached for "follow" and for every other value, including null, so the
                    // section always shows something under the control.
                    composer.startReplaceGroup(-916205345);
                    hintText("\u6cbf\u7528\u5f53\u524d\u7ffb\u9875\u6548\u679c\u5b9a\u65f6\u7ffb\u9875", composer, 6);
                    composer.endReplaceGroup();
                }
                // This closes the replace group opened for the selector branch. It must pair with
                // that start, or the composer's group stack is left unbalanced.
                composer.endReplaceGroup();
            }
            // The e-ink hint shows under every mode. The empty group in the other branch keeps the
            // group structure the same either way.
            if (eInkMode) {
                // The spacer and hint appear only when eInkMode is true and sit after whichever
                // mode branch ran.
                composer.startReplaceGroup(1662478446);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 6.0F));
                hintText("\u58a8\u6c34\u5c4f\u4e0b\u7ffb\u9875\u6052\u4e3a\u65e0\u52a8\u753b", composer, 6);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the same group count at this position whether eInkMode is
                // true or false.
                composer.startReplaceGroup(1662555326);
                composer.endReplaceGroup();
            }
        }
        // The restart block reruns this call with the same arguments when only this scope is
        // invalidated.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        // endRestartGroup returns null when this scope can never be invalidated on its own. In
        // that case no restart block is kept. The block receives the caller's original changed,
        // not the merged dirty word.
        if (restartScope != null) {
            restartScope.updateScope(new PlaybackAnimationSectionRestart(animationMode, onAnimationModeChange, customEffect,
                    onCustomEffectChange, panelMode, stripMode, eInkMode, stripPlayMode, changed));
        }
    }

    /**
     * Playback bar laid out in one row: exit, previous, play/pause, next, a divider, then interval
     * minus, value and plus.
     */
    public static final void playbackControlBar(boolean playing, float interval, boolean scrollMode, Action onExit,
            Action onPrevious, Action onTogglePlay, Action onNext, Function1 onIntervalChange, Composer composer,
            int changed) {
        // The bar's group key, distinct from every other group in this class.
        composer.startRestartGroup(-1879019400);
        // Only playing, interval, onExit, onPrevious, onNext and onIntervalChange are compared
        // here. The other slots carry only what the caller set in changed.
        int dirty = changed | (composer.changed(playing) ? 4 : 2) | (composer.changed(interval) ? 32 : 16)
                | (composer.changedInstance(onExit) ? 2048 : 1024) | (composer.changedInstance(onPrevious) ? 16384 : 8192)
                | (composer.changedInstance(onNext) ? 1048576 : 524288)
                | (composer.changedInstance(onIntervalChange) ? 8388608 : 4194304);
        // The skip test again requires the "same" bit in each masked slot and a clear force bit.
        // The mask omits scrollMode's slot.
        if ((0x492413 & dirty) == 4793362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment centerVertically = ComposeDefaults.centerVertically;
            long black = Color2.black;
            // The bar background is black at 65 percent alpha, clipped to a shape rounded by 26.
            long barColor = Color2.withAlpha(0.65F, black);
            RoundedCornerShape barShape = Shapes2.rounded(26.0F);
            EmptyModifier modifier = EmptyModifier.instance;
            androidx.compose.ui.Modifier barModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(modifier, barColor, barShape), 8.0F, 2.0F);
            // The row starts children at the leading edge and centers each one vertically. The 48
            // is the changed mask for the two constant arguments.
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            // The key hash and current locals are captured before the node is created, because the
            // setters below write them into that node.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ModifierMaterializer.materialize(composer, barModifier);
            Function0 factory = NodeSetters.constructor;
            // The bar is emitted as a reusable layout node. On first composition a node is created
            // from the factory; afterwards the existing node is reused, and only its properties
            // are updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy and locals are set before the children are composed. These
            // setters write through the composer, so a value equal to the stored one isn't applied
            // again.
            ArchiveNames.setNodeValue(composer, NodeSetters.setMeasurePolicy, rowPolicy);
            ArchiveNames.setNodeValue(composer, NodeSetters.setLocals, locals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged hash isn't rewritten on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            // The modifier is applied last. The materialized form already has the current
            // composition locals resolved into it.
            ArchiveNames.setNodeValue(composer, NodeSetters.setModifier, materialized);
            // The shift moves onExit's slot (bits 10 to 12) into controlIconButton's onClick slot
            // (bits 7 to 9). The 0x30 fills its description slot, so the constant string is never
            // compared.
            controlIconButton(ComposeSupport.getCloseIcon(), "\u9000\u51fa\u64ad\u653e", onExit, composer, dirty >> 3 & 0x380 | 0x30);
            ImageVector previousIcon = StateUtils.skipPreviousIcon;
            // Both skip icons are built on first use and cached in static fields, then reused by
            // every later bar.
            if (previousIcon == null) {
                // The vector is 24 by 24 with a black fill: a 2-wide bar from x 6 to 8 plus a
                // triangle pointing left toward x 9.5. The builder runs only once, while the cache
                // is empty.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipPrevious", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor fill = new SolidColor(black);
                PathBuilder path = new PathBuilder((byte) 1);
                path.moveTo(6.0F, 6.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(12.0F);
                path.lineTo(6.0F, 18.0F);
                path.close();
                path.moveTo(9.5F, 12.0F);
                path.lineToRelative(8.5F, 6.0F);
                path.lineTo(18.0F, 6.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                previousIcon = builder.build();
                StateUtils.skipPreviousIcon = previousIcon;
            }
            // This time onPrevious's slot (bits 13 to 15) is shifted down six bits into the
            // onClick slot.
            controlIconButton(previousIcon, "\u4e0a\u4e00\u9875", onPrevious, composer, dirty >> 6 & 0x380 | 0x30);
            // The play/pause button sits between the skip buttons. Its icon comes from a
            // remembered lambda carrying playing, so a change in playing changes the icon it
            // shows.
            CommonHelpers.iconButton(onTogglePlay, androidx.compose.foundation.layout.d.n(modifier, 46.0F), false, null,
                    ComposeSupport.rememberLambda(1832536343, new PlayPauseIcon((byte) 0, playing), composer), composer, 196662, 28);
            // The next icon is cached in IconCache, a different holder from the one that keeps the
            // previous icon.
            ImageVector nextIcon = IconCache.skipNextIcon;
            if (nextIcon == null) {
                // This is the mirror of the previous icon: a triangle from x 6 to 14.5 pointing
                // right, plus a 2-wide bar from x 16 to 18.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor fill = new SolidColor(black);
                PathBuilder path = new PathBuilder((byte) 1);
                path.moveTo(6.0F, 18.0F);
                path.lineToRelative(8.5F, -6.0F);
                path.lineTo(6.0F, 6.0F);
                path.verticalLineToRelative(12.0F);
                path.close();
                path.moveTo(16.0F, 6.0F);
                path.verticalLineToRelative(12.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineTo(6.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                nextIcon = builder.build();
                IconCache.skipNextIcon = nextIcon;
            }
            // onNext's slot (bits 19 to 21) is shifted down twelve bits to land in the onClick
            // slot.
            controlIconButton(nextIcon, "\u4e0b\u4e00\u9875", onNext, composer, dirty >> 12 & 0x380 | 0x30);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 2.0F));
            androidx.compose.ui.Modifier dividerModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(modifier, 1.0F), 18.0F);
            long white = Color2.white;
            // A thin white divider at 35 percent alpha in the pill shape, with a 2-unit spacer on
            // each side, separates playback from the interval controls.
            Boxes.box(androidx.compose.foundation.a.b(dividerModifier, Color2.withAlpha(0.35F, white), SettingsWidgets.pillShape), composer, 6);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 2.0F));
            ImageVector minusIcon = LayoutHelpers.getMinusIcon();
            // Both interval listeners depend only on onIntervalChange. They are rebuilt when its
            // slot reads "different" (8388608) and kept otherwise. The (byte) 1 and (byte) 2
            // select different IntervalStepListener behaviours, one per button.
            int intervalCallbackDirty = dirty & 0x1c00000;
            // Bits 0x1c00000 are onIntervalChange's slot. The same test decides the rebuild for
            // both the minus and the plus listener.
            int decreaseChanged = intervalCallbackDirty == 8388608 ? 1 : 0;
            // Each rememberedValue call reads the next slot in order. The minus and plus listeners
            // therefore sit in two consecutive slots, and their order must not change.
            Object decreaseAction = composer.rememberedValue();
            Object empty = ComposeSentinels.empty;
            if (decreaseChanged != 0 || decreaseAction == empty) {
                decreaseAction = new IntervalStepListener(onIntervalChange, (byte) 1);
                composer.updateRememberedValue(decreaseAction);
            }
            // The 48 fills only the description slot. The onClick slot stays empty, so
            // controlIconButton compares the remembered action itself, and that action changes
            // only when onIntervalChange does.
            controlIconButton(minusIcon, "\u51cf\u5c0f\u95f4\u9694", (Action) decreaseAction, composer, 48);
            // Displayed seconds are rounded to 0.1 and clamped to 1..10. Whole values show without
            // a decimal, others with one, and Locale.ROOT keeps '.' as the separator on every
            // device. Examples: 2.34 shows "2.3s", 2.96 shows "3s" and 0.5 shows "1s".
            float seconds = MathUtils.clamp(MathExt.roundToInt(interval / 0.1F) * 0.1F, 1.0F, 10.0F);
            TextComposables.text(seconds % 1.0F == 0.0F ? StringConcat.intWithSuffix((int) seconds, "s")
                    : String.format(Locale.ROOT, "%.1fs", Arrays.copyOf(new Object[]{Float.valueOf(seconds)}, 1)), null,
                    Color2.withAlpha(0.92F, white), MathUtils.toSp(13), null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 200064, 0, 131026);
            // The plus icon comes from a getter in this class, unlike the minus icon, which comes
            // from LayoutHelpers.
            ImageVector plusIcon = getAddIcon();
            int increaseChanged = intervalCallbackDirty == 8388608 ? 1 : 0;
            // The plus listener takes the slot right after the minus listener, with the same
            // rebuild rule but byte 2.
            Object increaseAction = composer.rememberedValue();
            if (increaseChanged != 0 || increaseAction == empty) {
                increaseAction = new IntervalStepListener(onIntervalChange, (byte) 2);
                composer.updateRememberedValue(increaseAction);
            }
            controlIconButton(plusIcon, "\u589e\u5927\u95f4\u9694", (Action) increaseAction, composer, 48);
            // endNode closes the row opened by startReusableNode. Every control emitted between
            // the two becomes a child of that row.
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block replays every argument, scrollMode and onTogglePlay included, with
            // the caller's original changed value.
            restartScope.updateScope(new PlaybackControlBarRestart(playing, interval, scrollMode, onExit, onPrevious, onTogglePlay,
                    onNext, onIntervalChange, changed));
        }
    }

    /**
     * Dialog for auto-play settings. The editable values are seeded from the parameters on first
     * composition only, so later parameter changes don't reset what is being edited. Landscape
     * uses landscapeAutoPlayLayout; any other orientation gets an alert dialog with a portrait
     * body.
     */
    public static final void autoPlayDialog(float pageInterval, float panelInterval, String animationMode,
            String customEffect, String stripPlayMode, float scrollSpeed, boolean panelMode, boolean stripMode,
            boolean eInkMode, Action onDismiss, ConfirmCallback onConfirm, Composer composer, int changed) {
        // With structural equality, setting a state to a value equal to its current one notifies
        // no reader.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1771171743);
        // This compares pageInterval through stripMode. The eInkMode and onDismiss slots carry
        // only the caller's bits.
        int dirty = changed | (composer.changed(pageInterval) ? 4 : 2) | (composer.changed(panelInterval) ? 32 : 16)
                | (composer.changed(animationMode) ? 256 : 128) | (composer.changed(customEffect) ? 2048 : 1024)
                | (composer.changed(stripPlayMode) ? 16384 : 8192) | (composer.changed(scrollSpeed) ? 131072 : 65536)
                | (composer.changed(panelMode) ? 1048576 : 524288)
                | (composer.changed(stripMode) ? 8388608 : 4194304);
        int dirty1;
        // onConfirm, the eleventh parameter, gets its own dirty word because the first word holds
        // only ten 3-bit slots after the force bit.
        if (composer.changedInstance(onConfirm)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        // The body is skipped only when every tracked parameter reports unchanged, the force bit
        // is clear and the composer allows skipping.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered values are read back by position. The order and count of rememberedValue
            // calls must stay the same on every composition. Adding, removing or reordering one,
            // or making one conditional outside a replace group, shifts every later slot.
            Object pageIntervalState = composer.rememberedValue();
            Object empty = ComposeSentinels.empty;
            // The float state is built from pageInterval only while the slot is empty, that is, on
            // the first composition. Later values of the parameter are ignored here.
            if (pageIntervalState == empty) {
                int snapshotMarker = SnapshotDefaults.marker;
                pageIntervalState = MiscHelpers.rememberFloatState(pageInterval, composer);
            }
            FloatState pageIntervalValue = (FloatState) pageIntervalState;
            Object panelIntervalState = composer.rememberedValue();
            if (panelIntervalState == empty) {
                int snapshotMarker = SnapshotDefaults.marker;
                panelIntervalState = MiscHelpers.rememberFloatState(panelInterval, composer);
            }
            FloatState panelIntervalValue = (FloatState) panelIntervalState;
            Object animationModeState = composer.rememberedValue();
            if (animationModeState == empty) {
                // String states are created with the structural policy and stored in their slot at
                // once, so the next composition finds them rather than the sentinel.
                animationModeState = StateUtils.mutableStateOf(animationMode, policy);
                composer.updateRememberedValue(animationModeState);
            }
            MutableState animationModeValue = (MutableState) animationModeState;
            Object customEffectState = composer.rememberedValue();
            if (customEffectState == empty) {
                customEffectState = StateUtils.mutableStateOf(customEffect, policy);
                composer.updateRememberedValue(customEffectState);
            }
            MutableState customEffectValue = (MutableState) customEffectState;
            Object stripPlayModeState = composer.rememberedValue();
            if (stripPlayModeState == empty) {
                stripPlayModeState = StateUtils.mutableStateOf(stripPlayMode, policy);
                composer.updateRememberedValue(stripPlayModeState);
            }
            MutableState stripPlayModeValue = (MutableState) stripPlayModeState;
            Object scrollSpeedState = composer.rememberedValue();
            if (scrollSpeedState == empty) {
                int snapshotMarker = SnapshotDefaults.marker;
                // scrollSpeed is the third float state and the last of the six editable values.
                // All six exist before any branch, so both layouts see the same objects.
                scrollSpeedState = MiscHelpers.rememberFloatState(scrollSpeed, composer);
            }
            FloatState scrollSpeedValue = (FloatState) scrollSpeedState;
            // 4 in the first slot of dirty1 means onConfirm changed. Only then is the confirm
            // action rebuilt around the new callback and the same state objects.
            int confirmChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object confirmAction = composer.rememberedValue();
            if (confirmChanged != 0 || confirmAction == empty) {
                // The action holds the callback and all six state objects rather than their
                // current values. Edits made after it was built therefore reach it without a
                // rebuild.
                confirmAction = new ConfirmAction(onConfirm, pageIntervalValue, panelIntervalValue, animationModeValue,
                        customEffectValue, stripPlayModeValue, scrollSpeedValue);
                composer.updateRememberedValue(confirmAction);
            }
            Action confirm = (Action) confirmAction;
            // Configuration.ORIENTATION_LANDSCAPE
            if (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2) {
                composer.startReplaceGroup(-1302712590);
                // Reading the value during composition subscribes this scope. An edit through a
                // setter then recomposes the dialog with the new value.
                float currentPageInterval = pageIntervalValue.getFloatValue();
                Object pageIntervalSetter = composer.rememberedValue();
                if (pageIntervalSetter == empty) {
                    // Setters capture only state objects that live as long as this dialog, so they
                    // are created once and never rebuilt.
                    pageIntervalSetter = new FloatStateSetter(pageIntervalValue, (byte) 4);
                    composer.updateRememberedValue(pageIntervalSetter);
                }
                Function1 onPageIntervalChange = (Function1) pageIntervalSetter;
                float currentPanelInterval = panelIntervalValue.getFloatValue();
                Object panelIntervalSetter = composer.rememberedValue();
                if (panelIntervalSetter == empty) {
                    // Each setter is bound to one state object and stored once. The byte passed
                    // selects the FloatStateSetter or TextStateSetter variant used for that value.
                    panelIntervalSetter = new FloatStateSetter(panelIntervalValue, (byte) 5);
                    composer.updateRememberedValue(panelIntervalSetter);
                }
                Function1 onPanelIntervalChange = (Function1) panelIntervalSetter;
                String currentAnimationMode = (String) animationModeValue.getValue();
                Object animationModeSetter = composer.rememberedValue();
                if (animationModeSetter == empty) {
                    animationModeSetter = new TextStateSetter(animationModeValue, (byte) 5);
                    composer.updateRememberedValue(animationModeSetter);
                }
                Function1 onAnimationModeChange = (Function1) animationModeSetter;
                String currentCustomEffect = (String) customEffectValue.getValue();
                Object customEffectSetter = composer.rememberedValue();
                if (customEffectSetter == empty) {
                    customEffectSetter = new TextStateSetter(customEffectValue, (byte) 0);
                    composer.updateRememberedValue(customEffectSetter);
                }
                Function1 onCustomEffectChange = (Function1) customEffectSetter;
                String currentStripPlayMode = (String) stripPlayModeValue.getValue();
                Object stripPlayModeSetter = composer.rememberedValue();
                if (stripPlayModeSetter == empty) {
                    stripPlayModeSetter = new TextStateSetter(stripPlayModeValue, (byte) 1);
                    composer.updateRememberedValue(stripPlayModeSetter);
                }
                Function1 onStripPlayModeChange = (Function1) stripPlayModeSetter;
                float currentScrollSpeed = scrollSpeedValue.getFloatValue();
                Object scrollSpeedSetter = composer.rememberedValue();
                if (scrollSpeedSetter == empty) {
                    scrollSpeedSetter = new FloatStateSetter(scrollSpeedValue, (byte) 0);
                    composer.updateRememberedValue(scrollSpeedSetter);
                }
                Function1 onScrollSpeedChange = (Function1) scrollSpeedSetter;
                // Shifting by 12 moves panelMode's slot (bits 19 to 21) to bits 7 to 9 and
                // stripMode's slot (bits 22 to 24) to bits 10 to 12. Those are the panelMode and
                // stripMode slots of landscapeAutoPlayLayout's second word.
                int shifted = dirty >> 12;
                // The 0x30 and 0x36000 parts fill the onScrollSpeedChange, eInkMode and onDismiss
                // slots of the second word, so landscapeAutoPlayLayout skips its own comparisons
                // for those three.
                landscapeAutoPlayLayout(currentPageInterval, onPageIntervalChange, currentPanelInterval, onPanelIntervalChange,
                        currentAnimationMode, onAnimationModeChange, currentCustomEffect, onCustomEffectChange,
                        currentStripPlayMode, onStripPlayModeChange, currentScrollSpeed, onScrollSpeedChange, panelMode,
                        stripMode, eInkMode, onDismiss, confirm, composer, 818089008,
                        shifted & 0x1c00 | (shifted & 0x380 | 0x30) | 0x36000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1302094605);
                // The confirm and dismiss buttons are remembered lambdas around the same actions
                // the landscape layout receives. The body gets the state objects themselves and
                // reads and writes them directly.
                UiHelpers.alertDialog(onDismiss, ComposeSupport.rememberLambda(-85151867, new DialogSlot(confirm, (byte) 1), composer),
                        null, ComposeSupport.rememberLambda(-1870555129, new DialogSlot(onDismiss, (byte) 2), composer),
                        Effects.dialogTitle, ComposeSupport.rememberLambda(1893790922, new PortraitDialogBody(stripMode, panelMode,
                        eInkMode, stripPlayModeValue, scrollSpeedValue, pageIntervalValue, panelIntervalValue,
                        animationModeValue, customEffectValue), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        0, 16276);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new AutoPlayDialogRestart(pageInterval, panelInterval, animationMode, customEffect,
                    stripPlayMode, scrollSpeed, panelMode, stripMode, eInkMode, onDismiss, onConfirm, changed));
        }
    }

    /**
     * Icon button 40 dp square. The skip check covers icon, description and onClick.
     */
    public static final void controlIconButton(ImageVector icon, String description, Action onClick, Composer composer,
            int changed) {
        // The caller may fill any slot in changed. Each of the three checks below compares its
        // argument only when the caller left that slot empty.
        composer.startRestartGroup(2114526382);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // The mask covers the force bit and the "same" bit of the three slots. 146 means all three
        // read "same" and force is clear.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The shift moves onClick's slot (bits 7 to 9) into slot 0 of iconButton's changed
            // word, where its onClick sits. The icon and description reach the button only through
            // the remembered content lambda.
            CommonHelpers.iconButton(onClick, androidx.compose.foundation.layout.d.n(EmptyModifier.instance, 40.0F), false, null,
                    ComposeSupport.rememberLambda(1686159179, new IconContent(icon, description, (byte) 0), composer), composer,
                    dirty >> 6 & 0xe | 0x30030, 28);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ControlIconButtonRestart(icon, description, onClick, changed));
        }
    }

    /**
     * Draws one padded surface row whose content InfoRowContent builds from all seven arguments.
     * The skip test compares title through progress, while trailing's slot carries only the
     * caller's bits.
     */
    public static final void infoRow(String title, boolean selected, String subtitle, String detail, boolean enabled,
            Float progress, ComposableLambdaHolder trailing, Composer composer, int changed) {
        composer.startRestartGroup(1912013538);
        if (((changed | (composer.changed(title) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changed(subtitle) ? 256 : 128) | (composer.changed(detail) ? 2048 : 1024)
                | (composer.changed(enabled) ? 16384 : 8192) | (composer.changed(progress) ? 131072 : 65536)) & 0x92493) == 599186
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The 54 presets the changed slots of surfaceRow's modifier and content. The content
            // lambda is remembered under a fixed key, with its captured arguments updated on each
            // call.
            SettingsWidgets.surfaceRow(androidx.compose.foundation.layout.a.l(EmptyModifier.instance, 16.0F, 5.0F),
                    ComposeSupport.rememberLambda(-1108456174, new InfoRowContent(subtitle, progress, selected, title, detail,
                    enabled, trailing), composer), composer, 54, 0);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new InfoRowRestart(title, selected, subtitle, detail, enabled, progress, trailing, changed));
        }
    }

    /**
     * Draws the landscape form of the auto-play dialog, with each value paired with its own
     * setter. The first changed word covers pageInterval through onStripPlayModeChange, and
     * changed1 covers scrollSpeed through onConfirm.
     */
    public static final void landscapeAutoPlayLayout(float pageInterval, Function1 onPageIntervalChange,
            float panelInterval, Function1 onPanelIntervalChange, String animationMode,
            Function1 onAnimationModeChange, String customEffect, Function1 onCustomEffectChange,
            String stripPlayMode, Function1 onStripPlayModeChange, float scrollSpeed,
            Function1 onScrollSpeedChange, boolean panelMode, boolean stripMode, boolean eInkMode, Action onDismiss,
            Action onConfirm, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1024564227);
        // Only the value parameters are compared here. The callback slots in between carry
        // whatever the caller set.
        int dirty = changed | (composer.changed(pageInterval) ? 4 : 2) | (composer.changed(panelInterval) ? 256 : 128)
                | (composer.changed(animationMode) ? 16384 : 8192) | (composer.changed(customEffect) ? 1048576 : 524288)
                | (composer.changed(stripPlayMode) ? 67108864 : 33554432);
        int dirty1;
        // In the second word, each parameter is compared only when the caller left its slot empty.
        // This is how the presets from autoPlayDialog switch some of these checks off.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(scrollSpeed) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onScrollSpeedChange) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(panelMode) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(stripMode) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(eInkMode) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(onDismiss) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(onConfirm) ? 1048576 : 524288;
        }
        // Both words must read "same" in every masked slot with force clear. Any edited value or
        // changed callback therefore recomposes the dialog.
        if ((dirty & 0x12492493) == 306783378 && (0x92493 & dirty1) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The shift moves onDismiss's slot in changed1 (bits 16 to 18) into the dialog's first
            // slot. The 0x1b0 fills the options and content slots, so the dialog doesn't compare
            // them.
            Dialogs.dialog(onDismiss, new DialogOptions(3),
                    ComposeSupport.rememberLambda(-601662252,
                    new LandscapeDialogContent(stripMode, stripPlayMode, onStripPlayModeChange, scrollSpeed, onScrollSpeedChange,
                    pageInterval, onPageIntervalChange, panelInterval, onPanelIntervalChange, animationMode,
                    onAnimationModeChange, customEffect, onCustomEffectChange, panelMode, eInkMode, onDismiss, onConfirm,
                    (byte) 0), composer), composer,
                    dirty1 >> 15 & 0xe | 0x1b0, 0);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block replays both changed words as given. It must keep the parameter
            // order of this method's signature.
            restartScope.updateScope(new LandscapeLayoutRestart(pageInterval, onPageIntervalChange, panelInterval,
                    onPanelIntervalChange, animationMode, onAnimationModeChange, customEffect, onCustomEffectChange,
                    stripPlayMode, onStripPlayModeChange, scrollSpeed, onScrollSpeedChange, panelMode, stripMode, eInkMode,
                    onDismiss, onConfirm, changed, changed1));
        }
    }

    /**
     * True when the gesture moved more horizontally than vertically. The absolute x and y steps
     * between consecutive points' latest positions are summed. Fewer than two points always give
     * true. Equal totals, including no movement at all, give false.
     */
    public static final boolean isMostlyHorizontal(ArrayList points) {
        // An empty or one-point list gives no steps to compare and falls through to return true.
        if (points.size() >= 2) {
            List deltas;
            if (points.size() != 0 && points.size() != 1) {
                ArrayList collected = new ArrayList<>();
                deltas = collected;
                // previous trails next by one point, so each step is measured between neighbours
                // and a list of n points gives n - 1 steps.
                Object previous = points.get(0);
                int last = points.size() - 1;
                int index = 0;
                while (index < last) {
                    index++;
                    Object next = points.get(index);
                    TouchPoint current = (TouchPoint) next;
                    TouchPoint prior = (TouchPoint) previous;
                    // The absolute x and y differences are packed into one long. This lets the
                    // steps be summed component by component in the loop below.
                    long delta = ComposeUtils3.packOffset(
                            Math.abs(DimensionValue.getX(prior.latest().getPosition()) - DimensionValue.getX(current.latest().getPosition())),
                            Math.abs(DimensionValue.getY(prior.latest().getPosition()) - DimensionValue.getY(current.latest().getPosition())));
                    collected.add(DimensionValue.box(delta));
                    previous = next;
                }
            } else {
                deltas = EmptyList.INSTANCE;
            }
            long total;
            // A single step needs no reduction. Two points yield exactly this case.
            if (deltas.size() == 1) {
                total = DimensionValue.unbox(IterableExt.first(deltas));
            } else {
                if (deltas.isEmpty()) {
                    Errors.throwUnsupported("Empty collection can't be reduced.");
                    return false;
                }
                Object sum = IterableExt.first(deltas);
                int lastIndex = deltas.size() - 1;
                // The loop adds deltas 1 through lastIndex onto the first, so the total holds the
                // summed x movement and the summed y movement separately.
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        long next = DimensionValue.unbox(deltas.get(i));
                        long added = DimensionValue.plus(DimensionValue.unbox(sum), next);
                        sum = DimensionValue.box(added);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                total = DimensionValue.unbox(sum);
            }
            // Example: points (0,0), (10,3) and (20,1) give steps (10,3) and (10,2) and a total of
            // (20,5), so the result is true.
            float totalX = DimensionValue.getX(total);
            // Written as !(y < x), the test also returns false when either total is NaN, not only
            // when y is greater than or equal to x.
            if (!(DimensionValue.getY(total) < totalX)) {
                return false;
            }
        }
        return true;
    }

    public abstract View findView(int id);

    public abstract boolean hasView();
}
