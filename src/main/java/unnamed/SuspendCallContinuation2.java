/*
 * Continuation for ArchivePageSource.extractToCache: its fields keep values alive across
 * suspension points and label records the step to resume at. Resuming it calls extractToCache
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public Page cachedEmitter;
    public Mutex subscriber;
    public Object result;
    public int resumeFlags;
    public int label;
    public final ArchivePageSource owner;

    public SuspendCallContinuation2(ArchivePageSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value where extractToCache can read it when it is re-entered.
        this.result = obj;
        // Flag the state machine as resumed before re-entering the suspend function
        resumeFlags |= Integer.MIN_VALUE;
        return owner.extractToCache(0, null, this);
    }
}
