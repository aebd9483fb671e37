/*
 * Forwards layout measure calls only while this updater is the one currently stored in its
 * holder's slot.
 */
package unnamed;

public final class GuardedUpdater {
    public final SlotHolder holder;
    public final LayoutPassListener delegate;

    public GuardedUpdater(SlotHolder slotHolder, LayoutPassListener layoutPassListener) {
        this.holder = slotHolder;
        this.delegate = layoutPassListener;
    }

    public final void updateIfCurrent(KeyPair keyPair, KeyPair keyPair2) {
        // Once the slot holds a different updater (or nothing), this instance silently drops the
        // call, so a replaced updater has no effect.
        if (SharedUtils.objectsEqualNullSafe((GuardedUpdater) this.holder.slot.get(), this)) {
            this.delegate.measure(keyPair, keyPair2);
        }
    }
}
