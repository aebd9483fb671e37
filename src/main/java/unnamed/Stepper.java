/*
 * A no-argument action that reports an adjusted integer to its callback, with the adjustment
 * chosen by kind; the two constructors differ only in parameter order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class Stepper implements NoArgAction
{
    public final byte kind;
    public final Function1 callback;
    public final int value;

    public Stepper(final int value, final Function1 callback, final byte kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 4 steps up but stops at 9: value 8 reports 9, and value 9 calls nothing. Kind 3
            // mirrors this at the lower bound 0.
            case 4: {
                if (this.value < 9) {
                    this.callback.invoke((Object)(this.value + 1));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if (this.value > 0) {
                    this.callback.invoke((Object)(this.value - 1));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Kinds 0, 2 and 1 step without bounds, so a value of 0 can report -1.
            case 0:
            case 2: {
                this.callback.invoke((Object)(this.value - 1));
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke((Object)(this.value + 1));
                return Unit.INSTANCE;
            }
            // Any other kind reports the value unchanged.
            default: {
                this.callback.invoke((Object)this.value);
                return Unit.INSTANCE;
            }
        }
    }

    public Stepper(final Function1 callback, final int value, final byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }
}
