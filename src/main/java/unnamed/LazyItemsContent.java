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
        LazyListScope scope = (LazyListScope) p1;
        scope.getClass();
        BookScreenRenderer typeFn = new BookScreenRenderer((byte) 1);
        List listItems = items;
        int size = listItems.size();
        // Unlike the u82 branch, this one passes a per-item lambda as the third argument to Y,
        // where that branch passes the fixed wp0.E.
        PlacementLambda keyFn = new PlacementLambda(typeFn, listItems, (byte) 11);
        ListItemTypeLambda contentTypeFn = new ListItemTypeLambda((byte) 0, listItems);
        DownloadListItemLambda itemContent = new DownloadListItemLambda(listItems, this.itemContent, itemFactory, itemSpan, (byte) 0);
        Function4 composableWrapper = new ki0(true, -1091073711, itemContent);
        scope.items(size, keyFn, contentTypeFn, composableWrapper);
        return Unit.INSTANCE;
    }
}
