/*
 * Renders a grid-based view for the constraint scope it receives. From the scope's maximum width
 * and height it derives the visible window of the line grid and collects and sorts the items of
 * the cells inside it. It also turns bookmarked chapters and scored pairs of entries in lines into
 * index pairs and drawable segments. Each derived value sits in its own remembered composer slot
 * and is recomputed only when its compared inputs change, so later steps read earlier results in a
 * fixed order. When hasContentState is true it draws per-item cells, labelled sticky cells and a
 * chart overlay, or an empty-state message when focusIndex is zero. It also starts an observation
 * effect, a zoom effect, a loading indicator and a lamp card.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;

/**
 * Acts as a three-argument composable lambda taking a layout scope, a Composer and change flags.
 * All inputs come in through the constructor, and all mutable results go out through the
 * MutableState fields it writes.
 */
public final class TocColumnLambda implements Function3 {
    public final Density density;
    /**
     * Supplies width and height, which clamp the visible window, and is passed through to cell and
     * segment building.
     */
    public final RegionSize lineGrid;
    /**
     * Selects the empty-state layout when zero, and is also a recompute key for cells and
     * segments.
     */
    public final int focusIndex;
    /**
     * Indexed by item index. A true entry makes the item render as a marker cell and lets its page
     * claim a chapter slot.
     */
    public final boolean[] bookmarkFlags;
    /**
     * Only passed through to cell and segment building and used as a recompute key.
     */
    public final int[] lineOffsets;
    public final MutableState itemsState;
    public final MutableState bookmarkFlagsState;
    public final MutableState rowIndicesState;
    /**
     * Maps an item index to a page or chapter position, which is used both to index chapters and
     * lines and to fill chapter slots.
     */
    public final int[] pageIndexMap;
    /**
     * May be null, in which case the slot array is empty and no chapter links or marker lookups
     * are made.
     */
    public final List chapters;
    /**
     * Resolves chapter marker keys and line entry ids to target indices. Pairs whose lookup misses
     * are dropped.
     */
    public final Map labelToIndex;
    /**
     * Holds the entries that are pairwise scored into book links, and is also indexed by page for
     * page cells.
     */
    public final List lines;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final FloatAnimState onLineSelect;
    public final FloatAnimState onPageSelect;
    public final FloatAnimState onBookmarkToggle;
    public final MutableState hasContentState;
    /**
     * Holds per-item values keyed by item index and unboxed as a long offset, which falls back to
     * 0 when the entry is missing.
     */
    public final MutableIntObjectMap lineColors;
    /**
     * Holds per-item integer widths keyed by item index, which fall back to 0 when the entry is
     * missing.
     */
    public final MutableIntObjectMap lineWidths;
    public final CoverCache fileLocator;
    public final MutableState selectedIndexState;
    public final MutableState scrollState;
    public final MutableState searchResultsState;

    /**
     * Only stores references. No input is checked or copied here, so later changes to the passed
     * arrays, lists and maps are seen by the next composition.
     */
    public TocColumnLambda(Density density, RegionSize lineGrid, int focusIndex, boolean[] bookmarkFlags, int[] lineOffsets, MutableState itemsState, MutableState bookmarkFlagsState, MutableState rowIndicesState, int[] pageIndexMap, List chapters, Map labelToIndex, List lines, float horizontalPadding, float verticalPadding, FloatAnimState onLineSelect, FloatAnimState onPageSelect, FloatAnimState onBookmarkToggle, MutableState hasContentState, MutableIntObjectMap lineColors, MutableIntObjectMap lineWidths, CoverCache fileLocator, MutableState selectedIndexState, MutableState scrollState, MutableState searchResultsState) {
        this.density = density;
        this.lineGrid = lineGrid;
        this.focusIndex = focusIndex;
        this.bookmarkFlags = bookmarkFlags;
        this.lineOffsets = lineOffsets;
        this.itemsState = itemsState;
        this.bookmarkFlagsState = bookmarkFlagsState;
        this.rowIndicesState = rowIndicesState;
        this.pageIndexMap = pageIndexMap;
        this.chapters = chapters;
        this.labelToIndex = labelToIndex;
        this.lines = lines;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onLineSelect = onLineSelect;
        this.onPageSelect = onPageSelect;
        this.onBookmarkToggle = onBookmarkToggle;
        this.hasContentState = hasContentState;
        this.lineColors = lineColors;
        this.lineWidths = lineWidths;
        this.fileLocator = fileLocator;
        this.selectedIndexState = selectedIndexState;
        this.scrollState = scrollState;
        this.searchResultsState = searchResultsState;
    }

    /**
     * Each remember block below reads and writes the next positional composer slot. Adding,
     * removing or conditionally skipping one shifts every later slot, so the order of blocks must
     * stay fixed across runs.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // The long constraints held in this scope supply the maximum width and height used
        // throughout.
        androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(scopeArg);
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) flagsArg;
        long constraints = scope.b;
        // When the caller has not given a change state for the scope, it is computed with
        // composer.changed, giving 4 or 2. The whole body is skipped only when the masked flags
        // report it unchanged and the composer allows skipping.
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.changed(scope) ? 4 : 2) : changedFlags) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float width = SizeUtils.maxWidth(constraints);
            float height = SizeUtils.maxHeight(constraints);
            Density density = this.density;
            // 640 dp converted to pixels with the current density, then passed with the size into
            // the derived window state.
            float threshold = Densities.toPx(density, 640.0f);
            boolean windowChanged = composer.changed(width) | composer.changed(height) | composer.changed(threshold);
            Object windowValue = composer.rememberedValue();
            FloatAnimState onLineSelect = this.onLineSelect;
            FloatAnimState onPageSelect = this.onPageSelect;
            FloatAnimState onBookmarkToggle = this.onBookmarkToggle;
            Object emptyMarker = ComposerConstants.EMPTY;
            // The derived state is rebuilt only when the size or threshold changes, so reads of
            // visibleWindow during this run do not allocate.
            if (windowChanged || windowValue == emptyMarker) {
                windowValue = DerivedStates.derivedStateOf(new TocStateLambda(width, height, threshold, onLineSelect, onPageSelect, onBookmarkToggle, (byte) 0));
                composer.updateRememberedValue(windowValue);
            }
            State visibleWindow = (State) windowValue;
            RegionSize lineGrid = this.lineGrid;
            int focusIndex = this.focusIndex;
            boolean[] bookmarkFlags = this.bookmarkFlags;
            int[] lineOffsets = this.lineOffsets;
            // The window's current value is itself a key, so a new window value from the derived
            // state rebuilds the cell list.
            boolean cellsChanged = composer.changed((ChunkWindow2) visibleWindow.getValue()) | composer.changed(lineGrid) | composer.changed(focusIndex) | composer.changed(bookmarkFlags) | composer.changed(lineOffsets);
            Object cellsValue = composer.rememberedValue();
            if (cellsChanged || cellsValue == emptyMarker) {
                // Clamps the window to the grid. For example, minX -2 and maxX 5 on a grid of
                // width 4 gives columns 0 to 3, and a window fully outside the grid leaves first
                // greater than last, so no cells are added.
                int firstColumn = Math.max(((ChunkWindow2) visibleWindow.getValue()).minX, 0);
                int lastColumn = Math.min(((ChunkWindow2) visibleWindow.getValue()).maxX, lineGrid.width - 1);
                int row = Math.max(((ChunkWindow2) visibleWindow.getValue()).minY, 0);
                int lastRow = Math.min(((ChunkWindow2) visibleWindow.getValue()).maxY, lineGrid.height - 1);
                List cellBuilder = ListUtils.createListBuilder();
                if (row <= lastRow) {
                    while (true) {
                        if (firstColumn <= lastColumn) {
                            int column = firstColumn;
                            while (true) {
                                // Cells are built row by row, and within a row column by column.
                                // Loops end on equality with the last index rather than on a bound
                                // test.
                                cellBuilder.add(PathSmoothing.buildCell(column, row, lineGrid, focusIndex, bookmarkFlags, lineOffsets));
                                if (column == lastColumn) {
                                    break;
                                } else {
                                    column++;
                                }
                            }
                        }
                        if (row == lastRow) {
                            break;
                        }
                        row++;
                    }
                }
                // The built list is stored, so a new list instance is produced only when the keys
                // above change. That identity then drives the next block.
                cellsValue = ListUtils.build(cellBuilder);
                composer.updateRememberedValue(cellsValue);
            }
            List cells = (List) cellsValue;
            boolean flatItemsChanged = composer.changed(cells);
            Object flatItemsValue = composer.rememberedValue();
            if (flatItemsChanged || flatItemsValue == emptyMarker) {
                ArrayList flattened = new ArrayList<>();
                flatItemsValue = flattened;
                Iterator cellIterator = cells.iterator();
                while (cellIterator.hasNext()) {
                    // Appends every item of every cell in row-major cell order, so duplicates
                    // across cells are kept.
                    CollectionUtils.addAll(((GridCell) cellIterator.next()).items, flattened);
                }
                composer.updateRememberedValue(flatItemsValue);
            }
            List flatItems = (List) flatItemsValue;
            boolean sortedChanged = composer.changed(flatItems);
            Object sortedValue = composer.rememberedValue();
            if (sortedChanged || sortedValue == emptyMarker) {
                // Sorts by two keys supplied by the transforms, the second key deciding ties on
                // the first. The sorted list feeds rendering and sticky selection.
                sortedValue = IterableUtils.sortedWith(flatItems, ChapterStore.compareBy((Function1) new FlowTransform((byte) 17), (Function1) new FlowTransform((byte) 18)));
                composer.updateRememberedValue(sortedValue);
            }
            List sortedItems = (List) sortedValue;
            // These three writes happen on every run that is not skipped, even when the remembered
            // values did not change.
            this.itemsState.setValue(sortedItems);
            this.bookmarkFlagsState.setValue(bookmarkFlags);
            int[] pageIndexMap = this.pageIndexMap;
            this.rowIndicesState.setValue(pageIndexMap);
            List chapters = this.chapters;
            // Builds one slot per chapter that holds the index of the bookmarked item on that
            // chapter's page, or -1 when there is none.
            boolean slotsChanged = composer.changed(bookmarkFlags) | composer.changed(pageIndexMap) | composer.changed(chapters);
            Object slotsValue = composer.rememberedValue();
            if (slotsChanged || slotsValue == emptyMarker) {
                // With a null chapter list the array has size 0 and no slot is written.
                int size = chapters != null ? chapters.size() : 0;
                int[] slots = new int[size];
                slotsValue = slots;
                for (int index = 0; index < size; index++) {
                    slots[index] = -1;
                }
                int length = bookmarkFlags.length;
                // When several bookmarked items share a page, the later index overwrites the
                // earlier. For example, flags T,F,T with pages 1,0,1 and two chapters give slots
                // -1,2.
                for (int index = 0; index < length; index++) {
                    if (bookmarkFlags[index]) {
                        int page = pageIndexMap[index];
                        if (page < size) {
                            // Pages at or beyond the chapter count are ignored, so such bookmarks
                            // never produce a chapter link.
                            slots[page] = index;
                        }
                    }
                }
                composer.updateRememberedValue(slotsValue);
            }
            int[] chapterSlots = (int[]) slotsValue;
            Map labelToIndex = this.labelToIndex;
            // Produces [slot item index, target index] pairs for each chapter whose slot is set
            // and whose marker key resolves in labelToIndex.
            boolean chapterLinksChanged = composer.changed(chapters) | composer.changed(chapterSlots) | composer.changed(labelToIndex);
            Object chapterLinksValue = composer.rememberedValue();
            if (chapterLinksChanged || chapterLinksValue == emptyMarker) {
                List linkBuilder = ListUtils.createListBuilder();
                if (chapters != null) {
                    int index = 0;
                    for (Object element : chapters) {
                        int nextIndex = index + 1;
                        // Guards the running index against wrapping past Integer.MAX_VALUE, which
                        // throws instead of continuing with a negative index.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        MarkerData marker = (MarkerData) element;
                        // Returns null when the chapter index is past the slot array's end, and
                        // that chapter is then skipped like an empty slot.
                        Integer slot = ArrayOps.getOrNull(index, chapterSlots);
                        if (slot != null && slot >= 0) {
                            int slotValue = slot;
                            Integer target = (Integer) labelToIndex.get(marker.key);
                            if (target != null) {
                                linkBuilder.add(new int[]{slotValue, target.intValue()});
                            }
                        }
                        index = nextIndex;
                    }
                }
                chapterLinksValue = ListUtils.build(linkBuilder);
                composer.updateRememberedValue(chapterLinksValue);
            }
            List chapterLinks = (List) chapterLinksValue;
            List lines = this.lines;
            // Only lines is a key here, so the pairwise scoring reruns only when a different lines
            // list is supplied.
            boolean bookLinksChanged = composer.changed(lines);
            Object bookLinksValue = composer.rememberedValue();
            if (bookLinksChanged || bookLinksValue == emptyMarker) {
                float[] weights = PathSmoothing.weights;
                // Four parallel lists are extracted from the same entries in the same order, so
                // position i in each refers to entry i of lines.
                ArrayList titles = new ArrayList<>(ListUtils.collectionSizeOrDefault(lines, 10));
                Iterator titleIterator = lines.iterator();
                while (titleIterator.hasNext()) {
                    titles.add(((ChapterListEntry) titleIterator.next()).title);
                }
                ArrayList tagTexts = new ArrayList<>(ListUtils.collectionSizeOrDefault(lines, 10));
                Iterator tagIterator = lines.iterator();
                while (tagIterator.hasNext()) {
                    tagTexts.add(((ChapterListEntry) tagIterator.next()).tagText);
                }
                ArrayList descriptions = new ArrayList<>(ListUtils.collectionSizeOrDefault(lines, 10));
                Iterator descriptionIterator = lines.iterator();
                while (descriptionIterator.hasNext()) {
                    descriptions.add(((ChapterListEntry) descriptionIterator.next()).description);
                }
                ArrayList subtitles = new ArrayList<>(ListUtils.collectionSizeOrDefault(lines, 10));
                Iterator subtitleIterator = lines.iterator();
                while (subtitleIterator.hasNext()) {
                    subtitles.add(((ChapterListEntry) subtitleIterator.next()).subtitle);
                }
                // All three lists have the size of lines, so count equals it, and every unordered
                // pair with first below second is scored once.
                int count = Math.min(titles.size(), Math.min(tagTexts.size(), descriptions.size()));
                ArrayList candidates = new ArrayList<>(count * 2);
                for (int first = 0; first < count; first++) {
                    for (int second = first + 1; second < count; second++) {
                        String title = (String) titles.get(first);
                        String tagText = (String) tagTexts.get(first);
                        String description = (String) descriptions.get(first);
                        String otherTitle = (String) titles.get(second);
                        String otherTagText = (String) tagTexts.get(second);
                        String otherDescription = (String) descriptions.get(second);
                        // A subtitle out of range falls back to the empty string, while title, tag
                        // text and description must be non-null, as checked next.
                        String subtitle = (String) ((first < 0 || first >= subtitles.size()) ? "" : subtitles.get(first));
                        String otherSubtitle = (String) ((second < 0 || second >= subtitles.size()) ? "" : subtitles.get(second));
                        InlineUtils.checkNotNull(title, tagText, description, otherTitle, otherTagText);
                        // Starts at 4 when the two tag texts share any token, otherwise at 0.
                        int score = !IterableUtils.intersect((Iterable) PathSmoothing.tokens(tagText), (Iterable) PathSmoothing.tokens(otherTagText)).isEmpty() ? 4 : 0;
                        String normalized = PathSmoothing.normalize(title);
                        String otherNormalized = PathSmoothing.normalize(otherTitle);
                        String titleKey = PathSmoothing.titleKey(title);
                        String otherTitleKey = PathSmoothing.titleKey(otherTitle);
                        // An exact title key match of length at least 3 adds 8. Only when that
                        // fails is the common-prefix test tried, so the two bonuses never stack.
                        if (titleKey.length() >= 3 && titleKey.equals(otherTitleKey)) {
                            score += 8;
                        } else if (normalized.length() >= 4 && otherNormalized.length() >= 4) {
                            int limit = Math.min(normalized.length(), otherNormalized.length());
                            int commonPrefix;
                            for (commonPrefix = 0; commonPrefix < limit && normalized.charAt(commonPrefix) == otherNormalized.charAt(commonPrefix); commonPrefix++) {
                            }
                            // The shared prefix must be at least 4 and cover half of the shorter
                            // normalized title. For example, 7 and 9 characters with a prefix of 4
                            // give 8 against 7 and add 5, while a prefix of 3 adds nothing.
                            if (commonPrefix >= 4 && commonPrefix * 2 >= Math.min(normalized.length(), otherNormalized.length())) {
                                score += 5;
                            }
                        }
                        Set terms = PathSmoothing.termSet(description);
                        Iterable filterTerms = (Iterable) PathSmoothing.filterTerms;
                        // Counts description terms common to both entries after both are
                        // restricted to the filter term set.
                        int termOverlap = IterableUtils.intersect((Iterable) SetOps.intersect(terms, filterTerms), (Iterable) SetOps.intersect(PathSmoothing.termSet(otherDescription), filterTerms)).size();
                        // Term overlap adds 2, 4 or 6 for one, two, or three or more shared terms.
                        int termScore = score + (termOverlap >= 3 ? 6 : termOverlap == 2 ? 4 : termOverlap == 1 ? 2 : 0);
                        int keywordOverlap = IterableUtils.intersect(PathSmoothing.keywords(title, subtitle), PathSmoothing.keywords(otherTitle, otherSubtitle)).size();
                        // Keyword overlap from title and subtitle adds 1, 3 or 4.
                        int total = termScore + (keywordOverlap >= 3 ? 4 : keywordOverlap == 2 ? 3 : keywordOverlap == 1 ? 1 : 0);
                        // Pairs scoring below 4 are dropped. For example, one shared term plus one
                        // shared keyword gives 3 and is dropped, while a prefix match alone gives
                        // 5 and is kept.
                        if (total >= 4) {
                            // The hash combines the normalized title hashes of both entries in
                            // first, second order and is stored with the score for use in sorting.
                            int pairHash = PathSmoothing.combineHash(PathSmoothing.normalize((String) titles.get(first)).hashCode(), PathSmoothing.normalize((String) titles.get(second)).hashCode());
                            candidates.add(new PageLink(total, pairHash, first, second));
                        }
                    }
                }
                // Both passes walk candidates in this sorted order, so the comparator decides
                // which links win when the degree caps are reached.
                MutableListUtils.sortWith(candidates, new ScoreKeyComparator(new ScoreKeyComparator(new ScoreKeyComparator(new ComparatorBase((byte) 18), (byte) 5), (byte) 6), (byte) 7));
                // Counts links already chosen per entry. Both passes refuse any link that touches
                // an entry whose count has reached 3.
                int[] degrees = new int[count];
                // Each entry starts as its own root in the union-find forest.
                int[] parents = new int[count];
                for (int index = 0; index < count; index++) {
                    parents[index] = index;
                }
                // The bookPairs step later reads each element of this list as an int[] of two
                // indices into lines.
                ArrayList chosen = new ArrayList<>(candidates.size());
                bookLinksValue = chosen;
                // Holds pair keys formed as first shifted left by 32 bits ORed with second, which
                // the second pass uses to skip links already taken.
                HashSet usedPairs = new HashSet<>(candidates.size());
                // first pass: only links that join separate groups (union-find with path halving)
                Iterator candidateIterator = candidates.iterator();
                while (candidateIterator.hasNext()) {
                    PageLink link = (PageLink) candidateIterator.next();
                    int secondRoot = link.second;
                    int firstRoot = link.first;
                    // The degree test uses the link's own endpoints before they are replaced by
                    // their roots.
                    if (degrees[firstRoot] < 3 && degrees[secondRoot] < 3) {
                        while (true) {
                            int parent = parents[firstRoot];
                            if (parent == firstRoot) {
                                break;
                            }
                            // Points the node at its grandparent while walking up. For example,
                            // with parents 0,0,1, starting at 2 sets parents[2] to 0 and stops at
                            // root 0.
                            firstRoot = parents[firstRoot] = parents[parent];
                        }
                        while (true) {
                            int parent = parents[secondRoot];
                            if (parent == secondRoot) {
                                break;
                            }
                            secondRoot = parents[secondRoot] = parents[parent];
                        }
                        // A link is taken here only when it merges two separate groups, and the
                        // first root is then attached under the second.
                        if (firstRoot != secondRoot) {
                            parents[firstRoot] = secondRoot;
                            PathSmoothing.addLink(degrees, usedPairs, chosen, link);
                        }
                    }
                }
                // second pass: fill up remaining capacity with links not yet taken
                Iterator remainingIterator = candidates.iterator();
                while (remainingIterator.hasNext()) {
                    PageLink link = (PageLink) remainingIterator.next();
                    int second = link.second;
                    int first = link.first;
                    // Reuses the first pass's degrees and usedPairs, so links already taken are
                    // not added twice, and the cap of 3 still holds.
                    if (!usedPairs.contains((long) first << 32 | second) && degrees[first] < 3 && degrees[second] < 3) {
                        PathSmoothing.addLink(degrees, usedPairs, chosen, link);
                    }
                }
                composer.updateRememberedValue(bookLinksValue);
            }
            List bookLinks = (List) bookLinksValue;
            // Converts chosen line index pairs into target index pairs through each entry's id.
            boolean bookPairsChanged = composer.changed(bookLinks) | composer.changed(labelToIndex) | composer.changed(lines);
            Object bookPairsValue = composer.rememberedValue();
            if (bookPairsChanged || bookPairsValue == emptyMarker) {
                List pairBuilder = ListUtils.createListBuilder();
                Iterator linkIterator = bookLinks.iterator();
                while (linkIterator.hasNext()) {
                    int[] pair = (int[]) linkIterator.next();
                    // An index outside lines, or an id missing from labelToIndex on either side,
                    // drops the pair.
                    ChapterListEntry firstBook = (ChapterListEntry) IterableUtils.getOrNull(lines, pair[0]);
                    if (firstBook != null) {
                        Integer firstTarget = (Integer) labelToIndex.get(firstBook.id);
                        if (firstTarget != null) {
                            int firstValue = firstTarget;
                            ChapterListEntry secondBook = (ChapterListEntry) IterableUtils.getOrNull(lines, pair[1]);
                            if (secondBook != null) {
                                Integer secondTarget = (Integer) labelToIndex.get(secondBook.id);
                                if (secondTarget != null) {
                                    pairBuilder.add(new int[]{firstValue, secondTarget.intValue()});
                                }
                            }
                        }
                    }
                }
                bookPairsValue = ListUtils.build(pairBuilder);
                composer.updateRememberedValue(bookPairsValue);
            }
            List bookPairs = (List) bookPairsValue;
            // Both segment lists use the same grid, focus, flags and offsets as the visible cells,
            // so a change to any of these rebuilds them.
            boolean chapterSegmentsChanged = composer.changed(chapterLinks) | composer.changed(lineGrid) | composer.changed(focusIndex) | composer.changed(bookmarkFlags) | composer.changed(lineOffsets);
            Object chapterSegmentsValue = composer.rememberedValue();
            if (chapterSegmentsChanged || chapterSegmentsValue == emptyMarker) {
                chapterSegmentsValue = RouteConstants.buildCellRects(chapterLinks, lineGrid, focusIndex, bookmarkFlags, lineOffsets);
                composer.updateRememberedValue(chapterSegmentsValue);
            }
            List chapterSegments = (List) chapterSegmentsValue;
            boolean bookSegmentsChanged = composer.changed(bookPairs) | composer.changed(lineGrid) | composer.changed(focusIndex) | composer.changed(bookmarkFlags) | composer.changed(lineOffsets);
            Object bookSegmentsValue = composer.rememberedValue();
            if (bookSegmentsChanged || bookSegmentsValue == emptyMarker) {
                bookSegmentsValue = RouteConstants.buildCellRects(bookPairs, lineGrid, focusIndex, bookmarkFlags, lineOffsets);
                composer.updateRememberedValue(bookSegmentsValue);
            }
            List bookSegments = (List) bookSegmentsValue;
            Float widthKey = width;
            Float heightKey = height;
            float horizontalPadding = this.horizontalPadding;
            float verticalPadding = this.verticalPadding;
            // The effect body is rebuilt when size, density or padding change.
            boolean observeChanged = composer.changed(width) | composer.changed(height) | composer.changed(density) | composer.changed(horizontalPadding) | composer.changed(verticalPadding);
            Object observeValue = composer.rememberedValue();
            MutableState hasContentState = this.hasContentState;
            if (observeChanged || observeValue == emptyMarker) {
                observeValue = new ObserveLambda(width, height, density, horizontalPadding, verticalPadding, hasContentState, onLineSelect, onPageSelect, onBookmarkToggle, null, (byte) 0);
                composer.updateRememberedValue(observeValue);
            }
            // Width and height are given as the effect's keys.
            FlowCollectorRunner.launchedEffect(widthKey, heightKey, (Function2) observeValue, composer);
            // True only when focusIndex is zero. It chooses between the board content and the
            // empty-state message, the background box and the lamp card.
            boolean isEmpty = focusIndex == 0;
            // An empty group keeps the group structure balanced when there is nothing to show.
            if (!(Boolean) hasContentState.getValue()) {
                composer.startReplaceableGroup(1892614608);
                composer.endReplaceGroup();
            } else {
                EmptyModifier modifierBase = EmptyModifier.INSTANCE;
                // The layer block is remembered only when its slot is empty, so it is created once
                // per slot and never rebuilt when inputs change.
                if (!isEmpty) {
                    composer.startReplaceableGroup(1893448105);
                    Object layerValue = composer.rememberedValue();
                    if (layerValue == emptyMarker) {
                        layerValue = new BoardLayerBlock(onLineSelect, onPageSelect, onBookmarkToggle, (byte) 2);
                        composer.updateRememberedValue(layerValue);
                    }
                    Modifier layerModifier = androidx.compose.ui.graphics.a.a(modifierBase, (Function1) layerValue);
                    androidx.compose.ui.layout.MeasurePolicy boxMeasure = BoxLayout.measurePolicy(Alignments.topStart, false);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = FutureFactory.materializeModifier(composer, layerModifier);
                    Constants3.Defaults.getClass();
                    Function0 nodeFactory = NodeSetters.constructor;
                    // Emits a layout node: it is created while inserting and reused otherwise,
                    // then its measure policy, locals, key hash and modifier are applied.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ArchiveNames.set(composer, NodeSetters.setMeasurePolicy, boxMeasure);
                    ArchiveNames.set(composer, NodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                    // The key hash is written on insert or when it differs from the stored one.
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        IntAppender.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }
                    ArchiveNames.set(composer, NodeSetters.setModifier, materializedModifier);
                    composer.startReplaceableGroup(-869644479);
                    // Each loop pass rereads the two map fields, so they are in scope after the
                    // loop for the sticky pass and the chart.
                    Iterator itemIterator = sortedItems.iterator();
                    MutableIntObjectMap lineColors;
                    MutableIntObjectMap lineWidths;
                    while (true) {
                        boolean hasNext = itemIterator.hasNext();
                        lineColors = this.lineColors;
                        lineWidths = this.lineWidths;
                        long offsetValue = 0L;
                        if (!hasNext) {
                            break;
                        }
                        DrawContext item = (DrawContext) itemIterator.next();
                        int itemIndex = item.index;
                        // A movable group keyed by item index lets each cell keep its composition
                        // state when the sorted order changes.
                        composer.startMovableGroup(2034254642, itemIndex);
                        boolean bookmarked = bookmarkFlags[itemIndex];
                        int page = pageIndexMap[itemIndex];
                        Object offset = lineColors.get(itemIndex);
                        if (offset != null) {
                            offsetValue = DimensionValue.unbox(offset);
                        }
                        Integer widthValue = (Integer) lineWidths.get(itemIndex);
                        // A missing width becomes 0, so the cell is drawn with zero width rather
                        // than failing.
                        float lineWidth = widthValue != null ? widthValue.intValue() : 0;
                        if (bookmarked) {
                            composer.startReplaceableGroup(-1362305784);
                            // A bookmarked item looks up its chapter by page, and gets the
                            // absolute path of that chapter's bookmark file when the marker
                            // exists.
                            MarkerData marker = chapters != null ? (MarkerData) IterableUtils.getOrNull(chapters, page) : null;
                            String absolutePath = marker != null ? this.fileLocator.bookmarkFile(marker.id).getAbsolutePath() : null;
                            RouteConstants.MarkerCell(item, offsetValue, lineWidth, marker, page, absolutePath, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-1361802375);
                            // A non-bookmarked item gets the lines entry at its page, or null when
                            // the page is out of range, together with the total line count.
                            RouteConstants.PageCell(item, offsetValue, lineWidth, (ChapterListEntry) IterableUtils.getOrNull(lines, page), page, lines.size(), composer, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceableGroup(-869602232);
                    ArrayList stickyItems = new ArrayList<>();
                    // Only items with a positive stickyAmount get a second labelled cell, drawn
                    // after every regular cell and keeped in sorted order.
                    for (Object candidate : sortedItems) {
                        if (((DrawContext) candidate).stickyAmount > 0.0f) {
                            stickyItems.add(candidate);
                        }
                    }
                    int stickyCount = stickyItems.size();
                    int position = 0;
                    while (position < stickyCount) {
                        Object next = stickyItems.get(position);
                        position++;
                        DrawContext item = (DrawContext) next;
                        int itemIndex = item.index;
                        // The "sticky" prefix keeps these keys apart from the plain index keys
                        // used for regular cells.
                        composer.startMovableGroup(337355810, "sticky" + itemIndex);
                        MarkerData marker = chapters != null ? (MarkerData) IterableUtils.getOrNull(chapters, pageIndexMap[itemIndex]) : null;
                        Object offset = lineColors.get(itemIndex);
                        long offsetValue = offset != null ? DimensionValue.unbox(offset) : 0L;
                        Integer widthValue = (Integer) lineWidths.get(itemIndex);
                        float lineWidth = widthValue != null ? widthValue.intValue() : 0;
                        String label = marker != null ? marker.title : null;
                        // A blank marker title is treated as missing. For example, a title of
                        // spaces with pageIndex 4 yields the page label built from 5.
                        if (label != null) {
                            if (StringUtils.isBlank(label)) {
                                label = null;
                            }
                            if (label == null) {
                                // Page labels use the one-based page number, which is pageIndex
                                // plus one. With no marker at all the label stays null.
                                label = marker != null ? InlineUtils.concat("第 ", marker.pageIndex + 1, " 页") : null;
                            }
                        } else if (marker != null) {
                            label = InlineUtils.concat("第 ", marker.pageIndex + 1, " 页");
                        }
                        RouteConstants.ChapterCell(item, offsetValue, lineWidth, label, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // The chart sits above all siblings through the maximum z-index and is inset
                    // by both paddings.
                    Modifier chartModifier = androidx.compose.foundation.layout.d.o(ModifierExt.zIndex(modifierBase, Float.MAX_VALUE), horizontalPadding, verticalPadding);
                    // Lists are compared by instance, so the drawer is rebuilt whenever any
                    // upstream remember block produced a new list object.
                    boolean chartChanged = composer.changed(width) | composer.changed(height) | composer.changedInstance(flatItems) | composer.changedInstance(chapterLinks) | composer.changedInstance(chapterSegments) | composer.changedInstance(bookPairs) | composer.changedInstance(bookSegments);
                    Object chartValue = composer.rememberedValue();
                    if (chartChanged || chartValue == emptyMarker) {
                        ChartDrawer chartDrawer = new ChartDrawer(width, height, flatItems, chapterLinks, chapterSegments, bookPairs, bookSegments, lineColors, onLineSelect, onBookmarkToggle, onPageSelect);
                        composer.updateRememberedValue(chartDrawer);
                        chartValue = chartDrawer;
                    }
                    // The drawer is applied as a draw modifier on an otherwise empty box, which is
                    // the last child of the node.
                    BoxLayout.Box(androidx.compose.ui.draw.a.a(chartModifier, (Function1) chartValue), composer, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(2139263518);
                    // The empty-state column is padded by 32 and centres its two texts and the 6
                    // dp spacer between them.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.c, 32.0f);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasure = ColumnLayout.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = FutureFactory.materializeModifier(composer, paddedModifier);
                    Constants3.Defaults.getClass();
                    Function0 nodeFactory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ArchiveNames.set(composer, NodeSetters.setMeasurePolicy, columnMeasure);
                    ArchiveNames.set(composer, NodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        IntAppender.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }
                    ArchiveNames.set(composer, NodeSetters.setModifier, materializedModifier);
                    CompositionLocal typographyKey = MaterialLocals.typography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    PaletteUtils.text("还没有可以调查的线索", null, RouteConstants.COLOR_ACCENT, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 390, 0, 65530);
                    AppUtils.Spacer(composer, androidx.compose.foundation.layout.d.h(modifierBase, 6.0f));
                    TextStyle hintStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                    // The hint text holds an explicit line break, so it renders on at least two
                    // lines.
                    PaletteUtils.text("添加漫画、或在阅读时收藏书签页，\n红线会把线索钉回原书", null, RouteConstants.COLOR_OUTLINE, 0L, null, null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 390, 0, 65018);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
            // The background box and its draw block exist only in the non-empty layout. The block
            // is created once, the first time its slot is empty.
            if (!isEmpty) {
                composer.startReplaceableGroup(1896893166);
                androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
                Object backgroundValue = composer.rememberedValue();
                if (backgroundValue == emptyMarker) {
                    backgroundValue = new FlowTransform((byte) 19);
                    composer.updateRememberedValue(backgroundValue);
                }
                BoxLayout.Box(androidx.compose.ui.draw.a.a(fillModifier, (Function1) backgroundValue), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1897450546);
                composer.endReplaceGroup();
            }
            MutableState selectedIndexState = this.selectedIndexState;
            // Reading the state here makes this composition observe the selected index, which is
            // passed as the key that restarts the zoom effect.
            Integer selectedIndex = ((Number) selectedIndexState.getValue()).intValue();
            boolean zoomChanged = composer.changed(isEmpty) | composer.changed(width) | composer.changed(height) | composer.changed(density) | composer.changed(horizontalPadding) | composer.changed(verticalPadding);
            Object zoomValue = composer.rememberedValue();
            if (zoomChanged || zoomValue == emptyMarker) {
                PageZoomAnimation zoomAnimation = new PageZoomAnimation(isEmpty, width, height, density, horizontalPadding, verticalPadding, selectedIndexState, hasContentState, this.scrollState, onLineSelect, onPageSelect, onBookmarkToggle, null);
                composer.updateRememberedValue(zoomAnimation);
                zoomValue = zoomAnimation;
            }
            // The zoom effect captures both MutableStates and the scroll state, so it can read and
            // change them after composition.
            FlowCollectorRunner.launchedEffectKeyed(composer, (Function2) zoomValue, selectedIndex);
            // The loading spinner shows only while content is expected, lines is empty and search
            // results are null, and it is placed at the top end.
            if (lines.isEmpty() && (List) this.searchResultsState.getValue() == null && (Boolean) hasContentState.getValue()) {
                composer.startReplaceableGroup(1898403486);
                androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
                androidx.compose.ui.layout.MeasurePolicy loadingMeasure = BoxLayout.measurePolicy(Alignments.topEnd, false);
                int compositeKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = FutureFactory.materializeModifier(composer, fillModifier);
                Constants3.Defaults.getClass();
                Function0 nodeFactory = NodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ArchiveNames.set(composer, NodeSetters.setMeasurePolicy, loadingMeasure);
                ArchiveNames.set(composer, NodeSetters.setLocalMap, localMap);
                KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                    IntAppender.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                }
                ArchiveNames.set(composer, NodeSetters.setModifier, materializedModifier);
                ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1898545714);
                composer.endReplaceGroup();
            }
            // Both branches open a group that is closed by the single end call after them, and the
            // lamp card is shown only in the non-empty layout.
            if (!isEmpty) {
                composer.startReplaceableGroup(2139457892);
                EvidenceLampKt.NightLampCard(null, composer, 0);
            } else {
                composer.startReplaceableGroup(1898704434);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
