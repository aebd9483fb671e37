/*
 * Zero-argument action that passes its stored string to the stored callback and returns Unit. The
 * kind field selects a branch, but both branches make the same call, so every kind behaves alike.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StringCallbackAction implements Function0 {
    public final byte kind;
    public final Function1 callback;
    public final String value;

    public StringCallbackAction(Function1 callback, String value, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Function1 callback = this.callback;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                callback.invoke(this.value);
                return unit;
            }
            default: {
                callback.invoke(this.value);
                return unit;
            }
        }
    }
}
