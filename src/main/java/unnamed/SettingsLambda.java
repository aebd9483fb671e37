/*
 * A zero-argument action with two behaviours, fixed by which constructor built it. Variant 0 holds
 * a TextLayoutHolder and a FocusResult. It clears the result when the holder is not ready;
 * otherwise, when disabled, it releases the holder's handle. It always returns true. Variant 1
 * holds a LifecycleCallback and a String. It passes the string to the callback's listener only
 * when enabled, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsLambda extends Lambda implements NoArgAction {
    public final byte variant;
    public final Object target;
    public final Object argument;
    public final boolean enabled;

    public SettingsLambda(boolean enabled, LifecycleCallback lifecycleCallback, String value) {
        super(0);
        this.variant = 1;
        this.enabled = enabled;
        this.target = lifecycleCallback;
        this.argument = value;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Object argument = this.argument;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                TextLayoutHolder textLayoutHolder = (TextLayoutHolder) target;
                FocusResult focusResult = (FocusResult) argument;
                // Readiness is checked first, so a holder that is not ready only gets its focus
                // result cleared, whatever enabled is.
                if (!textLayoutHolder.isReady()) {
                    focusResult.clear();
                } else if (!enabled) {
                    HandleRef handle = textLayoutHolder.handle;
                    // With a null handle nothing is released, and the result is still true.
                    if (handle != null) {
                        ((ReleasableHandle) handle).release();
                    }
                }
                return Boolean.TRUE;
            default:
                // When disabled, the string is dropped and no listener is called.
                if (enabled) {
                    ((StringListener) ((LifecycleCallback) target).listener).onValue((String) argument);
                }
                return Unit.INSTANCE;
        }
    }

    public SettingsLambda(TextLayoutHolder textLayoutHolder, FocusResult focusResult, boolean enabled) {
        super(0);
        this.variant = 0;
        this.target = textLayoutHolder;
        this.argument = focusResult;
        this.enabled = enabled;
    }
}
