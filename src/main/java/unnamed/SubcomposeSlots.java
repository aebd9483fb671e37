/*
 * Ties a SubcomposeLayoutOwner to three SlotHolder objects, built with byte tags 2, 0 and 1, and
 * to a state that is attached later.
 */
package unnamed;

public final class SubcomposeSlots {
    public Canvas3 state;
    public final SubcomposeLayoutOwner owner;
    public final SlotHolder activeSlot;
    public final SlotHolder reusableSlot;
    public final SlotHolder precomposeSlot;

    public SubcomposeSlots(SubcomposeLayoutOwner subcomposeLayoutOwner) {
        this.owner = subcomposeLayoutOwner;
        this.activeSlot = new SlotHolder(this, (byte) 2);
        this.reusableSlot = new SlotHolder(this, (byte) 0);
        this.precomposeSlot = new SlotHolder(this, (byte) 1);
    }

    /**
     * Returns the attached state; when none is attached, it passes a not-attached message to h.A
     * and then returns null.
     */
    public final Canvas3 getState() {
        Canvas3 state2 = state;
        if (state2 != null) {
            return state2;
        }
        h.A("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
