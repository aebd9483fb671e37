/*
 * Function-reference object for an int min: invoke unboxes two Numbers to int and returns the
 * smaller one, boxed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinIntReference extends FunctionReferenceImpl implements Function2 {
    /**
     * Shared instance with arity 2, owner FlagFactory and signature min(II)I.
     */
    public static final MinIntReference MIN_INT = new MinIntReference(2, FlagFactory.class, "min", "min(II)I", 1);

    public MinIntReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
