/*
 * A one-argument Kotlin lambda whose behaviour is chosen by the kind byte set in its constructor.
 * Kind 0 holds a LazyLayoutItem and, when invoked with a PrefetchRequestScope, queues prefetch
 * requests for two consecutive item indexes and returns Unit. Kind 1 holds a Collection and, when
 * invoked with a List, inserts that collection at the stored index and returns the Boolean result
 * of addAll.
 */
package unnamed;
import androidx.compose.foundation.lazy.layout.PrefetchRequestScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 from the item constructor, 1 from the collection
     * constructor; any value other than 0 takes the addAll branch.
     */
    public final byte kind;
    public final int index;
    /**
     * Holds either a LazyLayoutItem or a Collection, matching kind; invoke casts it without
     * checking.
     */
    public final Object payload;

    public DispatchLambda(LazyLayoutItem item, int index) {
        super(1);
        this.kind = 0;
        this.payload = item;
        this.index = index;
    }

    public DispatchLambda(int index, Collection collection) {
        super(1);
        this.kind = 1;
        this.index = index;
        this.payload = collection;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke((PrefetchRequestScope) obj);
            default:
                return Boolean.valueOf(((List) obj).addAll(this.index, (Collection) this.payload));
        }
    }

    private final Unit invoke(PrefetchRequestScope scope) {
        ListState state = ((LazyLayoutItem) this.payload).state;
        int i = this.index;
        SnapshotFrame previous = UiHelpers2.currentThreadSnapshot();
        Function1 observer = previous != null ? previous.readObserver() : null;
        UiHelpers2.restoreNonObservable(previous, UiHelpers2.makeCurrentNonObservable(previous), observer);
        state.getClass();
        // Queues items index and index+1, each with the default constraints; for example, index 5
        // produces requests for items 5 and 6.
        for (int i2 = 0; i2 < 2; i2++) {
            int itemIndex = i + i2;
            long constraints = PrefetchConstraints.DEFAULT_VALUE;
            PrefetchHolder holder = scope.holder;
            PrefetchHandler handler = holder.handler;
            // No request is added while the holder has no handler, so the loop can finish with
            // nothing queued.
            if (handler != null) {
                ArrayList requests = scope.requests;
                PrefetchLayout layout = holder.layout;
                requests.add(new PrefetchRequest(handler, itemIndex, constraints, layout));
            }
        }
        return Unit.INSTANCE;
    }
}
