/*
 * Fills one lazy list item with a horizontal pager over the captured items, driven by the shared
 * PagerState. When invoked with the item scope, composer and changed flags, it either skips, or
 * remembers a ListItemsLambda for the current list and passes PileListContent, which carries the
 * other captured settings, as the pager's page content.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class LazyPileContent implements Function3 {
    public final PagerState $containerShape;
    public final int $count;
    public final boolean $enabled;
    public final List $items;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final boolean $selectable;
    public final int $startIndex;
    public final String $title;

    public LazyPileContent(PagerState containerShape, List list, int startIndex, Function1 onItemClick, boolean selectable, boolean enabled, int count, Function1 onItemLongClick, String title) {
        this.$containerShape = containerShape;
        this.$items = list;
        this.$startIndex = startIndex;
        this.$onItemClick = onItemClick;
        this.$selectable = selectable;
        this.$enabled = enabled;
        this.$count = count;
        this.$onItemLongClick = onItemLongClick;
        this.$title = title;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        itemScope.getClass();
        // When neither the 2 nor the 4 bit is set, the caller has not reported the item scope, so
        // it is compared here: 4 if it changed, 2 if not.
        int flags = (changed & 6) == 0 ? changed | (composer.changed(itemScope) ? 4 : 2) : changed;
        // Skipping needs flags & 19 to equal 18 and a composer that allows it. For example, flags
        // 18 may skip, while 19 or 20 always re-emit the pager.
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            Modifier itemModifier = androidx.compose.foundation.lazy.a.a(itemScope);
            List list = this.$items;
            boolean listChanged = composer.changedInstance(list);
            Object cachedItems = composer.rememberedValue();
            // The lambda is rebuilt only on the first composition or when the list instance
            // changes.
            if (listChanged || cachedItems == ComposerMarkers.empty) {
                cachedItems = new ListItemsLambda((byte) 1, list);
                composer.updateRememberedValue(cachedItems);
            }
            HorizontalPagers.horizontalPager(0, 0, 7164, null, ComposableLambdas.composableLambda(-1329155965, new PileListContent(list, this.$startIndex, this.$onItemClick, this.$selectable, this.$enabled, this.$count, this.$onItemLongClick, this.$title), composer), composer, (Function1) cachedItems, itemModifier, null, null, null, this.$containerShape, null, null, false);
        } else {
            // Nothing changed, so the existing pager group is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
