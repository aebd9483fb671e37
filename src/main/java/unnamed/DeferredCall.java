/*
 * A no-argument action over an IntState. Modes 0 and 1 add 1 through MiscUtils.incrementCounter,
 * while every other mode calls ComposeSetter.update instead; each path returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCall implements NoArgAction {
    /**
     * Fixed in the constructor; only 0 and 1 take the counting branch.
     */
    public final byte mode;
    public final IntState source;

    public DeferredCall(IntState source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                ComposeSetter.update(this.source);
                return Unit.INSTANCE;
            }
            case 1: {
                MiscUtils.incrementCounter(1, this.source);
                return Unit.INSTANCE;
            }
            case 0: {
                MiscUtils.incrementCounter(1, this.source);
                return Unit.INSTANCE;
            }
        }
    }
}
