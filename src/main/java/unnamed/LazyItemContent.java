/*
 * Four-argument lambda that renders one grid cell. From a LazyGridItemScope, an item index, a
 * Composer and change flags, it looks up the BookFilter at that index and draws an ItemCard with
 * the cell's grid position and a modifier built from the scope. idx picks one of two branches that
 * differ only in their replace-group key, while the list, item provider, maxCount and flags are
 * shared by both.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LazyItemContent extends Lambda implements FourArgFunction {
    public final byte idx;
    public final List items;
    public final Function1 itemProvider;
    public final int maxCount;
    public final boolean columns;
    public final boolean orientation;

    public LazyItemContent(List items, Function1 itemProvider, int maxCount, boolean columns, boolean orientation, byte idx) {
        super(4);
        this.idx = idx;
        this.items = items;
        this.itemProvider = itemProvider;
        this.maxCount = maxCount;
        this.columns = columns;
        this.orientation = orientation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte idx = this.idx;
        Unit unit = Unit.INSTANCE;
        boolean columns = this.columns;
        int maxCount = this.maxCount;
        List items = this.items;
        int indexUnchanged = 16;
        int scopeUnchanged = 2;
        switch (idx) {
            case 0: {
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // If the caller left bits 0x6 clear, the scope's state is unknown, so the composer
                // compares it: 4 means changed, 2 means unchanged.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(scope) ? 4 : scopeUnchanged) | changed;
                } else {
                    dirty = changed;
                }
                // Index bits 0x30 are filled the same way, with 32 for changed and 16 for
                // unchanged. Masked with 0x93, the result equals 146 (0x80|0x10|0x02) only when
                // the scope and index are unchanged, the caller set 0x80 and bit 0 is clear. Only
                // then is the cell skipped, and only if the composer is skipping.
                if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : indexUnchanged) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // index must be within items, or List.get throws.
                    BookFilter book = (BookFilter) items.get(index);
                    // The replace group keeps this cell's content in its own keyed group.
                    composer.startReplaceGroup(265685368);
                    GridPosition position = ComicScreensKt.gridPosition(index, maxCount);
                    Modifier modifier = ReaderComposables.itemModifier(scope, columns);
                    boolean orientation = this.orientation;
                    // Passing 0 as the changed flags marks no argument as known, so ItemCard does
                    // its own comparisons.
                    ReaderComposables.ItemCard(book, itemProvider, position, modifier, orientation, composer, 0);
                    composer.endReplaceGroup();
                }
                return unit;
            }
            // Every idx other than 0 lands here and uses a different group key.
            default: {
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(scope) ? 4 : scopeUnchanged) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : indexUnchanged) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BookFilter book = (BookFilter) items.get(index);
                    composer.startReplaceGroup(-154755105);
                    GridPosition position = ComicScreensKt.gridPosition(index, maxCount);
                    Modifier modifier = ReaderComposables.itemModifier(scope, columns);
                    boolean orientation = this.orientation;
                    ReaderComposables.ItemCard(book, itemProvider, position, modifier, orientation, composer, 0);
                    composer.endReplaceGroup();
                }
                return unit;
            }
        }
    }
}
