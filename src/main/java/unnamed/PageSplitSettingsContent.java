/*
 * Builds the page split and pairing part of the reader settings inside a column: eight rows, each
 * a text block followed by a control call that gets a boolean value, a callback and SwitchColors,
 * plus a stepper row that appears only while a custom start page of 2 or more is in effect. Every
 * checked value and enabled flag comes from the EffectiveReaderSettings snapshot and the
 * panelReading flag. Nothing in invoke writes them back. Changes leave only through BubbleToggle,
 * SpreadModeAction and SpreadStartStepAction callbacks, which get the context, scope, database,
 * book id, chapter provider and every shared state holder. Those callbacks are kept in composer
 * slots and rebuilt only when their tracked inputs change. Rows and slots are emitted in one fixed
 * order on every composition, and each conditional part sits inside its own keyed replace group.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.material3.SwitchColors;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings column content for splitting and pairing pages. It is built from one PageLayoutSettings
 * value and a read-only panelReading flag. It emits eight rows in a fixed order: auto crop, split
 * spreads, double page, landscape auto double page, standalone cover, custom start page (with an
 * optional stepper), gutter crop and simulated gutter. The MutableState, lf3 and Config fields are never
 * read here. They are only forwarded to the toggle and stepper callbacks.
 */
public final class PageSplitSettingsContent implements Function3 {

    /**
     * Snapshot read once per composition for every checked value and enabled flag.
     * SpreadModeAction and SpreadStartStepAction also receive it, so the callbacks built from
     * those classes list it among their change keys. The BubbleToggle callbacks do not.
     */
    public final EffectiveReaderSettings settings;
    /**
     * When true, the auto crop control and the double page control are disabled, and each of those
     * rows gets an extra notice text.
     */
    public final boolean panelReading;
    /**
     * This and the next four fields (scope, database, bookId, bookShelf) are the change keys
     * checked before every remembered callback is reused.
     */
    public final Context context;
    public final CoroutineScope scope;
    public final AppDatabase database;
    public final String bookId;
    public final ChapterProvider bookShelf;
    /**
     * This and the state holders below are never read or written by invoke. Each one goes
     * unchanged into every callback constructor.
     */
    public final MutableState pagesState;
    public final MutableState spreadsState;
    public final MutableIntState currentPageState;
    public final MutableIntState currentSpreadState;
    public final MutableIntState pageCountState;
    public final MutableState layoutState;
    public final MutableLongState zoomState;
    public final MutableState reloadState;
    public final MutableState cropState;
    public final MutableState gutterState;
    public final MutableState orientationState;
    /**
     * Only forwarded to the callbacks. The enabled rules below use settings.dualForcedByLandscape,
     * not this flag.
     */
    public final boolean landscape;
    /**
     * Forwarded like the other state holders. It is never read during composition.
     */
    public final MutableState settingsState;

    /**
     * Stores every argument as given, with no checks. A null shows up only when the composer's
     * changed checks or a callback use it.
     */
    public PageSplitSettingsContent(EffectiveReaderSettings settings, boolean panelReading, Context context, CoroutineScope scope, AppDatabase database, String bookId, ChapterProvider bookShelf, MutableState pagesState, MutableState spreadsState, MutableIntState currentPageState, MutableIntState currentSpreadState, MutableIntState pageCountState, MutableState layoutState, MutableLongState zoomState, MutableState reloadState, MutableState cropState, MutableState gutterState, MutableState orientationState, boolean landscape, MutableState settingsState) {
        this.settings = settings;
        this.panelReading = panelReading;
        this.context = context;
        this.scope = scope;
        this.database = database;
        this.bookId = bookId;
        this.bookShelf = bookShelf;
        this.pagesState = pagesState;
        this.spreadsState = spreadsState;
        this.currentPageState = currentPageState;
        this.currentSpreadState = currentSpreadState;
        this.pageCountState = pageCountState;
        this.layoutState = layoutState;
        this.zoomState = zoomState;
        this.reloadState = reloadState;
        this.cropState = cropState;
        this.gutterState = gutterState;
        this.orientationState = orientationState;
        this.landscape = landscape;
        this.settingsState = settingsState;
    }

    /**
     * Called by Compose with the ColumnScope, the Composer and the changed bitmask. It emits all
     * rows directly into the composer and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The three casts fail with ClassCastException if Compose passes other types. A null
        // Integer in the third argument fails when it is unboxed.
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Touching the scope only forces a NullPointerException when it is null. The scope is not
        // used after this.
        columnScope.getClass();
        // Nothing changed and the composer allows skipping: keep the previous composition
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            // The skip needs bit 0x10 set and bit 0x01 clear. For example, changed = 16 may skip,
            // but 17 or 0 always recompose. Skipping keeps every node and remembered callback from
            // the last composition.
            composer.skipToGroupEnd();
        } else {
            // Base modifier that every row and text modifier below is built from.
            Modifier.Companion modifier = Modifier.Companion;
            // The same chain (d.g, then a.l with 16 and 10) is rebuilt for each of the eight main
            // rows. Only the stepper row uses a different one.
            Modifier autoCropRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            // This alignment and the arrangements below are looked up once and shared by every row
            // and text column in this method.
            jq centerVertically = Alignments.verticalBiasCenter;
            HorizontalArrangementValue horizontalStart = ComposeUtils2.horizontalStart;
            // Row measure policy for the auto crop row. The later main rows get theirs from the
            // same call with the same arguments.
            androidx.compose.ui.layout.MeasurePolicy autoCropRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            // Key for this node's composite key hash. It is written into the node at 110 only when
            // inserting or when the remembered value differs.
            int autoCropRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap autoCropRowLocals = composer.getCurrentCompositionLocalMap();
            // Resolves the row modifier against the current composition locals before it is
            // written into the node.
            Modifier autoCropRowContent = FutureFactory.materializeModifier(composer, autoCropRowModifier);
            // Touches the companion only to force a null check. The result is discarded.
            Constants3.companion.getClass();
            // One factory serves every node this method creates, rows and text columns alike.
            Function0 nodeFactory = ComposeNode.constructor;
            // Opens the row node. It must be matched by the endNode at 165, after the text column
            // has been closed at 147.
            composer.startReusableNode();
            // On first composition a new node is created. On later ones the existing node at this
            // position is reused, so rows must keep their order.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The four setters are applied in this order for every node: measure policy, locals,
            // key hash, modifier. The same setter references are reused for all later nodes.
            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            ComposeSetter.update(composer, setMeasurePolicy, autoCropRowPolicy);
            Function2 setLocals = ComposeNode.setCompositionLocalMap;
            ComposeSetter.update(composer, setLocals, autoCropRowLocals);
            Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
            // Updates the key hash only when inserting or when the remembered value differs from
            // the current key. This avoids a write on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), autoCropRowKey)) {
                IntAppender.updateCompositeKey(autoCropRowKey, composer, autoCropRowKey, setKeyHash);
            }
            Function2 setModifier = ComposeNode.setModifier;
            ComposeSetter.update(composer, setModifier, autoCropRowContent);
            // Row scope used only to build the weighted modifier for each text column.
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // The text column gets weight 1.0 inside the row, set before the control call that
            // follows the column.
            Modifier autoCropTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            yj verticalTop = ComposeUtils2.verticalTop;
            iq alignStart = Alignments.horizontalBiasStart;
            // Column policy for the text block: top arrangement, start alignment, flag 0. The same
            // arguments are used for every row's text column.
            ug0 autoCropTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int autoCropTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap autoCropTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier autoCropTextContent = FutureFactory.materializeModifier(composer, autoCropTextModifier);
            // Opens the text column nested inside the row. The title and any hints go into it
            // until endNode at 147.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, autoCropTextPolicy);
            ComposeSetter.update(composer, setLocals, autoCropTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), autoCropTextKey)) {
                IntAppender.updateCompositeKey(autoCropTextKey, composer, autoCropTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, autoCropTextContent);
            // Title text for the auto crop row. Every title in this method uses titleStyle and
            // passes flag 6.
            Renderer.text("\u81ea\u52a8\u88c1\u8fb9", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            // Local copy so the same value drives the auto crop notice, the auto crop enabled flag
            // and the double page rules further down.
            boolean panelReading = this.panelReading;
            if (panelReading) {
                // Each branch uses its own group key, including the empty one at 144. When
                // panelReading flips, the composer replaces the notice instead of trying to reuse
                // mismatched slots.
                composer.startReplaceGroup(-2026500481);
                TextStyle autoCropHintStyle = UiDefaults.textStyles(composer).captionStyle;
                long autoCropHintColor = UiDefaults.themeColors(composer).subtleText;
                // Notice shown only during panel reading. It uses caption style and the subtle
                // text color, like every hint below.
                Renderer.text("\u5206\u955c\u9605\u8bfb\u65f6\u4e0d\u751f\u6548\u2014\u2014\u5df2\u6309\u5206\u955c\u9010\u683c\u805a\u7126\uff0c\u65e0\u9700\u88c1\u8fb9\uff1b\u5173\u95ed\u5206\u955c\u9605\u8bfb\u540e\u6062\u590d", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), autoCropHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, autoCropHintStyle, composer, 54, 0, 65528);
                composer.endReplaceGroup();
            } else {
                // An empty group is still opened so both branches leave the same structure around
                // the later rows.
                composer.startReplaceGroup(-2026081268);
                composer.endReplaceGroup();
            }
            // Closes the text column. The control call that follows is placed in the row, not in
            // the column.
            composer.endNode();
            // All later rows read from this one snapshot, so every row reflects the same settings
            // within a composition.
            EffectiveReaderSettings settings = this.settings;
            boolean autoCrop = settings.autoCrop;
            // True when the double page mode comes from landscape. It disables the split and
            // double page controls and picks the landscape notice.
            boolean landscapeDoublePageActive = settings.dualForcedByLandscape;
            boolean doublePage = settings.doublePage;
            // Compared only against the string "vertical". Any other value, including null, counts
            // as non-vertical in the enabled rules.
            String readingMode = settings.direction;
            // Custom start page. Values of 2 or more switch the cover row, the start page row and
            // the stepper into custom mode.
            int spreadStartPage = settings.dualPairStart;
            // Auto crop can be changed unless panel reading is on. Its checked value still shows
            // settings.autoCrop either way.
            boolean autoCropEnabled = !panelReading;
            long autoCropAccent = UiDefaults.themeColors(composer).accent;
            // Colors are built from the theme's onAccent and accent values. Each row builds its
            // own copy the same way.
            SwitchColors autoCropColors = d72.q(UiDefaults.themeColors(composer).onAccent, autoCropAccent, composer);
            // Uses non-short-circuit | so every changed check runs and consumes its slot on each
            // composition. With ||, later checks would be skipped and the slot positions would
            // shift.
            boolean autoCropInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            // Reads the slot for the remembered callback. Composer.Companion.getEmpty() marks a
            // slot that has never been filled.
            Object autoCropToggle = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Builds a new callback on first composition, or when any of the five tracked inputs
            // changes. Otherwise the callback from the previous pass is reused.
            if (autoCropInputsChanged || autoCropToggle == empty) {
                // BubbleToggle tag 3. The final byte is the only argument that differs among the
                // BubbleToggle callbacks in this method (3 to 8).
                autoCropToggle = new BubbleToggle(this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 3);
                composer.updateRememberedValue(autoCropToggle);
            }
            // Checked value autoCrop, the remembered callback and the enabled flag go in with
            // flags 0 and 76. Most control rows below use the same pattern.
            androidx.compose.material3.a.a(autoCrop, (Function1) autoCropToggle, null, autoCropEnabled, autoCropColors, composer, 0, 76);
            // Closes the auto crop row. The next row starts a fresh node at the same nesting
            // level.
            composer.endNode();
            // The split spreads row repeats the same row-then-column node sequence as the auto
            // crop row.
            Modifier splitRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy splitRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int splitRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap splitRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier splitRowContent = FutureFactory.materializeModifier(composer, splitRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, splitRowPolicy);
            ComposeSetter.update(composer, setLocals, splitRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), splitRowKey)) {
                IntAppender.updateCompositeKey(splitRowKey, composer, splitRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, splitRowContent);
            Modifier splitTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 splitTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int splitTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap splitTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier splitTextContent = FutureFactory.materializeModifier(composer, splitTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, splitTextPolicy);
            ComposeSetter.update(composer, setLocals, splitTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), splitTextKey)) {
                IntAppender.updateCompositeKey(splitTextKey, composer, splitTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, splitTextContent);
            // Title for the split spreads row.
            Renderer.text("\u8de8\u9875\u62c6\u5206", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle splitHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long splitHintColor = UiDefaults.themeColors(composer).subtleText;
            // Fixed hint for the split spreads row. Unlike the auto crop row, it has no
            // conditional notice.
            Renderer.text("\u626b\u63cf\u56fe\u5de6\u53f3\u4e24\u9875\u62fc\u6210\u4e00\u5e45\u65f6\u62c6\u5f00", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), splitHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, splitHintStyle, composer, 54, 0, 65528);
            // Closes the split spreads text column.
            composer.endNode();
            boolean splitSpreads = settings.splitSpreads;
            // Split spreads can be changed only when double page mode is off and not forced by
            // landscape. For example, doublePage false with dualForcedByLandscape true gives
            // disabled.
            boolean splitEnabled = !doublePage && !landscapeDoublePageActive;
            long splitAccent = UiDefaults.themeColors(composer).accent;
            SwitchColors splitColors = d72.q(UiDefaults.themeColors(composer).onAccent, splitAccent, composer);
            // Also keyed on settings, because SpreadModeAction takes the snapshot. A new snapshot
            // rebuilds the callback so it never keeps an old one.
            boolean splitInputsChanged = composer.changedInstance(settings) | composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object splitToggle = composer.rememberedValue();
            if (splitInputsChanged || splitToggle == empty) {
                // SpreadModeAction tag 0 serves this row. Tag 1 serves the double page row below,
                // built with the same arguments.
                splitToggle = new SpreadModeAction((byte) 0, this.scope, this.bookShelf, settings, this.pagesState, this.spreadsState, this.layoutState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.settingsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.zoomState, this.context, this.database, this.bookId, this.landscape);
                composer.updateRememberedValue(splitToggle);
            }
            // Shows settings.splitSpreads even when the control is disabled.
            androidx.compose.material3.a.a(splitSpreads, (Function1) splitToggle, null, splitEnabled, splitColors, composer, 0, 76);
            composer.endNode();
            // The double page row uses the same node sequence. Its text column may hold up to
            // three texts.
            Modifier doublePageRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy doublePageRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int doublePageRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap doublePageRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier doublePageRowContent = FutureFactory.materializeModifier(composer, doublePageRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, doublePageRowPolicy);
            ComposeSetter.update(composer, setLocals, doublePageRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), doublePageRowKey)) {
                IntAppender.updateCompositeKey(doublePageRowKey, composer, doublePageRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, doublePageRowContent);
            Modifier doublePageTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 doublePageTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int doublePageTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap doublePageTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier doublePageTextContent = FutureFactory.materializeModifier(composer, doublePageTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, doublePageTextPolicy);
            ComposeSetter.update(composer, setLocals, doublePageTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), doublePageTextKey)) {
                IntAppender.updateCompositeKey(doublePageTextKey, composer, doublePageTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, doublePageTextContent);
            // Title for the double page row.
            Renderer.text("\u53cc\u9875\u5e76\u6392", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle doublePageHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long doublePageHintColor = UiDefaults.themeColors(composer).subtleText;
            // Fixed hint for the double page row, always shown before any notice.
            Renderer.text("\u4e24\u4e2a\u5355\u9875\u5408\u5e76\u4e00\u5c4f\uff0c\u9002\u5408\u6a2a\u5c4f\u5355\u884c\u672c", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), doublePageHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, doublePageHintStyle, composer, 54, 0, 65528);
            // Only one notice at most. The panel reading notice takes precedence, so with both
            // panelReading and landscapeDoublePageActive true, only the panel reading text
            // appears.
            if (panelReading) {
                composer.startReplaceGroup(-1789023151);
                TextStyle noticeStyle = UiDefaults.textStyles(composer).captionStyle;
                long noticeColor = UiDefaults.themeColors(composer).subtleText;
                Renderer.text("\u5206\u955c\u9605\u8bfb\u65f6\u4e0d\u751f\u6548\u2014\u2014\u5206\u955c\u6309\u5355\u9875\u9010\u683c\u6392\u5e8f\uff0c\u53cc\u9875\u4f1a\u6253\u4e71\u9605\u8bfb\u987a\u5e8f\uff1b\u5173\u95ed\u5206\u955c\u9605\u8bfb\u540e\u6062\u590d", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), noticeColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 54, 0, 65528);
                composer.endReplaceGroup();
            } else if (landscapeDoublePageActive) {
                // Landscape notice group. It is reached only when panel reading is off and the
                // double page mode comes from landscape.
                composer.startReplaceGroup(-1788501514);
                TextStyle noticeStyle = UiDefaults.textStyles(composer).captionStyle;
                long noticeColor = UiDefaults.themeColors(composer).subtleText;
                Renderer.text("\u6a2a\u5c4f\u9605\u8bfb\u65f6\u81ea\u52a8\u5f00\u542f\uff1b\u53ef\u5728\u4e0b\u65b9\u300c\u6a2a\u5c4f\u81ea\u52a8\u53cc\u9875\u300d\u5173\u95ed\uff0c\u8f6c\u56de\u7ad6\u5c4f\u6062\u590d\u539f\u8bbe\u7f6e", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), noticeColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 54, 0, 65528);
                composer.endReplaceGroup();
            } else {
                // Empty group for the no-notice case, with its own key so the composer can tell it
                // apart from the two notice groups.
                composer.startReplaceGroup(-1788081340);
                composer.endReplaceGroup();
            }
            // Closes the double page text column after the title, the hint and at most one notice.
            composer.endNode();
            // Same field as doublePage read at 151. It is read again only to pass as the checked
            // value.
            boolean doublePageChecked = settings.doublePage;
            // Needs three conditions: a direction other than "vertical", no landscape forcing, no
            // panel reading. For example, direction "vertical" gives disabled whatever the other
            // flags are.
            boolean doublePageEnabled = !Intrinsics.areEqual(readingMode, "vertical") && !landscapeDoublePageActive && !panelReading;
            long doublePageAccent = UiDefaults.themeColors(composer).accent;
            SwitchColors doublePageColors = d72.q(UiDefaults.themeColors(composer).onAccent, doublePageAccent, composer);
            boolean doublePageInputsChanged = composer.changedInstance(settings) | composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object doublePageToggle = composer.rememberedValue();
            if (doublePageInputsChanged || doublePageToggle == empty) {
                // SpreadModeAction tag 1, remembered in its own slot with the same six change keys
                // as the split spreads callback.
                doublePageToggle = new SpreadModeAction((byte) 1, this.scope, this.bookShelf, settings, this.pagesState, this.spreadsState, this.layoutState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.settingsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.zoomState, this.context, this.database, this.bookId, this.landscape);
                composer.updateRememberedValue(doublePageToggle);
            }
            // Double page control row. The snapshot value is shown even while the control is
            // disabled.
            androidx.compose.material3.a.a(doublePageChecked, (Function1) doublePageToggle, null, doublePageEnabled, doublePageColors, composer, 0, 76);
            composer.endNode();
            // The landscape auto double page row uses the same node sequence with a title and one
            // fixed hint.
            Modifier landscapeRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy landscapeRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int landscapeRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap landscapeRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier landscapeRowContent = FutureFactory.materializeModifier(composer, landscapeRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, landscapeRowPolicy);
            ComposeSetter.update(composer, setLocals, landscapeRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), landscapeRowKey)) {
                IntAppender.updateCompositeKey(landscapeRowKey, composer, landscapeRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, landscapeRowContent);
            Modifier landscapeTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 landscapeTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int landscapeTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap landscapeTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier landscapeTextContent = FutureFactory.materializeModifier(composer, landscapeTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, landscapeTextPolicy);
            ComposeSetter.update(composer, setLocals, landscapeTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), landscapeTextKey)) {
                IntAppender.updateCompositeKey(landscapeTextKey, composer, landscapeTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, landscapeTextContent);
            // Title for the landscape auto double page row.
            Renderer.text("\u6a2a\u5c4f\u81ea\u52a8\u53cc\u9875", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle landscapeHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long landscapeHintColor = UiDefaults.themeColors(composer).subtleText;
            Renderer.text("\u6a2a\u5c4f\u65f6\u81ea\u52a8\u5207\u6362\u4e3a\u53cc\u9875\u5e76\u6392\uff0c\u7ad6\u5c4f\u6062\u590d\uff1b\u5173\u95ed\u540e\u6a2a\u5c4f\u4fdd\u6301\u5f53\u524d\u5355\u53cc\u9875", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), landscapeHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, landscapeHintStyle, composer, 54, 0, 65528);
            // Closes the landscape text column.
            composer.endNode();
            // Current landscape auto double page setting, shown as the checked value.
            boolean landscapeAutoDoublePage = settings.landscapeAutoDual;
            // The only rule for this row is the reading direction. Panel reading and double page
            // state do not disable it.
            boolean landscapeEnabled = !Intrinsics.areEqual(readingMode, "vertical");
            long landscapeAccent = UiDefaults.themeColors(composer).accent;
            SwitchColors landscapeColors = d72.q(UiDefaults.themeColors(composer).onAccent, landscapeAccent, composer);
            // Five change keys only, since this BubbleToggle does not take settings.
            boolean landscapeInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object landscapeToggle = composer.rememberedValue();
            if (landscapeInputsChanged || landscapeToggle == empty) {
                // BubbleToggle tag 4.
                landscapeToggle = new BubbleToggle(this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 4);
                composer.updateRememberedValue(landscapeToggle);
            }
            // Landscape control row, with flags 0 and 76 like the other gated rows.
            androidx.compose.material3.a.a(landscapeAutoDoublePage, (Function1) landscapeToggle, null, landscapeEnabled, landscapeColors, composer, 0, 76);
            composer.endNode();
            // The standalone cover row. Its hint text is chosen at composition time, not fixed.
            Modifier coverRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy coverRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int coverRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap coverRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier coverRowContent = FutureFactory.materializeModifier(composer, coverRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, coverRowPolicy);
            ComposeSetter.update(composer, setLocals, coverRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), coverRowKey)) {
                IntAppender.updateCompositeKey(coverRowKey, composer, coverRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, coverRowContent);
            Modifier coverTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 coverTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int coverTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap coverTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier coverTextContent = FutureFactory.materializeModifier(composer, coverTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, coverTextPolicy);
            ComposeSetter.update(composer, setLocals, coverTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), coverTextKey)) {
                IntAppender.updateCompositeKey(coverTextKey, composer, coverTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, coverTextContent);
            // Title for the standalone cover row.
            Renderer.text("\u72ec\u7acb\u5c01\u9762", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            // Picks the hint from the custom start page. For example, dualPairStart 3 selects the
            // first string, while 0 or 1 select the second.
            String coverHint = spreadStartPage >= 2
                    ? "\u5df2\u7531\u81ea\u5b9a\u4e49\u62fc\u9875\u5f00\u59cb\u9875\u63a5\u7ba1\u914d\u5bf9\u8d77\u70b9"
                    : "\u5c01\u9762\u5355\u72ec\u5360\u5c4f\uff0c\u4ece\u7b2c 2 \u9875\u8d77\u5408\u5e76";
            TextStyle coverHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long coverHintColor = UiDefaults.themeColors(composer).subtleText;
            // The computed hint is passed with flag 48, where the fixed hints use 54.
            Renderer.text(coverHint, androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), coverHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, coverHintStyle, composer, 48, 0, 65528);
            // Closes the cover text column.
            composer.endNode();
            // A custom start page of 2 or more takes over the cover pairing
            boolean standaloneCover = settings.independentCover && spreadStartPage < 2;
            // Enabled only with double page on and a non-vertical direction. For example,
            // independentCover true with dualPairStart 2 shows unchecked, and with dualPairStart 1
            // shows checked.
            boolean coverEnabled = doublePage && !Intrinsics.areEqual(readingMode, "vertical");
            long coverAccent = UiDefaults.themeColors(composer).accent;
            SwitchColors coverColors = d72.q(UiDefaults.themeColors(composer).onAccent, coverAccent, composer);
            // Five change keys. This callback does not depend on the settings snapshot.
            boolean coverInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object coverToggle = composer.rememberedValue();
            if (coverInputsChanged || coverToggle == empty) {
                // BubbleToggle tag 5.
                coverToggle = new BubbleToggle(this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 5);
                composer.updateRememberedValue(coverToggle);
            }
            // Cover control row with the derived checked value from 378.
            androidx.compose.material3.a.a(standaloneCover, (Function1) coverToggle, null, coverEnabled, coverColors, composer, 0, 76);
            composer.endNode();
            // The custom start page row. Its control reflects dualPairStart. The optional stepper
            // row follows it.
            Modifier startPageRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy startPageRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int startPageRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap startPageRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier startPageRowContent = FutureFactory.materializeModifier(composer, startPageRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, startPageRowPolicy);
            ComposeSetter.update(composer, setLocals, startPageRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startPageRowKey)) {
                IntAppender.updateCompositeKey(startPageRowKey, composer, startPageRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, startPageRowContent);
            Modifier startPageTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 startPageTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int startPageTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap startPageTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier startPageTextContent = FutureFactory.materializeModifier(composer, startPageTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, startPageTextPolicy);
            ComposeSetter.update(composer, setLocals, startPageTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), startPageTextKey)) {
                IntAppender.updateCompositeKey(startPageTextKey, composer, startPageTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, startPageTextContent);
            // Title for the custom start page row.
            Renderer.text("\u81ea\u5b9a\u4e49\u62fc\u9875\u5f00\u59cb\u9875", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle startPageHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long startPageHintColor = UiDefaults.themeColors(composer).subtleText;
            // Fixed hint for the custom start page row.
            Renderer.text("\u524d\u51e0\u9875\u5404\u81ea\u5355\u72ec\u5360\u5c4f\uff0c\u4ece\u6307\u5b9a\u9875\u8d77\u4e24\u9875\u5408\u5e76", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), startPageHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, startPageHintStyle, composer, 54, 0, 65528);
            // Closes the start page text column.
            composer.endNode();
            // There is no separate stored flag: the control is on exactly when dualPairStart is 2
            // or more. For example, 0 or 1 shows it off.
            boolean customStartPage = spreadStartPage >= 2;
            // Same rule as the cover row: double page on and direction not "vertical".
            boolean startPageEnabled = doublePage && !Intrinsics.areEqual(readingMode, "vertical");
            long startPageAccent = UiDefaults.themeColors(composer).accent;
            SwitchColors startPageColors = d72.q(UiDefaults.themeColors(composer).onAccent, startPageAccent, composer);
            boolean startPageInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object startPageToggle = composer.rememberedValue();
            if (startPageInputsChanged || startPageToggle == empty) {
                // BubbleToggle tag 6.
                startPageToggle = new BubbleToggle(this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 6);
                composer.updateRememberedValue(startPageToggle);
            }
            // Start page control row.
            androidx.compose.material3.a.a(customStartPage, (Function1) startPageToggle, null, startPageEnabled, startPageColors, composer, 0, 76);
            // Closes the start page row. The stepper is emitted as a separate row after it.
            composer.endNode();
            // Stepper for the custom start page, shown only while it is in effect
            if (spreadStartPage >= 2 && doublePage && !Intrinsics.areEqual(readingMode, "vertical")) {
                // Keyed group for the stepper. The empty group at 483 keeps the slot structure
                // stable when the stepper disappears.
                composer.startReplaceGroup(-1777043660);
                // The stepper row is built differently from the main rows: a.m with 16, 0 and 2,
                // and centered arrangement with flag 54.
                Modifier stepperRowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 0.0F, 2);
                androidx.compose.ui.layout.MeasurePolicy stepperRowPolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.horizontalCenter, centerVertically, composer, 54);
                // The stepper row gets its own composite key and locals, written with the same
                // setter order as the other rows.
                int stepperRowKey = ComposeHelpersKt.currentCompositionKey(composer);
                CompositionLocalMap stepperRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier stepperRowContent = FutureFactory.materializeModifier(composer, stepperRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.update(composer, setMeasurePolicy, stepperRowPolicy);
                ComposeSetter.update(composer, setLocals, stepperRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), stepperRowKey)) {
                    IntAppender.updateCompositeKey(stepperRowKey, composer, stepperRowKey, setKeyHash);
                }
                ComposeSetter.update(composer, setModifier, stepperRowContent);
                // Six change keys, including settings, because SpreadStartStepAction takes the
                // snapshot and steps from its current value.
                boolean decrementInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf) | composer.changedInstance(settings);
                Object decrementCallback = composer.rememberedValue();
                if (decrementInputsChanged || decrementCallback == empty) {
                    // SpreadStartStepAction tag 0, placed before the label, serves as the
                    // decrement. Tag 1 is the increment after the label.
                    decrementCallback = new SpreadStartStepAction(settings, this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 0);
                    composer.updateRememberedValue(decrementCallback);
                }
                Function0 decrementAction = (Function0) decrementCallback;
                // Decrement is allowed only above 2. For example, 3 is enabled and 2 is disabled,
                // so the stepper itself never goes below 2.
                boolean canDecrement = spreadStartPage > 2;
                // Icon button with the decrement icon and flags 196608 and 26. The callback runs
                // only on user action, never during composition.
                IconButtons.iconButton(decrementAction, null, canDecrement, null, StepperIcons.decrement, composer, 196608, 26);
                // Label built from two fixed strings around the current start page number, such as
                // the number 5 between them.
                String startPageLabel = Strings.concat("\u7b2c ", spreadStartPage, " \u9875\u8d77\u5408\u5e76");
                TextStyle startPageLabelStyle = UiDefaults.textStyles(composer).bodyStyle;
                // Label in body style, placed between the two buttons with the a.m modifier using
                // 12, 0 and 2.
                Renderer.text(startPageLabel, androidx.compose.foundation.layout.a.m(modifier, 12.0F, 0.0F, 2), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, startPageLabelStyle, composer, 48, 0, 65532);
                // Same six keys as the decrement, checked again so each remembered slot has its
                // own change checks.
                boolean incrementInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf) | composer.changedInstance(settings);
                Object incrementCallback = composer.rememberedValue();
                if (incrementInputsChanged || incrementCallback == empty) {
                    // SpreadStartStepAction tag 1, the increment.
                    incrementCallback = new SpreadStartStepAction(settings, this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 1);
                    composer.updateRememberedValue(incrementCallback);
                }
                // Increment is allowed only below 99. For example, 98 is enabled and 99 is
                // disabled, which caps what the stepper can request at 99.
                IconButtons.iconButton((Function0) incrementCallback, null, spreadStartPage < 99, null, StepperIcons.increment, composer, 196608, 26);
                // Closes the stepper row inside the replace group, before the group ends.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Empty group used when the stepper is hidden, for example when dualPairStart is 2
                // but double page is off.
                composer.startReplaceGroup(-1775201454);
                composer.endReplaceGroup();
            }
            // The gutter crop row. Its title and hint follow the same node sequence as the main
            // rows.
            Modifier gutterCropRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy gutterCropRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int gutterCropRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap gutterCropRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier gutterCropRowContent = FutureFactory.materializeModifier(composer, gutterCropRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, gutterCropRowPolicy);
            ComposeSetter.update(composer, setLocals, gutterCropRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), gutterCropRowKey)) {
                IntAppender.updateCompositeKey(gutterCropRowKey, composer, gutterCropRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, gutterCropRowContent);
            Modifier gutterCropTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 gutterCropTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int gutterCropTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap gutterCropTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier gutterCropTextContent = FutureFactory.materializeModifier(composer, gutterCropTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, gutterCropTextPolicy);
            ComposeSetter.update(composer, setLocals, gutterCropTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), gutterCropTextKey)) {
                IntAppender.updateCompositeKey(gutterCropTextKey, composer, gutterCropTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, gutterCropTextContent);
            // Title for the gutter crop row.
            Renderer.text("\u4e2d\u7f1d\u88c1\u8fb9", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle gutterCropHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long gutterCropHintColor = UiDefaults.themeColors(composer).subtleText;
            // Fixed hint for the gutter crop row.
            Renderer.text("\u53cc\u9875\u5e76\u6392\u65f6\u88c1\u53bb\u62fc\u63a5\u5904\u4e24\u4fa7\u767d\u8fb9\uff1b\u539f\u751f\u53cc\u9875\u6f2b\u753b\u4e0d\u53d7\u5f71\u54cd", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), gutterCropHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, gutterCropHintStyle, composer, 54, 0, 65528);
            // Closes the gutter crop text column.
            composer.endNode();
            // Current gutter crop setting, shown as the checked value.
            boolean gutterCrop = settings.dualSeamCrop;
            // Five change keys, since this BubbleToggle does not take settings.
            boolean gutterCropInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object gutterCropToggle = composer.rememberedValue();
            if (gutterCropInputsChanged || gutterCropToggle == empty) {
                // BubbleToggle tag 7.
                gutterCropToggle = new BubbleToggle(this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 7);
                composer.updateRememberedValue(gutterCropToggle);
            }
            Function1 gutterCropCallback = (Function1) gutterCropToggle;
            long gutterCropAccent = UiDefaults.themeColors(composer).accent;
            // No enabled flag is computed for this row. The fourth argument is the constant false
            // and the last argument is 92, where the gated rows pass 76.
            androidx.compose.material3.a.a(gutterCrop, gutterCropCallback, null, false, d72.q(UiDefaults.themeColors(composer).onAccent, gutterCropAccent, composer), composer, 0, 92);
            composer.endNode();
            // The simulated gutter row. It is the last row and is built the same way as the gutter
            // crop row.
            Modifier simGutterRowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.g(modifier), 16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy simGutterRowPolicy = ColumnLayout.rowMeasurePolicy(horizontalStart, centerVertically, composer, 48);
            int simGutterRowKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap simGutterRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier simGutterRowContent = FutureFactory.materializeModifier(composer, simGutterRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, simGutterRowPolicy);
            ComposeSetter.update(composer, setLocals, simGutterRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), simGutterRowKey)) {
                IntAppender.updateCompositeKey(simGutterRowKey, composer, simGutterRowKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, simGutterRowContent);
            Modifier simGutterTextModifier = BookContext.weight(rowScope, modifier, 1.0F);
            ug0 simGutterTextPolicy = BoxMeasure.columnMeasurePolicy(verticalTop, alignStart, composer, 0);
            int simGutterTextKey = ComposeHelpersKt.currentCompositionKey(composer);
            CompositionLocalMap simGutterTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier simGutterTextContent = FutureFactory.materializeModifier(composer, simGutterTextModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, simGutterTextPolicy);
            ComposeSetter.update(composer, setLocals, simGutterTextLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), simGutterTextKey)) {
                IntAppender.updateCompositeKey(simGutterTextKey, composer, simGutterTextKey, setKeyHash);
            }
            ComposeSetter.update(composer, setModifier, simGutterTextContent);
            // Title for the simulated gutter row.
            Renderer.text("\u4eff\u771f\u4e2d\u7f1d", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.textStyles(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle simGutterHintStyle = UiDefaults.textStyles(composer).captionStyle;
            long simGutterHintColor = UiDefaults.themeColors(composer).subtleText;
            // Fixed hint for the simulated gutter row.
            Renderer.text("\u53cc\u9875\u62fc\u63a5\u5904\u7684\u88c5\u8ba2\u9ed1\u7ebf\u4e0e\u9634\u5f71\uff1b\u5173\u95ed\u5219\u4e24\u9875\u539f\u6837\u5e76\u6392", androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), simGutterHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, simGutterHintStyle, composer, 54, 0, 65528);
            composer.endNode();
            // Current simulated gutter setting, shown as the checked value.
            boolean simulatedGutter = settings.dualSeamDecor;
            boolean simGutterInputsChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.bookShelf);
            Object simGutterToggle = composer.rememberedValue();
            if (simGutterInputsChanged || simGutterToggle == empty) {
                // BubbleToggle tag 8, the last remembered slot in this composition.
                simGutterToggle = new BubbleToggle(this.context, this.scope, this.pagesState, this.spreadsState, this.currentPageState, this.currentSpreadState, this.pageCountState, this.layoutState, this.database, this.bookId, this.bookShelf, this.zoomState, this.reloadState, this.cropState, this.gutterState, this.orientationState, this.landscape, this.settingsState, (byte) 8);
                composer.updateRememberedValue(simGutterToggle);
            }
            Function1 simGutterCallback = (Function1) simGutterToggle;
            long simGutterAccent = UiDefaults.themeColors(composer).accent;
            // Same argument pattern as the gutter crop row: constant false and last argument 92.
            androidx.compose.material3.a.a(simulatedGutter, simGutterCallback, null, false, d72.q(UiDefaults.themeColors(composer).onAccent, simGutterAccent, composer), composer, 0, 92);
            // Closes the final row. Every startReusableNode above has now been matched by an
            // endNode.
            composer.endNode();
        }
        // Returned on both the skip path and the full composition path. The Function3 contract
        // needs a result, but callers get no data from it.
        return Unit.INSTANCE;
    }
}
