/*
 * Caches up to five Bitmap/String pairs keyed by Integer and evicts the least recently accessed
 * one. The map keeps entries in access order, so get moves an entry to the tail, and
 * removeEldestEntry drops the head after an insert pushes the size past five. Each override
 * rejects a key or value of the wrong type before LinkedHashMap sees it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

public final class IntKeyedLruCache extends LinkedHashMap<Integer, Pair<Bitmap, String>> {
    public IntKeyedLruCache() {
        // The third argument selects access order instead of insertion order, which is what makes
        // the eviction least-recently-used. 8 is the initial capacity and 0.75 the load factor.
        super(8, 0.75f, true);
    }

    @Override
    public boolean containsKey(Object key) {
        if (!(key instanceof Integer)) {
            return false;
        }
        return super.containsKey((Integer) key);
    }

    @Override
    public boolean containsValue(Object value) {
        if (!(value instanceof Pair)) {
            return false;
        }
        return super.containsValue((Pair) value);
    }

    @Override
    public Pair<Bitmap, String> get(Object key) {
        // A key that is not an Integer returns null without touching the map, so it never counts
        // as an access.
        if (!(key instanceof Integer)) {
            return null;
        }
        return (Pair) super.get((Integer) key);
    }

    @Override
    public Pair<Bitmap, String> getOrDefault(Object key, Pair<Bitmap, String> defaultValue) {
        if (!(key instanceof Integer)) {
            return defaultValue;
        }
        return super.getOrDefault((Integer) key, (Pair) defaultValue);
    }

    @Override
    public boolean remove(Object key, Object value) {
        if (!(key instanceof Integer)) {
            return false;
        }
        if (!(value instanceof Pair)) {
            return false;
        }
        return super.remove((Integer) key, (Pair) value);
    }

    // Keeps at most five entries, dropping the least recently accessed one.
    @Override
    public boolean removeEldestEntry(Map.Entry entry) {
        entry.getClass();
        return super.size() > 5;
    }

    @Override
    public Pair<Bitmap, String> remove(Object key) {
        if (!(key instanceof Integer)) {
            return null;
        }
        return (Pair) super.remove((Integer) key);
    }
}
