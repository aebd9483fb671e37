/*
 * Holds the saved state of a suspended call into AwaitUtils.awaitFirstSuccess. label, result and
 * the two captured fields persist across suspension, and invokeSuspend re-enters that function
 * with this object.
 */
package unnamed;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public AwaitPointerEventScope context;
    public Stage next;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the suspend function
        // continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AwaitUtils.awaitFirstSuccess(null, null, this);
    }

    public FetchContinuation2(Continuation completion) {
        super(completion);
    }
}
