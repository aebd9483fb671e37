/*
 * Adapts a one-argument Kotlin callback to a no-argument action: each invoke passes the manifest
 * value currently held by the CacheEntry4 state to the callback and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackInvoker implements NoArgAction {
    public final byte kind;
    public final Function1 callback;
    public final CacheEntry4 state;

    public CallbackInvoker(Function1 callback, CacheEntry4 state, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit units = Unit.INSTANCE;
        CacheEntry4 state2 = state;
        Function1 callback2 = callback;
        // Both branches do the same thing, so kind does not change the result.
        switch (kind) {
            case 0:
                callback2.invoke(state2.manifest.value);
                return units;
            default:
                callback2.invoke(state2.manifest.value);
                return units;
        }
    }
}
