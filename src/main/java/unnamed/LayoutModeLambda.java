/*
 * Renders a book collection either as a list or as a grid, depending on a mode string captured at
 * construction along with callbacks, display options and five MutableState holders. Compose calls
 * invoke with a Dp, a Composer and change flags, and the Dp's value is passed on as the size
 * argument. Each call reads the items, enabled, paged and selected states, so a change to any of
 * them recomposes this body. The list path calls BookGridHelper.bookList and the grid path calls
 * BookGridHelper.bookGrid. Each runs in its own replace group with a remembered action callback
 * built from actionState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LayoutModeLambda implements Function3 {

    /**
     * Only the exact value "list" picks the list layout. "grid4" gives a four-column grid, and any
     * other value, including null, gives a three-column grid.
     */
    public final String mode;

    /**
     * When false, no selected id reaches either layout, even if selectedState holds a book.
     */
    public final boolean showCover;

    public final int count;

    public final BookListState listState;

    public final Function1 onItemClick;

    public final List items;

    public final boolean selectable;

    public final ShapeSpec shape;

    public final int initialIndex;

    public final List sections;

    public final Function1 onSelect;

    public final boolean enabled;

    public final String title;

    public final String subtitle;

    public final MutableState itemsState;

    public final MutableState enabledState;

    public final MutableState pagedState;

    /**
     * Holds a BookEntity or null. Its id becomes the selected id only while showCover is true.
     */
    public final MutableState selectedState;

    /**
     * Captured by the ListEntry callback only on the first composition of each branch, because the
     * callback is remembered after that.
     */
    public final MutableState actionState;

    public LayoutModeLambda(String mode, boolean showCover, int count, BookListState listState, Function1 onItemClick, List items, boolean selectable, ContainerShape shape, int initialIndex, List sections, Function1 onSelect, boolean enabled,
            String title, String subtitle, MutableState itemsState, MutableState enabledState, MutableState pagedState, MutableState selectedState, MutableState actionState) {
        this.mode = mode;
        this.showCover = showCover;
        this.count = count;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.items = items;
        this.selectable = selectable;
        this.shape = shape;
        this.initialIndex = initialIndex;
        this.sections = sections;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.itemsState = itemsState;
        this.enabledState = enabledState;
        this.pagedState = pagedState;
        this.selectedState = selectedState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Dp density = (Dp) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 1–3 of changed describe the Dp argument. When bits 1 and 2 are both clear, the
        // caller gave no information, so the composer compares the float itself and marks it
        // changed (4) or unchanged (2). For example, a first call with changed 0 becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.changed(density.getValue()) ? 4 : 2;
        }
        // Skips only when the masked bits equal 18 and the composer allows skipping. With changed
        // 4 from the example above, 4 & 0x13 is 0, so the body composes.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String mode = this.mode;
            boolean isList = Intrinsics.areEqual(mode, "list");
            boolean showCover = this.showCover;
            int count = this.count;
            Function1 onItemClick = this.onItemClick;
            List items = this.items;
            boolean selectable = this.selectable;
            ShapeSpec shape = this.shape;
            List sections = this.sections;
            Function1 onSelect = this.onSelect;
            boolean enabled = this.enabled;
            String title = this.title;
            MutableState itemsState = this.itemsState;
            MutableState enabledState = this.enabledState;
            MutableState pagedState = this.pagedState;
            MutableState selectedState = this.selectedState;
            MutableState actionState = this.actionState;
            Object empty = EmptyMarker2.EMPTY;
            String selectedId = null;
            if (isList) {
                // The two branches use different group keys, so switching between list and grid
                // replaces the slot contents instead of reusing the other branch's remembered
                // values.
                composer.startReplaceGroup(1048777418);
                List itemsValue = (List) itemsState.getValue();
                boolean enabledValue = (Boolean) enabledState.getValue();
                boolean pagedValue = (Boolean) pagedState.getValue();
                BookEntity selected;
                String listSelectedId;
                if (showCover && (selected = (BookEntity) selectedState.getValue()) != null) {
                    listSelectedId = selected.id;
                } else {
                    listSelectedId = null;
                }
                androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                Object remembered = composer.rememberedValue();
                // The callback is created only when the slot is empty, so later recompositions
                // pass the same Function0 instance. Tag byte 11 here differs from the grid
                // branch's 12.
                if (remembered == empty) {
                    remembered = new ListEntry(actionState, (byte) 11);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onAction = (Function0) remembered;
                float size = density.getValue();
                // The first flags word shifts the Dp argument's bits 1–3 up by 27 to bits 28–30,
                // the position of size, the tenth argument. With changed 4 this gives 0x20000000 |
                // 0x6c00000 = 0x26c00000.
                BookGridHelper.bookList(itemsValue, count, enabledValue, pagedValue, listState, listSelectedId, onItemClick, fillMaxSize, onAction, size, items, selectable, shape, this.initialIndex, sections, onSelect, enabled, title, composer,
                        changed << 27 & 0x70000000 | 0x6c00000, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1049900641);
                boolean pagedValue = (Boolean) pagedState.getValue();
                List itemsValue = (List) itemsState.getValue();
                boolean enabledValue = (Boolean) enabledState.getValue();
                // For mode "grid4" columns is 4, while "grid" or "grid3" both give 3.
                int columns = Intrinsics.areEqual(mode, "grid4") ? 4 : 3;
                if (showCover) {
                    BookEntity selected = (BookEntity) selectedState.getValue();
                    if (selected != null) {
                        selectedId = selected.id;
                    }
                }
                androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ListEntry(actionState, (byte) 12);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onAction = (Function0) remembered;
                float size = density.getValue();
                BookGridHelper.bookGrid(pagedValue, this.subtitle, itemsValue, count, enabledValue, columns, selectedId, onItemClick, fillMaxSize, onAction, size, items, selectable, shape, sections, onSelect, enabled, title, composer,
                        905969664, changed & 0xe, 0);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
