/*
 * Continuation for the suspending fetchSubjectDetail call on a BangumiSubjectApi, keeping the
 * resumed result and the state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * fetchSubjectDetail 的 Continuation。
 */
public final class SuspendContinuation2 extends ContinuationImpl {

    public BangumiSubjectApi owner;

    public Object result;

    public int label;

    public final BangumiSubjectApi receiver;

    public SuspendContinuation2(BangumiSubjectApi receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, per the Kotlin coroutine
        // convention, before fetchSubjectDetail is re-entered with this continuation.
        label |= Integer.MIN_VALUE;
        return receiver.fetchSubjectDetail(0L, this);
    }
}
