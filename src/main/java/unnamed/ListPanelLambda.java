/*
 * Fills a lazy list with one row per element of items. It builds a key function, a content-type
 * function and the row content, then registers them together in one LazyListScope.items call. The
 * row content receives the limit, the enabled flag, the key set, both callbacks and the shared
 * state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListPanelLambda implements Function1 {
    public final List items;
    public final int limit;
    public final boolean enabled;
    public final Set keys;
    public final Function1 onItem;
    public final Function1 onEmpty;
    public final MutableState state;

    public ListPanelLambda(List items, int limit, boolean enabled, Set keys, Function1 onItem, Function1 onEmpty, MutableState state) {
        this.items = items;
        this.limit = limit;
        this.enabled = enabled;
        this.keys = keys;
        this.onItem = onItem;
        this.onEmpty = onEmpty;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;

        SwitchLambda keyProvider = new SwitchLambda((byte) 23);
        // The row count is read from items each time this lambda runs, and the helpers below are
        // created fresh on every run.
        int carouselCount = items.size();
        DispatchLambda2 handoffDispatcher = new DispatchLambda2(keyProvider, items, (byte) 5);
        CapturingSwitchLambda smartCastDetector = new CapturingSwitchLambda((byte) 11, items);

        SelectableItemContent2 itemContent = new SelectableItemContent2(items, limit, enabled, keys, onItem, onEmpty, state);
        androidx.compose.runtime.internal.ComposableLambda wrappedContent = new ComposableLambdaHolder(true, -1091073711, itemContent);
        // In this items overload, the arguments are the count, the key function, the content-type
        // function and the composable row content.
        lazyListScope.items(carouselCount, handoffDispatcher, smartCastDetector, wrappedContent);

        return Unit.INSTANCE;
    }
}
