/*
 * Sentinel head of a circular ListNode chain: forEach walks from the head's next node until it
 * comes back to the head, and the head itself can never be removed.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public class ListHeadNode extends ListNode {
    public final void forEach(Function1 action) {
        Object next = this.getNext();
        next.getClass();
        ListNode nextNode = (ListNode) next;
        while (!SharedUtils.objectsEqualNullSafe(nextNode, this)) {
            action.invoke(nextNode);
            nextNode = nextNode.getNextNode();
        }
    }

    @Override
    public boolean isRemoved() {
        return false;
    }

    @Override
    public boolean remove() {
        // rejectRemoval always throws, so the cast never runs and remove never returns normally.
        return (Boolean) (Object) rejectRemoval();
    }

    public final Void rejectRemoval() {
        throw new IllegalStateException("head cannot be removed");
    }
}
