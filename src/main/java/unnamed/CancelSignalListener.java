/*
 * Android CancellationSignal listener whose onCancel callback throws instead of returning
 * normally.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        throw null;
    }
}
