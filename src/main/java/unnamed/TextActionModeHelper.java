/*
 * Shows a text action mode for a ComposeHostView. The rectangle and callbacks are kept in one
 * ResourceTintHelper that is created once and reused. showActionMode stores the new values, then
 * either starts the action mode or invalidates the running one.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import android.view.ActionMode;

public final class TextActionModeHelper implements TextToolbar {
    public final ResourceTintHelper menu;
    public int mode;
    public ActionMode actionMode;
    public final ComposeHostView callback;

    public TextActionModeHelper(ComposeHostView activity) {
        this.callback = activity;

        OwnerCallback actionMode = new OwnerCallback(this, (byte) 4);

        // Starts with a zero rectangle and no callbacks, so the holder is set up before the first
        // show.
        ResourceTintHelper menu = new ResourceTintHelper();
        menu.videoSink = actionMode;
        menu.listLock = Rect2.Zero;
        ResourceTintHelper this$0 = menu;
        this$0.listeners = null;
        this$0.surfaceSize = null;
        this$0.pendingListeners = null;
        this$0.renderer = null;
        this.menu = menu;

        // mode stays 2 until an action mode is started, when it becomes 1.
        mode = 2;
    }

    public final void showActionMode(Rect2 rect, Function0 function0, MenuAction menuAction, MenuAction menuAction2, Function0 function02) {
        ResourceTintHelper menu = this.menu;

        // Values are stored before starting or invalidating, so the callback reads the current
        // ones in either case.
        menu.listLock = rect;
        menu.listeners = function0;
        menu.pendingListeners = menuAction2;
        menu.surfaceSize = menuAction;
        menu.renderer = function02;

        // Only the first show starts a new action mode; later calls reuse it and invalidate it so
        // its menu refreshes.
        if (actionMode == null) {
            mode = 1;
            ActionModeCallbackWrapper callback = new ActionModeCallbackWrapper(menu);
            actionMode = ActionModeStarter.INSTANCE.startActionMode(this.callback, callback, 1);
        } else {
            actionMode.invalidate();
        }
    }
}
