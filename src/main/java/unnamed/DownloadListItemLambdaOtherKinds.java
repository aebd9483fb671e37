/*
 * Draws one bookmark row of a lazy list: the item at the given index is read from items as a
 * MarkerData, a tap and a long press are remembered as MarkerAction objects, and a row node is
 * emitted holding the cover image, a weighted column with the title and a "book · label" subtitle,
 * and a short date. The four fields are set once by the constructor and read on every call to
 * invoke. Nodes must open and close in order: the column opens inside the row, so the first
 * endNode closes the column and the second closes the row, and the replace group opened first is
 * closed last.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import android.text.format.DateFormat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

// DownloadListItemLambda's kind 0 (a bookmark row: cover, title, "book · label", date), moved here
// unchanged; the task row (the other kinds) is in DownloadListItemLambda. It goes back when
// MarkerAction and FlagFactory.label(MarkerData) are known (and getBookmarkFile/time are pointed).
final class DownloadListItemLambdaOtherKinds {
    /**
     * Indexed by the lazy-list index; every element must be a MarkerData or the cast in invoke
     * fails.
     */
    public final List items;
    /**
     * Receives the tapped row's MarkerData through a MarkerAction of kind 0.
     */
    public final Function1 onAction;
    /**
     * Typed as Object, but invoke casts it to Function1 and uses it as the long-press callback
     * (MarkerAction kind 1).
     */
    public final Object stateHolder;
    /**
     * Cast to CoverCache in invoke to find a bookmark's cover file from its id.
     */
    public final Object fileStore;

    // The fields as DownloadListItemLambda declares them.
    DownloadListItemLambdaOtherKinds(List items, Function1 onAction, Object stateHolder, Object fileStore) {
        this.items = items;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
        this.fileStore = fileStore;
    }

    /**
     * The four arguments arrive as Object in the order scope, index, composer, changed flags, and
     * each is cast before use.
     */
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = Colors.EMPTY;
        Object fileStore = this.fileStore;
        Object stateHolder = this.stateHolder;
        List items = this.items;
        Function1 onAction = this.onAction;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Function1 onLongPress = (Function1) stateHolder;
        // When the caller gave no change information for the scope, the composer is asked and the
        // answer is recorded in the flags; the index is handled the same way below.
        if ((changed & 6) == 0) {
            changed |= !composer.changed(itemScope) ? 2 : 4;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when neither the scope nor the index is reported changed and
        // the composer allows skipping; otherwise the whole row is emitted again.
        if ((changed & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        final MarkerData markerData = (MarkerData) items.get(index);
        composer.startReplaceGroup(1197869428);
        Alignment.Vertical alignment = Alignments.verticalBiasCenter;
        Modifier.Companion noOpModifier = Modifier.Companion;
        Modifier rowModifier = androidx.compose.foundation.layout.d.j(
                androidx.compose.foundation.layout.d.f(noOpModifier, 1.0f), 76.0f, 0.0f, 2);
        // The tap action is rebuilt only when onAction or the marker instance changed, or when no
        // value has been remembered yet (the empty sentinel). Otherwise the same object is reused,
        // so the clickable modifier sees a stable callback.
        boolean clickChanged = composer.changed(onAction) | composer.changedInstance(markerData);
        Object clickAction = composer.rememberedValue();
        if (clickChanged || clickAction == emptyMarker2) {
            clickAction = new MarkerAction(onAction, markerData, (byte) 0);
            composer.updateRememberedValue(clickAction);
        }
        NoArgAction onClick = (NoArgAction) clickAction;
        // The long press uses the next remembered slot, so these two remember steps must keep
        // their order.
        boolean longPressChanged = composer.changed(onLongPress) | composer.changedInstance(markerData);
        Object longPressAction = composer.rememberedValue();
        if (longPressChanged || longPressAction == emptyMarker2) {
            longPressAction = new MarkerAction(onLongPress, markerData, (byte) 1);
            composer.updateRememberedValue(longPressAction);
        }
        Modifier clickableModifier = androidx.compose.foundation.layout.a.l(
                androidx.compose.foundation.a.i(rowModifier, false, onClick, (NoArgAction) longPressAction, 47),
                16.0f, 8.0f);
        // The row's measure policy centres its children vertically.
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ComposeUtils2.AnimatedSwitch, alignment, composer, 48);
        int rowKeyHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = FutureFactory.materializeModifier(composer, clickableModifier);
        Constants3.Defaults.getClass();
        Applier applier = ComposeNode.nodeFactory;
        // The node is created on first composition and reused on recomposition; its measure
        // policy, locals, key hash and modifier are then set, in that order.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier);
        } else {
            composer.useNode();
        }
        ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
        ComposeSetter.set(composer, ComposeNode.setLocalMap, rowLocalMap);
        Function2 composeKey = ComposeNode.setCompositeKeyHash;
        // The key hash is written only when inserting or when the stored hash differs, which
        // avoids a redundant write.
        if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            Lerp.applyKeyHash(rowKeyHash, composer, rowKeyHash, composeKey);
        }
        ComposeSetter.set(composer, ComposeNode.setModifier, rowMaterialized);
        CoverCache coverCache = (CoverCache) fileStore;
        long id = markerData.id;
        String bookTitle = markerData.bookTitle;
        FutureFactory.coverImage(coverCache.getBookmarkFile(id).getAbsolutePath(), 52.0f, 72.0f, 8.0f, false, composer, 3504, 16);
        AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 14.0f));
        // A weight of 1.0 passes both checks and becomes clampedWeight 1.0, so the column takes
        // the width left between the cover and the date.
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
        // The column is nested inside the row; it is closed before the date spacer and text are
        // added, so those two become the row's last children.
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
        // A blank marker title falls back to the book title; for example, a blank title in book
        // "X" shows "X" on the first line and "X · label" below it.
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
        composer.endNode();
        AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 8.0f));
        // The time is treated as epoch milliseconds and shown as month and day only, with no year;
        // a March 5 time shows "03-05".
        String date = DateFormat.format("MM-dd", new Date(markerData.time)).toString();
        TextStyle modifier = ((Typography) composer.consume(valueFactory)).getLabelSmall();
        // The date uses the secondary text colour at 70% alpha.
        long textColor = ((ContentColor) composer.consume(contentColorKey)).secondaryText;
        float alpha = 0.7f;
        Renderer.text(date, null, Color2.withAlpha(alpha, textColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, modifier, composer, 0, 0, 65530);
        composer.endNode();
        composer.endReplaceGroup();
        return unit;
    }
}
