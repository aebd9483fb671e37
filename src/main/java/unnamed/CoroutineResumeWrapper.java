/*
 * Lets a continuation run under a supplied coroutine context. resumeWith forwards each result
 * unchanged to uCont, and getContext reports the given context instead of uCont's. getCallerFrame
 * exposes uCont for stack-frame walking only when uCont is itself a CoroutineStackFrame.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class CoroutineResumeWrapper implements Continuation, CoroutineStackFrame {
    private final Continuation uCont;
    private final CoroutineContext context;

    public CoroutineResumeWrapper(Continuation uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation uCont = this.uCont;
        if (uCont instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) uCont;
        }
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Reports no stack trace element of its own, so this frame serves only as a link to its
        // caller.
        return null;
    }

    @Override
    public void resumeWith(Object result) {
        this.uCont.resumeWith(result);
    }
}
