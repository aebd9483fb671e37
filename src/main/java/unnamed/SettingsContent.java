/*
 * Builds a settings list inside a column scope when Compose invokes it as a three-argument
 * function. The list holds a theme selector, a series of labelled toggle rows, a style selector
 * and a closing action row. Displayed values come from two sources: fields captured at
 * construction (theme mode, ink mode, blur, table-of-contents grouping, entry label, and their
 * callbacks) and static settings holders read on each composition (CoverSettings,
 * ChapterCountSettings, ReadingStatusSettings). Each row is emitted by hand as a layout node: open
 * it, create or reuse it, set its measure policy, locals, key and modifier, emit its children,
 * then close it. Handlers for the static-settings rows are SettingsToggleAction instances
 * remembered in composer slots, so every composition must read those slots in the same order.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;

/**
 * Holds the inputs of one settings screen. invoke is the composable body and is called with a
 * ColumnScope, the Composer and a changed-flags Integer, in that order. Both of its branches
 * return Unit.
 */
public final class SettingsContent implements Function3 {
    /**
     * Passed unchanged as the selected value of the theme selector, whose option keys are
     * "follow_system", "light" and "dark".
     */
    public final String themeMode;
    /**
     * Never called directly here. It is wrapped in a remembered ForwardingCallback that is rebuilt
     * only when this reference differs from the one seen in the previous composition.
     */
    public final Function1 onThemeModeChange;
    /**
     * Used only by the final action row, together with onEntryClick.
     */
    public final String entryLabel;
    public final Function1 onEntryClick;
    /**
     * inkMode, blurEnabled and tocGrouping are shown as-is, and their callbacks go straight to the
     * toggle calls without remembering. A shown value can change only when a new SettingsContent
     * with a new value is invoked.
     */
    public final boolean inkMode;
    public final Function1 onInkModeChange;
    public final boolean blurEnabled;
    public final Function1 onBlurChange;
    public final boolean tocGrouping;
    public final Function1 onTocGroupingChange;

    /**
     * Stores all ten arguments unchanged. Nothing is validated or defaulted, so a null here
     * reaches the Compose calls as null.
     */
    public SettingsContent(String themeMode, Function1 onThemeModeChange, String entryLabel, Function1 onEntryClick,
            boolean inkMode, Function1 onInkModeChange, boolean blurEnabled, Function1 onBlurChange,
            boolean tocGrouping, Function1 onTocGroupingChange) {
        this.themeMode = themeMode;
        this.onThemeModeChange = onThemeModeChange;
        this.entryLabel = entryLabel;
        this.onEntryClick = onEntryClick;
        this.inkMode = inkMode;
        this.onInkModeChange = onInkModeChange;
        this.blurEnabled = blurEnabled;
        this.onBlurChange = onBlurChange;
        this.tocGrouping = tocGrouping;
        this.onTocGroupingChange = onTocGroupingChange;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException for a null scope before anything is emitted. The rows below
        // use RowScopeInstance.INSTANCE rather than this scope.
        scope.getClass();
        // The body is skipped only when bit 0x10 is set, bit 0x01 is clear, and the composer
        // reports it may skip. For example, changed=16 gives 16 & 17 = 16, so the body is skipped
        // if skipping is allowed. changed=17 gives 17, and changed=0 gives 0, so the full body
        // runs in both cases.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Theme mode selector
            List themeOptions = ListUtils.listOfArray(new Pair[]{new Pair("\u8ddf\u968f\u7cfb\u7edf", "follow_system"),
                    new Pair("\u6d45\u8272", "light"), new Pair("\u6df1\u8272", "dark")});
            // Every modifier in this method is built from this single base instance.
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The selector's modifier uses 1.0F and then 16.0F and 10.0F. The toggle rows below
            // use the same shape with 6.0F as the last value.
            Modifier selectorModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    10.0F);
            Function1 onThemeModeChange = this.onThemeModeChange;
            // changed compares the callback with the value stored last time and stores the new
            // one. It must therefore run on every composition, keeping the slot sequence aligned,
            // even when the result is unused.
            boolean callbackChanged = composer.changed(onThemeModeChange);
            Object themeHandler = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // On the first composition the slot is EMPTY, so a handler is built. A later
            // composition with the same callback reuses it. A new callback reference makes
            // callbackChanged true, so a fresh ForwardingCallback replaces the old one in the
            // slot.
            if (callbackChanged || themeHandler == empty) {
                themeHandler = new ForwardingCallback(onThemeModeChange, (byte) 0);
                composer.updateRememberedValue(themeHandler);
            }
            Function1 themeCallback = (Function1) themeHandler;
            // The selector receives the option pairs, the current themeMode, the modifier, false,
            // and the remembered handler. This lets the handler keep its identity across
            // recompositions while the callback stays the same.
            ComposeHelpersKt.PillSegmentedControl(themeOptions, themeMode, selectorModifier, false, themeCallback, composer, 390, 8);

            // Ink screen mode row
            Modifier inkRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    6.0F);
            // The row alignment and arrangement are fetched once and reused by every row in this
            // method. The column counterparts are fetched later, for the rows that nest a column.
            VerticalAlignment rowAlignment = UiDefaults.rowAlignment;
            HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
            // Each row builds its own measure policy from the shared arrangement and alignment.
            MeasurePolicy inkRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            // The key hash, composition locals and materialized modifier are read at this
            // position, before the node opens, and are then written into the node below.
            int inkRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap inkRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier inkRowMaterialized = ComposeSupport.materializeModifier(composer, inkRowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            // This constructor is shared by every node created in the method, rows and nested
            // columns alike.
            NodeConstructor nodeConstructor = UiNodeOps.constructor;
            // Each startReusableNode here must be matched by one endNode. If one is missing, every
            // following row becomes a child of the unclosed node.
            composer.startReusableNode();
            // While inserting (first composition) a new node is created. Otherwise the node at
            // this position is reused and only its properties are refreshed.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, inkRowPolicy);
            Function2 setLocals = UiNodeOps.setLocals;
            NodeUpdates.set(composer, setLocals, inkRowLocals);
            Function2 setCompositeKey = UiNodeOps.setCompositeKey;
            // The key is written whenever the node is being inserted. On recomposition it is
            // written only when the remembered value differs from the current hash. For example,
            // an unchanged hash skips the write, and a moved position with a new hash rewrites it.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), inkRowKey)) {
                CompositeKeys.apply(inkRowKey, composer, inkRowKey, setCompositeKey);
            }
            Function2 setModifier = UiNodeOps.setModifier;
            NodeUpdates.set(composer, setModifier, inkRowMaterialized);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // weight 1.0F with fill true lets the label take the row's remaining space, so the
            // toggle call that follows sits after it.
            TextComponent.render("\u58a8\u6c34\u5c4f\u6a21\u5f0f", rowScope.weight(base, 1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65532);
            long inkAccent = UiDefaults.colorScheme(composer).accent;
            // Toggle colours are built from the scheme's onAccent and accent. Every toggle row
            // below repeats this pattern.
            SwitchColors inkSwitchColors = SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, inkAccent, composer);
            // Bound directly to the field and its callback. Flipping the toggle calls
            // onInkModeChange, but the shown state changes only when the caller supplies a new
            // instance.
            androidx.compose.material3.a.a(this.inkMode, this.onInkModeChange, null, false, inkSwitchColors, composer, 0, 92);
            // Closes the ink row. The blur row below must open as its sibling, not its child.
            composer.endNode();

            // Blur effect row
            Modifier blurRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    6.0F);
            // The blur row repeats the ink row's node sequence, reusing the same arrangement,
            // alignment, constructor and property setters.
            MeasurePolicy blurRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int blurRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap blurRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier blurRowMaterialized = ComposeSupport.materializeModifier(composer, blurRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, blurRowPolicy);
            NodeUpdates.set(composer, setLocals, blurRowLocals);
            // Same key rule as the ink row, evaluated against this row's own hash.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), blurRowKey)) {
                CompositeKeys.apply(blurRowKey, composer, blurRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, blurRowMaterialized);
            TextComponent.render("\u6a21\u7cca\u6548\u679c", rowScope.weight(base, 1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65532);
            long blurAccent = UiDefaults.colorScheme(composer).accent;
            SwitchColors blurSwitchColors = SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, blurAccent, composer);
            // Like the ink row, the value and callback come straight from the fields, with nothing
            // remembered.
            androidx.compose.material3.a.a(this.blurEnabled, onBlurChange, null, false, blurSwitchColors, composer, 0, 92);
            composer.endNode();

            // 3D title cover row
            Modifier titleCoverRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    6.0F);
            // From this row on, the displayed value is read from CoverSettings on each composition
            // instead of from a field.
            MeasurePolicy titleCoverRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int titleCoverRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleCoverRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleCoverRowMaterialized = ComposeSupport.materializeModifier(composer, titleCoverRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, titleCoverRowPolicy);
            NodeUpdates.set(composer, setLocals, titleCoverRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), titleCoverRowKey)) {
                CompositeKeys.apply(titleCoverRowKey, composer, titleCoverRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, titleCoverRowMaterialized);
            TextComponent.render("3D \u6807\u9898\u5c01\u9762", rowScope.weight(base, 1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65532);
            // Read on every composition, so the toggle reflects whatever CoverSettings holds at
            // the moment this body runs.
            boolean titleCover3d = CoverSettings.isTitleCover3d();
            Object titleCoverHandler = composer.rememberedValue();
            // Only the EMPTY check decides here, with no changed() call, because the handler is
            // built from nothing but a constant byte. After the first composition the same
            // instance is always reused.
            if (titleCoverHandler == empty) {
                // The byte tag is the only thing that differs between the seven
                // SettingsToggleAction instances built in this method, numbered 0 to 6.
                titleCoverHandler = new SettingsToggleAction((byte) 0);
                composer.updateRememberedValue(titleCoverHandler);
            }
            Function1 titleCoverCallback = (Function1) titleCoverHandler;
            long titleCoverAccent = UiDefaults.colorScheme(composer).accent;
            androidx.compose.material3.a.a(titleCover3d, titleCoverCallback, null, false,
                    SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, titleCoverAccent, composer), composer, 48, 92);
            // Closes the title-cover row, which holds only the label text and the toggle.
            composer.endNode();

            // Book mockup 3D title cover row
            Modifier mockupTitleRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    6.0F);
            // Unlike the rows above, this row nests a column that holds a title and a caption,
            // with the toggle placed after the column.
            MeasurePolicy mockupTitleRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int mockupTitleRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap mockupTitleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier mockupTitleRowMaterialized = ComposeSupport.materializeModifier(composer, mockupTitleRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, mockupTitleRowPolicy);
            NodeUpdates.set(composer, setLocals, mockupTitleRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), mockupTitleRowKey)) {
                CompositeKeys.apply(mockupTitleRowKey, composer, mockupTitleRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, mockupTitleRowMaterialized);
            // The weight goes on the nested column rather than on a text. The column therefore
            // takes the row's remaining space, and the texts inside it use no modifier.
            Modifier mockupTitleColumnModifier = rowScope.weight(base, 1.0F, true);
            // The column arrangement and alignment are fetched once here and reused by every
            // nested column in the later rows.
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = Arrangements.columnArrangement;
            HorizontalAlignment columnAlignment = UiDefaults.columnAlignment;
            MeasurePolicy mockupTitleColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0);
            int mockupTitleColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap mockupTitleColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier mockupTitleColumnMaterialized = ComposeSupport.materializeModifier(composer, mockupTitleColumnModifier);
            // This node opens inside the still-open row. It is closed after the caption, so the
            // toggle becomes the row's second child instead of the column's third.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, mockupTitleColumnPolicy);
            NodeUpdates.set(composer, setLocals, mockupTitleColumnLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), mockupTitleColumnKey)) {
                CompositeKeys.apply(mockupTitleColumnKey, composer, mockupTitleColumnKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, mockupTitleColumnMaterialized);
            // The title uses the titleStyle from typography and no modifier, since the enclosing
            // column carries the weight.
            TextComponent.render("\u4e66\u6a21 3D \u6807\u9898\u5c01\u9762", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle mockupTitleCaption = UiDefaults.typography(composer).captionStyle;
            // The caption differs from the title by taking mutedText as its colour and
            // captionStyle as its style.
            TextComponent.render("\u5b9e\u62cd\u4e66\u6a21\u5e95\u56fe+\u5c01\u9762\u5408\u6210\uff0c\u4e0e\u300c3D \u6807\u9898\u5c01\u9762\u300d\u4e92\u65a5",
                    null, UiDefaults.colorScheme(composer).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, mockupTitleCaption, composer, 6, 0, 65530);
            // Closes only the nested column. The row stays open for the toggle below.
            composer.endNode();
            // Read after the column is closed. This does not affect the slot order, because the
            // next slot read is the remembered handler.
            boolean mockupTitleCover = CoverSettings.isMockupTitleCover();
            Object mockupTitleHandler = composer.rememberedValue();
            if (mockupTitleHandler == empty) {
                // Tag 1 is remembered in this row's own slot position. Reordering rows would swap
                // which handler each slot returns on the next composition.
                mockupTitleHandler = new SettingsToggleAction((byte) 1);
                composer.updateRememberedValue(mockupTitleHandler);
            }
            Function1 mockupTitleCallback = (Function1) mockupTitleHandler;
            long mockupTitleAccent = UiDefaults.colorScheme(composer).accent;
            androidx.compose.material3.a.a(mockupTitleCover, mockupTitleCallback, null, false,
                    SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, mockupTitleAccent, composer), composer, 48, 92);
            // Closes the mockup-title row, balancing the row's startReusableNode; the column's was
            // balanced earlier.
            composer.endNode();

            // 3D grid cover row
            Modifier gridCoverRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    6.0F);
            // The grid-cover row repeats the mockup-title shape: row, weighted column with title
            // and caption, then the toggle.
            MeasurePolicy gridCoverRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int gridCoverRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap gridCoverRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier gridCoverRowMaterialized = ComposeSupport.materializeModifier(composer, gridCoverRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, gridCoverRowPolicy);
            NodeUpdates.set(composer, setLocals, gridCoverRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), gridCoverRowKey)) {
                CompositeKeys.apply(gridCoverRowKey, composer, gridCoverRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, gridCoverRowMaterialized);
            Modifier gridCoverColumnModifier = rowScope.weight(base, 1.0F, true);
            MeasurePolicy gridCoverColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0);
            int gridCoverColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap gridCoverColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier gridCoverColumnMaterialized = ComposeSupport.materializeModifier(composer, gridCoverColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, gridCoverColumnPolicy);
            NodeUpdates.set(composer, setLocals, gridCoverColumnLocals);
            // The nested column checks its own key hash, read after the row opened, so it may
            // differ from the row's hash.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), gridCoverColumnKey)) {
                CompositeKeys.apply(gridCoverColumnKey, composer, gridCoverColumnKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, gridCoverColumnMaterialized);
            TextComponent.render("3D \u7f51\u683c\u5c01\u9762", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle gridCoverCaption = UiDefaults.typography(composer).captionStyle;
            TextComponent.render("\u5f00\u542f\u540e\u7f51\u683c\u5feb\u901f\u6ed1\u52a8\u4f1a\u7565\u5fae\u5361\u987f", null,
                    UiDefaults.colorScheme(composer).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, gridCoverCaption, composer, 6, 0, 65530);
            composer.endNode();
            // Read from CoverSettings at composition time, like the other cover flags.
            boolean gridCover3d = CoverSettings.isGridCover3d();
            Object gridCoverHandler = composer.rememberedValue();
            if (gridCoverHandler == empty) {
                // Tag 2, remembered once for this position.
                gridCoverHandler = new SettingsToggleAction((byte) 2);
                composer.updateRememberedValue(gridCoverHandler);
            }
            Function1 gridCoverCallback = (Function1) gridCoverHandler;
            long gridCoverAccent = UiDefaults.colorScheme(composer).accent;
            androidx.compose.material3.a.a(gridCover3d, gridCoverCallback, null, false,
                    SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, gridCoverAccent, composer), composer, 48, 92);
            // Closes the grid-cover row.
            composer.endNode();

            // Book mockup 3D cover row
            Modifier mockupCoverRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0F), 16.0F,
                    6.0F);
            // The mockup-cover row has the same shape again, with its value taken from
            // isMockupCover.
            MeasurePolicy mockupCoverRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int mockupCoverRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap mockupCoverRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier mockupCoverRowMaterialized = ComposeSupport.materializeModifier(composer, mockupCoverRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, mockupCoverRowPolicy);
            NodeUpdates.set(composer, setLocals, mockupCoverRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), mockupCoverRowKey)) {
                CompositeKeys.apply(mockupCoverRowKey, composer, mockupCoverRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, mockupCoverRowMaterialized);
            Modifier mockupCoverColumnModifier = rowScope.weight(base, 1.0F, true);
            MeasurePolicy mockupCoverColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0);
            int mockupCoverColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap mockupCoverColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier mockupCoverColumnMaterialized = ComposeSupport.materializeModifier(composer, mockupCoverColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, mockupCoverColumnPolicy);
            NodeUpdates.set(composer, setLocals, mockupCoverColumnLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), mockupCoverColumnKey)) {
                CompositeKeys.apply(mockupCoverColumnKey, composer, mockupCoverColumnKey, setCompositeKey);
            }
            // The column's modifier is applied last, after its policy, locals and key, matching
            // the order used by every node here.
            NodeUpdates.set(composer, setModifier, mockupCoverColumnMaterialized);
            TextComponent.render("\u4e66\u6a21 3D \u5c01\u9762", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle mockupCoverCaption = UiDefaults.typography(composer).captionStyle;
            TextComponent.render("\u5b9e\u62cd\u4e66\u6a21\u5e95\u56fe+\u5c01\u9762\u5408\u6210\uff0c\u4e0e\u300c3D \u7f51\u683c\u5c01\u9762\u300d\u4e92\u65a5",
                    null, UiDefaults.colorScheme(composer).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, mockupCoverCaption, composer, 6, 0, 65530);
            composer.endNode();
            // Read at composition time, like the other cover flags.
            boolean mockupCover = CoverSettings.isMockupCover();
            Object mockupCoverHandler = composer.rememberedValue();
            if (mockupCoverHandler == empty) {
                // Tag 3, remembered once for this position.
                mockupCoverHandler = new SettingsToggleAction((byte) 3);
                composer.updateRememberedValue(mockupCoverHandler);
            }
            Function1 mockupCoverCallback = (Function1) mockupCoverHandler;
            long mockupCoverAccent = UiDefaults.colorScheme(composer).accent;
            androidx.compose.material3.a.a(mockupCover, mockupCoverCallback, null, false,
                    SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, mockupCoverAccent, composer), composer, 48, 92);
            // Closes the mockup-cover row.
            composer.endNode();

            // Book mockup style row
            Modifier styleRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(base), 16.0F, 6.0F);
            // From this row on, the row modifier is built with d.g on the base instead of the
            // d.f(base, 1.0F) form used above, still followed by 16.0F and 6.0F.
            MeasurePolicy styleRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int styleRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap styleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier styleRowMaterialized = ComposeSupport.materializeModifier(composer, styleRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, styleRowPolicy);
            NodeUpdates.set(composer, setLocals, styleRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), styleRowKey)) {
                CompositeKeys.apply(styleRowKey, composer, styleRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, styleRowMaterialized);
            TextStyle styleTitleStyle = UiDefaults.typography(composer).titleStyle;
            // The weight here comes from RowScopeExtensions with the row scope, base and 1.0F, not
            // from rowScope.weight with a fill flag.
            TextComponent.render("\u4e66\u6a21\u6837\u5f0f", RowScopeExtensions.weight(rowScope, base, 1.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, styleTitleStyle, composer, 6, 0, 65532);
            // Starts as "paper" and changes only for a stored index of 1 or 2.
            String selectedStyle = "paper";
            List styleOptions = ListUtils.listOfArray(new Pair[]{new Pair("\u5e73\u88c5", "paper"), new Pair("\u7cbe\u88c5", "hard"),
                    new Pair("\u7b80\u88c5", "lazy")});
            // Stored style index: 1 = hard, 2 = lazy, anything else = paper
            int styleIndex = ((Number) CoverSettings.mockupStyle.getValue()).intValue();
            if (styleIndex != 1) {
                if (styleIndex == 2) {
                    selectedStyle = "lazy";
                }
            } else {
                selectedStyle = "hard";
            }
            // The selector's modifier is d.r applied to the base with a fixed 216.0F, not a
            // weight. The label's weight is what fills the rest of the row.
            Modifier styleSelectorModifier = androidx.compose.foundation.layout.d.r(base, 216.0F);
            Object styleHandler = composer.rememberedValue();
            // Tag 4, remembered only when the slot is EMPTY.
            if (styleHandler == empty) {
                styleHandler = new SettingsToggleAction((byte) 4);
                composer.updateRememberedValue(styleHandler);
            }
            // This selector receives the remembered handler directly. The selected key is derived
            // from the stored index, not from a field.
            ComposeHelpersKt.PillSegmentedControl(styleOptions, selectedStyle, styleSelectorModifier, false, (Function1) styleHandler, composer, 24966, 8);
            // Closes the style row. It has no toggle, only the label and the selector.
            composer.endNode();

            // Chapter count row
            Modifier chapterCountRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(base), 16.0F, 6.0F);
            // The chapter-count row uses the nested-column shape with the d.g row modifier and the
            // extension-based weight.
            MeasurePolicy chapterCountRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int chapterCountRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap chapterCountRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier chapterCountRowMaterialized = ComposeSupport.materializeModifier(composer, chapterCountRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, chapterCountRowPolicy);
            NodeUpdates.set(composer, setLocals, chapterCountRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), chapterCountRowKey)) {
                CompositeKeys.apply(chapterCountRowKey, composer, chapterCountRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, chapterCountRowMaterialized);
            // The column takes the weight, so its title and caption share the leftover width.
            Modifier chapterCountColumnModifier = RowScopeExtensions.weight(rowScope, base, 1.0F);
            MeasurePolicy chapterCountColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0);
            int chapterCountColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap chapterCountColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier chapterCountColumnMaterialized = ComposeSupport.materializeModifier(composer, chapterCountColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, chapterCountColumnPolicy);
            NodeUpdates.set(composer, setLocals, chapterCountColumnLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), chapterCountColumnKey)) {
                CompositeKeys.apply(chapterCountColumnKey, composer, chapterCountColumnKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, chapterCountColumnMaterialized);
            TextComponent.render("\u663e\u793a\u7ae0\u8282\u6570\u91cf", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle chapterCountCaption = UiDefaults.typography(composer).captionStyle;
            TextComponent.render("\u5c01\u9762\u53f3\u4e0b\u89d2\u663e\u793a\u7ae0\u8282\u6570\uff082 \u7ae0\u8d77\uff09", null,
                    UiDefaults.colorScheme(composer).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, chapterCountCaption, composer, 6, 0, 65530);
            composer.endNode();
            // getValue must return a non-null Boolean. A null throws NullPointerException on
            // unboxing, and any other type throws ClassCastException.
            boolean showChapterCount = (Boolean) ChapterCountSettings.showChapterCount.getValue();
            Object chapterCountHandler = composer.rememberedValue();
            if (chapterCountHandler == empty) {
                // Tag 5, remembered once for this position.
                chapterCountHandler = new SettingsToggleAction((byte) 5);
                composer.updateRememberedValue(chapterCountHandler);
            }
            Function1 chapterCountCallback = (Function1) chapterCountHandler;
            long chapterCountAccent = UiDefaults.colorScheme(composer).accent;
            androidx.compose.material3.a.a(showChapterCount, chapterCountCallback, null, false,
                    SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, chapterCountAccent, composer), composer, 48, 92);
            // Closes the chapter-count row.
            composer.endNode();

            // Reading status row
            Modifier readingStatusRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(base), 16.0F, 6.0F);
            // The reading-status row follows the same shape as the chapter-count row.
            MeasurePolicy readingStatusRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int readingStatusRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap readingStatusRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier readingStatusRowMaterialized = ComposeSupport.materializeModifier(composer, readingStatusRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, readingStatusRowPolicy);
            NodeUpdates.set(composer, setLocals, readingStatusRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), readingStatusRowKey)) {
                CompositeKeys.apply(readingStatusRowKey, composer, readingStatusRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, readingStatusRowMaterialized);
            Modifier readingStatusColumnModifier = RowScopeExtensions.weight(rowScope, base, 1.0F);
            MeasurePolicy readingStatusColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0);
            int readingStatusColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap readingStatusColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier readingStatusColumnMaterialized = ComposeSupport.materializeModifier(composer, readingStatusColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, readingStatusColumnPolicy);
            NodeUpdates.set(composer, setLocals, readingStatusColumnLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), readingStatusColumnKey)) {
                CompositeKeys.apply(readingStatusColumnKey, composer, readingStatusColumnKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, readingStatusColumnMaterialized);
            TextComponent.render("\u663e\u793a\u9605\u8bfb\u72b6\u6001", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle readingStatusCaption = UiDefaults.typography(composer).captionStyle;
            TextComponent.render("\u5c01\u9762\u53f3\u4e0a\u89d2\u663e\u793a \u672a\u8bfb/\u5728\u8bfb/\u8bfb\u5b8c \u89d2\u6807",
                    null, UiDefaults.colorScheme(composer).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, readingStatusCaption, composer, 6, 0, 65530);
            composer.endNode();
            // The same unboxing rule applies here: a null value throws instead of showing an off
            // state.
            boolean showReadingStatus = (Boolean) ReadingStatusSettings.showReadingStatus.getValue();
            Object readingStatusHandler = composer.rememberedValue();
            if (readingStatusHandler == empty) {
                // Tag 6, remembered once. This is the last handler slot read before the
                // table-of-contents row, which remembers nothing.
                readingStatusHandler = new SettingsToggleAction((byte) 6);
                composer.updateRememberedValue(readingStatusHandler);
            }
            Function1 readingStatusCallback = (Function1) readingStatusHandler;
            long readingStatusAccent = UiDefaults.colorScheme(composer).accent;
            androidx.compose.material3.a.a(showReadingStatus, readingStatusCallback, null, false,
                    SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, readingStatusAccent, composer), composer, 48, 92);
            // Closes the reading-status row.
            composer.endNode();

            // Table of contents grouping row
            Modifier tocRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(base), 16.0F, 6.0F);
            // The table-of-contents row nests a column like the rows above, but, like the ink and
            // blur rows, it takes its value and callback from fields.
            MeasurePolicy tocRowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
            int tocRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap tocRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier tocRowMaterialized = ComposeSupport.materializeModifier(composer, tocRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, tocRowPolicy);
            NodeUpdates.set(composer, setLocals, tocRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), tocRowKey)) {
                CompositeKeys.apply(tocRowKey, composer, tocRowKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, tocRowMaterialized);
            Modifier tocColumnModifier = RowScopeExtensions.weight(rowScope, base, 1.0F);
            MeasurePolicy tocColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 0);
            int tocColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap tocColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier tocColumnMaterialized = ComposeSupport.materializeModifier(composer, tocColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, setMeasurePolicy, tocColumnPolicy);
            NodeUpdates.set(composer, setLocals, tocColumnLocals);
            // Same key rule as every other node: always written on insert, otherwise only when the
            // hash changed.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), tocColumnKey)) {
                CompositeKeys.apply(tocColumnKey, composer, tocColumnKey, setCompositeKey);
            }
            NodeUpdates.set(composer, setModifier, tocColumnMaterialized);
            TextComponent.render("\u76ee\u5f55\u5206\u7ec4\u663e\u793a", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle tocCaption = UiDefaults.typography(composer).captionStyle;
            TextComponent.render("\u4e66\u76ee\u5f55\u6309 \u5355\u884c\u672c/\u8fde\u8f7d/\u7279\u5178/\u756a\u5916 \u5206\u7ec4\uff08\u5168\u5c40\u9ed8\u8ba4\uff0c\u53ef\u6309\u4e66\u5207\u6362\uff09",
                    null, UiDefaults.colorScheme(composer).mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, tocCaption, composer, 6, 0, 65530);
            // Closes the nested column before the toggle is added to the row.
            composer.endNode();
            long tocAccent = UiDefaults.colorScheme(composer).accent;
            SwitchColors tocSwitchColors = SwitchStyles.colors(UiDefaults.colorScheme(composer).onAccent, tocAccent, composer);
            // Passed straight through with nothing remembered, so the caller controls both the
            // state shown and what a flip does.
            androidx.compose.material3.a.a(this.tocGrouping, this.onTocGroupingChange, null, false, tocSwitchColors, composer, 0, 92);
            // Closes the last row. The action row below is then emitted as a direct child of the
            // column scope.
            composer.endNode();
            // The action row is the only place entryLabel and onEntryClick are used. It is placed
            // after every row has been closed.
            ComposeSupport.actionRow(this.entryLabel, this.onEntryClick, composer, 0);
        }
        // Returned both when the body was skipped and when it ran, as the Function3 contract for
        // this composable requires a value.
        return Unit.INSTANCE;
    }
}
