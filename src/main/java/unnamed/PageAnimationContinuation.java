/*
 * Continuation object for a suspending PaginatedSource.pageAnimation call, holding a saved
 * SourceEntry frame, a label and the resume result. On resume it stores the result, sets the top
 * bit of resumeFlags and calls pageAnimation(0, this) again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageAnimationContinuation extends ContinuationImpl {
    public final PaginatedSource owner;
    public SourceEntry frame;
    public int label;
    public Object result;
    public int resumeFlags;

    public PageAnimationContinuation(PaginatedSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return this.owner.pageAnimation(0, this);
    }
}
