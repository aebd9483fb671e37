package unnamed;

import java.util.LinkedHashMap;

/**
 * The tile map of one BitmapMemoryCache: TileKey to Bitmap, iterated least recently used first,
 * so trimToFraction (and the tile-ready eviction) drops the tiles not drawn for longest.
 */
public final class BitmapEntryMap extends LinkedHashMap {
    public final BitmapMemoryCache owner;

    public BitmapEntryMap(BitmapMemoryCache owner) {
        super(16, 0.75F, true);
        this.owner = owner;
    }
}
