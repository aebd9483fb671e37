/*
 * Continuation for BaseBarcodeResult.loadPage that keeps repository and book across a suspension.
 * It stores the resumed value, sets the sign bit of label and re-enters loadPage with a null first
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageCoroutine extends ContinuationImpl {
    public LifecycleObserverRegistry repository;
    public BookEntity2 book;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BaseBarcodeResult.loadPage(null, this);
    }

    public LoadPageCoroutine(final Continuation completion) {
        super(completion);
    }
}
