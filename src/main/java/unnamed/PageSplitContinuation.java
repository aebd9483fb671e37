/*
 * Holds the suspend state for SpreadRenderer.pageSplit: it stores the resumed result and the
 * label, then calls pageSplit again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageSplitContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final SpreadRenderer renderer;

    public PageSplitContinuation(SpreadRenderer renderer, Continuation completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before calling pageSplit again marks that call as a
        // resumption.
        this.label |= 0x80000000;
        return this.renderer.pageSplit(0, this);
    }
}
