package unnamed;

import kotlin.Unit;

/**
 * Suspend predicate that is true only when the value is strictly above zero. 0, -0 and NaN give
 * false.
 */
public final class PositiveFloatCheck extends SuspendLambdaBase implements Func2 {

    public float value;

    public PositiveFloatCheck(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        PositiveFloatCheck positiveFloatCheck = new PositiveFloatCheck(2, continuation);
        positiveFloatCheck.value = ((Number) obj).floatValue();
        return positiveFloatCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        ContinuationHandle continuation = (ContinuationHandle) obj2;
        return ((PositiveFloatCheck) create(Float.valueOf(floatValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the comparison.
        ResultUtils.throwOnFailure(obj);
        return Boolean.valueOf(this.value > 0.0f);
    }
}
