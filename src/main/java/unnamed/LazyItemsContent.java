package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

// Fills a lazy scope with one composable entry per list item.
public final class LazyItemsContent implements Function1 {

    public final List items;
    public final Function1 itemContent;
    public final Function1 itemFactory;
    public final CoverCache itemSpan;

    // 0: the argument is an lb2 scope; any other value: a u82 scope.
    public final byte kind;

    public LazyItemsContent(List items, Function1 itemContent, Function1 itemFactory, CoverCache itemSpan, byte kind) {
        this.kind = kind;
        this.items = items;
        this.itemContent = itemContent;
        this.itemFactory = itemFactory;
        this.itemSpan = itemSpan;
    }

    @Override
    public Object invoke(Object p1) {
        // The kind chosen at construction decides how the argument is cast. Passing the other
        // scope type throws ClassCastException.
        byte k = kind;
        if (k != 0) {
            LazyListScope scope = (LazyListScope) p1;
            // getClass() throws NullPointerException on a null scope before any entry is
            // registered.
            scope.getClass();
            List listItems = items;
            int size = listItems.size();
            ListItemKeyLambda key = new ListItemKeyLambda((byte) 0, listItems);
            BookmarkListItem itemContent = new BookmarkListItem(listItems, this.itemContent, itemFactory, itemSpan);
            Function4 composableWrapper = new ki0(true, -1636309391, itemContent);
            scope.items(size, key, wp0.E, composableWrapper);
            return Unit.INSTANCE;
        }
        // Kind 0 (bookmark rows by DownloadListItemLambda kind 0) stands unchanged in
        // LazyItemsContentOtherKinds.java (out of the build).
        throw new IllegalStateException("LazyItemsContent kind " + k);
    }
}
