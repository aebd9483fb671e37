package unnamed;

import java.util.Iterator;

public final class LazyIterable implements gg4 {
    public final gg4 source;
    public final gp1 filter;
    public final gp1 transform;

    public LazyIterable(gg4 source, gp1 filter, gp1 transform) {
        this.source = source;
        this.filter = filter;
        this.transform = transform;
    }

    /**
     * Each call returns a new pg1 over this object, starting a separate pass.
     */
    @Override
    public final Iterator iterator() {
        return new pg1(this);
    }
}
