/*
 * Passes key events to two optional handlers, each getting the event wrapped in a KeyWrapper:
 * onKeyDown uses keyHandler and onKeyUp uses preKeyHandler. With no handler set, false is
 * returned.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

public final class KeyInputNode extends BaseEventHandler implements KeyEventListener2 {
    public Function1 keyHandler;
    public Function1 preKeyHandler;

    @Override // unnamed.KeyEventListener2
    public final boolean onKeyDown(KeyEvent keyEvent) {
        Function1 handler = this.keyHandler;
        if (handler == null) {
            return false;
        }
        // The handler's Boolean result is returned as is; true reports the event consumed.
        return ((Boolean) handler.invoke(new KeyWrapper(keyEvent))).booleanValue();
    }

    @Override // unnamed.KeyEventListener2
    public final boolean onKeyUp(KeyEvent keyEvent) {
        Function1 handler = this.preKeyHandler;
        if (handler == null) {
            return false;
        }
        return ((Boolean) handler.invoke(new KeyWrapper(keyEvent))).booleanValue();
    }
}
