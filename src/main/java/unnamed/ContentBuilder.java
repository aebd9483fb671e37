/*
 * Fills a Compose lazy list when invoked with a LazyListScope. It registers one item per element
 * of items, with a key lambda and a content-type lambda built over the list. Each item's content
 * comes from a composable lambda that captures all the settings stored at construction, so every
 * invocation uses the same list and options.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class ContentBuilder implements Invokable {
    public final List items;
    public final boolean enabled;
    public final boolean editable;
    public final Invokable onItemClick;
    public final int itemVariant;
    public final boolean compact;
    public final boolean highlighted;
    public final Invokable onItemLongClick;
    public final Set selectedKeys;
    public final StateHolder listState;

    public ContentBuilder(List items, boolean enabled, boolean editable, Invokable onItemClick, int itemVariant,
                          boolean compact, boolean highlighted, Invokable onItemLongClick, Set selectedKeys, StateHolder listState) {
        this.items = items;
        this.enabled = enabled;
        this.editable = editable;
        this.onItemClick = onItemClick;
        this.itemVariant = itemVariant;
        this.compact = compact;
        this.highlighted = highlighted;
        this.onItemLongClick = onItemLongClick;
        this.selectedKeys = selectedKeys;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // Fails with NullPointerException on a null scope before any item is registered.
        scope.getClass();
        ItemCounter counter = new ItemCounter((byte) 24);
        List list = this.items;
        // The item count is read from the list when the builder is invoked, not when it is
        // constructed.
        int size = list.size();
        androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper = new ComposableLambdaHolder(true, 1229287273, new ContentLambda(list, this.enabled, this.editable, this.onItemClick, this.itemVariant, this.compact, this.highlighted, this.onItemLongClick, this.selectedKeys, this.listState));
        // LazyListScope.items takes the count, the key lambda, the content-type lambda and the
        // item content, in that order.
        scope.items(size, new DispatchLambda2(counter, list, (byte) 4), new ItemLambda((byte) 10, list), composableLambdaWrapper);
        return Unit.INSTANCE;
    }
}
