/*
 * Map over vh3 that only admits rn3 keys and lf5 values: lookups with other types return false,
 * null or the default without reaching the parent. It also keeps a CompositionLocalMap in g,
 * returned by both a() and b(), and rebuilds it from c and f whenever c is no longer the root it
 * was built from.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class rh3 extends vh3 {
    public CompositionLocalMap g;

    @Override
    public final th3 b() {
        return a();
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof rn3)) {
            return false;
        }
        rn3 key = (rn3) obj;
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof lf5)) {
            return false;
        }
        lf5 value = (lf5) obj;
        return super.containsValue(value);
    }

    @Override
    public final CompositionLocalMap a() {
        cc5 root = this.c;
        // g must already hold a map here, because its field a is read at once.
        CompositionLocalMap cached = this.g;

        // Rebuild the snapshot when the underlying root changed
        if (root != cached.a) {
            // b is replaced before the new map is created from the current c and f.
            this.b = new t((byte) 29);
            cached = new CompositionLocalMap(this.c, this.f);
        }

        this.g = cached;
        return cached;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof rn3)) {
            return null;
        }
        rn3 key = (rn3) obj;
        return (lf5) super.get(key);
    }

    @Override
    public final Object getOrDefault(Object obj, Object def) {
        if (!(obj instanceof rn3)) {
            return def;
        }
        return super.getOrDefault(
                (rn3) obj,
                (lf5) def
        );
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof rn3)) {
            return null;
        }
        rn3 key = (rn3) obj;
        return (lf5) super.remove(key);
    }

    public rh3(th3 map) {
        super(map);
    }
}
