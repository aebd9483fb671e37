/*
 * Renders a reader control panel as a Compose content lambda. An outer box holds a column with an
 * optional page slider row and a toolbar row, and a page-jump overlay follows as the box's second
 * child. The constructor only captures state holders, settings and services, and invoke forwards
 * them into the action and icon objects it builds. invoke emits layout nodes by hand in a strict
 * nesting order and reads composer slots through rememberedValue in a fixed sequence, so the order
 * of these calls must stay the same on every recomposition. The direction string in the settings
 * moves the page labels for "rtl" and clears the flag passed to several toolbar buttons for
 * "vertical".
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.FloatState;
import androidx.compose.material3.Typography;

public final class ReaderPagerContent implements Function3 {
    /**
     * Its int value keys the remembered slider position and is also passed into the page and
     * slider actions.
     */
    public final IntState pagerState;
    public final long backgroundColor;
    /**
     * Its direction field is compared with "rtl" and "vertical" throughout invoke; panelRead and
     * dualForcedByLandscape also gate toolbar buttons.
     */
    public final EffectiveReaderSettings layoutSettings;
    /**
     * The slider row is emitted only when this holds more than 1; the same value is the total
     * handed to the overlay.
     */
    public final IntState pageCount;
    public final long contentColor;
    public final MutableState scrollState;
    public final PageCallbackRef pageIndexState;
    public final MutableState pagerPageCount;
    public final ChapterProvider pageSelector;
    public final CoroutineScope pageLoader;
    public final MutableState pageFlagState;
    public final Context context;
    public final MutableState menuState;
    public final MutableState dialogState;
    public final MutableState bookmarkState;
    public final MutableLongState progressConfig;
    public final MutableState chapterState;
    public final MutableState searchState;
    public final MutableState themeState;
    /**
     * When true it clears the flag of the fifth toolbar button and is passed to its ActionIcon.
     */
    public final boolean readOnly;
    public final MutableState highlightState;
    public final AppDatabase database;
    public final ReaderSettings readerSettings;
    /**
     * A non-null value adds the selection button at the start of the toolbar.
     */
    public final MutableState selectionState;
    /**
     * Holds a nullable Integer; null means the overlay gets no target.
     */
    public final MutableState targetPageState;
    /**
     * Compared with composer.changed, so a new title rebuilds every ToolbarAction.
     */
    public final String pageTitle;
    /**
     * When true it clears the flag of the second toolbar button.
     */
    public final boolean showDivider;
    public final MutableState selectionActionState;
    public final MutableLongState toolbarConfig;
    public final IntState primaryIndexState;
    public final IntState secondaryIndexState;
    public final IntState tertiaryIndexState;
    public final MutableState pendingActionState;
    public final MutableState moreMenuState;
    /**
     * Its value is read as a Map and handed to the overlay.
     */
    public final MutableState pageMarksState;

    public ReaderPagerContent(IntState pagerState, long backgroundColor, EffectiveReaderSettings layoutSettings,
            IntState pageCount, long contentColor, MutableState scrollState, PageCallbackRef pageIndexState,
            MutableState pagerPageCount, ChapterProvider pageSelector, CoroutineScope pageLoader,
            MutableState pageFlagState, Context context, MutableState menuState, MutableState dialogState,
            MutableState bookmarkState, MutableLongState progressConfig, MutableState chapterState, MutableState searchState,
            MutableState themeState, boolean readOnly, MutableState highlightState, AppDatabase database,
            ReaderSettings readerSettings, MutableState selectionState, MutableState targetPageState,
            String pageTitle, boolean showDivider, MutableState selectionActionState, MutableLongState toolbarConfig,
            IntState primaryIndexState, IntState secondaryIndexState, IntState tertiaryIndexState,
            MutableState pendingActionState, MutableState moreMenuState, MutableState pageMarksState) {
        this.pagerState = pagerState;
        this.backgroundColor = backgroundColor;
        this.layoutSettings = layoutSettings;
        this.pageCount = pageCount;
        this.contentColor = contentColor;
        this.scrollState = scrollState;
        this.pageIndexState = pageIndexState;
        this.pagerPageCount = pagerPageCount;
        this.pageSelector = pageSelector;
        this.pageLoader = pageLoader;
        this.pageFlagState = pageFlagState;
        this.context = context;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.bookmarkState = bookmarkState;
        this.progressConfig = progressConfig;
        this.chapterState = chapterState;
        this.searchState = searchState;
        this.themeState = themeState;
        this.readOnly = readOnly;
        this.highlightState = highlightState;
        this.database = database;
        this.readerSettings = readerSettings;
        this.selectionState = selectionState;
        this.targetPageState = targetPageState;
        this.pageTitle = pageTitle;
        this.showDivider = showDivider;
        this.selectionActionState = selectionActionState;
        this.toolbarConfig = toolbarConfig;
        this.primaryIndexState = primaryIndexState;
        this.secondaryIndexState = secondaryIndexState;
        this.tertiaryIndexState = tertiaryIndexState;
        this.pendingActionState = pendingActionState;
        this.moreMenuState = moreMenuState;
        this.pageMarksState = pageMarksState;
    }

    /**
     * composerArg must be a Composer and changedArg an Integer of change flags; scopeArg is not
     * read, and Unit.INSTANCE is returned on every path.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        EffectiveReaderSettings settings = this.layoutSettings;
        String readingMode = settings.direction;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        Unit unit = Unit.INSTANCE;
        // Skipping is possible only when bit 0x10 is set and bit 0x01 is clear: flags 16 give 16 &
        // 17 = 16 and may skip, flags 17 or 0 never do; skipToGroupEnd leaves this lambda's slots
        // untouched.
        if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        IntState pagerState = this.pagerState;
        // The position comes from ComposeHelpers.rememberPagePosition when the pager's int value
        // differs from the one stored by composer.changed, or when the slot is still unset;
        // otherwise the slot's object is reused.
        boolean pageChanged = composer.changed(pagerState.getIntValue());
        Object remembered = composer.rememberedValue();
        // rememberedValue returns this sentinel for a slot that was never set; every cached object
        // below is tested against it.
        Object empty = ComposerConstants.empty;
        FloatAnimation position = (FloatAnimation) (pageChanged || remembered == empty
                ? ComposeHelpers.rememberPagePosition(pagerState.getIntValue(), composer) : remembered);

        // outer box
        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
        // Each layout node here follows the same sequence: start a reusable node, create it only
        // while inserting or else reuse it, then set the measure policy, locals, key hash and
        // modifier, and add children before endNode. This outer box is closed by the last endNode
        // in the method.
        int boxKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Modifier boxModifier = ComposedModifiers.materialize(composer, emptyModifier);
        Function0 nodeFactory = UiNodeSetters.constructor;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
        Updater.set(composer, setMeasurePolicy, boxPolicy);
        Function2 setLocals = UiNodeSetters.setResolvedLocals;
        Updater.set(composer, setLocals, boxLocals);
        Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
        // The key hash is written only on insertion or when the stored one differs; this
        // rememberedValue read also takes a slot, so it counts in the slot order.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        Function2 setModifier = UiNodeSetters.setModifier;
        Updater.set(composer, setModifier, boxModifier);

        // panel column with background; touches on it are consumed
        Modifier fullWidth = androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F);
        // The modifier chain wraps the full-width modifier with the background colour and
        // rectangle shape, then with system bar padding, then with pointer input and fixed
        // offsets.
        Shape rectangle = Shapes.rectangle;
        Modifier panelModifier = InsetModifiers.systemBarsPadding(
                androidx.compose.foundation.a.b(fullWidth, backgroundColor, rectangle));
        // The block is created once, and pointerInput gets Unit.INSTANCE as its key, which never
        // changes, so the same block instance is passed on every recomposition.
        Object touchBlock = composer.rememberedValue();
        if (touchBlock == empty) {
            touchBlock = new SuspendBlock(2, null, (byte) 7);
            composer.updateRememberedValue(touchBlock);
        }
        Modifier columnModifier = androidx.compose.foundation.layout.a.l(
                PointerInputModifiers.pointerInput(panelModifier, unit, (Function2) touchBlock), 8.0F, 4.0F);
        // The column node is closed by the second of the two endNode calls after the toolbar.
        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.columnArrangement,
                Alignments.start, composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, columnPolicy);
        Updater.set(composer, setLocals, columnLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            ComposeHelpers.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        Updater.set(composer, setModifier, columnMaterialized);

        IntState pageCount = this.pageCount;
        int count = pageCount.getIntValue();
        long contentColor = this.contentColor;
        // This guard also keeps the upper bound count - 1 given to coerceIn at 1 or more. The two
        // branches use different group keys, so a page count crossing 1 swaps the slider group for
        // the empty one.
        if (count > 1) {
            // page slider row, only for content with more than one page
            composer.startReplaceGroup(-1565712994);
            Modifier sliderRowModifier = androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F);
            MeasurePolicy sliderRowPolicy = RowLayout.rowMeasurePolicy(Arrangements.sliderRowArrangement,
                    centerVertically, composer, 48);
            int sliderKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap sliderLocals = composer.getCurrentCompositionLocalMap();
            Modifier sliderMaterialized = ComposedModifiers.materialize(composer, sliderRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, sliderRowPolicy);
            Updater.set(composer, setLocals, sliderLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), sliderKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(sliderKeyHash, composer, sliderKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, sliderMaterialized);
            // Computed once and shared by both end buttons and the choice of which label shows
            // which number.
            boolean rtl = Intrinsics.areEqual(readingMode, "rtl");
            // The two end buttons get the same state holders and differ only in the byte passed to
            // PlaybackToggleTask (0 here, 1 at the far end) and to PageJumpAction (2 and 3), and
            // in their lambda keys.
            IconButtons.iconButton(new PlaybackToggleTask(rtl, pageCount, position, scrollState, pageIndexState,
                    pagerPageCount, pagerState, pageSelector, pageLoader, pageFlagState, context, menuState,
                    dialogState, bookmarkState, progressConfig, chapterState, searchState, themeState, readOnly,
                    highlightState, database, readerSettings, selectionState, (byte) 0), null, false, null,
                    ComposableLambdas.rememberLambda(-1368193172, new PageJumpAction(rtl, contentColor, (byte) 2),
                            composer), composer, 196608, 30);
            // Outside rtl the first label shows the current page as a 1-based number: a position
            // of 4.6 truncates to 4 and, when that lies within the bounds 0 and count - 1 given to
            // coerceIn, shows "5". In rtl mode the total moves to this side.
            String startLabel = rtl ? String.valueOf(pageCount.getIntValue())
                    : String.valueOf(Ranges.coerceIn((int) position.getFloatValue(), 0, pageCount.getIntValue() - 1) + 1);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyle startStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            long startColor = Colors.withAlpha(0.85F, contentColor);
            Texts.text(startLabel, androidx.compose.foundation.layout.d.r(emptyModifier, 36.0F), startColor, 0L, null,
                    null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, startStyle, composer, 48, 0, 65016);
            // The slider content is composed with LocalLayoutDirection set to Rtl when the mode is
            // "rtl" and Ltr otherwise; the mode is compared again here instead of reusing rtl,
            // with the same result.
            CompositionLocals.provide(
                    CompositionLocals.LocalLayoutDirection.provides(Intrinsics.areEqual(readingMode, "rtl") ? LayoutDirection.Rtl
                            : LayoutDirection.Ltr),
                    ComposableLambdas.rememberLambda(1908771407,
                            new PageSlider(contentColor, position, settings, pageCount, readOnly, targetPageState,
                                    scrollState, pageIndexState, pagerPageCount, pagerState, pageSelector,
                                    pageLoader, pageFlagState, context, menuState, dialogState, bookmarkState,
                                    progressConfig, chapterState, searchState, themeState, highlightState,
                                    database, readerSettings, selectionState),
                            composer),
                    composer, 56);
            // The mirror of the first label: in rtl mode the current page sits at the end of the
            // row and the total at the start.
            String endLabel = rtl
                    ? String.valueOf(Ranges.coerceIn((int) position.getFloatValue(), 0, pageCount.getIntValue() - 1) + 1)
                    : String.valueOf(pageCount.getIntValue());
            TextStyle endStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            long endColor = Colors.withAlpha(0.85F, contentColor);
            Texts.text(endLabel, androidx.compose.foundation.layout.d.r(emptyModifier, 36.0F), endColor, 0L, null,
                    null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, endStyle, composer, 48, 0, 65016);
            IconButtons.iconButton(new PlaybackToggleTask(rtl, pageCount, position, scrollState, pageIndexState,
                    pagerPageCount, pagerState, pageSelector, pageLoader, pageFlagState, context, menuState,
                    dialogState, bookmarkState, progressConfig, chapterState, searchState, themeState, readOnly,
                    highlightState, database, readerSettings, selectionState, (byte) 1), null, false, null,
                    ComposableLambdas.rememberLambda(176733795, new PageJumpAction(rtl, contentColor, (byte) 3),
                            composer), composer, 196608, 30);
            // Closes the slider row node; the replace group is closed after it.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // An empty group with its own key keeps the group structure the same shape when the
            // slider is left out.
            composer.startReplaceGroup(-1560970862);
            composer.endReplaceGroup();
        }

        // toolbar row
        Modifier toolbarModifier = androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F);
        // The toolbar row node is closed by the first of the two endNode calls that follow the
        // toolbar.
        MeasurePolicy toolbarPolicy = RowLayout.rowMeasurePolicy(Arrangements.toolbarRowArrangement,
                centerVertically, composer, 54);
        int toolbarKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap toolbarLocals = composer.getCurrentCompositionLocalMap();
        Modifier toolbarMaterialized = ComposedModifiers.materialize(composer, toolbarModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, toolbarPolicy);
        Updater.set(composer, setLocals, toolbarLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), toolbarKeyHash)) {
            ComposeHelpers.applyCompositeKeyHash(toolbarKeyHash, composer, toolbarKeyHash, setKeyHash);
        }
        Updater.set(composer, setModifier, toolbarMaterialized);
        // The StateToggleAction is remembered once with no keys, so it keeps the
        // selectionActionState captured on first composition.
        if (selectionState.getValue() != null) {
            composer.startReplaceGroup(-955898946);
            Object selectionAction = composer.rememberedValue();
            if (selectionAction == empty) {
                selectionAction = new StateToggleAction(selectionActionState, (byte) 3);
                composer.updateRememberedValue(selectionAction);
            }
            IconButtons.iconButton((Function0) selectionAction, null, false, null,
                    ComposableLambdas.rememberLambda(-2141844180, new MenuIconContent((byte) 2, contentColor), composer),
                    composer, 196614, 30);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-955606802);
            composer.endReplaceGroup();
        }
        String title = pageTitle;
        // The non-short-circuit | makes every changed and changedInstance call run; each compares
        // and records its argument in its own slot, so skipping one would shift the slots read
        // after it. A change in any of the six inputs rebuilds this action.
        boolean firstChanged = composer.changedInstance(context) | composer.changedInstance(pageLoader)
                | composer.changedInstance(database) | composer.changed(title)
                | composer.changedInstance(pageSelector) | composer.changedInstance(settings);
        Object firstAction = composer.rememberedValue();
        if (firstChanged || firstAction == empty) {
            // The five ToolbarAction objects take the same arguments and differ only in their
            // trailing byte: 3, 4, 0, 1 and 2 in toolbar order.
            ToolbarAction action = new ToolbarAction(settings, toolbarConfig, context, pageLoader, dialogState,
                    menuState, primaryIndexState, secondaryIndexState, tertiaryIndexState, pendingActionState,
                    database, title, pageSelector, progressConfig, bookmarkState, chapterState, searchState,
                    themeState, readOnly, scrollState, (byte) 3);
            composer.updateRememberedValue(action);
            firstAction = action;
        }
        // The boolean passed as third argument is false only in "vertical" mode.
        IconButtons.iconButton((Function0) firstAction, null, !Intrinsics.areEqual(readingMode, "vertical"), null,
                ComposableLambdas.rememberLambda(1947860305, new ModeSwitchIcon(settings, contentColor, (byte) 1), composer),
                composer, 196608, 26);
        boolean vertical = Intrinsics.areEqual(readingMode, "vertical");
        boolean showDivider = this.showDivider;
        // True only when the mode is not "vertical", dualForcedByLandscape is false and
        // showDivider is false; the same value also goes to ReaderModeIconContent.
        boolean secondEnabled = !vertical && !settings.dualForcedByLandscape && !showDivider;
        boolean secondChanged = composer.changedInstance(context) | composer.changedInstance(pageLoader)
                | composer.changedInstance(database) | composer.changed(title)
                | composer.changedInstance(pageSelector) | composer.changedInstance(settings);
        Object secondAction = composer.rememberedValue();
        if (secondChanged || secondAction == empty) {
            ToolbarAction action = new ToolbarAction(settings, toolbarConfig, context, pageLoader, dialogState,
                    menuState, primaryIndexState, secondaryIndexState, tertiaryIndexState, pendingActionState,
                    database, title, pageSelector, progressConfig, bookmarkState, chapterState, searchState,
                    themeState, readOnly, scrollState, (byte) 4);
            composer.updateRememberedValue(action);
            secondAction = action;
        }
        ComposableLambda secondIcon = ComposableLambdas.rememberLambda(1820503304,
                new ReaderModeIconContent(secondEnabled, contentColor, settings, showDivider), composer);
        IconButtons.iconButton((Function0) secondAction, null, secondEnabled, null, secondIcon, composer, 196608, 26);
        // Follows the same rule as the first button: false only in "vertical" mode.
        boolean thirdEnabled = !Intrinsics.areEqual(readingMode, "vertical");
        boolean thirdChanged = composer.changedInstance(context) | composer.changedInstance(pageLoader)
                | composer.changedInstance(database) | composer.changed(title)
                | composer.changedInstance(pageSelector) | composer.changedInstance(settings);
        Object thirdAction = composer.rememberedValue();
        if (thirdChanged || thirdAction == empty) {
            ToolbarAction action = new ToolbarAction(settings, toolbarConfig, context, pageLoader, dialogState,
                    menuState, primaryIndexState, secondaryIndexState, tertiaryIndexState, pendingActionState,
                    database, title, pageSelector, progressConfig, bookmarkState, chapterState, searchState,
                    themeState, readOnly, scrollState, (byte) 0);
            composer.updateRememberedValue(action);
            thirdAction = action;
        }
        ComposableLambda thirdIcon = ComposableLambdas.rememberLambda(-1411275383,
                new ActionIcon(settings, thirdEnabled, contentColor, (byte) 0), composer);
        IconButtons.iconButton((Function0) thirdAction, null, thirdEnabled, null, thirdIcon, composer, 196608, 26);
        // Emitted only when panelRead is true and the mode is not "vertical"; the replace group
        // keeps its slots apart from those of the buttons after it.
        if (settings.panelRead && !Intrinsics.areEqual(readingMode, "vertical")) {
            composer.startReplaceGroup(-949997755);
            boolean fourthChanged = composer.changedInstance(settings) | composer.changedInstance(context)
                    | composer.changedInstance(pageLoader) | composer.changedInstance(database)
                    | composer.changed(title) | composer.changedInstance(pageSelector);
            Object fourthAction = composer.rememberedValue();
            if (fourthChanged || fourthAction == empty) {
                ToolbarAction action = new ToolbarAction(settings, toolbarConfig, context, pageLoader, dialogState,
                        menuState, primaryIndexState, secondaryIndexState, tertiaryIndexState, pendingActionState,
                        database, title, pageSelector, progressConfig, bookmarkState, chapterState, searchState,
                        themeState, readOnly, scrollState, (byte) 1);
                composer.updateRememberedValue(action);
                fourthAction = action;
            }
            ComposableLambda fourthIcon = ComposableLambdas.rememberLambda(1509569059,
                    new ModeSwitchIcon(settings, contentColor, (byte) 0), composer);
            IconButtons.iconButton((Function0) fourthAction, null, false, null, fourthIcon, composer, 196608, 30);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-948113234);
            composer.endReplaceGroup();
        }
        boolean fifthChanged = composer.changedInstance(settings) | composer.changedInstance(context)
                | composer.changedInstance(pageLoader) | composer.changedInstance(database)
                | composer.changed(title) | composer.changedInstance(pageSelector);
        Object fifthAction = composer.rememberedValue();
        if (fifthChanged || fifthAction == empty) {
            ToolbarAction action = new ToolbarAction(settings, toolbarConfig, context, pageLoader, dialogState,
                    menuState, primaryIndexState, secondaryIndexState, tertiaryIndexState, pendingActionState,
                    database, title, pageSelector, progressConfig, bookmarkState, chapterState, searchState,
                    themeState, readOnly, scrollState, (byte) 2);
            composer.updateRememberedValue(action);
            fifthAction = action;
        }
        // True only when the mode is not "vertical" and readOnly is false; this ActionIcon
        // receives readOnly where the third button's receives thirdEnabled.
        IconButtons.iconButton((Function0) fifthAction, null, !Intrinsics.areEqual(readingMode, "vertical") && !readOnly,
                null, ComposableLambdas.rememberLambda(-348086774,
                        new ActionIcon(settings, readOnly, contentColor, (byte) 1), composer),
                composer, 196608, 26);
        // Remembered once with no keys, like the selection action, so it stays bound to the first
        // moreMenuState.
        Object moreAction = composer.rememberedValue();
        if (moreAction == empty) {
            moreAction = new StateToggleAction(moreMenuState, (byte) 2);
            composer.updateRememberedValue(moreAction);
        }
        IconButtons.iconButton((Function0) moreAction, null, false, null,
                ComposableLambdas.rememberLambda(715101835, new MenuIconContent((byte) 1, contentColor), composer),
                composer, 196614, 30);
        // These close the toolbar row and then the column, in that order, so the overlay below
        // becomes the outer box's second child.
        composer.endNode();
        composer.endNode();

        // page jump indicator overlay
        boolean hasTarget = targetPageState.getValue() != null;
        // A null target gives hasTarget false and target 0, so AnimatedPageContent always receives
        // an int.
        Integer targetPage = (Integer) targetPageState.getValue();
        int target = targetPage != null ? targetPage.intValue() : 0;
        int total = pageCount.getIntValue();
        Map marks = (Map) pageMarksState.getValue();
        // The seek action is rebuilt whenever composer.changed sees a different position object,
        // so it never keeps an older FloatAnimation; 17 is the byte passed to PageSeekAction.
        boolean positionChanged = composer.changed(position);
        Object seekAction = composer.rememberedValue();
        if (positionChanged || seekAction == empty) {
            seekAction = new PageSeekAction(position, (byte) 17);
            composer.updateRememberedValue(seekAction);
        }
        AnimatedPageContentKt.AnimatedPageContent(hasTarget, target, total, marks, (NoArgAction) seekAction,
                Intrinsics.areEqual(readingMode, "rtl"), androidx.compose.foundation.layout.b.a.b(), composer, 0);
        // Closes the outer box opened at the start of the method.
        composer.endNode();
        return unit;
    }
}
