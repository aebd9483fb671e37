/*
 * Derives rendering parameters for a MockupSource and memoises loaded results in a CacheMap held
 * by a static Lazy. getAspect turns the size mode and default width into a scale. loadMockup
 * replaces flagged arguments with defaults, builds a RenderEffectParams key, and returns a cached
 * entry or loads and stores a new one. Each default getter tries an override, then the source's
 * defaults, then its fallback.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Lazy;

public abstract class MockupCache {
    public static final Lazy CACHE = Columns.create(LazyMode.NONE, new ValueProducer((byte) 14));

    /**
     * SizeMode gives 1.0. FitMode gives 0.5 with a mask or 0.3334 without one when the default
     * width is at least 7, else 1.0; Float.compare ranks NaN above 7, so a NaN width takes the
     * first case. Any other mode calls Preconditions.fail.
     */
    public static float getAspect(MockupSource mockupSource) {
        float defaultWidth = getDefaultWidth(mockupSource);
        mockupSource.getClass();
        SizeMode sizeMode = mockupSource.sizeMode;
        if (SharedUtils.objectsEqualNullSafe(sizeMode, SizeMode.INSTANCE))
                return 1.0f;
        if (!SharedUtils.objectsEqualNullSafe(sizeMode, FitMode.INSTANCE)) {
            Preconditions.fail();
            return 0.0f;
        }
        if (Float.compare(defaultWidth, 7.0f) >= 0)
                return mockupSource.mask != null ? 0.5f : 0.33340001f;
        return 1.0f;
    }

    /**
     * Bits of i mark arguments to replace with defaults: 2 width, 4 height, 8 items, 16 f3, 0x80
     * the gradient, 0x100 the clip. Example: FitMode, default width 9, no mask gives aspect
     * 0.3334, so bit 2 sets f to 9 × 0.3334 = 3.0006.
     */
    public static MockupResult loadMockup(MockupSource mockupSource, float f, float f2, List list, float f3, androidx.compose.ui.graphics.Brush linearGradientShader, Clip clip, int i) {
        float aspect = getAspect(mockupSource);
        if ((i & 2) != 0) {
            float defaultWidth = getDefaultWidth(mockupSource);
            f = (Float.isNaN(defaultWidth) ? 0.0f : defaultWidth) * aspect;
        }
        if ((i & 4) != 0)
            f2 = getDefaultHeight(mockupSource);
        if ((i & 8) != 0)
            list = getItems(mockupSource);
        if ((i & 16) != 0)
            f3 = 1.0f;
        // Both offsets are scaled by the aspect before being joined, y value first, so the key
        // changes with the aspect as well as with the offsets.
        long g = BlockCoordinate.scaled(aspect, mockupSource.offsetX);
        long i2 = DimensionValue.scaled(aspect, mockupSource.offsetY);
        if ((i & 0x80) != 0) {
            mockupSource.getClass();
            linearGradientShader = null;
        }
        RenderEffectParams renderEffectParams = new RenderEffectParams(f, f2, list, f3,
                ComposeUtils.combine(i2, g), linearGradientShader, (i & 0x100) != 0 ? null : clip);
        Lazy lazy = CACHE;
        CacheEntry entry = (CacheEntry) ((CacheMap) lazy.getValue()).entries.get(renderEffectParams);
        Object cached;
        if (entry != null) {
            // A hit refreshes the entry's lastAccess with the current wall-clock time.
            entry.lastAccess = System.currentTimeMillis();
            cached = entry.value;
        } else {
            cached = null;
        }
        MockupResult result = (MockupResult) cached;
        if (result != null)
                return result;
        MockupDrawable load = MockupLoader.load(mockupSource, renderEffectParams);
        // Only a non-null load is stored; a null result is returned without caching, so the same
        // key triggers a new load on the next call.
        if (load != null) {
            ((CacheMap) lazy.getValue()).put(renderEffectParams, load);
            return load;
        }
        return null;
    }

    /**
     * A NaN override or default counts as absent; the fallback width is returned as is and may
     * itself be NaN, which loadMockup turns into 0.
     */
    public static final float getDefaultWidth(MockupSource mockupSource) {
        float f;
        mockupSource.getClass();
        float f2 = mockupSource.aspectOverride;
        if (!Float.isNaN(f2))
            return f2;
        float f3 = mockupSource.defaults.width;
        if (!Float.isNaN(f3))
            return f3;
        f = mockupSource.fallback.width;
        return f;
    }

    /**
     * Only values in [0, 1] are accepted; NaN fails both comparisons and falls through, so an
     * override of 1.5 or NaN yields the default height instead.
     */
    public static final float getDefaultHeight(MockupSource mockupSource) {
        float f;
        mockupSource.getClass();
        float f2 = mockupSource.scaleOverride;
        if (0.0f <= f2 && f2 <= 1.0f)
            return f2;
        float f3 = mockupSource.defaults.height;
        if (0.0f <= f3 && f3 <= 1.0f)
            return f3;
        f = mockupSource.fallback.height;
        return f;
    }

    /**
     * Non-empty default items win; otherwise the fallback items are used, with an empty fallback
     * replaced by EmptyList.INSTANCE. extras is only checked for null.
     */
    public static final List getItems(MockupSource mockupSource) {
        mockupSource.getClass();
        Object obj = mockupSource.extras;
        obj.getClass();
        List items = mockupSource.defaults.items;
        if (items.isEmpty())
                items = null;
        if (items == null) {
            List items2 = mockupSource.fallback.items;
            return items2.isEmpty() ? EmptyList.INSTANCE : items2;
        }
        return items;
    }
}
