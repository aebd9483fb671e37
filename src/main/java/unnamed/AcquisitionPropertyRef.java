/*
 * Kotlin function-reference object that turns OpdsLink.isAcquisition into a one-argument function.
 * Callers pass the shared instance wherever a function from a link to a Boolean is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AcquisitionPropertyRef extends FunctionReferenceImpl implements Function1 {
    public static final AcquisitionPropertyRef instance = new AcquisitionPropertyRef(1, OpdsLink.class, "isAcquisition", "isAcquisition()Z", 0);

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        OpdsLink p = (OpdsLink) obj;
        // Boxed, because Function1 returns Object.
        return Boolean.valueOf(p.isAcquisition());
    }

    public AcquisitionPropertyRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
