/*
 * Holds bit flags in one shared AtomicInteger that threads test and set without locks; the methods
 * here only ever add bits.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitFlagState implements ValueHolder4 {
    public final AtomicInteger flags = new AtomicInteger(0);

    public final boolean hasFlag(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    // Sets the given bits atomically unless they are already present.
    public final void addFlag(int flag) {
        AtomicInteger current;
        int old;
        // Retries until compareAndSet wins, and stops at once when any requested bit is already
        // present.
        do {
            current = this.flags;
            old = current.get();
        } while ((old & flag) == 0 && !current.compareAndSet(old, old | flag));
    }
}
