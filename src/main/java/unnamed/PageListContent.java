/*
 * Renders one page of a four-page pager. The page index picks a library list or grid, a
 * search-results area, a shelf view built by BookCoverUi, or a page list with an empty hint, each
 * wrapped in its own replace group. The fields hold every list, callback and state these pages
 * need, so one instance serves all of them. Landscape orientation forces five columns in every
 * grid layout. Callbacks handed to child composables are cached in the composer's remembered
 * slots, so recomposition reuses them.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import android.content.res.Configuration;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PageListContent implements Function4 {
    /**
     * Compared with "grid" on pages 0 and 3 to choose between grid and list. Any other value, null
     * included, gives the list form, since Intrinsics.areEqual treats null safely.
     */
    public final String layoutType;
    /**
     * Column count for the grids on pages 0 and 3 in portrait. In landscape it is replaced by 5.
     */
    public final int columnCount;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelect;
    public final Function1 onItemDrag;
    public final Function1 onItemDrop;
    public final Function2 itemState;
    public final Function1 onScroll;
    public final Function1 onRefresh;
    public final Function1 onLoadMore;
    public final Function1 onEmptyClick;
    /**
     * Its value becomes the top padding of whatever content the chosen page shows.
     */
    public final Dp padding;
    /**
     * Content for page 1. When the list is empty, that page shows NoSearchResults instead of a
     * grid or list.
     */
    public final List gridItems;
    /**
     * Chooses grid or list for page 1 only, independently of layoutType.
     */
    public final String gridLayoutType;
    /**
     * Portrait column count for page 1's grid. Landscape overrides it with 5.
     */
    public final int gridColumnCount;
    public final Function1 onGridItemClick;
    public final List titles;
    public final Map labels;
    public final String title;
    public final int pageCount;
    public final Function1 onPageChange;
    public final Function1 onPageSelect;
    public final Function2 pageState;
    public final Function1 onPageStart;
    public final Function2 pageEndState;
    public final Map pageMap;
    public final boolean isLoading;
    /**
     * Content for every page index above 2 and for negative indexes. When empty,
     * EmptyFavoritesHint is shown instead.
     */
    public final List pageList;
    /**
     * Read only on page 0, where ComicScreensKt.readFlag derives a flag from it.
     */
    public final MutableState selectedState;
    /**
     * Holds the Set passed as the current selection on page 0. The same state object is handed to
     * the SelectionSetCallback built there.
     */
    public final MutableState selectionState;

    public PageListContent(String layoutType, int columnCount, List items, Function1 onItemClick,
                           Function1 onItemLongClick, Function1 onItemSelect, Function1 onItemDrag, Function1 onItemDrop,
                           Function2 itemState, Function1 onScroll, Function1 onRefresh, Function1 onLoadMore,
                           Function1 onEmptyClick, Dp padding, List gridItems, String gridLayoutType, int gridColumnCount, Function1 onGridItemClick,
                           List titles, Map labels, String title, int pageCount, Function1 onPageChange, Function1 onPageSelect,
                           Function2 pageState, Function1 onPageStart, Function2 pageEndState, Map pageMap, boolean isLoading,
                           List pageList, MutableState selectedState, MutableState selectionState) {
        this.layoutType = layoutType;
        this.columnCount = columnCount;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelect = onItemSelect;
        this.onItemDrag = onItemDrag;
        this.onItemDrop = onItemDrop;
        this.itemState = itemState;
        this.onScroll = onScroll;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onEmptyClick = onEmptyClick;
        this.padding = padding;
        this.gridItems = gridItems;
        this.gridLayoutType = gridLayoutType;
        this.gridColumnCount = gridColumnCount;
        this.onGridItemClick = onGridItemClick;
        this.titles = titles;
        this.labels = labels;
        this.title = title;
        this.pageCount = pageCount;
        this.onPageChange = onPageChange;
        this.onPageSelect = onPageSelect;
        this.pageState = pageState;
        this.onPageStart = onPageStart;
        this.pageEndState = pageEndState;
        this.pageMap = pageMap;
        this.isLoading = isLoading;
        this.pageList = pageList;
        this.selectedState = selectedState;
        this.selectionState = selectionState;
    }

    /**
     * The arguments arrive boxed. page and changedObj must be Integers and composerObj a Composer, or
     * the casts throw. The method always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object pageObj, Object composerObj, Object changedObj) {
        int page = (Integer) pageObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Skip this page when its index is unchanged and the composer allows skipping.
        if ((((changed & 0x30) == 0 ? changed | (composer.changed(page) ? 32 : 16) : changed) & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Configuration orientation 2 is landscape. It is stored as 1 or 0 and later used to force
        // five grid columns.
        int isLandscape = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2 ? 1 : 0;
        String layoutType = this.layoutType;
        int columnCount = this.columnCount;
        Function1 onItemClick = this.onItemClick;
        Function1 onItemLongClick = this.onItemLongClick;
        Function1 onItemSelect = this.onItemSelect;
        Function1 onItemDrag = this.onItemDrag;
        Function1 onItemDrop = this.onItemDrop;
        Function2 itemState = this.itemState;
        Function1 onScroll = this.onScroll;
        Function1 onRefresh = this.onRefresh;
        Function1 onLoadMore = this.onLoadMore;
        Function1 onEmptyClick = this.onEmptyClick;
        Dp padding = this.padding;
        // Sentinel compared with rememberedValue to detect a slot that has never been filled.
        Object empty = Composer.Companion.getEmpty();
        // Pages 0, 1 and 2 have their own branches. Any other index, including negative ones or
        // values above 3, renders the pageList branch.
        switch (page) {
            case 0: {
                // Each branch opens a replace group with its own key and closes it before break,
                // and nested groups do the same. This keeps start and end calls balanced whichever
                // path runs, which the composer relies on to match groups across recompositions.
                composer.startReplaceGroup(-1582488839);
                boolean isGrid = Intrinsics.areEqual(layoutType, "grid");
                List items = this.items;
                MutableState selectedState = this.selectedState;
                MutableState selectionState = this.selectionState;
                if (isGrid) {
                    composer.startReplaceGroup(-1582386198);
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
                    if (isLandscape != 0) {
                        // Only the local copy is overwritten, so a landscape pass never changes
                        // the field used by later portrait passes.
                        columnCount = 5;
                    }
                    boolean gridFlag = CoverSettings.isGridOn();
                    boolean readFlag = ComicScreensKt.readFlag(selectedState);
                    Set selection = (Set) selectionState.getValue();
                    float topPadding = padding.getValue();
                    // The callback is built once per slot and then reused. Unlike the page 2
                    // callbacks, it is not rebuilt when selectionState changes, because the
                    // composer is never asked whether it changed.
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new SelectionSetCallback(selectionState, (byte) 0);
                        composer.updateRememberedValue(callback);
                    }
                    ComicScreensKt.BookshelfContent(items, onItemClick, onItemLongClick, onItemSelect, onItemDrag, onItemDrop, itemState, onScroll, onRefresh, onLoadMore, onEmptyClick, columnCount, gridFlag, true, true, fillModifier, null, topPadding, readFlag, selection, (Function1) callback, composer, 0, 224256, 6, 65536);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1581391935);
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
                    float topPadding = padding.getValue();
                    boolean readFlag = ComicScreensKt.readFlag(selectedState);
                    Set selection = (Set) selectionState.getValue();
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        // The list branch builds its callback with kind 1, where the grid branch
                        // uses 0. Each sits in its own group's slot, so switching layout does not
                        // reuse the other variant.
                        callback = new SelectionSetCallback(selectionState, (byte) 1);
                        composer.updateRememberedValue(callback);
                    }
                    ComicScreensKt.BookListPane(items, onItemClick, onItemLongClick, onItemSelect, onItemDrag, onItemDrop, itemState, onScroll, onRefresh, onLoadMore, onEmptyClick, fillModifier, null, topPadding, readFlag, selection, (Function1) callback, composer, 0, 1572912, 4096);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                break;
            }
            case 1: {
                composer.startReplaceGroup(-1580584912);
                List gridItems = this.gridItems;
                // An empty result list shows NoSearchResults with only top padding applied; the
                // other three padding arguments are 0.
                if (gridItems.isEmpty()) {
                    composer.startReplaceGroup(-1580594987);
                    ComicScreensKt.NoSearchResults(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0f, padding.getValue(), 0.0f, 0.0f, 13), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    boolean isGrid = Intrinsics.areEqual(this.gridLayoutType, "grid");
                    // Page 1's grid and list receive onGridItemClick in place of onItemClick,
                    // while every other item callback is shared with page 0.
                    Function1 onGridItemClick = this.onGridItemClick;
                    if (isGrid) {
                        composer.startReplaceGroup(-1580337780);
                        // Column choice mirrors page 0: 5 in landscape, otherwise gridColumnCount.
                        ComicScreensKt.RecentBooksRow(gridItems, onGridItemClick, onItemLongClick, onItemSelect, onItemDrag, onItemDrop, itemState, onScroll, onRefresh, onLoadMore, onEmptyClick, isLandscape != 0 ? 5 : this.gridColumnCount, androidx.compose.foundation.layout.d.c, padding.getValue(), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1579441601);
                        ComicScreensKt.FavoritesRow(gridItems, onGridItemClick, onItemLongClick, onItemSelect, onItemDrag, onItemDrop, itemState, onScroll, onRefresh, onLoadMore, onEmptyClick, androidx.compose.foundation.layout.d.c, padding.getValue(), composer, 0);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                break;
            }
            case 2: {
                composer.startReplaceGroup(-1578615017);
                Function1 onPageSelect = this.onPageSelect;
                // Each of the four wrappers is rebuilt when the composer reports that its wrapped
                // function changed, or when its slot is still empty. A new function from the
                // caller is therefore never hidden behind a stale wrapper. The four lookups must
                // keep this order, because each rememberedValue call reads the next slot in this
                // group. Example: if onPageSelect is the same object as on the last pass and the
                // slot already holds its ConvertingCallback, that cached instance is passed on
                // unchanged.
                boolean selectChanged = composer.changed(onPageSelect);
                Object selectCallback = composer.rememberedValue();
                if (selectChanged || selectCallback == empty) {
                    // ConvertingCallback is built with kind 10 here and 11 for onPageStart, while
                    // ForwardingCallback uses 0 for pageState and 1 for pageEndState.
                    selectCallback = new ConvertingCallback(onPageSelect, (byte) 10);
                    composer.updateRememberedValue(selectCallback);
                }
                Function1 rememberedSelect = (Function1) selectCallback;
                Function2 pageState = this.pageState;
                boolean stateChanged = composer.changed(pageState);
                Object stateCallback = composer.rememberedValue();
                if (stateChanged || stateCallback == empty) {
                    stateCallback = new ForwardingCallback(pageState, (byte) 0);
                    composer.updateRememberedValue(stateCallback);
                }
                Function2 rememberedState = (Function2) stateCallback;
                Function1 onPageStart = this.onPageStart;
                boolean startChanged = composer.changed(onPageStart);
                Object startCallback = composer.rememberedValue();
                if (startChanged || startCallback == empty) {
                    startCallback = new ConvertingCallback(onPageStart, (byte) 11);
                    composer.updateRememberedValue(startCallback);
                }
                Function1 rememberedStart = (Function1) startCallback;
                Function2 pageEndState = this.pageEndState;
                boolean endChanged = composer.changed(pageEndState);
                Object endCallback = composer.rememberedValue();
                if (endChanged || endCallback == empty) {
                    endCallback = new ForwardingCallback(pageEndState, (byte) 1);
                    composer.updateRememberedValue(endCallback);
                }
                Function2 rememberedEnd = (Function2) endCallback;
                float topPadding = padding.getValue();
                // Apart from the four cached wrappers, every argument is passed straight from the
                // fields, including onPageChange, which is handed on without caching.
                BookCoverUi.BookshelfContent(this.titles, this.labels, this.title, this.pageCount, this.onPageChange, rememberedSelect, rememberedState, rememberedStart, rememberedEnd, this.pageMap, null, topPadding, this.isLoading, composer, 0);
                composer.endReplaceGroup();
                break;
            }
            default: {
                composer.startReplaceGroup(-1577719334);
                List pageList = this.pageList;
                if (pageList.isEmpty()) {
                    composer.startReplaceGroup(-1577608974);
                    ComicScreensKt.EmptyFavoritesHint(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0f, padding.getValue(), 0.0f, 0.0f, 13), composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(layoutType, "grid")) {
                    composer.startReplaceGroup(-1577424307);
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
                    // Example: columnCount 3 in portrait gives 3 columns; the same call in
                    // landscape gives 5.
                    int columns = isLandscape != 0 ? 5 : columnCount;
                    // Unlike page 0, this branch passes false for the read flag and null for both
                    // the selection and its callback, so this page has no selection handling.
                    ComicScreensKt.BookshelfContent(pageList, onItemClick, onItemLongClick, onItemSelect, onItemDrag, onItemDrop, itemState, onScroll, onRefresh, onLoadMore, onEmptyClick, columns, CoverSettings.isGridOn(), true, true, fillModifier, null, padding.getValue(), false, null, null, composer, 0, 224256, 0, 1900544);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1576655104);
                    ComicScreensKt.BookListPane(pageList, onItemClick, onItemLongClick, onItemSelect, onItemDrag, onItemDrop, itemState, onScroll, onRefresh, onLoadMore, onEmptyClick, androidx.compose.foundation.layout.d.c, null, padding.getValue(), false, null, null, composer, 0, 48, 118784);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
