package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ThumbnailCache {
    public static final SizedLruCache cache = new SizedLruCache(48, (byte) 1);
    public static final MutableState cacheVersion = AppUtils2.createMutableState(Integer.valueOf(0),
            SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Clears all entries and bumps the version so readers see a change.
     */
    public static void clearCache() {
        cache.evictAll();
        int i = ((Number)cacheVersion.getValue()).intValue();
        cacheVersion.setValue(Integer.valueOf(i + 1));
    }

    /**
     * ThumbnailSaver's call once a book's row points at its new cover file: the cover bitmaps cached
     * under that path are dropped (BitmapCache.evictByPrefix, as the other cover saves do).
     */
    public static void clearCache(String path) {
        BitmapCache.evictByPrefix(path);
    }
}
