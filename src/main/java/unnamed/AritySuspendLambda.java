/*
 * Base class for suspend lambdas: it runs as a ContinuationImpl and reports a fixed parameter
 * count through FunctionBase.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

public abstract class AritySuspendLambda extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public AritySuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // With no completion continuation, LambdaRenderer formats the object as a lambda.
        // Otherwise ContinuationImpl supplies the text.
        if (getCompletion() == null) {
            ClassUtil.INSTANCE.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
