/*
 * Continuation for PersistentIteratorBase.process. On resume it stores the result, sets the sign
 * bit of label, and calls process again with itself as the continuation. In Kotlin's coroutine
 * state machines, that high bit signals a resumed call rather than a fresh one.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingStep extends ContinuationImpl {
    public int label;
    public Object result;
    public final PersistentIteratorBase this$0;

    public SuspendingStep(PersistentIteratorBase persistentIteratorBase, Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = persistentIteratorBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, this);
    }
}
