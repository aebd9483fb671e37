/*
 * Map entry that keeps its own copy of the value and writes changes back to the map reached
 * through owner.b. setValue always swaps the local value and returns the previous one. The backing
 * node map.d is updated only when it still contains key a, and map.g is then taken from the node's
 * e.
 */
package unnamed;

public final class MapEntryView extends so2 implements b42 {
    public final kf0 owner;
    public Object value;

    public MapEntryView(kf0 adapter, Object key, Object value) {
        super(key, value);
        this.owner = adapter;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        wh3 map = (wh3) owner.b;
        vh3 node = map.d;
        if (node.containsKey(a)) {
            boolean outerSnapshot = map.c;
            if (outerSnapshot) {
                if (outerSnapshot) {
                    // With map.c set, the key at head.a[head.c] is read before the put and is
                    // passed, with node.c, to map.c after it.
                    dc5 head = map.a[map.b];
                    Object currentKey = head.a[head.c];
                    node.put(a, newValue);
                    map.c(currentKey != null ? currentKey.hashCode() : 0, node.c, currentKey, 0);
                } else {
                    dt0.n();
                    return null;
                }
            } else {
                node.put(a, newValue);
            }
            map.g = node.e;
        }
        return oldValue;

    }
}
