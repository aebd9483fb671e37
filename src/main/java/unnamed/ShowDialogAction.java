/*
 * One-argument function with two kinds sharing one HookTarget. Kind 0 ignores its argument and
 * calls the target's callback. Any other kind calls show() on the target and returns a
 * DisposeHandle built around that same target.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowDialogAction extends Lambda implements Function1 {
    public final byte $r8$classId;
    public final HookTarget $state;

    public ShowDialogAction(HookTarget hookTarget, byte b) {
        super(1);
        this.$r8$classId = b;
        this.$state = hookTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ListenerSlot listenerSlot = (ListenerSlot) obj;
                HookTarget hookTarget = this.$state;
                // getClass() throws NullPointerException when properties is null, so in that case
                // the callback below never runs.
                hookTarget.properties.getClass();
                hookTarget.callback.invoke();
                return Unit.INSTANCE;
            default:
                DisposableHandle disposableHandle = (DisposableHandle) obj;
                HookTarget hookTarget2 = this.$state;
                hookTarget2.show();
                return new DisposeHandle(hookTarget2, (byte) 9);
        }
    }
}
