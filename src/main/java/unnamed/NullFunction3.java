package unnamed;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function3;

/**
 * Shared stateless three-argument function that ignores every argument and always returns null.
 */
public final class NullFunction3 implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    @Override
    public final Void invoke(Object receiver, Object composer, Object changed) {
        return null;
    }
}
