/*
 * Callback that clears flag bit 2 on the given window when invoked and returns Unit; a null window
 * makes it do nothing.
 */
package unnamed;

import android.view.Window;
import kotlin.Unit;

public final class WindowFlagClearer implements NoArgAction {
    public final byte kind;
    public final Window window;

    public WindowFlagClearer(Window window, byte kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Window window = this.window;
        // Every kind value takes the same action, so kind does not change behavior.
        switch (kind) {
            case 0:
                if (window != null) {
                    window.clearFlags(2);
                }
                return unit;
            default:
                if (window != null) {
                    window.clearFlags(2);
                }
                return unit;
        }
    }
}
