/*
 * Draws one of several reader-screen composable bodies, chosen by kind. Compose invokes it with a
 * scope or modifier, the composer and a changed mask. Three constructors fill the same object
 * fields with types that depend on kind, and invoke casts them back in each branch, so a
 * constructor has to be paired with the branch that matches its argument types. Each body first
 * tests the changed mask and skips when Compose allows it. It then remembers its click callbacks
 * in the composer's slot table, so they are rebuilt only when their inputs change.
 */
package unnamed;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

public final class ReaderOptionsLambda implements Function3 {
    public final byte kind;
    /**
     * Main input of the body: the label/value pair list (kind 0), an ArrayList of RepoEntity (kind
     * 1), the reversed-order state (kind 2) or the ReaderPrefs (kind 3).
     */
    public final Object state;
    /**
     * A Function1 for kinds 0 and 3, a NoArgAction for kind 1, and the last-page IntState for kind
     * 2.
     */
    public final Object onSelect;
    /**
     * For kind 0 it dims the chips and gates their clicks. For kind 1 it decides whether the add
     * row gets an action, for kind 2 it switches spread mode, and for kind 3 it is the volume-key
     * switch state.
     */
    public final boolean enabled;
    /**
     * The selected value for kind 0, the MutableState handed to each entry's setter for kind 1,
     * the current-page IntState for kind 2, and the volume-key callback for kind 3.
     */
    public final Object onToggle;

    // kind selects the body: 0 option chips, 1 entry list with add button, 2 page spread hint, 3 reader settings
    public ReaderOptionsLambda(ReaderPrefs prefs, Function1 updateFn, boolean isGifSlide, Function1 onGifLoopPatch) {
        // Fixed to kind 3. In invoke, the parameter named isGifSlide becomes the checked state of
        // the volume-key row and onGifLoopPatch becomes that row's callback.
        this.kind = (byte) 3;
        this.state = prefs;
        this.onSelect = updateFn;
        this.enabled = isGifSlide;
        this.onToggle = onGifLoopPatch;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        boolean enabled = this.enabled;
        // composer.rememberedValue() returns this sentinel for an unfilled slot. Each remembered
        // object below is built when it sees the sentinel, or when its inputs changed.
        Object empty = Colors.EMPTY;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object onToggle = this.onToggle;
        Object onSelect = this.onSelect;
        Object state = this.state;
        switch (kind) {
            case 0: {
                Iterable items = (List) state;
                Function1 onSelectFn = (Function1) onSelect;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                // Skips when bit 4 of the mask is set, bit 0 is clear and the composer reports
                // skipping. Flags 16 gives 16 & 0x11 = 16 and may skip, while flags 17 or 0 always
                // run the body.
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each pair is (label, value). A chip is selected when its value equals
                    // onToggle, compared null-safely, so at most the chips holding an equal value
                    // are highlighted.
                    for (Pair pair : (Iterable<Pair>) items) {
                        String label = (String) pair.getFirst();
                        Object value = pair.getSecond();
                        boolean selected = SharedUtils.objectsEqualNullSafe(value, onToggle);
                        // Disabled chips are drawn at 0.38 alpha, and all chips are clipped to a
                        // rounded shape of 18.
                        Modifier baseModifier = ComparisonUtil.clip(ContentHost.alpha(modifier, enabled ? 1.0F : 0.38F), CornerShapes.rounded(18.0F));
                        long color;
                        ProvidableCompositionLocal contentColorKey;
                        if (selected) {
                            // Each colour branch has its own group key so Compose keeps separate
                            // slots for the two reads. Selected chips take primary and unselected
                            // ones take surfaceContainerLow.
                            composer.startReplaceGroup(-2053283205);
                            contentColorKey = LocalContentColor.key;
                            color = ((ContentColor) composer.consume(contentColorKey)).primary;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2053281173);
                            contentColorKey = LocalContentColor.key;
                            color = ((ContentColor) composer.consume(contentColorKey)).surfaceContainerLow;
                            composer.endReplaceGroup();
                        }
                        Modifier backgroundModifier = androidx.compose.foundation.a.b(baseModifier, color, ComposeHelpersKt.cornerShape);
                        // Reuses the remembered interaction source, or creates one through
                        // Strings.createInteractionSource when the slot is still empty.
                        Object source = composer.rememberedValue();
                        if (source == empty) {
                            source = Strings.createInteractionSource(composer);
                        }
                        MutableInteractionSource interactionSource = (MutableInteractionSource) source;
                        // A single | instead of || makes both changed checks run every time, which
                        // keeps the composer's slot reads in a fixed order. The DelegatingAction
                        // is rebuilt when either the callback or the chip value changes, so a
                        // click always reports the current pair.
                        boolean changed = composer.changed(onSelectFn) | composer.changedInstance(value);
                        Object clickAction = composer.rememberedValue();
                        if (changed || clickAction == empty) {
                            clickAction = new DelegatingAction(onSelectFn, value, (byte) 0);
                            composer.updateRememberedValue(clickAction);
                        }
                        Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.e(backgroundModifier, interactionSource, null, enabled, null, (NoArgAction) clickAction, 24), 14.0F, 7.0F);
                        // Builds a layout node for the chip. It starts a reusable node, creates it
                        // on first insertion or reuses the existing one, and then sets the measure
                        // policy, composition locals, composite key hash and modifier. endNode
                        // runs after the label text, so the text becomes the node's child.
                        MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = FutureFactory.materialize(composer, paddedModifier);
                        Constants3.Defaults.getClass();
                        Applier applier = ComposeNode.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(applier);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                        ComposeSetter.set(composer, ComposeNode.setLocalMap, locals);
                        Function2 key = ComposeNode.setCompositeKeyHash;
                        // The composite key hash is written only on insertion or when it differs
                        // from the remembered value, so an unchanged node is not rewritten.
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKey)) {
                            Lerp.applyCompositeKeyHash(compositeKey, composer, compositeKey, key);
                        }
                        ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                        TextStyle style = composer.consume(MaterialLocals.typography()).getBodyMedium();
                        // The outer group wraps all three colour branches so their inner groups
                        // always sit at the same slot position.
                        composer.startReplaceGroup(-1513326193);
                        long textColor;
                        // Text colour is onPrimary for selected chips, onSurface at 0.85 alpha in
                        // dark theme, and onSurfaceVariant otherwise.
                        if (selected) {
                            composer.startReplaceGroup(331536769);
                            textColor = ((ContentColor) composer.consume(contentColorKey)).onPrimary;
                            composer.endReplaceGroup();
                        } else if (ComposeHelpersKt.isDarkTheme(composer)) {
                            composer.startReplaceGroup(331642541);
                            textColor = Color2.withAlpha(0.85F, ((ContentColor) composer.consume(contentColorKey)).onSurface);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(331750266);
                            textColor = ((ContentColor) composer.consume(contentColorKey)).onSurfaceVariant;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        Renderer.text(label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                        composer.endNode();
                    }
                }
                return unit;
            }
            case 1: {
                // Kind 1 needs an ArrayList of RepoEntity in state, a MutableState in onToggle and
                // a NoArgAction in onSelect; any other types fail these casts.
                ArrayList list = (ArrayList) state;
                MutableState selectedState = (MutableState) onToggle;
                NoArgAction onSelectAction = (NoArgAction) onSelect;
                ColumnScope weightModifier = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                weightModifier.getClass();
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group brackets the loop because the number of entries, and so
                    // the number of slots, can change between compositions.
                    composer.startReplaceGroup(-184332422);
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        RepoEntity entry = (RepoEntity) item;
                        // A StateSetter per entry is remembered and rebuilt when the entry
                        // instance changes. With an empty list the loop emits nothing and only the
                        // add row is drawn.
                        boolean changed = composer.changedInstance(entry);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new StateSetter(entry, selectedState, (byte) 1);
                            composer.updateRememberedValue(onClick);
                        }
                        BookCoverUi.ItemSummary(entry, (NoArgAction) onClick, composer, 0);
                    }
                    composer.endReplaceGroup();
                    Modifier sizedModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 48.0F);
                    // A second node follows the entries: a row holding the add button, built with
                    // the same node sequence as the chips.
                    RowPolicy policy = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, Alignments.verticalBiasTop, composer, 0);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materialize(composer, sizedModifier);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, policy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, locals);
                    Function2 key = ComposeNode.setCompositeKeyHash;
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKey)) {
                        Lerp.applyCompositeKeyHash(compositeKey, composer, compositeKey, key);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    // The add row receives onSelectAction only when enabled is false; when enabled
                    // is true it gets null.
                    NoArgAction clickable = enabled ? null : onSelectAction;
                    if (1.0F > 0.0) {
                        // The button is labelled 添加, and LayoutWeightElement gives it weight 1
                        // with fill turned on.
                        ComposeHelpersKt.ActionRow(6, 8, composer, clickable, androidx.compose.foundation.layout.d.c(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), 1.0F), "添加", false);
                        composer.endNode();
                    } else {
                        Preconditions.throwIllegalArgument(Lerp.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                        unit = null;
                    }
                }
                return unit;
            }
            case 2: {
                State reversed = (MutableState) state;
                IntState currentPage = (IntState) onToggle;
                IntState lastPage = (IntState) onSelect;
                Modifier hintModifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                hintModifier.getClass();
                // When bits 1–2 of the mask are 0, the modifier's own change is folded in as 4
                // (changed) or 2 (same). Skipping then needs mask & 0x13 == 18: flags 16 with an
                // unchanged modifier becomes 18 and may skip, while a changed modifier gives 20
                // and draws.
                if ((((flags & 6) == 0 ? flags | (composer.changed(hintModifier) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text;
                    if (enabled) {
                        int firstPage;
                        int secondPage;
                        String direction;
                        // Spread mode names two pages, the current page plus one and plus two. At
                        // currentPage 4 they are 5 and 6, passed as 6 then 5 with the
                        // right-to-left suffix when reversed is true.
                        if ((Boolean) reversed.getValue()) {
                            firstPage = currentPage.getIntValue() + 2;
                            secondPage = currentPage.getIntValue() + 1;
                            direction = " 页（从右到左）";
                        } else {
                            firstPage = currentPage.getIntValue() + 1;
                            secondPage = currentPage.getIntValue() + 2;
                            direction = " 页（从左到右）";
                        }
                        text = Strings.concat("第 ", " 页  |  第 ", firstPage, direction, secondPage);
                    } else {
                        // Outside spread mode, a reason is shown. The end-page message appears
                        // when currentPage + 1 >= lastPage (for example 9 and 10); otherwise the
                        // message says that a wide image must be shown alone.
                        text = currentPage.getIntValue() + 1 >= lastPage.getIntValue() ? "结尾页没有下一页" : "跨页大图需独立显示，不能与相邻页拼页";
                    }
                    ProvidableCompositionLocal contentColorKey;
                    long textColor;
                    // Text colour is onSurface in spread mode and error otherwise. The same
                    // contentColorKey then supplies the surface colour, at 0.92 alpha, as the
                    // background.
                    if (enabled) {
                        composer.startReplaceGroup(-1832942281);
                        contentColorKey = LocalContentColor.key;
                        textColor = ((ContentColor) composer.consume(contentColorKey)).onSurface;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1832940333);
                        contentColorKey = LocalContentColor.key;
                        textColor = ((ContentColor) composer.consume(contentColorKey)).error;
                        composer.endReplaceGroup();
                    }
                    TextStyle style = composer.consume(MaterialLocals.typography()).getBodyMedium();
                    Renderer.text(text, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(hintModifier, Color2.withAlpha(0.92F, ((ContentColor) composer.consume(contentColorKey)).surface), ComposeHelpersKt.cornerShape), 14.0F, 8.0F), textColor, 0L, null, null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016);
                }
                return unit;
            }
            default: {
                // Kind 3 needs ReaderPrefs in state and Function1 callbacks in both onSelect and
                // onToggle.
                ReaderPrefs prefs = (ReaderPrefs) state;
                Function1 onSelectFn = (Function1) onSelect;
                Function1 onToggleFn = (Function1) onToggle;
                ColumnScope weightModifier = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                Center center = ComposeUtils2.AnimatedSwitch;
                Alignment.Vertical vertical = Alignments.verticalBiasCenter;
                weightModifier.getClass();
                if ((flags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each setting row remembers a SettingToggleAction made from a callback and a
                    // byte code (5 to 13, a different one for each row). The action is rebuilt
                    // only when that callback changes.
                    boolean gifPlayback = prefs.gifPlayback;
                    boolean gifChanged = composer.changed(onSelectFn);
                    Object gifAction = composer.rememberedValue();
                    if (gifChanged || gifAction == empty) {
                        gifAction = new SettingToggleAction(onSelectFn, (byte) 5);
                        composer.updateRememberedValue(gifAction);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("动图播放", "多帧 GIF 循环播放（滑动/无动画/条漫生效）", gifPlayback, (Function1) gifAction, composer, 54);
                    boolean keepScreenOn = prefs.keepScreenOn;
                    boolean screenOnChanged = composer.changed(onSelectFn);
                    Object screenOnAction = composer.rememberedValue();
                    if (screenOnChanged || screenOnAction == empty) {
                        screenOnAction = new SettingToggleAction(onSelectFn, (byte) 6);
                        composer.updateRememberedValue(screenOnAction);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("屏幕常亮", null, keepScreenOn, (Function1) screenOnAction, composer, 54);
                    boolean alwaysShowPageNumber = prefs.alwaysShowPageNumber;
                    boolean pageNumChanged = composer.changed(onSelectFn);
                    Object pageNumAction = composer.rememberedValue();
                    if (pageNumChanged || pageNumAction == empty) {
                        pageNumAction = new SettingToggleAction(onSelectFn, (byte) 7);
                        composer.updateRememberedValue(pageNumAction);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("显示页码", "阅读页底部常驻「当前页/总页数」", alwaysShowPageNumber, (Function1) pageNumAction, composer, 54);
                    // The landscape position picker is emitted only while alwaysShowPageNumber is
                    // on. The else branch opens an empty group with its own key, so the slot
                    // layout stays consistent whichever way the flag flips.
                    boolean showPageNumber = prefs.alwaysShowPageNumber;
                    // Gives the segmented control a row weight inside the row node built below.
                    androidx.compose.foundation.layout.RowScopeInstance weightFactory = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    if (showPageNumber) {
                        composer.startReplaceGroup(-845087870);
                        Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 16.0F, 2.0F);
                        RowPolicy policy = ColumnLayout.measurePolicy(center, vertical, composer, 48);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = FutureFactory.materialize(composer, paddedModifier);
                        Constants3.Defaults.getClass();
                        Applier applier = ComposeNode.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(applier);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, policy);
                        ComposeSetter.set(composer, ComposeNode.setLocalMap, locals);
                        Function2 key = ComposeNode.setCompositeKeyHash;
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKey)) {
                            Lerp.applyCompositeKeyHash(compositeKey, composer, compositeKey, key);
                        }
                        ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                        Renderer.text("横屏页码显示位置", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodyLarge(), composer, 6, 0, 65534);
                        // Options are (label, stored key) pairs. The control is given
                        // prefs.landscapePageNumPos as the current value and reports picks through
                        // action code 8.
                        List list = CollectionUtils.listOf(new Pair[]{new Pair("右上角", "topEnd"), new Pair("中下", "bottomCenter"), new Pair("右下角", "bottomEnd")});
                        String landscapePageNumPos = prefs.landscapePageNumPos;
                        Modifier weightedModifier = androidx.compose.foundation.layout.a.m(weightFactory.weight(modifier, 1.0F, true), 12.0F, 0.0F, 2);
                        boolean landscapeChanged = composer.changed(onSelectFn);
                        Object landscapeAction = composer.rememberedValue();
                        if (landscapeChanged || landscapeAction == empty) {
                            landscapeAction = new SettingToggleAction(onSelectFn, (byte) 8);
                            composer.updateRememberedValue(landscapeAction);
                        }
                        ComposeHelpersKt.PillSegmentedControl(list, landscapePageNumPos, weightedModifier, false, (Function1) landscapeAction, composer, 6, 8);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-844288318);
                        composer.endReplaceGroup();
                    }
                    boolean scrubPreview = prefs.scrubPreview;
                    boolean scrubChanged = composer.changed(onSelectFn);
                    Object scrubAction = composer.rememberedValue();
                    if (scrubChanged || scrubAction == empty) {
                        scrubAction = new SettingToggleAction(onSelectFn, (byte) 9);
                        composer.updateRememberedValue(scrubAction);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("拖动时显示缩略图", "拖动底部滑条时的缩略图卡带", scrubPreview, (Function1) scrubAction, composer, 54);
                    // Unlike the other rows, the volume-key row is keyed on onToggleFn. Its
                    // checked state comes from this.enabled rather than from prefs.
                    boolean volumeChanged = composer.changed(onToggleFn);
                    Object volumeAction = composer.rememberedValue();
                    if (volumeChanged || volumeAction == empty) {
                        volumeAction = new SettingToggleAction(onToggleFn, (byte) 10);
                        composer.updateRememberedValue(volumeAction);
                    }
                    Function1 volumeFn = (Function1) volumeAction;
                    ColorizeSettingsPanels.TitledSwitchRow("音量键翻页", "阅读时音量上/下 = 上/下一页", this.enabled, volumeFn, composer, 54);
                    boolean holdZoomEnabled = prefs.holdZoomEnabled;
                    boolean holdChanged = composer.changed(onSelectFn);
                    Object holdAction = composer.rememberedValue();
                    if (holdChanged || holdAction == empty) {
                        holdAction = new SettingToggleAction(onSelectFn, (byte) 11);
                        composer.updateRememberedValue(holdAction);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("长按放大", "长按页面临时放大，按住拖动查看，松手恢复；条漫不适用", holdZoomEnabled, (Function1) holdAction, composer, 54);
                    // The zoom-factor picker appears only while holdZoomEnabled is on, with the
                    // same empty-group pattern as the landscape picker.
                    if (prefs.holdZoomEnabled) {
                        composer.startReplaceGroup(-843660227);
                        Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 16.0F, 2.0F);
                        RowPolicy policy = ColumnLayout.measurePolicy(center, vertical, composer, 48);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = FutureFactory.materialize(composer, paddedModifier);
                        Constants3.Defaults.getClass();
                        Applier applier = ComposeNode.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(applier);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, policy);
                        ComposeSetter.set(composer, ComposeNode.setLocalMap, locals);
                        Function2 key = ComposeNode.setCompositeKeyHash;
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKey)) {
                            Lerp.applyCompositeKeyHash(compositeKey, composer, compositeKey, key);
                        }
                        ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                        Renderer.text("放大倍率", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodyLarge(), composer, 6, 0, 65534);
                        // Five Float factors from 1.5 to 4 are offered, with prefs.holdZoomFactor
                        // as the current value and action code 12 for picks.
                        List list = CollectionUtils.listOf(new Pair[]{new Pair("1.5×", Float.valueOf(1.5F)), new Pair("2×", Float.valueOf(2.0F)), new Pair("2.5×", Float.valueOf(2.5F)), new Pair("3×", Float.valueOf(3.0F)), new Pair("4×", Float.valueOf(4.0F))});
                        Float holdZoomFactor = prefs.holdZoomFactor;
                        Modifier weightedModifier = androidx.compose.foundation.layout.a.m(weightFactory.weight(modifier, 1.0F, true), 12.0F, 0.0F, 2);
                        boolean zoomChanged = composer.changed(onSelectFn);
                        Object zoomAction = composer.rememberedValue();
                        if (zoomChanged || zoomAction == empty) {
                            zoomAction = new SettingToggleAction(onSelectFn, (byte) 12);
                            composer.updateRememberedValue(zoomAction);
                        }
                        ComposeHelpersKt.PillSegmentedControl(list, holdZoomFactor, weightedModifier, false, (Function1) zoomAction, composer, 6, 8);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-842886622);
                        composer.endReplaceGroup();
                    }
                    // The double-tap row uses the last action code, 13.
                    boolean doubleTapZoom = prefs.doubleTapZoom;
                    boolean doubleTapChanged = composer.changed(onSelectFn);
                    Object doubleTapAction = composer.rememberedValue();
                    if (doubleTapChanged || doubleTapAction == empty) {
                        doubleTapAction = new SettingToggleAction(onSelectFn, (byte) 13);
                        composer.updateRememberedValue(doubleTapAction);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("双击放大", "双击页面放大 2 倍，再次双击恢复；条漫不适用", doubleTapZoom, (Function1) doubleTapAction, composer, 54);
                }
                return unit;
            }
        }
    }

    /**
     * Constructor for kinds 0 and 1, with kind taken as given. items, selectedValue and onSelect
     * must match the casts in that branch, or invoke throws ClassCastException.
     */
    public ReaderOptionsLambda(List items, Object selectedValue, boolean enabled, kotlin.Function onSelect, byte kind) {
        this.kind = kind;
        this.state = items;
        this.onToggle = selectedValue;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    /**
     * Constructor for kind 2. spread becomes enabled, the order state becomes state, and the two
     * page states go to onToggle and onSelect.
     */
    public ReaderOptionsLambda(boolean spread, MutableState reversed, IntState currentPage, IntState lastPage) {
        this.kind = (byte) 2;
        this.enabled = spread;
        this.state = reversed;
        this.onToggle = currentPage;
        this.onSelect = lastPage;
    }
}
