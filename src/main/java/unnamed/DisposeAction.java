/*
 * Runs one of two actions on a shared Queue, chosen by the byte id. Id 0 calls release on each
 * entry currently stored, and any other id appends the argument to the queue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DisposeAction extends Lambda implements Function1 {
    public final byte id;
    public final Queue queue;

    public DisposeAction(Queue queue, byte b) {
        super(1);
        this.id = b;
        this.queue = queue;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.id;
        Queue queue = this.queue;
        switch (b) {
            case 0:
                DisposedNode node = (DisposedNode) obj;
                // Release every queued entry.
                int i = queue.size;
                // Size and array are read before the loop; the i > 0 guard keeps the do-while from
                // indexing an empty queue.
                if (i > 0) {
                    int i2 = 0;
                    Object[] objArr = queue.items;
                    do {
                        ((ReleasableEntry) objArr[i2]).release();
                        i2++;
                    } while (i2 < i);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a ChainableElement or the cast throws; the result is always
                // TRUE.
                queue.add((ChainableElement) obj);
                return Boolean.TRUE;
        }
    }
}
