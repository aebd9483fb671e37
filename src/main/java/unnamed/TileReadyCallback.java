package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of one tile decode requested by PanelReaderView.requestTiles, on the main thread: the tile
 * goes into the loader's cache (the least recently drawn tiles leave when it is full), then the
 * loader's onTileReady is told. A cancelled decode is dropped, other failures are logged.
 * TileReadyHandler is the fuller version of this callback (it also pools evicted bitmaps through
 * CacheStats), out of the build until CacheStats/BitSet2 compile.
 */
public final class TileReadyCallback implements Function1 {
    public final PageLoader host;
    public final TileKey key;
    public final int page;
    public final int level;
    public final int col;
    public final int row;

    public TileReadyCallback(PageLoader host, TileKey key, int page, int level, int col, int row) {
        this.host = host;
        this.key = key;
        this.page = page;
        this.level = level;
        this.col = col;
        this.row = row;
    }

    @Override
    public final Object invoke(Object result) {
        String where = "page=" + page + " level=" + level + " x=" + col + " y=" + row;
        if (result instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) result;
            BitmapMemoryCache cache = (BitmapMemoryCache) TileCacheRegistry.caches.get(host);
            if (cache != null) {
                synchronized (cache) {
                    Bitmap old = (Bitmap) cache.entries.put(key, bitmap);
                    if (old != null) {
                        cache.currentSize -= old.getByteCount();
                    }
                    cache.currentSize += bitmap.getByteCount();
                }
                cache.trimToFraction(1.0F);
            }
            Log.d("ReaderPerf", "TILE ready " + where + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
            host.onTileReady.invoke(key);
        } else if (!(result instanceof CancellationException)) {
            String reason = result instanceof Throwable ? ((Throwable) result).getMessage() : null;
            Log.w("ReaderPerf", "TILE failed " + where + ": " + reason);
        }
        return Unit.INSTANCE;
    }
}
