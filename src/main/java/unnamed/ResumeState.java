/*
 * Continuation object used by PageBoundaryRenderer.probePage. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls probePage again with 0, null, 0 and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public int index;
    public int count;
    public PageSource source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PageBoundaryRenderer.probePage(0, null, 0, this);
    }

    public ResumeState(Continuation continuation) {
        super(continuation);
    }
}
