/*
 * Lays out the items of an online book detail through either SettingsMerger.lazyColumn or
 * GridLayouts.lazyGrid, chosen on each composition from the layoutMode state. The constructor
 * captures the book detail, its item list, several strings, a selected id, a click callback and a
 * set of MutableState and SnapshotStateList holders. invoke receives the padding, the Composer and
 * the changed-bit mask from Compose. Both branches remember one ItemActions object, keyed on the
 * same ten inputs, and pass it to the lazy layout as its content builder, so the captured values
 * reach the items only through that object.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import androidx.compose.ui.Modifier;

import com.brabenia.reader.app.online.BookSource;
import com.brabenia.reader.app.online.OnlineBookDetail;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BookDetailLambda2 implements Function3 {
    /**
     * The constructor sets this to 1, so invoke takes its default branch for every instance built
     * through it.
     */
    public final byte type;
    /**
     * Object-typed fields are cast back in invoke: content to OnlineBookDetail, listOrState to
     * List, context, source, sortState and key to String, and scrollState to SnapshotStateList; a
     * different runtime type would throw ClassCastException there.
     */
    public final Object content;
    public final Object listOrState;
    public final MutableState labelState;
    public final Object context;
    public final Object source;
    /**
     * Passed unchanged into ItemActions, and also one of the keys that decide when the remembered
     * ItemActions is rebuilt.
     */
    public final long selectedId;
    public final Object sortState;
    public final Object key;
    public final Function1 onItemClick;
    public final MutableState sortReversed;
    /**
     * Compared with "list" and "grid4": "list" gives the column layout, "grid4" a four-column
     * grid, and any other value a three-column grid.
     */
    public final MutableState layoutMode;
    public final MutableState filterState;
    public final Object scrollState;
    public final MutableState moreState;
    public final MutableState tagState;
    public final MutableState searchState;
    public final MutableState selectedState;

    public BookDetailLambda2(OnlineBookDetail content, List listOrState, MutableState labelState, String context, String source, long selectedId, String sortState, String key, Function1 onItemClick, MutableState sortReversed, MutableState layoutMode, MutableState filterState, SnapshotStateList scrollState, MutableState moreState, MutableState tagState, MutableState searchState, MutableState selectedState) {
        this.type = (byte) 1;
        this.content = content;
        this.listOrState = listOrState;
        this.labelState = labelState;
        this.context = context;
        this.source = source;
        this.selectedId = selectedId;
        this.sortState = sortState;
        this.key = key;
        this.onItemClick = onItemClick;
        this.sortReversed = sortReversed;
        this.layoutMode = layoutMode;
        this.filterState = filterState;
        this.scrollState = scrollState;
        this.moreState = moreState;
        this.tagState = tagState;
        this.searchState = searchState;
        this.selectedState = selectedState;
    }

    /**
     * Arguments arrive untyped as padding, Composer and changed mask; the padding is cast to Dp
     * and its value feeds the content insets of both layouts.
     */
    @Override
    public final Object invoke(Object paddingValue, Object composerValue, Object changedValue) {
        byte mode = this.type;
        Unit unit = Unit.INSTANCE;
        int i = 2;
        Object scrollStateHolder = this.scrollState;
        Object keyValue = this.key;
        Object sortStateValue = this.sortState;
        Object sourceValue = this.source;
        Object contentValue = this.content;
        Object contextValue = this.context;
        Object listValue = this.listOrState;
        switch (mode) {
            // Kind 0 (the scaffold around the detail content) is in BookDetailLambda2OtherKinds.java until its names compile.
            default:
                OnlineBookDetail onlineBookDetail = (OnlineBookDetail) contentValue;
                List list = (List) listValue;
                String contextText = (String) contextValue;
                String sourceText = (String) sourceValue;
                String sortText = (String) sortStateValue;
                String keyText = (String) keyValue;
                SnapshotStateList listState = (SnapshotStateList) scrollStateHolder;
                Dp detailPadding = (Dp) paddingValue;
                Composer detailComposer = (Composer) composerValue;
                int detailChanged = ((Integer) changedValue).intValue();
                ColorDefaults colorDefaults = ColorDefaults.defaults;
                // When the mask carries no information about the padding, the composer is asked: 4
                // records it as changed, while the initial 2 in i records it as unchanged.
                if ((detailChanged & 6) == 0) {
                    if (detailComposer.changed(detailPadding.getValue())) {
                        i = 4;
                    }
                    detailChanged |= i;
                }
                // Work is skipped only when the masked bits equal 18 and the composer is skipping;
                // e.g. a changed padding gives a mask of 4, and 4 & 19 = 4, which is not 18, so
                // the layout is rebuilt.
                if ((detailChanged & 19) != 18 || !detailComposer.getSkipping()) {
                    // Computed before the branch because it feeds both the remember keys and
                    // ItemActions in either layout.
                    String sortLabel = ((Boolean) this.sortReversed.getValue()) ? "新→旧" : "旧→新";
                    if (ObjectUtils.objectsEqualNullSafe((String) this.layoutMode.getValue(), "list")) {
                        // The two branches use different group keys, so slots remembered in one
                        // layout are not reused by the other when layoutMode flips.
                        detailComposer.startReplaceGroup(536684484);
                        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
                        // The incoming padding value is the only non-zero inset passed here.
                        Padding listContentPadding = androidx.compose.foundation.layout.a.b(0.0f, detailPadding.getValue(), 0.0f, 0.0f, 13);
                        MutableState labelHolder = this.labelState;
                        long selected = this.selectedId;
                        Function1 onClick = this.onItemClick;
                        MutableState filter = this.filterState;
                        MutableState more = this.moreState;
                        MutableState tag = this.tagState;
                        MutableState search = this.searchState;
                        MutableState selectedHolder = this.selectedState;
                        Object emptyState = Colors.empty;
                        // Ten inputs key the remembered ItemActions; the filter, more, tag,
                        // search, selected and list-state holders are not among them, so replacing
                        // only one of those holders keeps the old ItemActions.
                        boolean changed = detailComposer.changedInstance(onlineBookDetail) | detailComposer.changedInstance(list) | detailComposer.changed(sortLabel) | detailComposer.changed(labelHolder) | detailComposer.changed(contextText) | detailComposer.changed(sourceText) | detailComposer.changed(selected) | detailComposer.changed(sortText) | detailComposer.changed(keyText) | detailComposer.changed(onClick);
                        Object remembered = detailComposer.rememberedValue();
                        // Colors.empty is the value compared against for a slot with nothing
                        // remembered yet, so the first composition always builds an ItemActions.
                        if (changed || remembered == emptyState) {
                            // The trailing byte is 0 here and 1 in the grid branch, which also
                            // passes the tag, label and more holders in another order.
                            ItemActions itemActions = new ItemActions(list, onlineBookDetail, sortLabel, filter, listState, contextText, sourceText, selected, sortText, keyText, onClick, more, labelHolder, tag, search, selectedHolder, (byte) 0);
                            detailComposer.updateRememberedValue(itemActions);
                            remembered = itemActions;
                        }
                        // The remembered ItemActions is the Function1 handed to the lazy column,
                        // so the items come from it.
                        SettingsMerger.lazyColumn(fill, null, listContentPadding, null, null, null, false, (Function1) remembered, detailComposer, 6, 250);
                        detailComposer.endReplaceGroup();
                    } else {
                        detailComposer.startReplaceGroup(539030471);
                        // Example: layoutMode "grid4" gives 4 columns, while "grid3" or any other
                        // value that is not "list" gives 3.
                        GridCells gridCells = new GridCells(ObjectUtils.objectsEqualNullSafe((String) this.layoutMode.getValue(), "grid4") ? 4 : 3);
                        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
                        // The padding-derived inset adds 8 to the incoming value, e.g. 56 becomes
                        // 64; the fixed insets are 16, 16 and 8.
                        Padding gridContentPadding = new Padding(16.0f, detailPadding.getValue() + 8.0f, 16.0f, 8.0f);
                        // Two separate 10-unit spacing objects are built; lazyGrid receives
                        // lineSpacing before itemSpacing.
                        ProgressStyle itemSpacing = new ProgressStyle(10.0f, true, colorDefaults);
                        ProgressStyle lineSpacing = new ProgressStyle(10.0f, true, colorDefaults);
                        MutableState labelHolder = this.labelState;
                        long selected = this.selectedId;
                        Function1 onClick = this.onItemClick;
                        MutableState filter = this.filterState;
                        MutableState more = this.moreState;
                        MutableState tag = this.tagState;
                        MutableState search = this.searchState;
                        MutableState selectedHolder = this.selectedState;
                        Object emptyState = Colors.empty;
                        boolean changed = detailComposer.changedInstance(onlineBookDetail) | detailComposer.changedInstance(list) | detailComposer.changed(sortLabel) | detailComposer.changed(labelHolder) | detailComposer.changed(contextText) | detailComposer.changed(sourceText) | detailComposer.changed(selected) | detailComposer.changed(sortText) | detailComposer.changed(keyText) | detailComposer.changed(onClick);
                        Object remembered = detailComposer.rememberedValue();
                        // Same ten keys and empty-slot check as the list branch, but inside its
                        // own replace group.
                        if (changed || remembered == emptyState) {
                            remembered = new ItemActions(list, onlineBookDetail, sortLabel, filter, listState, contextText, sourceText, selected, sortText, keyText, onClick, tag, labelHolder, more, search, selectedHolder, (byte) 1);
                            detailComposer.updateRememberedValue(remembered);
                        }
                        GridLayouts.lazyGrid(gridCells, fill, null, gridContentPadding, lineSpacing, itemSpacing, null, false, (Function1) remembered, detailComposer, 1769520, 404);
                        detailComposer.endReplaceGroup();
                    }
                    return unit;
                }
                // Reached only when the skip condition held; the composer keeps the previous
                // output of this group.
                detailComposer.skipToGroupEnd();
                return unit;
        }
    }
}
