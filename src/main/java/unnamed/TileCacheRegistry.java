package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The tile cache of each page loader: PageLoader -> BitmapMemoryCache. PanelReaderView looks a
 * tile up here before it asks for a decode, and TileReadyHandler stores decoded tiles here.
 * It is CacheStats.sessions, the same map under its statistics' name (PageRenderer registers each
 * loader's tile cache there).
 */
public final class TileCacheRegistry {
    public static final ConcurrentHashMap caches = CacheStats.sessions;

    private TileCacheRegistry() {
    }
}
