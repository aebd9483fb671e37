/*
 * Kotlin continuation for ApiClient.fetchCurrentUser. On resume it stores the result and sets the
 * sign bit of labelBits. It then calls fetchCurrentUser again with itself, so that method
 * continues where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithState extends ContinuationImpl {
    public KomgaParser state;
    public Object result;
    public int labelBits;
    public final ApiClient owner;

    public ContinuationWithState(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.owner.fetchCurrentUser(this);
    }
}
