package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The tile cache of each page loader: PageLoader -> BitmapMemoryCache. PanelReaderView looks a
 * tile up here before it asks for a decode, and TileReadyCallback stores decoded tiles here.
 * CacheStats.sessions (out of the build) is the same map under its statistics' name: when CacheStats
 * compiles, one of the two should be pointed at the other.
 */
public final class TileCacheRegistry {
    public static final ConcurrentHashMap caches = new ConcurrentHashMap<>();

    private TileCacheRegistry() {
    }
}
