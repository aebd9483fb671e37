package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Remembered wrapper that hands each call on to the callback it was built with, as a one- or
 * two-argument function (the settings theme selector, the bookshelf page callbacks).
 */
public final class ForwardingCallback implements Function1, Function2 {
    public final Object target;
    // Which call site built it
    public final byte kind;

    public ForwardingCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return ((Function1) this.target).invoke(value);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((Function2) this.target).invoke(first, second);
    }
}
