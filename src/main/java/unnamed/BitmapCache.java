/*
 * Decodes image files into downsampled RGB_565 ImageBitmaps and keeps them in one shared
 * SizedLruCache created with a 48 MB budget, keyed by path plus requested width and height.
 * decodeSampledBitmap fills the cache and getCachedBitmap reads it, so both must build the key in
 * the same "path#width*height" form. evictByPrefix drops every size cached for one path, then
 * bumps cacheVersion, a Compose state counter that readers of getCacheVersion can observe to learn
 * of evictions.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Objects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Memory cache for decoded bitmaps.
 *
 * Key: "<path>#<reqWidth>*<reqHeight>"
 * Value: bitmap decoded at sampled dimensions to save memory
 */
public abstract class BitmapCache {
    // ~48MB budget for bitmap cache
    private static final int MAX_CACHE_BYTES = 48 * 1024 * 1024;
    public static final SizedLruCache cache = new SizedLruCache(MAX_CACHE_BYTES, (byte) 0);
    /**
     * Starts at 0, and in this code only evictByPrefix increments it.
     */
    public static final MutableState cacheVersion = AppUtils2.createMutableState(0,
            SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Returns null when the bounds pass reports no positive width or height, or when the full
     * decode yields no bitmap or throws.
     */
    public static ImageBitmap decodeSampledBitmap(int reqWidth, int reqHeight, String path) {
        Objects.requireNonNull(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass reads the image's dimensions into outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > 0 && height > 0) {
            int sampleSize = 1;
            // sampleSize keeps doubling while both the halved width and height still meet the
            // request, with requests below 1 treated as 1. Example: a 4000x3000 image with a
            // 1000x700 request tries 2 (2000, 1500) and 4 (1000, 750), then stops at 8 because 500
            // < 1000, and decodes at 4.
            while (true) {
                int doubled = sampleSize * 2;
                if (width / doubled >= Math.max(reqWidth, 1) && height / doubled >= Math.max(reqHeight, 1)) {
                    sampleSize = doubled;
                } else {
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    // RGB_565 stores 2 bytes per pixel and no alpha, half the size of ARGB_8888.
                    options2.inPreferredConfig = Bitmap.Config.RGB_565;
                    Object decoded;
                    try {
                        decoded = BitmapFactory.decodeFile(path, options2);
                    } catch (Throwable e) {
                        decoded = new kotlin.Result.Failure(e);
                    }
                    if (decoded instanceof kotlin.Result.Failure) {
                        decoded = null;
                    }
                    Bitmap bitmap = (Bitmap) decoded;
                    if (bitmap == null) {
                        return null;
                    }
                    ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);

                    // The key uses the requested sizes as passed, not the clamped or decoded ones;
                    // for example "a.jpg#1000*700".
                    cache.put(new StringBuilder(path).append("#").append(reqWidth).append("*").append(reqHeight).toString(), imageBitmap);
                    return imageBitmap;
                }
            }
        } else {
            return null;
        }
    }

    /** Get cached bitmap for given pageId + request dimensions. */
    public static ImageBitmap getCachedBitmap(int reqWidth, int reqHeight, String pageId) {
        // Builds the same "id#width*height" key that decodeSampledBitmap stores under.
        String key = new StringBuilder(pageId).
                append("#").append(reqWidth)
                .append("*").append(reqHeight).toString();
        return (ImageBitmap) cache.get(key);
    }

    public static int getCacheVersion() {
        return ((Number) cacheVersion.getValue()).intValue();
    }

    /**
     * Removes every entry whose key starts with idx + "#", meaning all sizes cached for that path.
     * A null idx returns before the version bump.
     */
    public static void evictByPrefix(String idx) {
        if (idx == null) return;
        // The trailing "#" stops "a.jpg" from also matching keys of "a.jpg2".
        String prefix = idx + "#";
        Iterable<String> keys = cache.snapshot().keySet();
        // Matching keys are collected into a separate list first, so no remove call happens while
        // the key set is being iterated.
        ArrayList<String> toRemove = new ArrayList<>();
        for (String key : keys) {
            if (key.startsWith(prefix)) {
                toRemove.add(key);
            }
        }
        for (String key : toRemove) {
            cache.remove(key);
        }

        // The version is bumped even when no key matched.
        cacheVersion.setValue(getCacheVersion() + 1);
    }
}
