/*
 * Holds bitmaps keyed by TileKey in a BitmapEntryMap that is given this cache, and tracks their
 * byte total in currentSize. Trimming removes entries in the map's iteration order until the total
 * fits a fraction of maxSize. Both methods lock the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.Map;

public final class BitmapMemoryCache {
    public final BitmapEntryMap entries;
    public long currentSize = 0;
    public final long maxSize;

    public BitmapMemoryCache(long maxSize) {
        this.maxSize = maxSize;
        this.entries = new BitmapEntryMap(this);
    }

    public final synchronized Bitmap getBitmap(TileKey tileKey) {
        return (Bitmap) this.entries.get(tileKey);
    }

    public final synchronized void trimToFraction(float f) {
        // For example, maxSize of 100 MB and f of 0.5 removes entries until at most 50 MB remain
        // or the map runs out; f of 0 removes everything counted.
        long limit = (long) (this.maxSize * f);
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext() && this.currentSize > limit) {
            Object next = it.next();
            next.getClass();
            Map.Entry entry = (Map.Entry) next;
            Object value = entry.getValue();
            value.getClass();
            // Subtracts the bitmap's size before removing the entry, so currentSize drops with
            // each eviction.
            this.currentSize -= ((Bitmap) value).getByteCount();
            it.remove();
        }
    }
}
