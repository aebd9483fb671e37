/*
 * Mutable map entry handed out by a snapshot map iterator. It copies the iterator's current key
 * and value, and setValue writes back through the map while keeping the iterator's modification
 * count in step.
 */
package unnamed;

import java.util.Map;

public final class SnapshotMapEntry implements Map.Entry, MutableEntryMarker {
    public final SnapshotMapIterator iterator;
    public final Object key;
    public Object value;

    public SnapshotMapEntry(SnapshotMapIterator iterator) {
        this.iterator = iterator;
        Map.Entry entry = iterator.current;
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry entry2 = iterator.current;
        entry2.getClass();
        this.value = entry2.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        SnapshotMapIterator it = this.iterator;
        BookInfo map = it.map;
        // Writes through only while the map has not been modified elsewhere
        if (map.currentRecord().modification == it.expectedModification) {
            Object value = this.value;
            map.put(this.key, obj);
            // The put changes the record's modification value; adopting it lets a second setValue
            // on this or a later entry pass the check above.
            it.expectedModification = map.currentRecord().modification;
            this.value = obj;
            // Returns the previously cached value, not a fresh read from the map.
            return value;
        }
        Preconditions.failConcurrentModification();
        return null;
    }
}
