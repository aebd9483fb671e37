/*
 * Handles the outcome of a tile bitmap load. A successful Bitmap is stored in the session cache
 * that CacheStats.sessions holds for the PageLoader, and older entries are evicted until the cache
 * fits its maxSize. The evicted bitmaps go into a shared pool, bucketed by size and config and
 * capped at 33554432 bytes (32 MiB). The tile is then logged and the PageLoader's onTileReady is
 * called with pageKey. A failure is logged as a warning unless it is a cancellation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TileReadyHandler implements Function1 {
    /**
     * Serves both as the key for the session-cache lookup and as the owner of the onTileReady
     * callback.
     */
    public final PageLoader cacheKey;
    /**
     * The key of the new cache entry, which is also passed to onTileReady.
     */
    public final TileKey pageKey;
    public final int level;
    public final int tileX;
    public final int tileY;
    public final int offsetY;

    public TileReadyHandler(PageLoader cacheKey, TileKey pageKey, int level, int tileX, int tileY, int offsetY) {
        this.cacheKey = cacheKey;
        this.pageKey = pageKey;
        this.level = level;
        this.tileX = tileX;
        this.tileY = tileY;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result = Results.unbox(p1);
        String message = null;
        Bitmap bitmap = null;
        // Only a non-failure result that holds a Bitmap counts as success; a successful result of
        // any other type goes to the failure branch with no exception.
        if (!(result instanceof kotlin.Result.Failure) && result instanceof Bitmap) {
            bitmap = (Bitmap)result;
        }
        if (bitmap != null) {
            CacheStats stats = CacheStats.INSTANCE;
            BitmapMemoryCache sessionCache = (BitmapMemoryCache)CacheStats.sessions.get(this.cacheKey);
            // When no cache is registered for this loader, caching and pooling are skipped, but
            // the tile is still logged and reported.
            if (sessionCache != null) {
                ArrayList evicted;
                // The insert, the size accounting and the eviction all run while holding the
                // cache's monitor.
                synchronized (sessionCache) {
                    evicted = new ArrayList<>();
                    sessionCache.entries.put(this.pageKey, bitmap);
                    sessionCache.currentSize += (long)bitmap.getByteCount();
                    // Evict oldest entries until the cache fits, never the entry just added
                    Iterator iterator = sessionCache.entries.entrySet().iterator();
                    // The loop stops when the total fits, the map runs out, or the new entry is
                    // reached; for example, with maxSize 10 MB and currentSize 8 MB, a 4 MB tile
                    // makes 12 MB, and evicting a 3 MB first entry leaves 9 MB and ends the loop.
                    while (iterator.hasNext() && sessionCache.currentSize > sessionCache.maxSize) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        TileKey key = (TileKey)entry.getKey();
                        Bitmap old = (Bitmap)entry.getValue();
                        // Reaching the just-added key stops eviction even if the cache is still
                        // over maxSize.
                        if (key.equals(this.pageKey)) {
                            break;
                        }
                        sessionCache.currentSize -= (long)old.getByteCount();
                        evicted.add(old);
                        iterator.remove();
                    }
                }
                // Evicted bitmaps are pooled after the synchronized block ends, so the cache lock
                // is not held during pooling.
                int size = evicted.size();
                int i = 0;
                while (i < size) {
                    Bitmap recycled = (Bitmap)evicted.get(i);
                    i++;
                    BitSet2 pool = CacheStats.INSTANCE.getSharedState();
                    Bitmap.Config poolConfig = recycled.getConfig();
                    // A bitmap with a null config is keyed as ARGB_8888.
                    BitmapPoolKey poolKey = new BitmapPoolKey(recycled.getWidth(), recycled.getHeight(),
                            poolConfig == null ? Bitmap.Config.ARGB_8888 : poolConfig);
                    HashMap buckets = (HashMap)pool.delegate;
                    Object bucket = buckets.get(poolKey);
                    if (bucket == null) {
                        bucket = new ArrayDeque<>();
                        buckets.put(poolKey, bucket);
                    }
                    ArrayDeque deque = (ArrayDeque)bucket;
                    // Trims only this bucket, from its last end, while the pool total is above the
                    // cap.
                    while (pool.bits > 33554432L && !deque.isEmpty()) {
                        Bitmap stale = (Bitmap)deque.pollLast();
                        pool.bits -= (long)stale.getByteCount();
                        stale.recycle();
                    }
                    // For example, a pool at 30 MiB plus a 4 MiB bitmap would reach 34 MiB, so
                    // that bitmap is recycled instead of pooled; otherwise it goes to the front of
                    // the deque and its bytes are added to the total.
                    if (pool.bits + recycled.getByteCount() > 33554432L) {
                        recycled.recycle();
                    } else {
                        deque.addFirst(recycled);
                        pool.bits += (long)recycled.getByteCount();
                    }
                }
            }
            // Logs at debug level under ReaderPerf with the handler's ints and the tile's width
            // and height, then notifies onTileReady.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            StringBuilder builder = TextBuilders.startWithInts("TILE ready page=", " level=", this.level, " x=", this.tileX);
            TextAppends.appendInts(builder, this.tileY, " y=", this.offsetY, " ");
            Log.d("ReaderPerf", builder.append(width).append("x").append(height).toString());
            ((Function1)this.cacheKey.onTileReady).invoke(this.pageKey);
        } else {
            // A success that is not a Bitmap yields null here, so reason stays null and the log
            // shows the text null.
            Throwable failure = Results.exceptionOrNull(result);
            // A CancellationException result is dropped without logging.
            if (!(failure instanceof CancellationException)) {
                String reason = failure != null ? failure.getMessage() : message;
                StringBuilder builder = TextBuilders.startWithInts("TILE failed page=", " level=", this.level, " x=", this.tileX);
                TextAppends.appendInts(builder, this.tileY, " y=", this.offsetY, ": ");
                Log.w("ReaderPerf", builder.append(reason).toString());
            }
        }
        return Unit.INSTANCE;
    }
}
