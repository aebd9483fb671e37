/*
 * Node subclass holding one long: link copies the value from another record, and createChild
 * starts a new record with the same value.
 */
package unnamed;

public final class LongStateRecord extends Node {
    public long value;

    public LongStateRecord(long j) {
        this.value = j;
    }

    @Override
    public void link(Node node) {
        node.getClass();
        // Throws ClassCastException if given a Node that is not a LongStateRecord.
        this.value = ((LongStateRecord)node).value;
    }

    @Override
    public Node createChild() {
        return new LongStateRecord(this.value);
    }
}
