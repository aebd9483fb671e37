/*
 * Renders a Compose panel for adding comics to shelves. It shows a title, then a subtitle with
 * either the count of selected comics or the single book's title, then one row per shelf with a
 * tick mark, and finally either a "new shelf" row or a join button. Whether selectedItems is null
 * decides the mode throughout. When it is non-null (batch mode), ticks come from the mutable set
 * in state and the join button is shown. When it is null (single-book mode), ticks come from
 * selectedIds and a new-shelf row is shown, wired to onPick.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;

// mode 0：本地识别——可编辑的搜索词 + 候选条目列表
// mode 1：加入书架面板——书架列表（可多选）+ 新建书架 / 加入按钮
public final class BookshelfPickerContent implements Function3 {

    /**
     * Builds the add-to-shelf panel (mode 1). The untyped fields here hold a BookRecord, a List, a
     * Set and a Function2, and the default branch of invoke casts them back to those types.
     */
    public BookshelfPickerContent(List selectedItems, SelectableBook shelf, List shelves, Set selectedIds, MutableState state, Function2 listener, MutableState onPick, MutableState onAction) {
        // invoke switches on this byte, so it fixes which panel body runs for every call on this
        // instance.
        this.mode = 1;
        this.selectedItems = selectedItems;
        this.shelf = shelf;
        this.shelves = shelves;
        this.selectedIds = selectedIds;
        this.state = state;
        this.listener = listener;
        this.onPick = onPick;
        this.onAction = onAction;
    }

    /**
     * Compose calls this with the ColumnScope, the Composer and the change bitmask, in that order;
     * casting p0..p2 to anything else would throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The Object-typed fields are read into locals here and cast to their real types in the
        // branch, so a constructor argument of the wrong type only fails when the panel is first
        // composed.
        byte byteValue = this.mode;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = EmptyComposerState.EMPTY;
        Object bookshelfScrollStates = this.listener;
        Object bookRepository = this.selectedIds;
        Object subject = this.shelves;
        Object shelfScreen = this.shelf;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (byteValue) {
            default: {
                SelectableBook record = (SelectableBook) shelfScreen;
                List shelfList = (List) subject;
                Set repository = (Set) bookRepository;
                Function2 toggleListener = (Function2) bookshelfScrollStates;
                androidx.compose.foundation.layout.ColumnScope scope2 = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue2 = (Integer) p2;
                scope2.getClass();
                // The body is skipped only when masking with 0x11 leaves exactly 16 and the
                // composer reports skipping. For example, p2 = 16 gives 16 and can skip, while p2
                // = 17 gives 17 and always recomposes.
                if ((intValue2 & 0x11) != 16 || !composer.getSkipping()) {
                    Modifier modifier6 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 20.0F, 7);
                    // Opens the outer column node; it stays open for the whole panel and is closed
                    // by the endNode call just before the return.
                    ColumnPolicy measurePolicy7 = BoxMeasure.columnMeasurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int currentCompositeKeyHash6 = composer.getCompoundKeyHash();
                    CompositionLocalMap density6 = composer.getCurrentCompositionLocalMap();
                    Modifier cOMPOSE_MODIFIER4 = ComposedModifiers.materialize(composer, modifier6);
                    ComposeNode.Companion.getClass();
                    Function0 applier3 = ComposeNodeOps.nodeFactory;
                    composer.startReusableNode();
                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused, and the updateNode calls below refresh its policy, locals
                    // and modifier.
                    if (composer.getInserting()) {
                        composer.createNode(applier3);
                    } else {
                        composer.useNode();
                    }
                    ArchiveNames.updateNode(composer, ComposeNodeOps.setMeasurePolicy, measurePolicy7);
                    ArchiveNames.updateNode(composer, ComposeNodeOps.setLocalMap, density6);
                    Function2 colorDefaults11 = ComposeNodeOps.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the stored value differs,
                    // so unchanged recompositions avoid the write.
                    if (composer.getInserting() || !EqualityChecks.areEqual(composer.rememberedValue(), currentCompositeKeyHash6)) {
                        IntAppender.applyKeyHash(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, colorDefaults11);
                    }
                    ArchiveNames.updateNode(composer, ComposeNodeOps.setModifier, cOMPOSE_MODIFIER4);
                    ProvidableCompositionLocal characterEntry = MaterialLocals.typography();
                    TextStyle dimensions = ((Typography) composer.consume(characterEntry)).getTitleMedium();
                    ProvidableCompositionLocal bookshelfEntry = BookStateKey.LOCAL;
                    long headerColor = ((BookState) composer.consume(bookshelfEntry)).textPrimary;
                    // The header style and colour come from the typography and BookState
                    // composition locals, so they follow whatever theme values are provided above
                    // this panel.
                    TextLabel.show("加入书架", androidx.compose.foundation.layout.a.l(companion, 4.0F, 8.0F), headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, dimensions, composer, 54, 0, 65528);
                    List selectedItems = this.selectedItems;
                    String characterRoleTextSlot;
                    // Batch mode shows the count, for example "已选 3 本漫画" for three items. Single
                    // mode shows the book's title, and falls back to an empty string when the book
                    // or its title is null.
                    if (selectedItems != null) {
                        characterRoleTextSlot = "已选 " + selectedItems.size() + " 本漫画";
                    } else if (record != null) {
                        characterRoleTextSlot = record.title;
                        if (characterRoleTextSlot == null) {
                            characterRoleTextSlot = "";
                        }
                    } else {
                        characterRoleTextSlot = "";
                    }
                    TextStyle fullDate = ((Typography) composer.consume(characterEntry)).getBodySmall();
                    long position = ((BookState) composer.consume(bookshelfEntry)).textSecondary;
                    TextLabel.show(characterRoleTextSlot, androidx.compose.foundation.layout.a.l(companion, 4.0F, 2.0F), position, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, fullDate, composer, 48, 3072, 57336);
                    AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(companion, 8.0F));
                    // The empty-shelf hint differs by mode. Each branch opens its own replace
                    // group with a distinct key, and the non-empty branch opens an empty one, so
                    // the group structure stays balanced whichever branch runs.
                    if (shelfList.isEmpty()) {
                        composer.startReplaceGroup(1322358375);
                        String message = selectedItems != null ? "还没有书架——先到「书架」页新建一个" : "还没有书架，先建一个吧";
                        TextStyle messageStyle = ((Typography) composer.consume(characterEntry)).getBodyMedium();
                        long entry = ((BookState) composer.consume(bookshelfEntry)).textSecondary;
                        Modifier modifier9 = androidx.compose.foundation.layout.a.m(companion, 0.0F, 8.0F, 1);
                        TextLabel.show(message, modifier9, entry, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1322689393);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(1428142849);
                    MutableState state2 = this.state;
                    Iterator it2 = shelfList.iterator();
                    int index = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        int nextIndex = index + 1;
                        // index can only be negative after it wraps past Integer.MAX_VALUE, so
                        // this guard stops the loop instead of passing a wrong position on.
                        if (index < 0) {
                            ArchiveDetector.throwIndexOverflow();
                            throw null;
                        }
                        BookDetails shelfEntry = (BookDetails) next;
                        // 批量模式用可变的选中集合，单本模式用传入的已有书架集合
                        boolean contains = selectedItems != null ? ((Set) state2.getValue()).contains(shelfEntry.id) : repository.contains(shelfEntry.id);
                        String str6 = shelfEntry.name;
                        String subjectCharacterCreator = BookCoverUi.subtitleOf(shelfEntry);
                        // True for every row except the last; with three shelves, rows 0 and 1 get
                        // true and row 2 gets false.
                        boolean z = index != shelfList.size() - 1;
                        // The leading slot is built from the current tick state and the trailing
                        // slot from the shelf entry, each under a fixed key so Compose keeps their
                        // identity across recompositions.
                        ComposableLambda modifier10 = ComposableLambdas.composableLambda(1944402108, new ContentLambda3((byte) 10, contains), composer);
                        ComposableLambda dimens = ComposableLambdas.composableLambda(551468699, new BookshelfActions(shelfEntry, (byte) 2), composer);
                        // Using | instead of || makes every changed call run on each pass, so the
                        // composer records each input every time. A change in any of them,
                        // including the tick state, forces a new toggle task.
                        boolean changedInstance2 = composer.changedInstance(selectedItems) | composer.changed(state2) | composer.changed(contains) | composer.changedInstance(shelfEntry) | composer.changed(toggleListener);
                        Object remembered4 = composer.rememberedValue();
                        // The EMPTY marker means nothing has been stored yet at this slot, which
                        // happens on the first composition of each row.
                        if (changedInstance2 || remembered4 == emptyMarker2) {
                            // Rebuilt whenever contains changes, so each toggle acts on the
                            // current membership rather than a stale one: a tap flips it, so the
                            // task gets the state the shelf goes to (on when it is not ticked).
                            BookmarkToggleTask bookmarkToggleTask = new BookmarkToggleTask(selectedItems, !contains, shelfEntry, toggleListener, state2);
                            composer.updateRememberedValue(bookmarkToggleTask);
                            remembered4 = bookmarkToggleTask;
                        }
                        // The remembered task is passed as the row's click handler, so tapping a
                        // shelf row runs the toggle built for that row's current tick state.
                        ComposeHelpersKt.SettingsItem(str6, null, subjectCharacterCreator, modifier10, dimens, (Function0) remembered4, false, z, 0L, false, composer, 27648, 834);
                        index = nextIndex;
                    }
                    MutableState selectedState = state2;
                    composer.endReplaceGroup();
                    // Single-book mode: instead of a join button, a tappable "new shelf" row is
                    // shown, because shelf changes here go through the toggle listener on each
                    // row.
                    if (selectedItems == null) {
                        composer.startReplaceGroup(1324219057);
                        Modifier modifier11 = ChapterStore.clip(androidx.compose.foundation.layout.d.f(companion, 1.0F), CornerSizes.rounded(10.0F));
                        // Remembered with no change check, so the click handler is built once per
                        // composition position; it holds the onPick state object, not a snapshot
                        // of its value.
                        Object remembered5 = composer.rememberedValue();
                        if (remembered5 == emptyMarker2) {
                            HeldActionClick actionLambda = new HeldActionClick(this.onPick, (byte) 27);
                            composer.updateRememberedValue(actionLambda);
                            remembered5 = actionLambda;
                        }
                        // The modifiers are applied in the order clip, then clickable, then
                        // padding, so the rounded clip bounds the tap area and the padding sits
                        // inside it.
                        Modifier modifier12 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(modifier11, false, null, (Function0) remembered5, 7), 16.0F, 14.0F);
                        // Opens an inner row node for the icon and label; it is closed by its own
                        // endNode before the replace group ends, keeping node and group nesting
                        // matched.
                        RowPolicy subjectPickerMode = ColumnLayout.rowMeasurePolicy(ComposeUtils2.rowStart, Alignments.centerVertically, composer, 48);
                        int currentCompositeKeyHash7 = composer.getCompoundKeyHash();
                        CompositionLocalMap density9 = composer.getCurrentCompositionLocalMap();
                        Modifier cOMPOSE_MODIFIER5 = ComposedModifiers.materialize(composer, modifier12);
                        ComposeNode.Companion.getClass();
                        Function0 applier5 = ComposeNodeOps.nodeFactory;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(applier5);
                        } else {
                            composer.useNode();
                        }
                        ArchiveNames.updateNode(composer, ComposeNodeOps.setMeasurePolicy, subjectPickerMode);
                        ArchiveNames.updateNode(composer, ComposeNodeOps.setLocalMap, density9);
                        Function2 colorDefaults12 = ComposeNodeOps.setCompositeKeyHash;
                        if (composer.getInserting() || !EqualityChecks.areEqual(composer.rememberedValue(), currentCompositeKeyHash7)) {
                            IntAppender.applyKeyHash(currentCompositeKeyHash7, composer, currentCompositeKeyHash7, colorDefaults12);
                        }
                        ArchiveNames.updateNode(composer, ComposeNodeOps.setModifier, cOMPOSE_MODIFIER5);
                        ImageVector addIcon = ContentHost.addIcon();
                        ProvidableCompositionLocal colorsEntry = BookStateKey.LOCAL;
                        long accentColor = ((BookState) composer.consume(colorsEntry)).accent;
                        // Both the icon tint and the label colour use the theme's accent colour,
                        // so the row reads as an action rather than a shelf.
                        ReaderTextComposables.icon(addIcon, null, androidx.compose.foundation.layout.d.n(companion, 22.0F), accentColor, composer, 432, 0);
                        AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(companion, 12.0F));
                        TextStyle newShelfStyle = composer.consume(MaterialLocals.typography()).getTitleSmall();
                        TextLabel.show("新建书架…", null, ((BookState) composer.consume(colorsEntry)).accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, newShelfStyle, composer, 6, 0, 65530);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1325126706);
                        AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(companion, 12.0F));
                        // The label reads "加入" when zero or one shelf is ticked, and includes the
                        // count otherwise, for example "加入 3 个书架" for three shelves.
                        String characterRole = ((Set) selectedState.getValue()).size() <= 1 ? "加入" : "加入 " + ((Set) selectedState.getValue()).size() + " 个书架";
                        // The button is enabled only while at least one shelf is ticked in the
                        // mutable selection set.
                        boolean hasSelection = !((Collection) (Set) selectedState.getValue()).isEmpty();
                        Object remembered6 = composer.rememberedValue();
                        // Built once and kept for this composition position; it wraps the onAction
                        // state object.
                        if (remembered6 == emptyMarker2) {
                            remembered6 = new HeldActionClick(this.onAction, (byte) 28);
                            composer.updateRememberedValue(remembered6);
                        }
                        ComposeHelpersKt.ActionButton(3072, 2, composer, (Function0) remembered6, null, characterRole, hasSelection);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column node opened before the header.
                    composer.endNode();
                    return unit;
                }
                // On a skipped pass the whole group is left as previously composed, and nothing
                // inside it is read or emitted.
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }

    public final byte mode;
    /**
     * Null selects single-book mode; otherwise its size is shown in the subtitle and it is handed
     * to each row's toggle task.
     */
    public final List selectedItems;
    public final Object shelf;
    public final Object shelves;
    /**
     * In single-book mode, the ids of shelves the book is already on; rows test membership against
     * it to show their tick.
     */
    public final Object selectedIds;
    /**
     * Holds the Set of ticked shelf ids in batch mode; each row's toggle task receives it, and the
     * join label reads it.
     */
    public final MutableState state;
    public final Object listener;
    /**
     * Wrapped by the new-shelf row's click handler in single-book mode.
     */
    public final MutableState onPick;
    /**
     * Wrapped by the join button's click handler in batch mode.
     */
    public final MutableState onAction;
}
