/*
 * Moves a counter on its target up or down by one. With tag 0 the target must be a Composer and
 * childrenComposing changes. With any other tag the target must be a ScopeObserver and
 * derivedStateDepth changes. A mismatched target throws ClassCastException.
 */
package unnamed;

public final class CounterRef {
    public final byte $tag;
    public final Object target;

    public CounterRef(Object obj, byte b) {
        this.$tag = b;
        this.target = obj;
    }

    public final void decrement() {
        switch (this.$tag) {
            case 0:
                ((Composer) this.target).childrenComposing--;
                return;
            default:
                ((ScopeObserver) this.target).derivedStateDepth--;
                return;
        }
    }

    public final void increment() {
        switch (this.$tag) {
            case 0:
                ((Composer) this.target).childrenComposing++;
                return;
            default:
                ((ScopeObserver) this.target).derivedStateDepth++;
                return;
        }
    }
}
