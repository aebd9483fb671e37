/*
 * Holds the suspended state of PdfRendererSource.lockedCall, with fields that keep its string,
 * mutex, function and long locals between suspensions. invokeSuspend stores the resumed result and
 * re-enters lockedCall with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

public final class ResumeContinuation3 extends ContinuationImpl {
    public String L$0;
    public Mutex L$1;
    public Function1 L$2;
    public long J$0;
    public Object result;
    public int state;
    public final PdfRendererSource this$0;

    public ResumeContinuation3(PdfRendererSource pdfRendererSource, Continuation continuation) {
        super(continuation);
        this.this$0 = pdfRendererSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of state and leaves the lower bits unchanged before control goes back
        // into lockedCall.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.lockedCall(null, null, this);
    }
}
