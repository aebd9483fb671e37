/*
 * Continuation that runs a one-argument block with itself as the continuation. It tracks progress
 * in the annotated field: 0 before the block runs, 1 while the block may be suspended, 2 once its
 * result has been handed back.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StepCoroutine extends RestrictedContinuationImpl {
    public byte annotated;
    public final Function1 block;

    public StepCoroutine(Function1 function1, Continuation continuation) {
        super(continuation);
        this.block = function1;
    }

    // Runs the block on the first resume and hands back its result on the second.
    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.annotated;
        if (i == 0) {
            // Set before calling the block, so a resume after the block suspends takes the second
            // branch instead of running it again.
            this.annotated = 1;
            ResultKt.throwOnFailure(result);
            Function1 function1 = this.block;
            ComposableLambdas.checkArity(1, function1);
            return function1.invoke(this);
        }
        if (i != 1) {
            // A third resume, or any other state, reports an illegal state; null is returned only
            // if Errors.illegalState returns.
            Errors.illegalState("This coroutine had already completed");
            return null;
        }
        this.annotated = 2;
        ResultKt.throwOnFailure(result);
        return result;
    }
}
