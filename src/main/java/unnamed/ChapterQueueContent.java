/*
 * Compose content lambda that draws a chapter render queue, picking its behaviour from pageKind.
 * Kind 0 wraps the content in a section container by passing a copy of itself with kind 1. Any
 * other kind draws the body. First it keeps the items whose index is in selectedKeys, and it marks
 * the first of them that has a page total but is not finished. Then it draws one row per kept
 * chapter, with a title, a status and a delete action, followed by a bottom bar whose button opens
 * range adjustment. The delete and range actions receive the shared MutableState holders and
 * context passed in at construction.
 */
package unnamed;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;

public final class ChapterQueueContent implements Function3 {
    /**
     * Kind 0 draws the outer container; every other value draws the queue body.
     */
    public final byte pageKind;
    /**
     * Full chapter list, read as ChapterItem. Its order decides the row order.
     */
    public final ArrayList items;
    /**
     * Chapter indexes that are in the queue. Items whose index is absent are not shown.
     */
    public final Set selectedKeys;
    public final MutableState onDeleteRequest;
    public final Context context;
    public final String title;
    public final MutableState rangeState;
    public final MutableState onAdjustRange;

    public ChapterQueueContent(ArrayList items, Set selectedKeys, MutableState onDeleteRequest, Context context, String title, MutableState rangeState, MutableState onAdjustRange, byte pageKind) {
        this.pageKind = pageKind;
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.onDeleteRequest = onDeleteRequest;
        this.context = context;
        this.title = title;
        this.rangeState = rangeState;
        this.onAdjustRange = onAdjustRange;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte pageKind = this.pageKind;
        Unit unit = Unit.INSTANCE;
        switch (pageKind) {
            case 0: {
                Composer composer2_0 = (Composer) p1;
                int changed = (Integer) p2;
                // The mask keeps bits 0 and 4 of the changed flags. A result of 16 means bit 4 is
                // set and bit 0 is clear. Only in that case, and only if the composer allows
                // skipping, is the whole group skipped without redrawing.
                if ((changed & 0x11) == 16 && composer2_0.getSkipping()) {
                    composer2_0.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier modifier2 = androidx.compose.foundation.layout.a.o(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    // The inner content is this same class rebuilt with kind 1 and identical
                    // state, so the container's content reaches the default branch below.
                    ComposeHelpersKt.SectionContainer(modifier2, ComposableLambdas.composableLambda(-1310643991, new ChapterQueueContent(
                            this.items,
                            this.selectedKeys,
                            this.onDeleteRequest,
                            this.context,
                            this.title,
                            this.rangeState,
                            this.onAdjustRange,
                            (byte) 1), composer2_0), composer2_0, 54, 0);
                }
                return unit;
            }
            default: {
                Composer composer2_1 = (Composer) p1;
                int changed_0 = (Integer) p2;

                if ((changed_0 & 0x11) == 16 && composer2_1.getSkipping()) {
                    composer2_1.skipToGroupEnd();
                    return unit;
                }

                // The filter keeps the order of items, not of selectedKeys. Duplicate items with a
                // selected index are all kept.
                ArrayList result = new ArrayList();
                ArrayList items = this.items;
                int i_0 = 0;
                int size_0 = items.size();
                while (i_0 < size_0) {
                    Object item = items.get(i_0);
                    i_0++;
                    if (this.selectedKeys.contains(((ChapterItem) item).index)) {
                        result.add(item);
                    }
                }

                // First queued chapter that is analysed but not yet fully rendered.
                int currentPageIndex = 0;
                // Example: queued chapters with total/done of 3/3, 0/0 and 5/2. The first is
                // skipped as finished, the second because a total of 0 means not yet analysed, and
                // the third is chosen. If every chapter is skipped, the result is null and no row
                // is highlighted.
                int size_1 = result.size();
                Object firstIncomplete;
                ChapterItem chapter;
                int totalPages;
                do {
                    if (currentPageIndex >= size_1) {
                        firstIncomplete = null;
                        break;
                    }
                    firstIncomplete = result.get(currentPageIndex);
                    currentPageIndex++;
                    chapter = (ChapterItem) firstIncomplete;
                    totalPages = chapter.total;
                } while (totalPages <= 0 || chapter.done >= totalPages);

                ChapterItem currentPage = (ChapterItem) firstIncomplete;
                Modifier.Companion modifier = Modifier.Companion;

                // The two branches use different replace-group keys, and the else branch opens and
                // closes an empty group, so the composer can tell which branch ran on a previous
                // pass.
                if (result.isEmpty()) {
                    composer2_1.startReplaceGroup(152926444);
                    TextStyle textStyle_emptyHint = ((Typography) composer2_1.consume(TypographyLocals.LocalTypography)).getBodySmall();
                    long color_emptyHint = ((ContentColor) composer2_1.consume(ContentColorLocals.LocalColors)).muted;
                    Modifier modifier_emptyHint = androidx.compose.foundation.layout.a.l(modifier, 16.0f, 12.0f);
                    Renderer.renderText("队列为空——点下方「范围调整」勾选要渲染的章节", modifier_emptyHint, color_emptyHint, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle_emptyHint, composer2_1, 54, 0, 65528);
                    composer2_1.endReplaceGroup();
                } else {
                    composer2_1.startReplaceGroup(153268281);
                    composer2_1.endReplaceGroup();
                }

                composer2_1.startReplaceGroup(-1103429960);
                // Sentinel compared against rememberedValue() below to detect a slot that has not
                // been filled yet, so remembered objects are created once.
                Object empty = Colors.EMPTY;
                int i_1 = 0;
                int size_2 = result.size();
                while (i_1 < size_2) {
                    Object item_1 = result.get(i_1);
                    i_1++;
                    ChapterItem chapterEntry = (ChapterItem) item_1;
                    int entryTotalPages = chapterEntry.total;
                    int index = chapterEntry.index;
                    int renderedPages = chapterEntry.done;
                    // A chapter counts as complete only when its total is known. For example,
                    // total 5 with done 5 is complete, while total 0 with done 0 is not.
                    boolean isComplete1 = entryTotalPages > 0 && renderedPages >= entryTotalPages;

                    // Highlights a row whose index matches the chosen current chapter and that is
                    // not already complete.
                    boolean isCurrentLevel = currentPage != null && currentPage.index == index && !isComplete1;

                    Modifier baseModifier = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
                    Modifier rowModifier;
                    // The highlighted row uses the accent colour at 0.1 alpha with an 8-unit
                    // rounded shape, built on a modifier given 10 instead of 16. Other rows get
                    // only the 16-based modifier.
                    if (isCurrentLevel) {
                        composer2_1.startReplaceGroup(-2063447414);
                        Modifier paddedBorder = androidx.compose.foundation.layout.a.m(modifier, 10.0f, 0.0f, 2);
                        long pending = ((ContentColor) composer2_1.consume(ContentColorLocals.LocalColors)).accent;
                        rowModifier = androidx.compose.foundation.a.b(paddedBorder, ColorValues.withAlpha(0.1f, pending), CornerShapes.roundedCornerShape(8.0f));
                        composer2_1.endReplaceGroup();
                    } else {
                        composer2_1.startReplaceGroup(-2063014065);
                        composer2_1.endReplaceGroup();
                        rowModifier = androidx.compose.foundation.layout.a.m(modifier, 16.0f, 0.0f, 2);
                    }

                    Modifier rowCell = androidx.compose.foundation.layout.a.m(baseModifier.then(rowModifier), 0.0f, 4.0f, 1);
                    VerticalAlignment rowAlignment = VerticalAlignments.verticalBiasCenter;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, composer2_1, 48);
                    int rowGroupKey = composer2_1.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer2_1.getCurrentCompositionLocalMap();
                    Modifier rowCellMerged = ComposedModifiers.materialize(composer2_1, rowCell);
                    Function0 factory = NodeSetters.constructor;
                    // On first composition the row node is created; on later passes the existing
                    // node is reused. Each startNode here is closed by the endNode at the end of
                    // the loop body.
                    composer2_1.startNode();
                    if (composer2_1.getInserting()) {
                        composer2_1.createNode(factory);
                    } else {
                        composer2_1.useNode();
                    }

                    ComposeSetter.set(composer2_1, NodeSetters.setMeasurePolicy, rowPolicy);
                    ComposeSetter.set(composer2_1, NodeSetters.setCompositionLocalMap, rowLocals);
                    Function2 composeKey = NodeSetters.setCompositeKeyHash;
                    // The compound key hash is written to the node only when the node is new or
                    // the remembered hash differs, which avoids a redundant update on each pass.
                    boolean keyMismatch = composer2_1.getInserting() ||
                            !SharedUtils.objectsEqualNullSafe(composer2_1.rememberedValue(), rowGroupKey);
                    if (keyMismatch) {
                        Lerp.updateIfChanged(rowGroupKey, composer2_1, rowGroupKey, composeKey);
                    }
                    ComposeSetter.set(composer2_1, NodeSetters.setModifier, rowCellMerged);

                    String fmt = chapterEntry.title;
                    // A blank title falls back to a label built from the 1-based position. For
                    // example, index 0 gives "第 1 章".
                    if (StringUtils.isBlank(fmt)) {
                        fmt = Strings.format("第 ", index + 1, " 章");
                    }
                    String title_1 = fmt;
                    CompositionLocal typographyLocal = TypographyLocals.LocalTypography;
                    TextStyle textStyle_titleMd = ((Typography) composer2_1.consume(typographyLocal)).getBodyMedium();
                    long titleColor;
                    if (isCurrentLevel) {
                        composer2_1.startReplaceGroup(754427146);
                        titleColor = ((ContentColor) composer2_1.consume(ContentColorLocals.LocalColors)).accent;
                        composer2_1.endReplaceGroup();
                    } else {
                        composer2_1.startReplaceGroup(754429710);
                        composer2_1.endReplaceGroup();
                        titleColor = ColorValues.disabledColor;
                    }

                    // The fixed weight of 1 lets the title take the row's leftover width, which
                    // pushes the status text and delete action to the end of the row.
                    float titleWeight = 1.0f;
                    if (!(titleWeight > 0.0f)) {
                        Preconditions.checkArgument(Lerp.concat("invalid weight ", titleWeight, "; must be greater than zero"));
                        return null;
                    }
                    if (titleWeight > Float.MAX_VALUE) {
                        titleWeight = Float.MAX_VALUE;
                    }
                    LayoutWeightElement weightElement = new LayoutWeightElement(titleWeight, true);
                    Renderer.renderText(title_1, weightElement, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle_titleMd, composer2_1, 0, 3072, 57336);

                    int totalPages_4 = chapterEntry.total;
                    String chapterStatusText;
                    // The status text has three states. A total of 0 or less shows the
                    // not-yet-analysed label, a complete chapter shows a check mark, and otherwise
                    // the progress is shown as done/total, for example "2/5".
                    if (totalPages_4 <= 0) {
                        chapterStatusText = "待分析";
                    } else if (isComplete1) {
                        chapterStatusText = "✓";
                    } else {
                        chapterStatusText = "" + renderedPages + '/' + totalPages_4;
                    }

                    TextStyle textStyle_statusSm = ((Typography) composer2_1.consume(typographyLocal)).getBodySmall();
                    CompositionLocal colorsLocal;
                    long statusColor;
                    // Both branches set colorsLocal, which the delete label below reuses for its
                    // danger colour.
                    if (isComplete1) {
                        composer2_1.startReplaceGroup(754448682);
                        colorsLocal = ContentColorLocals.LocalColors;
                        statusColor = ((ContentColor) composer2_1.consume(colorsLocal)).accent;
                        composer2_1.endReplaceGroup();
                    } else {
                        composer2_1.startReplaceGroup(754450963);
                        colorsLocal = ContentColorLocals.LocalColors;
                        statusColor = ((ContentColor) composer2_1.consume(colorsLocal)).muted;
                        composer2_1.endReplaceGroup();
                    }
                    long statusTextColor = statusColor;
                    Modifier statusModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11);
                    Renderer.renderText(chapterStatusText, statusModifier, statusTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle_statusSm, composer2_1, 48, 0, 65528);

                    TextStyle textStyle_removeBtn = ((Typography) composer2_1.consume(typographyLocal)).getLabelMedium();
                    long removeBtnColor = ((ContentColor) composer2_1.consume(colorsLocal)).danger;
                    Modifier clippedModifier = ComparisonUtil.clip(modifier, CornerShapes.roundedCornerShape(8.0f));
                    // The interaction source for the delete click is created once per slot and
                    // reused on later compositions.
                    Object bus_rem = composer2_1.rememberedValue();
                    if (bus_rem == empty) {
                        bus_rem = Strings.rememberState(composer2_1);
                    }
                    MutableInteractionSource pressTracker = (MutableInteractionSource) bus_rem;
                    Set exposeMode = this.selectedKeys;
                    // Non-short-circuit | is used so that every changed and changedInstance call
                    // runs on each pass. Skipping one would leave the composer's slot reads out of
                    // step.
                    boolean keysChanged = composer2_1.changedInstance(exposeMode) | composer2_1.changedInstance(chapterEntry);
                    MutableState pageChapter = this.onDeleteRequest;
                    keysChanged = keysChanged | composer2_1.changed(pageChapter);
                    Context exportDir = this.context;
                    keysChanged = keysChanged | composer2_1.changedInstance(exportDir);
                    String exportRoot = this.title;
                    boolean completeSnapshot = keysChanged | composer2_1.changed(exportRoot) | composer2_1.changed(isComplete1);
                    MutableState onConfirm = this.rangeState;
                    boolean itemsStale = completeSnapshot | composer2_1.changed(onConfirm);
                    Object actionsRemovalItem = composer2_1.rememberedValue();
                    // The delete action is rebuilt whenever any input it captures changes, or on
                    // first composition. Otherwise the remembered instance is kept, so a click
                    // never acts on stale selection, context or state.
                    if (itemsStale || actionsRemovalItem == empty) {
                        actionsRemovalItem = new SelectionUpdater(exposeMode, chapterEntry, exportDir, exportRoot, isComplete1, pageChapter, onConfirm);
                        composer2_1.updateRememberedValue(actionsRemovalItem);
                    }
                    Modifier removeBtnClickable = androidx.compose.foundation.a.e(clippedModifier, pressTracker, null, false, null, (NoArgAction) actionsRemovalItem, 28);
                    Modifier removeBtnModifier = androidx.compose.foundation.layout.a.l(removeBtnClickable, 10.0f, 6.0f);
                    Renderer.renderText("删除", removeBtnModifier, removeBtnColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle_removeBtn, composer2_1, 6, 0, 65528);
                    composer2_1.endNode();
                }

                composer2_1.endReplaceGroup();
                // The bottom bar is a second row node, built with the same create-or-reuse and
                // setter steps as each chapter row.
                Modifier bottomBarOuter = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
                VerticalAlignment bottomBarAlignment = VerticalAlignments.verticalBiasTop;
                androidx.compose.ui.layout.MeasurePolicy bottomBarPolicy = ColumnLayout.rowMeasurePolicy(Arrangements.footerArrangement, bottomBarAlignment, composer2_1, 6);
                int bottomBarGroupKey = composer2_1.getCompoundKeyHash();
                CompositionLocalMap bottomBarLocals = composer2_1.getCurrentCompositionLocalMap();
                Modifier bottomBarMerged = ComposedModifiers.materialize(composer2_1, bottomBarOuter);
                Function0 factory_1 = NodeSetters.constructor;
                composer2_1.startNode();
                if (composer2_1.getInserting()) {
                    composer2_1.createNode(factory_1);
                } else {
                    composer2_1.useNode();
                }

                ComposeSetter.set(composer2_1, NodeSetters.setMeasurePolicy, bottomBarPolicy);
                ComposeSetter.set(composer2_1, NodeSetters.setCompositionLocalMap, bottomBarLocals);
                Function2 key_7 = NodeSetters.setCompositeKeyHash;
                boolean keyMismatch_7 = composer2_1.getInserting() ||
                        !SharedUtils.objectsEqualNullSafe(composer2_1.rememberedValue(), bottomBarGroupKey);
                if (keyMismatch_7) {
                    Lerp.updateIfChanged(bottomBarGroupKey, composer2_1, bottomBarGroupKey, key_7);
                }
                ComposeSetter.set(composer2_1, NodeSetters.setModifier, bottomBarMerged);

                MutableState onAdjustRange = this.onAdjustRange;
                // The range-adjust action is created only when the slot is empty. Later
                // compositions reuse it, with the onAdjustRange holder it captured the first time.
                Object rangeOpener = composer2_1.rememberedValue();
                if (rangeOpener == empty) {
                    rangeOpener = new AdjustRangeAction(onAdjustRange, (byte) 19);
                    composer2_1.updateRememberedValue(rangeOpener);
                }
                FlagFactory.iconButton((NoArgAction) rangeOpener, null, false, null, null, null, ComparisonUtil.rangeButtonContent, composer2_1, 805306374, 510);

                composer2_1.endNode();
                return unit;
            }
        }
    }
}
