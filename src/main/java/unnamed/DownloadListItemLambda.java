package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * Renders one lazy-list row per item. Kind 0 draws a bookmark row (stateHolder is a long-press
 * callback and fileStore a CoverCache). Any other kind draws a download-task row (stateHolder is a
 * MutableState holding the task list and fileStore a Context). A wrong pairing fails with a
 * ClassCastException.
 */
public final class DownloadListItemLambda extends Lambda implements FourArgFunction {
    public final byte kind;
    public final List items;
    public final Function1 onAction;
    public final Object stateHolder;
    public final Object fileStore;

    public DownloadListItemLambda(List items, Function1 onAction, Object stateHolder, Object fileStore, byte kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
        this.fileStore = fileStore;
    }

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = Colors.EMPTY;
        Object fileStore = this.fileStore;
        Object stateHolder = this.stateHolder;
        List items = this.items;
        Function1 onAction = this.onAction;
        switch (kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onLongPress = (Function1) stateHolder;
                // Unless the caller already knows, record whether the scope argument changed: 4 if
                // it did, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(itemScope) ? 2 : 4;
                }
                // The same for the index: 32 if it changed, 16 if not.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // The mask 147 covers the bits 1, 2, 16 and 128. The result 146 means 2, 16 and
                // 128 are set and bit 1 is clear. Only then, and if the composer allows skipping,
                // is the row left as it was.
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The index must lie inside items, or get throws before any group is opened.
                final MarkerData markerData = (MarkerData) items.get(index);
                composer.startReplaceGroup(1197869428);
                Alignment.Vertical alignment = Alignments.verticalBiasCenter;
                Modifier.Companion noOpModifier = Modifier.Companion;
                Modifier rowModifier = androidx.compose.foundation.layout.d.j(
                        androidx.compose.foundation.layout.d.f(noOpModifier, 1.0f), 76.0f, 0.0f, 2);
                boolean clickChanged = composer.changed(onAction) | composer.changedInstance(markerData);
                // Remembered slots are read in call order, so the click and long-press blocks must
                // keep this order. A new action is built only when the callback or item instance
                // changed, or on first composition when the slot is empty.
                Object clickAction = composer.rememberedValue();
                if (clickChanged || clickAction == emptyMarker2) {
                    clickAction = new MarkerAction(onAction, markerData, (byte) 0);
                    composer.updateRememberedValue(clickAction);
                }
                NoArgAction onClick = (NoArgAction) clickAction;
                boolean longPressChanged = composer.changed(onLongPress) | composer.changedInstance(markerData);
                Object longPressAction = composer.rememberedValue();
                if (longPressChanged || longPressAction == emptyMarker2) {
                    longPressAction = new MarkerAction(onLongPress, markerData, (byte) 1);
                    composer.updateRememberedValue(longPressAction);
                }
                Modifier clickableModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.i(rowModifier, false, onClick, (NoArgAction) longPressAction, 47),
                        16.0f, 8.0f);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ComposeUtils2.AnimatedSwitch, alignment, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = FutureFactory.materializeModifier(composer, clickableModifier);
                Constants3.Defaults.getClass();
                Applier applier = ComposeNode.nodeFactory;
                // A node is created while inserting and reused otherwise. The set calls below then
                // update it in place.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
                ComposeSetter.set(composer, ComposeNode.setLocalMap, rowLocalMap);
                Function2 composeKey = ComposeNode.setCompositeKeyHash;
                // The key hash is written only for a new node or when the stored hash differs,
                // which avoids a redundant write on every recomposition.
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    Lerp.applyKeyHash(rowKeyHash, composer, rowKeyHash, composeKey);
                }
                ComposeSetter.set(composer, ComposeNode.setModifier, rowMaterialized);
                CoverCache coverCache = (CoverCache) fileStore;
                long id = markerData.id;
                String bookTitle = markerData.bookTitle;
                // The cover path comes from the bookmark id, so rows with the same id share one
                // image file.
                FutureFactory.coverImage(coverCache.getBookmarkFile(id).getAbsolutePath(), 52.0f, 72.0f, 8.0f, false, composer, 3504, 16);
                AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 14.0f));
                float weight = 1.0f;
                if (weight <= 0.0d) {
                    Preconditions.fail(Lerp.concatFloat("invalid weight ", weight, "; must be greater than zero"));
                    return null;
                }
                float clampedWeight = Float.MAX_VALUE;
                if (weight <= Float.MAX_VALUE) {
                    clampedWeight = weight;
                }
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(clampedWeight, true);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                int columnKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = FutureFactory.materializeModifier(composer, layoutWeightElement);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, columnPolicy);
                ComposeSetter.set(composer, ComposeNode.setLocalMap, columnLocalMap);
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                    Lerp.applyKeyHash(columnKeyHash, composer, columnKeyHash, composeKey);
                }
                ComposeSetter.set(composer, ComposeNode.setModifier, columnMaterialized);
                String title = markerData.title;
                // A blank bookmark title falls back to the book title, so the first line is never
                // empty.
                if (StringUtils.isBlank(title)) {
                    title = bookTitle;
                }
                ProvidableCompositionLocal valueFactory = MaterialLocals.typography();
                Renderer.text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, ((Typography) composer.consume(valueFactory)).getBodyMedium(), composer, 0, 3120, 55294);
                AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(noOpModifier, 2.0f));
                String subtitle = Lerp.concat(bookTitle, " \u00b7 ", FlagFactory.label(markerData));
                TextStyle bodySmall = ((Typography) composer.consume(valueFactory)).getBodySmall();
                ProvidableCompositionLocal contentColorKey = LocalContentColor.key;
                Renderer.text(subtitle, null, ((ContentColor) composer.consume(contentColorKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, bodySmall, composer, 0, 3120, 55290);
                // Closes the weighted column node. The next endGroup closes the row node and the
                // last one closes the replace group, matching the start order.
                composer.endNode();
                AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 8.0f));
                // Date takes epoch milliseconds and formats in the default time zone. For example,
                // a time on the 7th of March gives "03-07".
                String date = DateFormat.format("MM-dd", new Date(markerData.time)).toString();
                TextStyle modifier = ((Typography) composer.consume(valueFactory)).getLabelSmall();
                long textColor = ((ContentColor) composer.consume(contentColorKey)).secondaryText;
                float alpha = 0.7f;
                Renderer.text(date, null, Color2.withAlpha(alpha, textColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, modifier, composer, 0, 0, 65530);
                composer.endNode();
                composer.endReplaceGroup();
                return unit;
            default:
                androidx.compose.foundation.lazy.LazyItemScope taskScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int taskIndex = ((Number) indexArg).intValue();
                Composer taskComposer = (Composer) composerArg;
                int taskChanged = ((Number) changedArg).intValue();
                // The same change tracking and skip rule as the bookmark branch, applied to the
                // task row.
                if ((taskChanged & 6) == 0) {
                    taskChanged |= !taskComposer.changed(taskScope) ? 2 : 4;
                }
                if ((taskChanged & 48) == 0) {
                    taskChanged |= taskComposer.changed(taskIndex) ? 32 : 16;
                }
                if ((taskChanged & 147) == 146 && taskComposer.getSkipping()) {
                    taskComposer.skipToGroupEnd();
                    return unit;
                }
                OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) items.get(taskIndex);
                taskComposer.startReplaceGroup(-557420731);
                String name = task.getName();
                StringBuilder sb = new StringBuilder();
                // Exactly one of three status prefixes is chosen. Running takes precedence over
                // paused, and neither means finished. All three show done chapters over the
                // chapter count.
                if (task.getRunning()) {
                    sb.append(ProgressText.format("\u4e0b\u8f7d\u4e2d ", "/", task.getDoneCount(), " \u7ae0",
                            task.getChapters().size()));
                } else if (task.getPaused()) {
                    sb.append(ProgressText.format("\u5df2\u6682\u505c \u00b7 ", "/", task.getDoneCount(), " \u7ae0",
                            task.getChapters().size()));
                } else {
                    sb.append(ProgressText.format("\u5df2\u7f13\u5b58 ", "/", task.getDoneCount(), " \u7ae0",
                            task.getChapters().size()));
                }
                // Page progress is appended only when a page total is known. The byte size is
                // appended only when positive, so zero-size tasks show no size.
                if (task.getPagesTotal() > 0) {
                    sb.append(ProgressText.format(" \u00b7 ", "/", task.getPagesDone(), " \u5f20", task.getPagesTotal()));
                }
                if (task.getBytes() > 0) {
                    sb.append(" \u00b7 ".concat(ReaderComposeUtils.formatSize(task.getBytes())));
                }
                String status = sb.toString();
                // Reading the state value during composition makes this row recompose when the
                // task list is replaced.
                List tasks = (List) ((MutableState) stateHolder).getValue();
                androidx.compose.runtime.internal.ComposableLambda statusContent = ComposableLambdas.composableLambda(592637845, new DownloadStatusContent((Context) fileStore, task), taskComposer);
                boolean actionChanged = taskComposer.changed(onAction) | taskComposer.changedInstance(task);
                Object taskAction = taskComposer.rememberedValue();
                if (actionChanged || taskAction == emptyMarker2) {
                    taskAction = new TaskAction(onAction, task);
                    taskComposer.updateRememberedValue(taskAction);
                }
                // Only rows before the last index of the current list get the divider flag. With
                // an empty list, size minus one is -1 and no row gets it.
                ComposeHelpersKt.SettingsItem(name, null, status, null, statusContent, (NoArgAction) taskAction, true, taskIndex < tasks.size() - 1, 0L, false, taskComposer, 1597440, 778);
                taskComposer.endReplaceGroup();
                return unit;
        }
    }
}
