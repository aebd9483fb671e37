/*
 * Composes a sheet of display settings: a heading, a view-mode choice between grid and list, a
 * per-row column choice shown only in grid mode, and a sort-key choice among five values. Each
 * choice is a segmented control fed with label/value pairs, the current value from a field, and a
 * remembered callback wrapper around a passed-in function. The layout node is opened and closed by
 * hand on the composer, so every child emitted in between lands in that box.
 */
package unnamed;
import kotlin.Pair;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.Function;

public final class SortFilterContent implements Function2 {

    /**
     * Set by the constructor used, 0 for the first and 1 for the second; invoke has only a default
     * branch, so both kinds run the same body.
     */
    public final byte kind;
    public final String viewMode;
    public final Object onColumnCountChanged;
    public final int columnCount;
    public final Function onViewModeChanged;
    public final String sortKey;
    public final Function onSortOrderChanged;
    public final Function0 onSortKeyChanged;

    public SortFilterContent(String viewMode, int columnCount, String sortKey, Function3 onViewModeChanged, Function0 onSortKeyChanged, Function3 onSortOrderChanged, String onColumnCountChanged, int flags) {
        kind = 0;
        this.viewMode = viewMode;
        this.columnCount = columnCount;
        this.sortKey = sortKey;
        this.onViewModeChanged = onViewModeChanged;
        this.onSortKeyChanged = onSortKeyChanged;
        this.onSortOrderChanged = onSortOrderChanged;
        this.onColumnCountChanged = onColumnCountChanged;
    }

    /**
     * Field names do not describe their use in invoke: onViewModeChanged is read as the
     * column-count callback, onColumnCountChanged as the view-mode callback and onSortOrderChanged
     * as the sort callback.
     */
    public SortFilterContent(String viewMode, Function1 onColumnCountChanged, int columnCount, Function1 onViewModeChanged, String sortKey, Function1 onSortOrderChanged, Function0 onSortKeyChanged) {
        kind = 1;
        this.viewMode = viewMode;
        this.onColumnCountChanged = onColumnCountChanged;
        this.columnCount = columnCount;
        this.onViewModeChanged = onViewModeChanged;
        this.sortKey = sortKey;
        this.onSortOrderChanged = onSortOrderChanged;
        this.onSortKeyChanged = onSortKeyChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            // Kind 0 (the settingsSheet restart) is in SortFilterContentSheet, out of the build
            // until settingsSheet exists.
            default: {
                Function1 onColumnsSelected = (Function1) this.onViewModeChanged;
                Function1 onSortSelected = (Function1) this.onSortOrderChanged;
                Function1 onViewModeSelected = (Function1) this.onColumnCountChanged;
                Composer composer2 = (Composer) composer;
                // When the change bits match and the composer can skip, the whole body is skipped
                // and the earlier output kept.
                if ((((Integer) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ModifierCompanion composableModifier = ModifierCompanion.INSTANCE;
                    Modifier padded = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(composableModifier, 1f), 16.0f, 0f, 2), 0f, 0f, 0f, 24.0f, 7);
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, SettingsMerger.horizontalBiasStart, composer2, 0);
                    int i = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = FutureFactory.materializeModifier(composer2, padded);
                    Constants3.Defaults.getClass();
                    // Starts a reusable layout node: a new node is created only while inserting,
                    // otherwise the existing one is reused, and it must be closed by the endNode
                    // call after the last child.
                    Applier k = ComposeNode.constructor;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(k);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written onto
                    // the node before any child is emitted.
                    ArchiveNames.set(composer2, ComposeNode.setMeasurePolicy, boxScope);
                    ArchiveNames.set(composer2, ComposeNode.setResolvedCompositionLocals, density);
                    Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash, which skips redundant updates on recomposition.
                    if (composer2.getInserting() || !SharedUtils.areEqual(composer2.rememberedValue(), Integer.valueOf(i))) {
                        IntAppender.updateCompositeKeyHash(i, composer2, i, setKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ArchiveNames.set(composer2, setModifier, modifier);
                    TextStyle shadowStyle = composer2.consume(MaterialLocals.typography()).getTitleLarge();
                    long c = composer2.consume(BookStateKey.local).contentColor;
                    ActionButton.text("\u6574\u7406\u4e66\u67b6", androidx.compose.foundation.layout.a.l(composableModifier, 4.0f, 8.0f), c, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, shadowStyle, composer2, 54, 0, 65528);
                    MangaInfoEditor.CaptionText("\u89c6\u56fe", composer2, 6);
                    // Each pair holds a label and a value; grid and list are the values this
                    // method itself tests viewMode against.
                    List viewModes = CollectionUtils.listOf(new Pair[]{new Pair("\u7f51\u683c", "grid"), new Pair("\u5217\u8868", "list")});
                    boolean changedComposer = composer2.changed(onViewModeSelected);
                    Object changedComposer2 = composer2.rememberedValue();
                    // The wrapper is rebuilt when the view-mode callback changes or the slot is
                    // empty, and the same wrapper instance is kept across recompositions
                    // otherwise.
                    if (changedComposer || changedComposer2 == EmptyComposerState.EMPTY) {
                        changedComposer2 = new ConvertingCallback(onViewModeSelected, (byte) 8);
                        composer2.updateRememberedValue(changedComposer2);
                    }
                    Function1 onValueChange = (Function1) changedComposer2;
                    String str = this.viewMode;
                    ComposeHelpersKt.SegmentedControl(viewModes, str, null, false, onValueChange, composer2, 6, 12);
                    // The column control is composed only in grid mode; the two branches open
                    // replace groups with distinct keys, so switching modes swaps that subtree
                    // without misaligning the slots that follow.
                    if (SharedUtils.areEqual(str, "grid")) {
                        composer2.startReplaceGroup(1225710839);
                        MangaInfoEditor.CaptionText("\u6bcf\u884c", composer2, 6);
                        List columns = CollectionUtils.listOf(new Pair[]{new Pair("2 \u5217", "2"), new Pair("3 \u5217", "3"), new Pair("4 \u5217", "4")});
                        // The current value is the column count as a string, e.g. 3 becomes "3"
                        // and equals the third pair's value; a count outside 2 to 4 equals no pair
                        // value.
                        String s = String.valueOf(this.columnCount);
                        boolean changedComposer3 = composer2.changed(onColumnsSelected);
                        Object changedComposer4 = composer2.rememberedValue();
                        if (changedComposer3 || changedComposer4 == EmptyComposerState.EMPTY) {
                            changedComposer4 = new ConvertingCallback(onColumnsSelected, (byte) 9);
                            composer2.updateRememberedValue(changedComposer4);
                        }
                        Function1 onColumnsChange = (Function1) changedComposer4;
                        ComposeHelpersKt.SegmentedControl(columns, s, null, false, onColumnsChange, composer2, 6, 12);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1226066409);
                        composer2.endReplaceGroup();
                    }
                    MangaInfoEditor.CaptionText("\u6392\u5e8f", composer2, 6);
                    // Sort values are recent, added, title, author and tags, and sortKey is passed
                    // as the current value.
                    List options = CollectionUtils.listOf(new Pair[]{new Pair("\u9605\u8bfb", "recent"), new Pair("\u5165\u5e93", "added"), new Pair("\u6807\u9898", "title"), new Pair("\u4f5c\u8005", "author"), new Pair("\u6807\u7b7e", "tags")});
                    boolean changedComposer5 = composer2.changed(onSortSelected);
                    Function0 onSortKeyChanged = this.onSortKeyChanged;
                    changedComposer5 |= composer2.changed(onSortKeyChanged);
                    Object changedComposer6 = composer2.rememberedValue();
                    // This wrapper closes over both the sort callback and onSortKeyChanged, so a
                    // change in either one rebuilds it.
                    if (changedComposer5 || changedComposer6 == EmptyComposerState.EMPTY) {
                        changedComposer6 = new ThemeLoadCallback(onSortSelected, onSortKeyChanged, (byte) 19);
                        composer2.updateRememberedValue(changedComposer6);
                    }
                    Function1 onOrderChange = (Function1) changedComposer6;
                    ComposeHelpersKt.SegmentedControl(options, this.sortKey, null, false, onOrderChange, composer2, 6, 12);
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // around the children.
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
