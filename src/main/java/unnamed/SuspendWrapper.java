/*
 * Continuation frame for OpdsFeedLoader.loadFromNetwork. On resume it stores the result, sets the
 * sign bit of label and calls loadFromNetwork again with this frame. It returns the suspend marker
 * unchanged, or boxes any other result through Results.box.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpdsFeedLoader owner;

    public SuspendWrapper(OpdsFeedLoader opdsFeedLoader, Continuation continuation2) {
        super(continuation2);
        this.owner = opdsFeedLoader;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.owner.loadFromNetwork(null, null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : Results.box(loaded);
    }
}
