/*
 * Hides and shows the soft keyboard for the attached view. It prefers the window's insets
 * controller and falls back to the base class when there is no view or no controller.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends ImeControllerBase {
    public View view;

    @Override
    public final void hideIme() {
        WindowInsetsController controller = view != null ? view.getWindowInsetsController() : null;
        if (controller == null) {
            super.hideIme();
            return;
        }
        // The listener sets the flag once the IME insets can be controlled
        AtomicBoolean controllable = new AtomicBoolean(false);
        ControllableInsetsListener listener = new ControllableInsetsListener(controllable);
        controller.addOnControllableInsetsChangedListener(listener);
        // If the listener has not reported the IME as controllable by this point, the keyboard is
        // also dismissed through InputMethodManager with the view's window token, so it hides even
        // when the controller cannot act.
        if (!controllable.get() && view != null) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The listener is needed only for the check above, so it is removed before hide is
        // requested.
        controller.removeOnControllableInsetsChangedListener(listener);
        controller.hide(WindowInsets.Type.ime());
    }

    @Override
    public final void showIme() {
        if (view != null && Build.VERSION.SDK_INT < 33) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.isActive();
        }

        WindowInsetsController controller = view != null ? view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        // The base showIme runs in every case, after the controller's show when a controller
        // exists.
        super.showIme();
    }

    public ImeController(Object host, byte variant) {
        super(host, variant);
    }
}
