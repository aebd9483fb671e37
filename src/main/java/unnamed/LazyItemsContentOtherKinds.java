package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

// LazyItemsContent's kind 0 (the lb2 scope's rows, DownloadListItemLambda kind 0), moved here
// unchanged; kind 1 (the bookmark rows) is in LazyItemsContent. It goes back when PlacementLambda,
// ListItemTypeLambda and DownloadListItemLambda compile.
final class LazyItemsContentOtherKinds {
    public final List items;
    public final Function1 itemContent;
    public final Function1 itemFactory;
    public final CoverCache itemSpan;

    // The fields as LazyItemsContent declares them.
    LazyItemsContentOtherKinds(List items, Function1 itemContent, Function1 itemFactory, CoverCache itemSpan) {
        this.items = items;
        this.itemContent = itemContent;
        this.itemFactory = itemFactory;
        this.itemSpan = itemSpan;
    }

    public Object invoke(Object p1) {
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
