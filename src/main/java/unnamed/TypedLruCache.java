/*
 * LinkedHashMap whose kind byte fixes the key type, value type and size bound of each instance.
 * Lookups and removals check argument types first. On a mismatch they answer false, null or the
 * given default without touching the map. removeEldestEntry evicts the eldest entry once the size
 * exceeds the bound for the kind. With accessOrder true, eldest means least recently accessed,
 * which gives LRU behaviour; with false it means oldest inserted.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TypedLruCache
extends LinkedHashMap {
    // Selects the key/value types and the capacity of this cache.
    public final byte kind;

    /**
     * accessOrder is passed to LinkedHashMap unchanged. With true, each get or getOrDefault that
     * finds an entry moves it to the most recent end.
     */
    public TypedLruCache(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override
    public final boolean containsKey(Object key) {
        byte b = this.kind;
        switch (b) {
            case 0:
                return key instanceof Integer ? super.containsKey((Integer) key) : false;
            case 1:
                return key instanceof Integer ? super.containsKey((Integer) key) : false;
            case 2:
                return key instanceof Integer ? super.containsKey((Integer) key) : false;
            case 3:
                return key instanceof Integer ? super.containsKey((Integer) key) : false;
            case 4:
                return key instanceof Integer ? super.containsKey((Integer) key) : false;
            case 5:
                return key instanceof String ? super.containsKey((String) key) : false;
            case 6:
                return key instanceof String ? super.containsKey((String) key) : false;
            case 7:
                return key instanceof String ? super.containsKey((String) key) : false;
            default:
                return key instanceof String ? super.containsKey((String) key) : false;
        }
    }

    @Override
    public final boolean containsValue(Object object) {
        // Value types by kind: 0, 2 and 4 hold List, 1 and 3 Bitmap, 5 CachedEntry, 6
        // CachedRecord, 7 CachedItem, and any other kind byte arrays. Byte arrays match only by
        // reference, since arrays inherit identity equals.
        byte b = this.kind;
        switch (b) {
            case 0:
                return object instanceof List ? super.containsValue((List) object) : false;
            case 1:
                return object instanceof Bitmap ? super.containsValue((Bitmap) object) : false;
            case 2:
                return object instanceof List ? super.containsValue((List) object) : false;
            case 3:
                return object instanceof Bitmap ? super.containsValue((Bitmap) object) : false;
            case 4:
                return object instanceof List ? super.containsValue((List) object) : false;
            case 5:
                return object instanceof CachedEntry ? super.containsValue((CachedEntry) object) : false;
            case 6:
                return object instanceof CachedRecord ? super.containsValue((CachedRecord) object) : false;
            case 7:
                return object instanceof CachedItem ? super.containsValue((CachedItem) object) : false;
            default:
                return object instanceof byte[] ? super.containsValue((byte[]) object) : false;
        }
    }

    @Override
    public final Object get(Object object) {
        // A mismatched key returns null, which looks the same as an absent key or a stored null.
        byte b = this.kind;
        switch (b) {
            case 0:
                return object instanceof Integer ? (List) super.get((Integer) object) : null;
            case 1:
                return object instanceof Integer ? (Bitmap) super.get((Integer) object) : null;
            case 2:
                return object instanceof Integer ? (List) super.get((Integer) object) : null;
            case 3:
                return object instanceof Integer ? (Bitmap) super.get((Integer) object) : null;
            case 4:
                return object instanceof Integer ? (List) super.get((Integer) object) : null;
            case 5:
                return object instanceof String ? (CachedEntry) super.get((String) object) : null;
            case 6:
                return object instanceof String ? (CachedRecord) super.get((String) object) : null;
            case 7:
                return object instanceof String ? (CachedItem) super.get((String) object) : null;
            default:
                return object instanceof String ? (byte[]) super.get((String) object) : null;
        }
    }

    @Override
    public final Object getOrDefault(Object object, Object object2) {
        // For a mismatched key the default comes back unchanged. For a matching key the default is
        // first cast to the kind's value type, so a non-null default of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return object instanceof Integer ? (List) super.getOrDefault((Integer) object, (List) object2) : object2;
            case 1:
                return object instanceof Integer ? (Bitmap) super.getOrDefault((Integer) object, (Bitmap) object2) : object2;
            case 2:
                return object instanceof Integer ? (List) super.getOrDefault((Integer) object, (List) object2) : object2;
            case 3:
                return object instanceof Integer ? (Bitmap) super.getOrDefault((Integer) object, (Bitmap) object2) : object2;
            case 4:
                return object instanceof Integer ? (List) super.getOrDefault((Integer) object, (List) object2) : object2;
            case 5:
                return object instanceof String ? (CachedEntry) super.getOrDefault((String) object, (CachedEntry) object2) : object2;
            case 6:
                return object instanceof String ? (CachedRecord) super.getOrDefault((String) object, (CachedRecord) object2) : object2;
            case 7:
                return object instanceof String ? (CachedItem) super.getOrDefault((String) object, (CachedItem) object2) : object2;
            default:
                return object instanceof String ? (byte[]) super.getOrDefault((String) object, (byte[]) object2) : object2;
        }
    }

    @Override
    public final boolean remove(Object object, Object object2) {
        // Removes only when both key and value have the kind's types and the key currently maps to
        // an equal value. Otherwise it returns false and leaves the map as is.
        byte b = this.kind;
        switch (b) {
            case 0:
                return object instanceof Integer && object2 instanceof List ? super.remove((Integer) object, (List) object2) : false;
            case 1:
                return object instanceof Integer && object2 instanceof Bitmap ? super.remove((Integer) object, (Bitmap) object2) : false;
            case 2:
                return object instanceof Integer && object2 instanceof List ? super.remove((Integer) object, (List) object2) : false;
            case 3:
                return object instanceof Integer && object2 instanceof Bitmap ? super.remove((Integer) object, (Bitmap) object2) : false;
            case 4:
                return object instanceof Integer && object2 instanceof List ? super.remove((Integer) object, (List) object2) : false;
            case 5:
                return object instanceof String && object2 instanceof CachedEntry ? super.remove((String) object, (CachedEntry) object2) : false;
            case 6:
                return object instanceof String && object2 instanceof CachedRecord ? super.remove((String) object, (CachedRecord) object2) : false;
            case 7:
                return object instanceof String && object2 instanceof CachedItem ? super.remove((String) object, (CachedItem) object2) : false;
            default:
                return object instanceof String && object2 instanceof byte[] ? super.remove((String) object, (byte[]) object2) : false;
        }
    }

    @Override
    public boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion, and returning true removes the eldest
        // entry. Bounds are 192 for kinds 0 and 4, 3 for 1 and 3, 6 for 2, 8 for 5 and 6, and 768
        // for 7. For kind 1, putting a fourth bitmap makes the size 4, which exceeds 3, so the
        // eldest is dropped and the size returns to 3.
        byte b = this.kind;
        switch (b) {
            case 0: {
                // A null eldest entry is rejected with NullPointerException before the size test.
                entry.getClass();
                return super.size() > 192;
            }
            case 1: {
                entry.getClass();
                return super.size() > 3;
            }
            case 2: {
                entry.getClass();
                return super.size() > 6;
            }
            case 3: {
                entry.getClass();
                return super.size() > 3;
            }
            case 4: {
                entry.getClass();
                return super.size() > 192;
            }
            case 5: {
                entry.getClass();
                return super.size() > 8;
            }
            case 6: {
                entry.getClass();
                return super.size() > 8;
            }
            case 7: {
                entry.getClass();
                return super.size() > 768;
            }
            default:
                // Other kinds defer to LinkedHashMap, whose default returns false, so those
                // instances keep every entry until it is removed explicitly.
                return super.removeEldestEntry(entry);
        }
    }

    @Override
    public final Object remove(Object object) {
        // A mismatched key returns null and removes nothing. A matching key returns the removed
        // value, or null if the key was absent.
        byte b = this.kind;
        switch (b) {
            case 0:
                return object instanceof Integer ? (List) super.remove((Integer) object) : null;
            case 1:
                return object instanceof Integer ? (Bitmap) super.remove((Integer) object) : null;
            case 2:
                return object instanceof Integer ? (List) super.remove((Integer) object) : null;
            case 3:
                return object instanceof Integer ? (Bitmap) super.remove((Integer) object) : null;
            case 4:
                return object instanceof Integer ? (List) super.remove((Integer) object) : null;
            case 5:
                return object instanceof String ? (CachedEntry) super.remove((String) object) : null;
            case 6:
                return object instanceof String ? (CachedRecord) super.remove((String) object) : null;
            case 7:
                return object instanceof String ? (CachedItem) super.remove((String) object) : null;
            default:
                return object instanceof String ? (byte[]) super.remove((String) object) : null;
        }
    }
}
