/*
 * One-argument function whose behaviour is chosen by kind. Kind 0 returns whether the argument
 * equals the captured object, null-safely. Every other kind unboxes the argument as a Number,
 * discards the int and returns the captured object.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ToggleInvoker extends Lambda implements Function1 {

    public final byte kind;
    public final Object captured;

    public ToggleInvoker(Object obj, byte b) {
        super(1);
        this.kind = b;
        this.captured = obj;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object capturedValue = this.captured;
        switch (b) {
            case 0:
                return SharedUtils.objectsEqualNullSafe(obj, capturedValue);
            case 1:
                ((Number) obj).intValue();
                return capturedValue;
            default:
                ((Number) obj).intValue();
                return capturedValue;
        }
    }
}
