/*
 * Keeps an EditText only through a weak reference and, on onReady, passes it to
 * EditTextRefresher.refresh with 1, or passes null once it has been collected.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class KeyboardShowRunnable extends ReadyCallback {
    public final WeakReference textRef;

    public KeyboardShowRunnable(EditText editText) {
        this.textRef = new WeakReference<>(editText);
    }

    @Override
    public final void onReady() {
        EditTextRefresher.refresh((EditText) this.textRef.get(), 1);
    }
}
