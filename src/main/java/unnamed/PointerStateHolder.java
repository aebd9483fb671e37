/*
 * Pairs a DispatcherHolder with three state objects created once per holder: a FlagFactory built
 * with 5 and two iv instances built with 1 and 2.
 */
package unnamed;

import unnamed.dao.FlagFactory;

public final class PointerStateHolder {
    public final DispatcherHolder source;
    public final FlagFactory hoverState = new FlagFactory((byte) 5);
    public final iv pressedState = new iv((byte) 1);
    public final iv focusState = new iv((byte) 2);

    public PointerStateHolder(DispatcherHolder dispatcherHolder) {
        this.source = dispatcherHolder;
    }
}
