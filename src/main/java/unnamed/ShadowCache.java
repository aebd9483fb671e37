package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

/**
 * The page-curl shadow textures (assets "shadow/<name>.png" or ".webp") kept by name, and the main
 * thread handler that DispatchTask4's kind 9 posts the loaded texture to, as AssetCache does for
 * the paper textures. Written because the tree has no file for it; only the members its caller uses.
 */
public final class ShadowCache {
    public static final LruCache cache = new LruCache(8);
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ShadowCache() {
    }
}
