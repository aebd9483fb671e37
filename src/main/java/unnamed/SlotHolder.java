/*
 * Pairs a LayoutPassListener with an AtomicReference slot that starts out null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SlotHolder {
    public final LayoutPassListener source;
    public final AtomicReference slot;

    public SlotHolder(LayoutPassListener layoutPassListener) {
        this.source = layoutPassListener;
        this.slot = new AtomicReference<>(null);
    }
}
