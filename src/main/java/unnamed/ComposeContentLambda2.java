/*
 * Renders one of three Compose screens, chosen by which constructor built the object: a sheet for
 * picking a search match (mode 0), the global reading-defaults settings page (mode 1), and a
 * storage usage and cleanup page (mode 2). Each constructor stores a fixed mode and spreads its
 * arguments over shared generic fields, so a field's name does not always describe what it holds,
 * and invoke casts the fields back by mode. The receiver is a ContentScope in mode 0 and a Dp
 * padding in modes 1 and 2. The second argument is the Composer and the third is the changed-flags
 * integer. Each branch emits one scrolling column node and keeps its callbacks in the composer's
 * remembered slots, so a callback is rebuilt only when the inputs it captures change.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeContentLambda2 implements Function3 {

    /**
     * Set to 0, 1 or 2 by the three constructors and read only by invoke to pick a branch.
     */
    public final byte mode;
    /**
     * Holds the SearchMatch list in mode 0 and an Android Context in modes 1 and 2.
     */
    public final Object context;
    /**
     * Holds a CoroutineScope in mode 0, a Function1 callback in mode 1 (passed to pagingSection
     * and to the reset action) and a MutableIntState in mode 2 (passed to CleanupCard).
     */
    public final Object options;
    /**
     * Holds a MutableState in modes 0 and 2, but the AppSettings object in mode 1.
     */
    public final Object listState;
    /**
     * Holds a MutableState in modes 0 and 2, and in mode 1 the Function1 handed to overrideSection
     * and to the reset action.
     */
    public final Object statsState;
    /**
     * In mode 1 this is the Function1 that every settings section calls with changes. In mode 2 it
     * is the MutableState holding the statistics timestamp, which is a nullable Long.
     */
    public final Object onReset;
    /**
     * Holds a MutableState in modes 0 and 2, and in mode 1 the Function1 passed to
     * overrideSection.
     */
    public final Object onSave;
    /**
     * Holds the ColorDefaults settings in mode 1 and the nullable list of DownloadItem partitions
     * in mode 2. In mode 0 it is only forwarded to MatchClickAction.
     */
    public final MutableState state;
    /**
     * In mode 1 this Boolean state controls whether the touch-zone panel is shown. In modes 0 and
     * 2 it is only forwarded to MatchClickAction or CleanupCard.
     */
    public final MutableState onSelect;
    /**
     * In mode 1 this holds the Boolean passed to pagingSection. Otherwise it is only forwarded.
     */
    public final MutableState onDelete;
    /**
     * In mode 1 this holds the Boolean that overrideSection receives as its first argument.
     */
    public final MutableState onToggle;
    /**
     * In mode 1 this holds the Map of override values. The same state object is also captured by
     * SettingsLambda and ResetDefaultsAction.
     */
    public final MutableState valueMap;
    /**
     * In mode 1 this Boolean state controls the reset confirmation dialog, which the section
     * container's lambda is handed and which invoke reads after the column ends.
     */
    public final MutableState onRestore;

    /**
     * Builds the match-picker variant. The list must contain SearchMatch items because invoke
     * casts each element. The scope is captured by each item's click action.
     */
    public ComposeContentLambda2(List context, CoroutineScope options, MutableState state, MutableState onSelect, MutableState onDelete, MutableState onToggle, MutableState valueMap, MutableState onRestore, MutableState listState, MutableState statsState, MutableState onReset, MutableState onSave) {
        this.mode = 0;
        this.context = context;
        this.options = options;
        this.state = state;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.valueMap = valueMap;
        this.onRestore = onRestore;
        this.listState = listState;
        this.statsState = statsState;
        this.onReset = onReset;
        this.onSave = onSave;
    }

    /**
     * Builds the settings-page variant. The four Function1 arguments are callbacks that invoke
     * passes to the section panels and to the remembered actions.
     */
    public ComposeContentLambda2(Context context, Function1 options, AppSettings listState, Function1 statsState, Function1 onReset, Function1 onSave, MutableState state, MutableState onSelect, MutableState onDelete, MutableState onToggle, MutableState valueMap, MutableState onRestore) {
        this.mode = 1;
        this.context = context;
        this.options = options;
        this.listState = listState;
        this.statsState = statsState;
        this.onReset = onReset;
        this.onSave = onSave;
        this.state = state;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.valueMap = valueMap;
        this.onRestore = onRestore;
    }

    /**
     * Builds the storage-page variant. The argument order differs from the field order, so the
     * timestamp state arrives as onReset and the last state passed to CleanupCard arrives as
     * onSave.
     */
    public ComposeContentLambda2(MutableState state, Context context, MutableState onSelect, MutableIntState options, MutableState onDelete, MutableState onToggle, MutableState valueMap, MutableState onRestore, MutableState listState, MutableState statsState, MutableState onSave, MutableState onReset) {
        this.mode = 2;
        this.state = state;
        this.context = context;
        this.onSelect = onSelect;
        this.options = options;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.valueMap = valueMap;
        this.onRestore = onRestore;
        this.listState = listState;
        this.statsState = statsState;
        this.onSave = onSave;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has yet been stored in the current
        // slot. It is compared by identity below to decide whether a value must be created.
        Object empty = EmptyMarker2.EMPTY;
        Object onResetArg = this.onReset;
        Object onSaveArg = this.onSave;
        Object statsStateArg = this.statsState;
        Object listStateArg = this.listState;
        Object optionsArg = this.options;
        Object contextArg = this.context;
        // Mode 2, the only other value the constructors set, is handled by the default branch.
        switch (mode) {
            case 0:
                {
                    // Sheet listing the search matches to pick from
                    List list = (List) contextArg;
                    CoroutineScope coroutineScope = (CoroutineScope) optionsArg;
                    MutableState listState = (MutableState) listStateArg;
                    MutableState statsState = (MutableState) statsStateArg;
                    MutableState onReset = (MutableState) onResetArg;
                    MutableState onSave = (MutableState) onSaveArg;
                    ContentScope contentScope = (ContentScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    ColumnAlignment start = ComposeUtils2.ALIGN_START;
                    ColumnArrangement top = ArrangementPresets.TOP;
                    // Calling getClass on the scope throws NullPointerException if the receiver is
                    // null, so a null scope fails here before anything is emitted.
                    contentScope.getClass();
                    // The body is skipped only when the masked flag bits equal exactly 16 and the
                    // composer also reports that it may skip. Otherwise the whole sheet is emitted
                    // again.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The scroll state comes from ScrollModifiers.rememberScroll(composer), so
                        // it is held in this composition's slots rather than created fresh on each
                        // call.
                        Modifier sheetModifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.scroll(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(modifier,
                                1.0F), 0.0F, 520.0F, 1), ScrollModifiers.rememberScroll(composer)), 0.0F, 0.0F, 0.0F, 28.0F, 7);
                        // Children are stacked with the TOP arrangement and the START alignment.
                        // The same pair is reused for each match row below.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                        // The key hash and the composition locals are captured before the node
                        // starts, so they describe this position in the tree and are copied onto
                        // the node.
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = SharedUtils.materializeModifier(composer, sheetModifier);
                        Defaults.COMPANION.getClass();
                        Function0 factory = UiNodeOps.CONSTRUCTOR;
                        // Emits the column node. On first insertion a node is built from the
                        // factory; on later passes the existing node at this slot is reused and
                        // only its properties are updated.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, UiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                        NodeUpdates.set(composer, UiNodeOps.SET_LOCALS, locals);
                        Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
                        // The key hash is written only on insertion or when the remembered hash
                        // differs, which avoids rewriting an unchanged value on every
                        // recomposition.
                        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            IntAppender.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        // The materialized modifier is applied last, after the measure policy and
                        // the locals are set.
                        NodeUpdates.set(composer, UiNodeOps.SET_MODIFIER, materialized);
                        CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                        // Typography and colors are read through composer.consume, so a change in
                        // the provided values recomposes this scope.
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                        CompositionLocal colorsLocal = BookStateKey.LOCAL;
                        long titleColor = ((BookState) composer.consume(colorsLocal)).onBackground;
                        // The heading uses fixed text with the medium title style and the
                        // onBackground color.
                        ActionButton.text("\u9009\u62e9\u5339\u914d\u6761\u76ee",
                                androidx.compose.foundation.layout.a.l(modifier, 20.0F, 8.0F), titleColor, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
                        // An empty list adds an extra explanatory line under the heading. The loop
                        // below then runs zero times, so only the heading and this line appear.
                        if (list.isEmpty()) {
                            composer.startReplaceGroup(-477225028);
                            TextStyle emptyStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            long emptyColor = ((BookState) composer.consume(colorsLocal)).onSurfaceVariant;
                            ActionButton.text("\u6ca1\u6709\u641c\u7d22\u5230\u76f8\u5173\u6570\u636e\u2014\u2014\u8bd5\u8bd5\u7b80\u5316\u4e66\u540d\uff0c\u6216\u624b\u52a8\u586b\u5199",
                                    androidx.compose.foundation.layout.a.l(modifier, 20.0F, 12.0F), emptyColor, 0L, null, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 54, 0, 65528);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group keeps the same group structure as the other branch,
                            // so the composer can match slots when the list switches between empty
                            // and non-empty.
                            composer.startReplaceGroup(-476906379);
                            composer.endReplaceGroup();
                        }
                        // One replaceable group wraps the whole loop, so a change in the number of
                        // matches is handled inside this group.
                        composer.startReplaceGroup(1924281787);
                        for (SearchMatch match : (List<SearchMatch>) list) {
                            Modifier rowModifier = androidx.compose.foundation.layout.d.f(modifier, 1.0F);
                            // The two checks are joined with a non-short-circuit OR so both calls
                            // run. Each changed() call records its value in the slot table, and
                            // short-circuiting would skip recording the match.
                            boolean invalid = composer.changed(coroutineScope) | composer.changed(match);
                            Object onClick = composer.rememberedValue();
                            // A new MatchClickAction is built on first composition or when the
                            // scope or the match differs. Otherwise the stored one is reused, even
                            // if the other captured states have changed.
                            if (invalid || onClick == empty) {
                                onClick = new MatchClickAction(this.state, match, this.onSelect, this.onDelete, this.onToggle, this.valueMap, this.onRestore, listState, coroutineScope, statsState, onReset,
                                        onSave);
                                composer.updateRememberedValue(onClick);
                            }
                            // The remembered action is passed as the Function0 click handler when
                            // the row modifier is built.
                            Modifier itemModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(rowModifier, false,
                                    null, (Function0) onClick, 7), 20.0F, 10.0F);
                            // Each match is emitted as its own column node, following the same
                            // insert-or-reuse steps as the outer sheet.
                            androidx.compose.ui.layout.MeasurePolicy itemPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                            int itemKeyHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                            Modifier itemMaterialized = SharedUtils.materializeModifier(composer, itemModifier);
                            Defaults.COMPANION.getClass();
                            Function0 itemFactory = UiNodeOps.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(itemFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(composer, UiNodeOps.SET_MEASURE_POLICY, itemPolicy);
                            NodeUpdates.set(composer, UiNodeOps.SET_LOCALS, itemLocals);
                            Function2 itemSetKeyHash = UiNodeOps.SET_KEY_HASH;
                            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), itemKeyHash)) {
                                IntAppender.updateKeyHash(itemKeyHash, composer, itemKeyHash, itemSetKeyHash);
                            }
                            NodeUpdates.set(composer, UiNodeOps.SET_MODIFIER, itemMaterialized);
                            String title = match.title;
                            String altTitle = match.altTitle;
                            // Fall back to the alternative title when the main one is blank
                            String shown = TextUtil.isBlank(title) ? altTitle : title;
                            CompositionLocal itemTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                            TextStyle bodyLarge = ((Typography) composer.consume(itemTypography)).getBodyLarge();
                            CompositionLocal itemColors = BookStateKey.LOCAL;
                            ActionButton.text(shown, null, ((BookState) composer.consume(itemColors)).onBackground, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    bodyLarge, composer, 0, 0, 65530);
                            // A second line appears only when the main title was shown and the
                            // alternative title differs from it. Title "A" with altTitle "A" gives
                            // one line; "A" with "B" gives two.
                            if (!TextUtil.isBlank(title) && !altTitle.equals(title)) {
                                composer.startReplaceGroup(-559737048);
                                TextStyle altStyle = ((Typography) composer.consume(itemTypography)).getBodySmall();
                                ActionButton.text(altTitle, null, ((BookState) composer.consume(itemColors)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        null, altStyle, composer, 0, 0, 65530);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-559485421);
                                composer.endReplaceGroup();
                            }
                            String detail = match.detail;
                            // A blank detail becomes null so that filterNotNull drops it from the
                            // meta line.
                            if (TextUtil.isBlank(detail)) {
                                detail = null;
                            }
                            String extra = match.extra;
                            Number rating = match.rating;
                            String ratingText;
                            // A rating is formatted only when it is non-null and greater than
                            // zero. Zero, negative values and NaN fail the > 0.0 test and give no
                            // rating text. For example, 7.46 formats with one decimal as 7.5.
                            if (rating != null) {
                                if (!(rating.doubleValue() > 0.0)) {
                                    rating = null;
                                }
                                if (rating != null) {
                                    ratingText = String.format("\u8bc4\u5206 %.1f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1));
                                } else {
                                    ratingText = null;
                                }
                            } else {
                                ratingText = null;
                            }
                            // The non-null parts are joined with a fixed separator. For example,
                            // detail null, extra "X" and rating 7.5 gives a single part, so no
                            // separator is added.
                            String meta = CollectionText.joinToString(ArrayUtil.filterNotNull(new String[]{detail, extra, ratingText}), " \u00b7 ", null, null, null, 62);
                            // When all parts are missing, the joined text is empty and no meta
                            // line is emitted.
                            if (!TextUtil.isBlank(meta)) {
                                composer.startReplaceGroup(-559128022);
                                TextStyle metaStyle = ((Typography) composer.consume(itemTypography)).getBodySmall();
                                ActionButton.text(meta, null, ((BookState) composer.consume(itemColors)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        null, metaStyle, composer, 0, 0, 65530);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-558878317);
                                composer.endReplaceGroup();
                            }
                            // Closes the row node. The next two calls close the loop group and
                            // then the sheet column, in the reverse of the order they were opened.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    // Global reading defaults page
                    Context context = (Context) contextArg;
                    // In this mode the fields hold callbacks and an AppSettings object instead of
                    // states.
                    Function1 onOptionsChange = (Function1) optionsArg;
                    AppSettings appSettings = (AppSettings) listStateArg;
                    Function1 onOverridesChange = (Function1) statsStateArg;
                    Function1 onChange = (Function1) onResetArg;
                    Function1 onSave = (Function1) onSaveArg;
                    // The receiver is a Dp padding whose value feeds the column modifier. For this
                    // reason the skip check below also tests it.
                    Dp padding = (Dp) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // If the caller has not marked the padding argument (changed & 6 == 0), 4 is
                    // added when its value changed and 2 when it did not. For example, changed 16
                    // with unchanged padding gives 18, and 18 & 0x13 == 18 allows a skip. Changed
                    // padding gives 20, and 20 & 0x13 == 16 forces recomposition.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding.getValue()) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column modifier takes padding.getValue() as one of its offsets, with
                        // scrolling from a remembered scroll state.
                        Modifier columnModifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.scroll(androidx.compose.foundation.layout.d.c,
                                ScrollModifiers.rememberScroll(composer)), 0.0F, padding.getValue(), 0.0F, 0.0F, 13);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ArrangementPresets.TOP, ComposeUtils2.ALIGN_START, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = SharedUtils.materializeModifier(composer, columnModifier);
                        Defaults.COMPANION.getClass();
                        Function0 factory = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, UiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                        NodeUpdates.set(composer, UiNodeOps.SET_LOCALS, locals);
                        Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
                        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            IntAppender.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, UiNodeOps.SET_MODIFIER, materialized);
                        CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                        TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        CompositionLocal colorsLocal = BookStateKey.LOCAL;
                        long hintColor = ((BookState) composer.consume(colorsLocal)).onSurfaceVariant;
                        Modifier.Companion noOp = Modifier.Companion;
                        // A fixed hint line in the small body style, drawn above the sections.
                        ActionButton.text("\u8fd9\u91cc\u6539\u7684\u662f\u6240\u6709\u4e66\u7684\u9ed8\u8ba4\u503c\uff1b\u5728\u9605\u8bfb\u9875\u5185\u4fee\u6539\u53ea\u5bf9\u5f53\u524d\u4f5c\u54c1\u751f\u6548\uff0c\u4f5c\u54c1\u672a\u5355\u72ec\u8bbe\u7f6e\u7684\u9879\u8ddf\u968f\u672c\u9875\u9ed8\u8ba4",
                                androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOp, 1.0F),
                                32.0F, 10.0F), hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54,
                                0, 65528);
                        MutableState settingsState = this.state;
                        // Reading the state value during composition subscribes this scope, so any
                        // change to the settings recomposes the page.
                        ColorDefaults settings = (ColorDefaults) settingsState.getValue();
                        Object openTouchRemembered = composer.rememberedValue();
                        MutableState touchDialog = this.onSelect;
                        // The callback stored for the touch dialog depends only on the touchDialog
                        // state object, so it is created once and never rebuilt.
                        if (openTouchRemembered == empty) {
                            openTouchRemembered = new StateLambda(touchDialog, (byte) 28);
                            composer.updateRememberedValue(openTouchRemembered);
                        }
                        Function0 openTouchDialog = (Function0) openTouchRemembered;
                        List entries = ColorDefaults.ENTRIES;
                        // Only the layout section receives the touch-dialog callback. Each section
                        // reports edits through onChange.
                        ColorizeSettingsPanels.layoutSection(settings, onChange, openTouchDialog, composer, 384);
                        ColorizeSettingsPanels.fontSection((ColorDefaults) settingsState.getValue(), onChange, composer, 0);
                        ColorizeSettingsPanels.spacingSection((ColorDefaults) settingsState.getValue(), onChange, composer, 0);
                        ColorizeSettingsPanels.colorSection((ColorDefaults) settingsState.getValue(), onChange, composer, 0);
                        ColorizeSettingsPanels.behaviorSection((ColorDefaults) settingsState.getValue(), onChange, composer, 0);
                        // The paging section also receives the Boolean from onDelete and the
                        // options callback from the constructor.
                        ColorizeSettingsPanels.pagingSection((ColorDefaults) settingsState.getValue(), onChange, (Boolean) this.onDelete.getValue(), onOptionsChange, composer, 0);
                        boolean overridesVisible = (Boolean) this.onToggle.getValue();
                        MutableState overrides = this.valueMap;
                        Map overrideValues = (Map) overrides.getValue();
                        boolean appChanged = composer.changed(appSettings);
                        Object overrideAction = composer.rememberedValue();
                        // SettingsLambda captures appSettings and the overrides state, so it is
                        // rebuilt when appSettings changes.
                        if (appChanged || overrideAction == empty) {
                            overrideAction = new SettingsLambda(appSettings, overrides, (byte) 1);
                            composer.updateRememberedValue(overrideAction);
                        }
                        ColorizeSettingsPanels.overrideSection(overridesVisible, onOverridesChange, overrideValues, onSave, (Function0) overrideAction, composer, 0);
                        MutableState resetDialog;
                        // The reset-dialog state is bound to resetDialog inline here and is read
                        // again after the column ends.
                        ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(noOp, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                                ComposableLambdas.composableLambda(-836254736, new EffectiveHighlightSource(resetDialog = this.onRestore, (byte) 15), composer), composer, 54, 0);
                        TextStyle footerStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        long footerColor = ((BookState) composer.consume(colorsLocal)).onSurfaceVariant;
                        ActionButton.text("\u9605\u8bfb\u9875\u300c\u66f4\u591a \u2192 \u53bb\u5168\u5c40\u8bbe\u7f6e\u300d\u53ef\u56de\u5230\u672c\u9875\uff1b\u9605\u8bfb\u9875\u6539\u52a8\u7684\u9879\u5728\u300c\u66f4\u591a \u2192 \u6e05\u9664\u672c\u4e66\u8bbe\u7f6e\u300d\u540e\u6062\u590d\u8ddf\u968f\u9ed8\u8ba4",
                                androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOp, 1.0F),
                                32.0F, 10.0F), footerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 54,
                                0, 65528);
                        // The column is closed before the dialogs, so the reset dialog and the
                        // touch panel are emitted after the column node rather than inside it.
                        composer.endNode();
                        boolean resetVisible = (Boolean) resetDialog.getValue();
                        Object dismissReset = composer.rememberedValue();
                        // The dismiss callback captures only the dialog state, so it is created
                        // once.
                        if (dismissReset == empty) {
                            dismissReset = new StateLambda(resetDialog, (byte) 29);
                            composer.updateRememberedValue(dismissReset);
                        }
                        Function0 onDismissReset = (Function0) dismissReset;
                        // Every call runs because the checks are joined with non-short-circuit
                        // ORs, so each argument's new value is recorded before the decision.
                        boolean resetInvalid = composer.changed(context) | composer.changedInstance(onOptionsChange) | composer.changed(appSettings) | composer.changedInstance(onOverridesChange);
                        Object confirmReset = composer.rememberedValue();
                        MutableState settingsRef;
                        // Both branches set settingsRef to settingsState, so the touch panel below
                        // always reads the same settings state.
                        if (!resetInvalid && confirmReset != empty) {
                            settingsRef = settingsState;
                        } else {
                            // ResetDefaultsAction receives the context, both callbacks,
                            // appSettings and the two states it may modify, and is then stored for
                            // later passes.
                            ResetDefaultsAction resetAction = new ResetDefaultsAction(context, onOptionsChange, appSettings, onOverridesChange, settingsRef = settingsState, overrides);
                            composer.updateRememberedValue(resetAction);
                            confirmReset = resetAction;
                        }
                        Function0 onConfirmReset = (Function0) confirmReset;
                        // The confirmation dialog offers one action, built from onConfirmReset,
                        // and is shown when resetVisible is true.
                        ComposeHelpersKt.confirmDialog(resetVisible, onDismissReset, "\u6062\u590d\u9ed8\u8ba4",
                                "\u6240\u6709\u5168\u5c40\u9605\u8bfb\u9ed8\u8ba4\u6062\u590d\u51fa\u5382\u503c\uff1b\u5df2\u5355\u72ec\u8bbe\u7f6e\u7684\u4e66\u4e0d\u53d7\u5f71\u54cd",
                                null, ListFactory.listOf(new ContentOptions("\u6062\u590d\u9ed8\u8ba4", false, null, onConfirmReset, 12)), composer, 3504, 16);
                        // The touch-zone panel is composed only while the touchDialog state is
                        // true. The empty else group keeps the slot layout matched when it closes.
                        if ((Boolean) touchDialog.getValue()) {
                            composer.startReplaceGroup(1686442729);
                            TouchLayout layout;
                            // Unknown stored layouts fall back to LEFT_RIGHT
                            TouchConfig touchConfig = new TouchConfig((layout = TouchLayout.Companion.fromJson(((ColorDefaults) settingsRef.getValue()).touchLayout)) == null
                                    ? TouchLayout.LEFT_RIGHT : layout, ((ColorDefaults) settingsRef.getValue()).touchZoneLeft, ((ColorDefaults) settingsRef.getValue()).touchZoneRight,
                                    ((ColorDefaults) settingsRef.getValue()).touchZoneTop, ((ColorDefaults) settingsRef.getValue()).touchZoneBottom);
                            // Right-to-left mode is used only when the stored reading direction
                            // equals "rtl" exactly. Any other value, including null, gives false.
                            boolean rtl = Equality.areEqual(((ColorDefaults) settingsRef.getValue()).readingDirection, "rtl");
                            Object dismissTouch = composer.rememberedValue();
                            if (dismissTouch == empty) {
                                dismissTouch = new StateResetLambda(touchDialog, (byte) 0);
                                composer.updateRememberedValue(dismissTouch);
                            }
                            Function0 onDismissTouch = (Function0) dismissTouch;
                            boolean changeInvalid = composer.changedInstance(onChange);
                            Object saveTouch = composer.rememberedValue();
                            // TouchConfigSaveAction captures onChange and the dialog state, so it
                            // is rebuilt when a different onChange instance arrives.
                            if (changeInvalid || saveTouch == empty) {
                                saveTouch = new TouchConfigSaveAction(onChange, touchDialog);
                                composer.updateRememberedValue(saveTouch);
                            }
                            TouchConfigPanel.show(touchConfig, rtl, onDismissTouch, (ConfigCallback) saveTouch, composer, 384);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1687491180);
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Storage usage overview and cleanup page
                    Context context = (Context) contextArg;
                    // In this mode the options field holds an int state that is forwarded to
                    // CleanupCard.
                    MutableIntState counter = (MutableIntState) optionsArg;
                    MutableState listState = (MutableState) listStateArg;
                    MutableState statsState = (MutableState) statsStateArg;
                    MutableState onSaveHolder = (MutableState) onSaveArg;
                    // The onReset field carries a nullable Long timestamp in this mode.
                    MutableState statsTimestamp = (MutableState) onResetArg;
                    Dp padding = (Dp) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // This is the same padding-aware skip check as in mode 1.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding.getValue()) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier columnModifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.scroll(androidx.compose.foundation.layout.d.c,
                                ScrollModifiers.rememberScroll(composer)), 0.0F, padding.getValue(), 0.0F, 32.0F, 5);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ArrangementPresets.TOP, ComposeUtils2.ALIGN_START, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = SharedUtils.materializeModifier(composer, columnModifier);
                        Defaults.COMPANION.getClass();
                        Function0 factory = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, UiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                        NodeUpdates.set(composer, UiNodeOps.SET_LOCALS, locals);
                        Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
                        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            IntAppender.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, UiNodeOps.SET_MODIFIER, materialized);
                        // The partition list may be null, which the totals below treat as zero
                        // bytes and zero files.
                        List partitions = (List) this.state.getValue();
                        // For example, items of 1,000 and 2,500 bytes holding 3 and 4 files give
                        // totalSize 3,500 and fileCount 7.
                        long totalSize = 0L;
                        if (partitions != null) {
                            Iterator iterator = partitions.iterator();
                            while (iterator.hasNext()) {
                                totalSize += ((DownloadItem) iterator.next()).sizeBytes;
                            }
                        }
                        int fileCount;
                        if (partitions != null) {
                            Iterator iterator = partitions.iterator();
                            fileCount = 0;
                            while (iterator.hasNext()) {
                                fileCount += ((DownloadItem) iterator.next()).files.size();
                            }
                        } else {
                            fileCount = 0;
                        }
                        ComposeHelpersKt.AlignedLabel("\u603b\u89c8", null, composer, 6, 6);
                        // The overview card receives the list and both totals, which are computed
                        // on each pass rather than remembered.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdas.composableLambda(-2146494778, new OverviewCard(partitions, totalSize, fileCount), composer), composer, 48, 1);
                        ComposeHelpersKt.AlignedLabel("\u5206\u533a\u660e\u7ec6", null, composer, 6, 6);
                        Object expandedRemembered = composer.rememberedValue();
                        // The expanded-item state starts as null and is remembered, so it persists
                        // across recompositions. It is shared with PartitionCard, which reads and
                        // updates it.
                        if (expandedRemembered == empty) {
                            expandedRemembered = StateFactory.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(expandedRemembered);
                        }
                        MutableState expandedState = (MutableState) expandedRemembered;
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdas.composableLambda(-728879057, new PartitionCard(partitions, expandedState, totalSize), composer), composer, 48, 1);
                        ComposeHelpersKt.AlignedLabel("\u6e05\u7406", null, composer, 6, 6);
                        // The cleanup card receives the list, the context and every state it needs
                        // in order to update the page.
                        ComposeHelpersKt.SectionContainer(null,
                                ComposableLambdas.composableLambda(-1765889458,
                                new CleanupCard(partitions, context, this.onSelect, counter, this.onDelete, this.onToggle, this.valueMap, this.onRestore, listState, statsState, onSaveHolder), composer),
                                composer, 48, 1);
                        Number statsTime = (Long) statsTimestamp.getValue();
                        // When no timestamp is stored yet, the footnote is omitted and only an
                        // empty group is kept.
                        if (statsTime == null) {
                            composer.startReplaceGroup(-1904106636);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1904106635);
                            long time = statsTime.longValue();
                            // The time is shown in hours, minutes and seconds on a 24-hour clock
                            // in the default locale, between two fixed text pieces. Only the time
                            // of day appears, not the date.
                            String note = TextJoin.concat("\u7edf\u8ba1\u4e8e ",
                                    new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(time)),
                                    " \u00b7 \u4ec5\u7edf\u8ba1\u5e94\u7528\u5185\u90e8\u5360\u7528\uff0c\u4e0d\u542b\u5e94\u7528\u672c\u4f53\uff08APK\uff09\u4e0e\u5916\u90e8\u6f2b\u753b\u5e93");
                            TextStyle noteStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getLabelSmall();
                            long noteColor = ((BookState) composer.consume(BookStateKey.LOCAL)).onSurfaceVariant;
                            ActionButton.text(note, androidx.compose.foundation.layout.a.l(modifier, 16.0F, 10.0F), noteColor, 0L, null, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65528);
                            composer.endReplaceGroup();
                        }
                        // Closes the column node opened at the start of this branch.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
