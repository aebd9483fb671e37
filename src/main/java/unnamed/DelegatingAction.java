/*
 * Defers a call to a one-argument callback: invoke passes the stored argument to callback and
 * returns Unit. All five branches, including default for any kind beyond 3, make the same call, so
 * kind tells instances apart without changing what they do.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DelegatingAction implements NoArgAction {

    public final byte kind;
    public final Function1 callback;
    public final Object argument;

    public DelegatingAction(Function1 callback, Object argument, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Function1 callback0 = this.callback;
                // An exception thrown by the callback propagates out of invoke, because no branch
                // catches it.
                callback0.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                Function1 callback1 = this.callback;
                callback1.invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                Function1 callback2 = this.callback;
                callback2.invoke(this.argument);
                return Unit.INSTANCE;
            case 3:
                Function1 callback3 = this.callback;
                callback3.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                Function1 callback4 = this.callback;
                callback4.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
