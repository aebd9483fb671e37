/*
 * Acts as a collector slot that holds an index into a SharedFlowCore and a Continuation. An index
 * of -1 marks the slot as free, allocateLocked claims an index from the flow, and freeLocked
 * releases it and returns the Continuation array the flow provides.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SelectNode extends CollectorSlot {
    public long index;
    public Continuation cont;

    public SelectNode() {
        // Starts the slot at -1, the free state that allocateLocked requires.
        this.index = -1L;
    }

    public boolean allocateLocked(SharedFlowCore flow) {
        // A slot that already holds an index of 0 or more is not allocated twice; the method
        // returns false.
        if (this.index >= 0L) {
            return false;
        } else {
            this.index = flow.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
            return true;
        }
    }

    public Continuation[] freeLocked(SharedFlowCore flow) {
        // Saves the old index before resetting it so the flow can be told which index was
        // released.
        long oldIndex = this.index;
        this.index = -1L;
        this.cont = null;
        return flow.updateCollectorIndexLocked$kotlinx_coroutines_core(oldIndex);
    }

    /**
     * Casts to SharedFlowCore and throws ClassCastException for any other type.
     */
    @Override
    public Continuation[] freeLocked(Object flow) {
        return freeLocked((SharedFlowCore) flow);
    }

    @Override
    public boolean allocateLocked(Object flow) {
        return allocateLocked((SharedFlowCore) flow);
    }
}
