package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function1;

/**
 * The paper textures (assets "paper/<name>.png"), decoded once off the main thread and kept by
 * name. load hands the bitmap, or null when it can't be read, to the callback on the main thread.
 * The decode is DispatchTask4's kind 8, which fills the cache and posts the result through
 * DispatchTask2 tag 21; FlipPageView calls this cache TextureCache.
 */
public final class AssetCache {
    public static final LruCache cache = new LruCache(8);
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AssetCache() {
    }

    public static void load(Context context, String paperId, Function1<? super Bitmap, kotlin.Unit> callback) {
        Bitmap cached = (Bitmap) cache.get(paperId);
        if (cached != null) {
            callback.invoke(cached);
            return;
        }
        AssetManager assets = context.getApplicationContext().getAssets();
        executor.execute(new DispatchTask4(assets, paperId, callback, (byte) 8));
    }
}
