/*
 * ModifierNode contract for handling key-down and key-up events, each returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener2 extends ModifierNode {
    boolean onKeyDown(KeyEvent keyEvent);
    boolean onKeyUp(KeyEvent keyEvent);
}
