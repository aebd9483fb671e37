/*
 * Measures lazy-layout items on demand and keeps the measured placeables per item index, while
 * each interface method shown forwards density, unit-conversion, layout-direction, look-ahead and
 * layout-creation calls unchanged to the wrapped delegate. On a cache miss, getCachedItems asks
 * the item provider for the item's key and content type, gets the content from the source,
 * subcomposes it through the delegate, measures every resulting measurable and stores the list.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CachedLayoutMeasurer implements MeasureScope {
    public final LazyItemProvider itemProvider;
    public final SharedUtils delegate;
    public final LazyItems source;
    public final HashMap cache;

    public CachedLayoutMeasurer(LazyItems source, SharedUtils delegate) {
        super();
        this.source = source;
        this.delegate = delegate;
        // The provider is fetched once, at construction, and kept in a final field, so later
        // results of source.itemProvider are not seen by this instance.
        this.itemProvider = (LazyItemProvider) source.itemProvider.invoke();
        // Keys are boxed item indices and values are lists of measured placeables; nothing in this
        // class ever removes entries.
        this.cache = new HashMap();
    }

    @Override
    public Measurable layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.delegate.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public long dpToSp(float f) {
        return this.delegate.dpToSp(f);
    }

    @Override
    public float intToDp(int i) {
        return this.delegate.intToDp(i);
    }

    @Override
    public float floatToDp(float f) {
        return this.delegate.floatToDp(f);
    }

    @Override
    public float getFontScale() {
        return this.delegate.getFontScale();
    }

    // Measured placeables are cached per item index
    public final List getCachedItems(int index, long constraints) {
        Integer key = index;
        HashMap cached = this.cache;
        Object existing = cached.get(key);
        // A hit ignores the constraints argument: the same index measured again with other
        // constraints returns the list built with the first constraints.
        if(existing != null) {
            return (List)existing;
        }
        LazyItemProvider provider = this.itemProvider;
        Object itemKey = provider.keyAt(index);
        Object contentType = provider.contentTypeAt(index);
        Function2 content = this.source.contentFor(index, itemKey, contentType);
        // Subcomposition is keyed by the provider's item key rather than the index.
        List measurables = this.delegate.subcompose(itemKey, content);
        int count = measurables.size();
        // Sized to the measurable count; placeables keep the same order as their measurables, one
        // each.
        ArrayList placeables = new ArrayList(count);
        for(int i = 0; i < count; ++i) {
            placeables.add(((Constraints)measurables.get(i)).measure(constraints));
        }
        // The list is stored only after every measure call returned, so an exception while
        // measuring leaves this index uncached.
        cached.put(index, placeables);
        return placeables;
    }

    @Override
    public boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public Measurable createLayout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.delegate.createLayout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public float dpToPx(float f) {
        return this.delegate.dpToPx(f);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public int roundSpToPx(long value) {
        return this.delegate.roundSpToPx(value);
    }

    @Override
    public long floatToSp(float f) {
        return this.delegate.floatToSp(f);
    }

    @Override
    public int roundDpToPx(float f) {
        return this.delegate.roundDpToPx(f);
    }

    @Override
    public long dpSizeToSize(long value) {
        return this.delegate.dpSizeToSize(value);
    }

    @Override
    public long sizeToDpSize(long value) {
        return this.delegate.sizeToDpSize(value);
    }

    @Override
    public float spToPx(long value) {
        return this.delegate.spToPx(value);
    }

    @Override
    public float spToDp(long value) {
        return this.delegate.spToDp(value);
    }
}
