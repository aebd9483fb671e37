/*
 * Composable lambda body that lays out items as a paged grid inside a column. That column holds a
 * padded grid column of rows, followed by a page indicator when there is more than one page. The
 * column count comes from the available width and an item width kept in a remembered MutableState,
 * which starts at 0; while it is 0, fallbackSpanCount is used. A page holds columns times
 * spanCount items, split into rows of spanCount items. The current page is an IntState clamped to
 * the last page on every pass. Each row is emitted through itemContent with the page start index,
 * the row index and that row's items.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.SnapshotStateKt;

public final class GridItemsContent implements Function3 {
    public final int spanCount;
    public final byte fallbackSpanCount;
    public final List items;
    public final float verticalPadding;
    public final float horizontalSpacing;
    public final float outerPadding;
    public final float itemSpacing;
    public final ContentLambda itemContent;

    public GridItemsContent(int spanCount, int fallbackSpanCount,
                            List items, float verticalPadding, float horizontalSpacing,
                            float outerPadding, float itemSpacing, ContentLambda itemContent) {
        this.spanCount = spanCount;
        this.fallbackSpanCount = (byte) fallbackSpanCount;
        this.items = items;
        this.verticalPadding = verticalPadding;
        this.horizontalSpacing = horizontalSpacing;
        this.outerPadding = outerPadding;
        this.itemSpacing = itemSpacing;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(scopeArg);
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        Function2 alignment = null;
        scope.getClass();
        // If bits 1-2 of the flags are zero, composer.changed(scope) supplies 4 when the scope
        // changed and 2 otherwise. The body is skipped only when the flags masked with 19 equal 18
        // and the composer is skipping.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Density density = (Density) composer.consume(CompositionLocals.DENSITY);
            float sizeKey = scope.c();
            int spanCount = this.spanCount;
            boolean spanChanged = composer.changed(spanCount);
            boolean changed = composer.changed(sizeKey) | spanChanged;
            Object remembered = composer.rememberedValue();
            Object empty = EmptyComposerState.EMPTY;
            // The item width state is recreated at 0 whenever the scope's c() value or spanCount
            // changes, so a new width has to be stored before the computed column count applies
            // again.
            if (changed || remembered == empty) {
                remembered = MutableStates.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState itemWidth = (MutableState) remembered;
            // 64, converted to pixels, is always subtracted from the available width before the
            // column count is computed.
            float reservedWidth = Densities.toPx(density, 64.0f);
            float verticalPadding = this.verticalPadding;
            float paddingPx = Densities.toPx(density, verticalPadding);
            float horizontalSpacing = this.horizontalSpacing;
            float spacingPx = Densities.toPx(density, horizontalSpacing);
            // Columns that fit once the first row has reported its item width.
            int columns;
            if (((Number) itemWidth.getValue()).intValue() > 0) {
                // One spacing is added back because n items need only n-1 gaps. For example, width
                // 1000, reserve 160, padding 40, spacing 20 and item width 180 give
                // (1000-160-40+20)/(180+20) = 4.1, truncated to 4 columns.
                columns = (int) ((Densities.toPx(density, scope.b()) - reservedWidth - paddingPx + spacingPx) / (((Number) itemWidth.getValue()).intValue() + spacingPx));
                // A width too narrow for one item would give 0 or less, so the count is raised to
                // 1.
                if (columns < 1) {
                    columns = 1;
                }
            } else {
                columns = this.fallbackSpanCount;
            }
            int pageSize = columns * spanCount;
            // Clamping to 1 prevents division by zero below when spanCount or the fallback is 0.
            if (pageSize < 1) pageSize = 1;
            List items = this.items;
            // Ceiling division: 10 items with pageSize 4 give (10+3)/4 = 3 pages. An empty list
            // gives 0, which is raised to 1.
            int pageCount = (items.size() + pageSize - 1) / pageSize;
            if (pageCount < 1) pageCount = 1;
            Object rememberedPage = composer.rememberedValue();
            // The page index is remembered without keys, so it survives width and span changes and
            // is only clamped.
            if (rememberedPage == empty) {
                int marker = IntStateSupport.MARKER;
                rememberedPage = new IntState(0);
                composer.updateRememberedValue(rememberedPage);
            }
            IntState page = (IntState) rememberedPage;
            // If the page count shrinks, for example page 4 with only 3 pages, the index drops to
            // 2 so that the subList below stays in range.
            if (page.getIntValue() >= pageCount) page.setIntValue(pageCount - 1);
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;

            androidx.compose.foundation.layout.Arrangement.Vertical arrangement = Arrangements.COLUMN_ARRANGEMENT;
            HorizontalAlignment columnAlignment = structuralEqualityPolicy.COLUMN_ALIGNMENT;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(arrangement, columnAlignment, composer, 0);

            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fill);

            UiNode.COMPANION.getClass();

            Applier constructor = ComposeNode.CONSTRUCTOR;
            // Outer column node: it is created or reused, then given its measure policy,
            // composition locals, key hash and modifier. The final endNode closes it after the
            // grid column and the indicator.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
            ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeNode.SET_LOCALS;
            ComposeSetter.set(composer, setLocals, locals);

            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a redundant update on recomposition.
            if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
                HashCombiner.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            Function2 setModifier = ComposeNode.SET_MODIFIER;
            ComposeSetter.set(composer, setModifier, materialized);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier weighted = androidx.compose.foundation.layout.d.f(ColumnModifiers.wrap(modifierCompanion), 1.0f);
            float outerPadding = this.outerPadding;
            Modifier padded = androidx.compose.foundation.layout.a.o(weighted, outerPadding, verticalPadding, outerPadding, 0.0f, 8);
            // The grid column spaces its rows by horizontalSpacing, the same value used in the
            // column-count formula.
            androidx.compose.ui.layout.MeasurePolicy gridPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedAligned(horizontalSpacing, true, alignment), columnAlignment, composer, 0);
            int gridKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap gridLocals = composer.getCurrentCompositionLocalMap();
            Modifier gridModifier = ModifierMaterializer.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, gridPolicy);
            ComposeSetter.set(composer, setLocals, gridLocals);

            if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), gridKeyHash)) {
                HashCombiner.updateCompositeKeyHash(gridKeyHash, composer, gridKeyHash, setKeyHash);
            }

            ComposeSetter.set(composer, setModifier, gridModifier);
            int pageStart = page.getIntValue() * pageSize;
            int pageEnd = pageStart + pageSize;
            int size = items.size();
            // The end is clamped for the last page; for example, 10 items, pageSize 4 and page 2
            // give subList(8, 10).
            List pageItems = items.subList(pageStart, pageEnd > size ? size : pageEnd);
            composer.startReplaceGroup(1282363662);

            // Each row holds spanCount items, except that the last row may be shorter.
            ArrayList rows = ListUtils.chunked(pageItems, spanCount);

            int rowCount = rows.size();
            int row = 0;
            int position = 0;
            while (position < rowCount) {
                Object rowItems = rows.get(position);
                position++;
                int nextRow = row + 1;
                // The row counter turns negative only after int overflow, and in that case
                // throwIndexOverflow is called.
                if (row < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                List rowList = (List) rowItems;
                Modifier fillWidth = androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0f);
                Modifier measureModifier;
                // Only the first row, and only while the stored item width is still 0, gets a
                // modifier built from a StateLambda that holds the item width state. Every other
                // row gets the plain companion modifier.
                if (((Number) itemWidth.getValue()).intValue() == 0 && row == 0) {
                    composer.startReplaceGroup(-294457462);
                    boolean widthChanged = composer.changed(itemWidth);
                    Object rememberedCallback = composer.rememberedValue();
                    if (widthChanged || rememberedCallback == empty) {
                        rememberedCallback = new StateLambda(itemWidth, (byte) 17);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    measureModifier = androidx.compose.ui.layout.a.e(modifierCompanion, (Function1) rememberedCallback);
                    composer.endReplaceGroup();
                } else {
                    // The empty group in this branch keeps the group structure parallel with the
                    // other branch, so switching branches replaces one group instead of shifting
                    // later slots.
                    composer.startReplaceGroup(-294336593);
                    composer.endReplaceGroup();
                    measureModifier = modifierCompanion;
                }

                Modifier rowModifier = fillWidth.then(measureModifier);
                MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedAligned(this.itemSpacing, true, alignment), structuralEqualityPolicy.ROW_ALIGNMENT, composer, 0);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                UiNode.COMPANION.getClass();
                Applier rowConstructor = ComposeNode.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, rowPolicy);
                ComposeSetter.set(composer, ComposeNode.SET_LOCALS, rowLocals);

                Function2 rowSetKeyHash = ComposeNode.SET_KEY_HASH;
                if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    HashCombiner.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                }

                ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, rowMaterialized);
                Integer startIndex = pageStart;
                Integer rowIndex = row;
                Integer flags = 6;
                // Each row's content receives the row scope, the start index of the current page,
                // the row index within the page, the row's items, the composer and flags 6.
                this.itemContent.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, startIndex, rowIndex, rowList, composer, flags);
                composer.endNode();
                row = nextRow;
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The indicator appears only with more than one page. The empty group in the else
            // branch keeps later groups at the same position.
            if (pageCount > 1) {
                composer.startReplaceGroup(253032728);
                int current = page.getIntValue();
                boolean countChanged = composer.changed(pageCount);
                Object rememberedSelect = composer.rememberedValue();
                // The selection lambda holds the page IntState and pageCount, so it is rebuilt
                // when the count changes.
                if (countChanged || rememberedSelect == empty) {
                    rememberedSelect = new PageSelectLambda(pageCount, page);
                    composer.updateRememberedValue(rememberedSelect);
                }
                ScrollableList.pageIndicator(current, pageCount, (Function1) rememberedSelect, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(253240304);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
