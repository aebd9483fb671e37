/*
 * Reads and writes one MapBuilder slot directly through its parallel keys and values arrays at a
 * fixed index. Every access is guarded by the modification count captured at creation.
 */
package unnamed;
import kotlin.collections.builders.MapBuilder;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Live view of one slot in a MapBuilder. It records the map's structural change count when
 * created, and every key or value access throws ConcurrentModificationException once that count
 * has moved.
 */
public final class MapEntryView2 implements Map.Entry, MutableEntryMarker {
    public final int expectedModCount;
    public final int index;
    public final MapBuilder map;

    public MapEntryView2(MapBuilder backingMap, int index) {
        this.map = backingMap;
        this.index = index;
        // Captured once, so any later structural change to the map invalidates this view for good,
        // even if the slot still exists.
        this.expectedModCount = backingMap.structuralChangeCount;
    }

    public final void checkNotModified() {
        if (this.map.structuralChangeCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (SharedUtils.objectsEqualNullSafe(entry.getKey(), getKey()) && SharedUtils.objectsEqualNullSafe(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        checkNotModified();
        return this.map.keys[this.index];
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        checkNotModified();
        Object[] values = this.map.values;
        // The values array can be null until a value is first set, and getClass() turns that case
        // into a NullPointerException.
        values.getClass();
        return values[this.index];
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        Object key = getKey();
        // Follows the Map.Entry rule of key hash XOR value hash, with null counting as 0: a key
        // hash of 5 and a null value give 5.
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object value) {
        checkNotModified();
        this.map.ensureMutable();
        Object[] values = this.map.values;
        // Allocates the values array lazily, sized to the keys array so that every index valid for
        // keys is also valid here.
        if (values == null) {
            MapBuilder backingMap = this.map;
            int length = backingMap.keys.length;
            if (length < 0) {
                Preconditions.fail("capacity must be non-negative.");
                return null;
            }
            Object[] created = new Object[length];
            backingMap.values = created;
            values = created;
        }
        int i = this.index;
        // Returns the value being replaced, which is null if the array was just allocated.
        Object previous = values[i];
        values[i] = value;
        return previous;
    }

    public String toString() {
        return getKey() + "=" + getValue();
    }
}
