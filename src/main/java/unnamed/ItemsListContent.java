/*
 * Composable lambda that calls BookCoverUi.render with its sixteen stored arguments unchanged,
 * plus the composer and a flags value. The arguments cover the items, the layout switches, four
 * edge providers, an item factory, padding and spacing providers, header and footer content, and
 * three item callbacks. It builds no state of its own; all work happens in render.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemsListContent implements Function2 {
    public final List items;
    public final boolean reverseLayout;
    public final int maxLines;
    public final boolean isVertical;
    public final Function0 start;
    public final Function0 end;
    public final Function0 top;
    public final Function0 bottom;
    public final Function1 itemFactory;
    public final Function0 contentPadding;
    public final Function0 spacing;
    public final Function2 header;
    public final Function1 footer;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelected;

    public ItemsListContent(List items, boolean reverseLayout, int maxLines, boolean isVertical, Function0 start, Function0 end, Function0 top, Function0 bottom, Function1 itemFactory, Function0 contentPadding, Function0 spacing, Function2 header, Function1 footer, Function1 onItemClick, Function1 onItemLongClick, Function1 onItemSelected, int flags) {
        this.items = items;
        this.reverseLayout = reverseLayout;
        this.maxLines = maxLines;
        this.isVertical = isVertical;
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.itemFactory = itemFactory;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.header = header;
        this.footer = footer;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags given to render are produced by ChangedFlags.update from a fixed constant, so
        // every call passes the same flags.
        int flags = ChangedFlags.update(12779521);
        BookCoverUi.render(items, reverseLayout, maxLines, isVertical, start, end, top, bottom, itemFactory, contentPadding, spacing, header, footer, onItemClick, onItemLongClick, onItemSelected, composer, flags);
        return Unit.INSTANCE;
    }
}
