/*
 * Holds an owning DispatcherHolder and two FlagFactory instances built with type bytes 3 and 4.
 */
package unnamed;

import unnamed.dao.FlagFactory;

public final class LayerPair {
    public final DispatcherHolder owner;
    public final FlagFactory first;
    public final FlagFactory second;

    public LayerPair(DispatcherHolder dispatcherHolder) {
        this.owner = dispatcherHolder;
        this.first = new FlagFactory((byte) 3);
        this.second = new FlagFactory((byte) 4);
    }
}
