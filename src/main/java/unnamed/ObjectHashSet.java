/*
 * Mutable set backed by the keys of a MapBuilder. Membership, size and emptiness read the map
 * directly, and add and remove go through its key index. Bulk operations ready the map once and
 * then defer to CountedSet's per-element loop.
 */
package unnamed;
import kotlin.collections.builders.MapBuilder;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set whose elements are the keys of a MapBuilder. count() is the map's size.
 */
public final class ObjectHashSet extends CountedSet implements Serializable {
    /**
     * EMPTY wraps MapBuilder.EMPTY_MAP rather than a new map.
     */
    public static final ObjectHashSet EMPTY = new ObjectHashSet(MapBuilder.EMPTY_MAP);
    public final MapBuilder map;

    public ObjectHashSet() {
        super(0);
        this.map = new MapBuilder();
    }

    public ObjectHashSet(MapBuilder backingMap) {
        super(0);
        // Calling getClass() on a null map throws NullPointerException, so null is rejected before
        // the field is set.
        backingMap.getClass();
        this.map = backingMap;
    }

    @Override
    public final int count() {
        return this.map.size;
    }

    @Override
    public final boolean add(Object obj) {
        if (this.map.addKey(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        // prepareMutation runs first, so the map is readied for change even when the collection is
        // empty and no per-element call follows.
        this.map.prepareMutation();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ObjectHashIterator(this.map, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder backingMap = this.map;
        backingMap.prepareMutation();
        // A missing element leaves the map untouched and returns false; a present one is removed
        // by its index.
        int indexOf = backingMap.indexOf(obj);
        if (indexOf >= 0) {
            backingMap.removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // Same up-front preparation as addAll, before the per-element removal.
        this.map.prepareMutation();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.prepareMutation();
        return super.retainAll(collection);
    }

    /**
     * Creates the backing map with the given initial capacity.
     */
    public ObjectHashSet(int i) {
        super(0);
        this.map = new MapBuilder(i);
    }
}
