/*
 * Composes a board of scattered cards laid over a grid of 640-unit cells. It is invoked with a
 * layout scope, a Composer and changed flags. It remembers an effect keyed on the board size, an
 * effect keyed on the counter, and a derived visible-window state built from the three animation
 * states. From that window it places up to five jittered cards per cell, flattens and sorts them,
 * and publishes them through the shared mutable states. When the scroll flag is true it then emits
 * either a box holding labels, card items and badges, or an empty-state column when pageCount is
 * zero, plus a centered progress indicator while the info list is empty and no selection is set.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;

/**
 * Captures every input the board body needs as final fields, so one instance can be passed to
 * Compose as a three-argument lambda; nothing here is mutated except through the MutableState
 * fields.
 */
public final class MemoryBoardContent implements Function3 {

    /**
     * Grid dimensions in cells; width is the column count and height the row count used to clamp
     * the visible window.
     */
    public final RegionSize grid;
    public final int pageCount;
    /**
     * Per-page bookmark flags indexed by page index; a true entry gives the card a badge, and the
     * later loops index it directly for every card index below pageCount.
     */
    public final boolean[] bookmarked;
    /**
     * Optional per-page style numbers; when present, the entry for a page is clamped to 0..2 and
     * picks the card size, otherwise a hash of row, column and index picks it.
     */
    public final int[] pageNumbers;
    /**
     * Receives the sorted card list on every composition that is not skipped, so other code can
     * read the current placements.
     */
    public final MutableState cardsState;
    public final MutableState bookmarkedState;
    public final MutableState textIndicesState;
    /**
     * Maps a page index to a position in the title, info or marker lists; read directly by page
     * index, so it must cover every index below pageCount.
     */
    public final int[] textIndices;
    public final List bookmarkInfos;
    /**
     * Boolean state; while false none of the board, empty-state or loader nodes are emitted and
     * only empty groups are recorded.
     */
    public final MutableState scrollState;
    public final FloatAnimState xAnim;
    public final FloatAnimState yAnim;
    public final FloatAnimState scaleAnim;
    public final Counter counter;
    public final MutableState dragState;
    public final List bookmarkedTitles;
    public final List titles;
    public final boolean highlight;
    /**
     * Per-page offset entries keyed by page index; a missing entry is treated as offset 0.
     */
    public final MutableIntObjectMap offsets;
    public final List markers;
    public final CoverCache fileResolver;
    public final SimpleDateFormat dateFormat;
    /**
     * Per-page counts keyed by page index; a missing entry is treated as 0.
     */
    public final MutableIntObjectMap counts;
    /**
     * Nullable list state; the loader is shown only while this is null.
     */
    public final MutableState selection;
    public final Density density;
    public final float offsetX;
    public final float offsetY;

    public MemoryBoardContent(Density density, float offsetX, float offsetY, RegionSize grid, int pageCount,
            boolean[] bookmarked, int[] pageNumbers, MutableState cardsState, MutableState bookmarkedState,
            MutableState textIndicesState, int[] textIndices, List bookmarkInfos, MutableState scrollState,
            FloatAnimState xAnim, FloatAnimState yAnim, FloatAnimState scaleAnim, Counter counter,
            MutableState dragState, List bookmarkedTitles, List titles, boolean highlight, MutableIntObjectMap offsets,
            List markers, CoverCache fileResolver, SimpleDateFormat dateFormat, MutableIntObjectMap counts,
            MutableState selection) {
        this.density = density;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.grid = grid;
        this.pageCount = pageCount;
        this.bookmarked = bookmarked;
        this.pageNumbers = pageNumbers;
        this.cardsState = cardsState;
        this.bookmarkedState = bookmarkedState;
        this.textIndicesState = textIndicesState;
        this.textIndices = textIndices;
        this.bookmarkInfos = bookmarkInfos;
        this.scrollState = scrollState;
        this.xAnim = xAnim;
        this.yAnim = yAnim;
        this.scaleAnim = scaleAnim;
        this.counter = counter;
        this.dragState = dragState;
        this.bookmarkedTitles = bookmarkedTitles;
        this.titles = titles;
        this.highlight = highlight;
        this.offsets = offsets;
        this.markers = markers;
        this.fileResolver = fileResolver;
        this.dateFormat = dateFormat;
        this.counts = counts;
        this.selection = selection;
    }

    /**
     * Runs the board body. The remembered objects are read in a fixed order (offset effect,
     * selection effect, window, cells, flat list, sorted list, board modifier), and the Composer
     * matches each rememberedValue call to its slot by position, so reordering these steps would
     * hand values to the wrong readers.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(scopeArg);
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        long packedSize = scope.b;
        // Standard Compose change bits: if the caller left the scope bits unset, 4 is recorded
        // when the scope changed and 2 when it did not.
        if ((6 & changedFlags) == 0) {
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the scope is marked unchanged (bits give 18 under mask 19)
        // and the Composer allows skipping; otherwise everything below runs.
        if ((changedFlags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float boardWidth = PackedSizes.unpackWidth(packedSize);
            float boardHeight = PackedSizes.unpackHeight(packedSize);
            Density density = this.density;
            // The board's 640-unit cell size, converted through the current density; it keys the
            // window derivation, while the card coordinates below stay in unconverted 640-unit
            // cells.
            float chunkSize = Densities.toPx(density, 640.0F);
            float offsetX = this.offsetX;
            float offsetY = this.offsetY;
            // Any change in board size, density or either offset invalidates the remembered offset
            // effect, so it is rebuilt with the new values.
            boolean changed = composer.changed(boardWidth) | composer.changed(boardHeight) | composer.changed(density)
                    | composer.changed(offsetX) | composer.changed(offsetY);
            Object rememberedValue = composer.rememberedValue();
            MutableState scrollState = this.scrollState;
            FloatAnimState floatAnimState = this.xAnim;
            FloatAnimState floatAnimState2 = this.yAnim;
            FloatAnimState floatAnimState3 = this.scaleAnim;
            Object emptyComposerState = ComposerDefaults.EMPTY;
            // A remembered value equal to the Composer's empty marker means the slot was never
            // filled, so first composition also builds the object.
            if (changed || rememberedValue == emptyComposerState) {
                rememberedValue = new OffsetLambda(boardWidth, boardHeight, density, offsetX, offsetY, scrollState,
                        floatAnimState, floatAnimState2, floatAnimState3, null, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // Runs the remembered effect keyed on width and height, so it restarts when the board
            // is resized.
            FlowCollectorRunner.runEffect(Float.valueOf(boardWidth), Float.valueOf(boardHeight),
                    (Function2) rememberedValue, composer);
            Counter counter = this.counter;
            // The counter value is read here and passed as the key of the second effect, so each
            // counter change restarts that effect.
            Integer counterValue = counter.getIntValue();
            boolean changed2 = composer.changed(boardWidth) | composer.changed(boardHeight)
                    | composer.changed(density) | composer.changed(offsetX) | composer.changed(offsetY);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == emptyComposerState) {
                rememberedValue2 = new SelectionLambda(boardWidth, boardHeight, density, offsetX, offsetY, counter,
                        scrollState, this.dragState, floatAnimState, floatAnimState2, floatAnimState3, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            FlowCollectorRunner.runKeyed(composer, (Function2) rememberedValue2, counterValue);
            boolean changed3 = composer.changed(boardWidth) | composer.changed(boardHeight)
                    | composer.changed(chunkSize);
            Object rememberedValue3 = composer.rememberedValue();
            // The visible window is a derived state of the three animation states, so reading it
            // below recomposes only when the computed window changes, not on every animation
            // frame.
            if (changed3 || rememberedValue3 == emptyComposerState) {
                AnimLambda animLambda = new AnimLambda(boardWidth, boardHeight, chunkSize, floatAnimState,
                        floatAnimState2, floatAnimState3, (byte) 1);
                rememberedValue3 = StateHolders.derived(animLambda);
                composer.updateRememberedValue(rememberedValue3);
            }
            State visibleWindow = (State) rememberedValue3;
            RegionSize grid = this.grid;
            int pageCount = this.pageCount;
            boolean[] bookmarked = this.bookmarked;
            int[] pageNumbers = this.pageNumbers;
            // The cell list is rebuilt when the visible window, grid, page count or either page
            // array changes; the window value is read again inside, and it is the same value while
            // this composition runs.
            boolean changed4 = composer.changed((ChunkWindow) visibleWindow.getValue()) | composer.changed(grid)
                    | composer.changed(pageCount) | composer.changed(bookmarked) | composer.changed(pageNumbers);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == emptyComposerState) {
                int columns = grid.width;
                int rows = grid.height;
                // Clamps the window to the grid. For example a window of columns -1..4 on a
                // 3-column grid becomes 0..2; a window entirely off the grid leaves first greater
                // than last, and no cells are built.
                int firstColumn = Math.max(((ChunkWindow) visibleWindow.getValue()).minX, 0);
                int lastColumn = Math.min(((ChunkWindow) visibleWindow.getValue()).maxX, columns - 1);
                int firstRow = Math.max(((ChunkWindow) visibleWindow.getValue()).minY, 0);
                int lastRow = Math.min(((ChunkWindow) visibleWindow.getValue()).maxY, rows - 1);
                ListBuilder builder = ListBuilders.create();
                for (int row = firstRow; row <= lastRow; row++) {
                    for (int column = firstColumn; column <= lastColumn; column++) {
                        CardColumn cell;
                        // After clamping, every visited cell is inside the grid, so only pageCount
                        // decides between filled and empty; an empty cell still yields a
                        // CardColumn with no cards.
                        if (pageCount > 0 && column >= 0 && column < columns && row >= 0 && row < rows) {
                            // Each cell gets a stable seed so its card layout stays the same between compositions
                            int seed = column * 73856093 ^ row * 19349663 ^ 0x9e3574f1;
                            SeededRandom random = new SeededRandom((byte) 1);
                            // A zero seed is swapped for a fixed nonzero value before it is stored
                            // in the generator.
                            if (seed == 0) {
                                seed = -1640531527;
                            }
                            random.seed = seed;
                            // Cell origins are multiples of 640, so cell (2, 1) starts at x =
                            // 1280, y = 640.
                            float cellY = row * 640.0F;
                            // First page index for this cell with five slots per cell; the slot
                            // loop stops at pageCount, so the last occupied cell may hold fewer
                            // than five cards.
                            int baseIndex = GridMath.cellBaseIndex(row, columns, column, 5);
                            ArrayList cards = new ArrayList<>(5);
                            float cellX = column * 640.0F;
                            for (int slotIndex = 0; slotIndex < 5; slotIndex++) {
                                int index = baseIndex + slotIndex;
                                if (index >= pageCount) {
                                    break;
                                }
                                float[][] slotPositions = BoardSlots.SLOT_POSITIONS;
                                // Each slot's base position gets random jitter: (f - 0.5) * 96
                                // gives ±48 in x and (f - 0.5) * 104 gives ±52 in y, so f = 0.75
                                // moves the card 24 right. The draws happen in a fixed order per
                                // cell, so inserting or removing a nextFloat call changes every
                                // layout.
                                float jitterX = (random.nextFloat() - 0.5F) * 96.0F + slotPositions[slotIndex][0];
                                float jitterY = (random.nextFloat() - 0.5F) * 104.0F + slotPositions[slotIndex][1];
                                // Rotation in degrees, (f - 0.5) * 21, giving ±10.5; for example f
                                // = 0.9 gives 8.4.
                                float rotation = (random.nextFloat() - 0.5F) * 2.0F * 10.5F;
                                Integer style;
                                int styleIndex;
                                if (pageNumbers != null
                                        && (style = ByteArrayUtils.getOrNull(index, pageNumbers)) != null) {
                                    styleIndex = RangeUtils.coerceIn(style, 0, 2);
                                } else {
                                    // The hashed fallback style: adding 3 and taking % 3 again
                                    // keeps a negative remainder in range, so -4 % 3 = -1 becomes
                                    // (−1 + 3) % 3 = 2.
                                    styleIndex = (((row * 3 + index) * 19349663 ^ (column * 5 + index) * 73856093
                                            ^ 0x9e3574f1) % 3 + 3) % 3;
                                }
                                float cardWidth = BoardSlots.CARD_WIDTHS[styleIndex];
                                float cardHeight = BoardSlots.CARD_HEIGHTS[styleIndex];
                                // Only a page whose in-range bookmark flag is true gets a badge,
                                // sized 0.55 of the card width (200 wide gives 110); a missing or
                                // false flag gives 0, which means no badge.
                                float badgeSize = SharedUtils.objectsEqualNullSafe(
                                        index >= 0 && index < bookmarked.length ? Boolean.valueOf(bookmarked[index])
                                                : null,
                                        Boolean.TRUE) ? 0.55F * cardWidth : 0.0F;
                                // The frame is the card plus 20 in width and plus 72 in height. It
                                // is followed by the rotation, a flag true when a draw exceeds
                                // 0.22, and a further ±6.5 random value; these two draws come
                                // after the jitter draws.
                                cards.add(new NavNode(column, row, index, cellX + jitterX, cellY + jitterY,
                                        cardWidth + 20.0F, cardHeight + 10.0F + 62.0F, cardWidth, cardHeight,
                                        rotation, random.nextFloat() > 0.22F, (random.nextFloat() - 0.5F) * 13.0F,
                                        badgeSize));
                            }
                            cell = new CardColumn(column, cards, row);
                        } else {
                            cell = new CardColumn(column, EmptyList.INSTANCE, row);
                        }
                        builder.add(cell);
                    }
                }
                rememberedValue4 = ListBuilders.build(builder);
                composer.updateRememberedValue(rememberedValue4);
            }
            Iterable iterable = (List) rememberedValue4;
            // Flattens the per-cell card lists into one list, rebuilt only when the cell list
            // instance changes.
            boolean changed5 = composer.changed(iterable);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == emptyComposerState) {
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    MutableCollectionUtils.addAll(((CardColumn) it.next()).cards, arrayList);
                }
                rememberedValue5 = arrayList;
                composer.updateRememberedValue(rememberedValue5);
            }
            List list = (List) rememberedValue5;
            boolean changed6 = composer.changed(list);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed6 || rememberedValue6 == emptyComposerState) {
                // Sorts the flat list with a two-key comparator; the result is the order used by
                // the label, item and badge loops below.
                rememberedValue6 = CollectionUtils.sortedBy(list, ChapterStore.comparing(
                        new OnlineQueryDispatcher((byte) 13), new OnlineQueryDispatcher((byte) 14)));
                composer.updateRememberedValue(rememberedValue6);
            }
            List sortedCards = (List) rememberedValue6;
            // Publishes the sorted cards, bookmark flags and text indices into the shared states
            // each time the body runs.
            this.cardsState.setValue(sortedCards);
            this.bookmarkedState.setValue(bookmarked);
            int[] textIndices = this.textIndices;
            this.textIndicesState.setValue(textIndices);
            boolean isEmpty = pageCount == 0;
            List bookInfos = this.bookmarkInfos;
            // An empty replaceable group stands in for the board so the group structure stays
            // stable when the scroll flag toggles.
            if (!(Boolean) scrollState.getValue()) {
                composer.startReplaceableGroup(565264614);
                composer.endReplaceGroup();
            } else {
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                if (!isEmpty) {
                    composer.startReplaceableGroup(566099971);
                    // The layer block is remembered with no keys, so it is built once and keeps
                    // the original animation state objects.
                    Object rememberedValue7 = composer.rememberedValue();
                    if (rememberedValue7 == emptyComposerState) {
                        rememberedValue7 = new BoardLayerBlock(floatAnimState, floatAnimState2, floatAnimState3,
                                (byte) 3);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Modifier boardModifier = androidx.compose.ui.graphics.a.a(modifierCompanion,
                            (Function1) rememberedValue7);
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart,
                            false);
                    // Emits a layout node by hand: it is created on insertion and reused
                    // otherwise, then its measure policy, composition locals, key hash and
                    // modifier are set.
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = BoxMeasure.materialize(composer, boardModifier);
                    Applier factory = ComposeNode.Constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.SetMeasurePolicy, measurePolicy);
                    ComposeSetter.set(composer, ComposeNode.SetDensity, locals);
                    Function2 keyHashSetter = ComposeNode.SetCompositeKeyHash;
                    // The compound key hash is written only on insertion or when the stored value
                    // differs, avoiding a redundant update.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(),
                            Integer.valueOf(compoundKeyHash))) {
                        IntAppender.append(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    ComposeSetter.set(composer, ComposeNode.SetModifier, materialized);
                    composer.startReplaceableGroup(-1189506971);
                    // First pass places title labels beside cards; every branch opens and closes a
                    // group, so the group count per card does not vary.
                    for (NavNode card : (List<NavNode>) sortedCards) {
                        int index = card.index;
                        float frameHeight = card.height;
                        float frameWidth = card.width;
                        float cardX = card.x;
                        float cardY = card.y;
                        // Label decisions hash the page index, not the position, so a card keeps
                        // its label choice when the window moves.
                        int seed = FlowCollectorRunner.hashPair(index * 31 + 7, index * 17 + 3);
                        LabelSlot preferred;
                        // A card whose hash lands below 45 of 100 gets no label at all.
                        if (FlowCollectorRunner.hashMod(seed, 100) < 45) {
                            preferred = null;
                        } else {
                            // Tilt in degrees from (h / 100 - 0.5) * 10; for example h = 80 gives
                            // 1.5. Only this tilt is carried into the candidates below.
                            float tilt = (FlowCollectorRunner.hashMod(seed >> 5, 100) / 100.0F - 0.5F) * 10.0F;
                            int side = FlowCollectorRunner.hashMod(seed >> 3, 3);
                            if (side == 0) {
                                preferred = new LabelSlot(cardX + frameWidth + 7.0F,
                                        cardY + 8.0F + FlowCollectorRunner.hashMod(seed, 26), tilt, 112.0F);
                            } else if (side == 1) {
                                preferred = new LabelSlot(cardX - 119.0F,
                                        cardY + 8.0F + FlowCollectorRunner.hashMod(seed, 26), tilt, 112.0F);
                            } else {
                                preferred = new LabelSlot(cardX + FlowCollectorRunner.hashMod(seed, 21) - 10.0F,
                                        cardY + frameHeight + 5.0F, tilt, frameWidth);
                            }
                        }
                        // Try the four sides of the card and take the first label slot that overlaps no card
                        LabelSlot slot = null;
                        if (preferred != null) {
                            // Four candidate slots 28 units away from the card: right and left use
                            // a 112-wide label, below and above use the card width, and above sits
                            // 72 + 28 over the card top.
                            LabelSlot[] candidates = new LabelSlot[4];
                            float tilt = preferred.tilt;
                            int slotSeed = FlowCollectorRunner.hashPair(index * 43 + 19, index * 29 + 5);
                            float sideY = cardY + 8.0F + FlowCollectorRunner.hashMod(slotSeed, 26);
                            candidates[0] = new LabelSlot(cardX + frameWidth + 28.0F, sideY, tilt, 112.0F);
                            candidates[1] = new LabelSlot(cardX - 112.0F - 28.0F, sideY, tilt, 112.0F);
                            candidates[2] = new LabelSlot(cardX + FlowCollectorRunner.hashMod(slotSeed, 21) - 10.0F,
                                    cardY + frameHeight + 28.0F, tilt, frameWidth);
                            candidates[3] = new LabelSlot(cardX + FlowCollectorRunner.hashMod(slotSeed, 21) - 10.0F,
                                    cardY - 72.0F - 28.0F, tilt, frameWidth);
                            // The search starts at a hashed side and wraps with % 4, so with start
                            // 3 the order is above, right, left, below.
                            int start = FlowCollectorRunner.hashMod(slotSeed >> 4, 4);
                            search:
                            for (int attempt = 0; attempt < 4; attempt++) {
                                LabelSlot candidate = candidates[(start + attempt) % 4];
                                for (NavNode other : (List<NavNode>) sortedCards) {
                                    // The label rectangle is padded by 6 on every side, with a
                                    // label height of 72.
                                    float left = candidate.x - 6.0F;
                                    float top = candidate.y - 6.0F;
                                    float right = candidate.x + candidate.width + 6.0F;
                                    float bottom = candidate.y + 72.0F + 6.0F;
                                    double radians = Math.toRadians(other.rotation);
                                    float cos = (float) Math.abs(Math.cos(radians));
                                    float sin = (float) Math.abs(Math.sin(radians));
                                    float halfWidth = other.width / 2.0F;
                                    float halfHeight = other.height / 2.0F;
                                    // Half-extents of the card's rotated bounding box: at 0
                                    // degrees extentX equals halfWidth, at 90 degrees it equals
                                    // halfHeight, and between them both axes grow.
                                    float extentX = sin * halfHeight + cos * halfWidth;
                                    float extentY = cos * halfHeight + sin * halfWidth;
                                    float centerX = other.x + halfWidth;
                                    float centerY = other.y + halfHeight;
                                    float badgeSize = other.badgeSize;
                                    // The overlap test pads cards by 4 and adds badgeSize * 0.72 +
                                    // 8 on the right of a badged card. Any overlap, including with
                                    // the card's own box, rejects the candidate; if all four are
                                    // rejected, slot stays null and no label is drawn.
                                    if (left < centerX + extentX + (badgeSize > 0.0F ? badgeSize * 0.72F + 8.0F : 0.0F)
                                            + 4.0F
                                            && right > centerX - extentX - 4.0F && top < centerY + extentY + 4.0F
                                            && bottom > centerY - extentY - 4.0F) {
                                        continue search;
                                    }
                                }
                                slot = candidate;
                                break;
                            }
                        }
                        if (slot != null) {
                            composer.startReplaceableGroup(1606499314);
                            // Bookmarked pages take titles from the bookmarked list, others from
                            // the plain list, both at the page's text index; an out-of-range index
                            // yields null and the label is skipped.
                            boolean isBookmarked = bookmarked[index];
                            int textIndex = textIndices[index];
                            String title;
                            if (isBookmarked) {
                                title = (String) CollectionUtils.getOrNull(this.bookmarkedTitles, textIndex);
                            } else {
                                title = (String) CollectionUtils.getOrNull(this.titles, textIndex);
                            }
                            if (title != null && !StringUtils.isBlank(title)) {
                                composer.startReplaceableGroup(1606802184);
                                // Keying the label group by "n" + index lets Compose move a
                                // label's state with its card when the sorted order changes.
                                composer.startMovableGroup(1714401338, "n" + index);
                                OffsetEntry offsetEntry = (OffsetEntry) this.offsets.get(index);
                                long offsetValue = offsetEntry != null ? offsetEntry.value : 0L;
                                CacheUiKt.ShowTitleCard(title, slot, this.highlight, offsetValue, composer, 0);
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(1607407614);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(1607433406);
                            composer.endReplaceGroup();
                        }
                    }
                    composer.endReplaceGroup();
                    // Second pass draws each card item inside a movable group keyed by page index.
                    composer.startReplaceableGroup(-1189467841);
                    List markers = this.markers;
                    for (NavNode card : (List<NavNode>) sortedCards) {
                        int index = card.index;
                        composer.startMovableGroup(17490617, index);
                        boolean isBookmarked = bookmarked[index];
                        int textIndex = textIndices[index];
                        // A bookmarked page reads a marker (only when markers is non-null); any
                        // other page reads a book record; at most one of the two is non-null.
                        ChapterListEntry bookRecord = !isBookmarked
                                ? (ChapterListEntry) CollectionUtils.getOrNull(bookInfos, textIndex) : null;
                        MarkerData markerData = isBookmarked && markers != null
                                ? (MarkerData) CollectionUtils.getOrNull(markers, textIndex) : null;
                        String subtitle;
                        String title;
                        String date;
                        String author;
                        String imagePath;
                        // Marker path: the subtitle joins the note, when not blank, with the page
                        // shown 1-based (stored 0 shows as 1). The image comes from the bookmark
                        // file, and the author is null.
                        if (markerData != null) {
                            int pageNumber = markerData.pageNumber;
                            String note = markerData.note;
                            String absolutePath = this.fileResolver.bookmarkFile(markerData.bookmarkId).getAbsolutePath();
                            String chapterTitle = markerData.chapterTitle;
                            if (!StringUtils.isBlank(note)) {
                                subtitle = new StringBuilder(note).append(" \u00b7 \u7b2c ").append(pageNumber + 1)
                                        .append(" \u9875").toString();
                            } else {
                                subtitle = AnimatorHelper.concat("\u7b2c ", pageNumber + 1, " \u9875");
                            }
                            title = chapterTitle;
                            date = this.dateFormat.format(new Date(markerData.timestamp));
                            author = null;
                            imagePath = absolutePath;
                        } else {
                            // Record path: the author argument receives the record's coverPath,
                            // the title falls back to a fixed placeholder when missing, and no
                            // image path is passed.
                            String bookAuthor = bookRecord != null ? bookRecord.coverPath : null;
                            String bookTitle;
                            if (bookRecord == null || (bookTitle = bookRecord.title) == null) {
                                bookTitle = "\u2026";
                            }
                            subtitle = bookRecord != null ? bookRecord.chapterName : null;
                            if (subtitle == null) {
                                subtitle = "";
                            }
                            long time;
                            // The record's timestamp is used when positive, otherwise addedMillis;
                            // a time of 0 or less leaves the date empty.
                            if (bookRecord != null) {
                                time = bookRecord.timestamp;
                                if (time <= 0L) {
                                    time = bookRecord.addedMillis;
                                }
                            } else {
                                time = 0L;
                            }
                            date = time > 0L ? this.dateFormat.format(new Date(time)) : "";
                            title = bookTitle;
                            imagePath = null;
                            author = bookAuthor;
                        }
                        // Blank subtitle and date become null so filterNotNull drops them; with
                        // both present the details read as subtitle, separator, date, and with
                        // neither they are empty.
                        if (StringUtils.isBlank(subtitle)) {
                            subtitle = null;
                        }
                        if (StringUtils.isBlank(date)) {
                            date = null;
                        }
                        String details = CollectionUtils.joinToString(
                                ByteArrayUtils.filterNotNull(new String[]{subtitle, date}), " \u00b7 ", null, null, null, 62);
                        OffsetEntry offsetEntry = (OffsetEntry) this.offsets.get(index);
                        long offsetValue = offsetEntry != null ? offsetEntry.value : 0L;
                        Integer count = (Integer) this.counts.get(index);
                        int countValue = count != null ? count.intValue() : 0;
                        CacheUiKt.ShowCacheItem(card, offsetValue, countValue, author, imagePath, title, details,
                                composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceableGroup(-1189374525);
                    // Third pass draws badges only for cards with a positive badge size, that is,
                    // bookmarked pages.
                    ArrayList badgeCards = new ArrayList();
                    for (Object item : sortedCards) {
                        if (((NavNode) item).badgeSize > 0.0F) {
                            badgeCards.add(item);
                        }
                    }
                    int size = badgeCards.size();
                    for (int position = 0; position < size; position++) {
                        NavNode card = (NavNode) badgeCards.get(position);
                        int index = card.index;
                        // Badge groups use a "sticky" key prefix so their identities never collide
                        // with the label keys.
                        composer.startMovableGroup(502125308, "sticky" + index);
                        // Badge label: the marker's own label, or the 1-based page text when that
                        // label is blank; no marker gives a null label.
                        MarkerData markerData = markers != null
                                ? (MarkerData) CollectionUtils.getOrNull(markers, textIndices[index]) : null;
                        OffsetEntry offsetEntry = (OffsetEntry) this.offsets.get(index);
                        long offsetValue = offsetEntry != null ? offsetEntry.value : 0L;
                        Integer count = (Integer) this.counts.get(index);
                        float countValue = count != null ? count.intValue() : 0;
                        String label;
                        if (markerData != null) {
                            label = markerData.label;
                            if (StringUtils.isBlank(label)) {
                                label = AnimatorHelper.concat("\u7b2c ", markerData.pageNumber + 1, " \u9875");
                            }
                        } else {
                            label = null;
                        }
                        CacheUiKt.ShowProgressBadge(card, offsetValue, countValue, label, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // Closes the board box after all three passes so labels, items and badges are
                    // its children in that drawing order.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // With no pages, a column padded by 32 shows two fixed texts in bodyMedium and
                    // bodySmall with a 6-unit spacer between them.
                    composer.startReplaceableGroup(1819351052);
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.k(
                            androidx.compose.foundation.layout.d.c, 32.0F);
                    ColumnPolicy columnPolicy = BoxKt.columnPolicy(ComposeUtils2.Banner,
                            Alignments.horizontalBiasCenter, composer, 54);
                    int compoundKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = BoxMeasure.materialize(composer, paddedModifier);
                    Applier factory = ComposeNode.Constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.SetMeasurePolicy, columnPolicy);
                    ComposeSetter.set(composer, ComposeNode.SetDensity, locals2);
                    Function2 keyHashSetter = ComposeNode.SetCompositeKeyHash;
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(),
                            Integer.valueOf(compoundKeyHash2))) {
                        IntAppender.append(compoundKeyHash2, composer, compoundKeyHash2, keyHashSetter);
                    }
                    ComposeSetter.set(composer, ComposeNode.SetModifier, modifierMaterialize);
                    CompositionLocal typographyKey = MaterialLocals.typography();
                    TextStyle bodyMedium = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                    ActionButton.show("\u8fd8\u6ca1\u6709\u53ef\u4ee5\u62fe\u8d77\u7684\u65f6\u5149", null, 0L, 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 6, 0, 65534);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.h(modifierCompanion, 6.0F));
                    TextStyle bodySmall = ((Typography) composer.consume(typographyKey)).getBodySmall();
                    ActionButton.show(
                            "\u6dfb\u52a0\u6f2b\u753b\u3001\u6216\u5728\u9605\u8bfb\u65f6\u6536\u85cf\u4e66\u7b7e\u9875\uff0c\n\u518d\u56de\u5230\u8fd9\u91cc\u6f2b\u6e38\u4f60\u7684\u8bb0\u5fc6\u753b\u5e03",
                            null, composer.consume(BookStateKey.key).contentColor, 0L, null, null, null,
                            0L, new SizeHint(3), 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 65018);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
            // The loader appears only when the info list is empty, no selection is set and the
            // scroll flag is true; it can therefore overlay either the board or the empty state.
            if (bookInfos.isEmpty() && (List) this.selection.getValue() == null
                    && (Boolean) scrollState.getValue()) {
                composer.startReplaceableGroup(571473108);
                androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
                MeasurePolicy measurePolicy2 = BoxMeasurePolicies.measurePolicy(Alignments.center2, false);
                int compoundKeyHash3 = composer.getCompoundKeyHash();
                CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = BoxMeasure.materialize(composer, fillElement);
                Applier factory = ComposeNode.Constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.SetMeasurePolicy, measurePolicy2);
                ComposeSetter.set(composer, ComposeNode.SetDensity, locals3);
                Function2 keyHashSetter = ComposeNode.SetCompositeKeyHash;
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(),
                        Integer.valueOf(compoundKeyHash3))) {
                    IntAppender.append(compoundKeyHash3, composer, compoundKeyHash3, keyHashSetter);
                }
                ComposeSetter.set(composer, ComposeNode.SetModifier, materialized3);
                ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Empty group for the no-loader case, keeping the group structure the same in both
                // branches.
                composer.startReplaceableGroup(571615336);
                composer.endReplaceGroup();
            }
        }
        // Compose lambdas return Unit; all output is through the Composer and the published
        // states.
        return Unit.INSTANCE;
    }
}
