/*
 * Forwards a cancel to the owning fragment, passing the fragment's own current dialog, not the one
 * that fired, and doing nothing when that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ReaderFragment owner;

    public DialogCancelListener(ReaderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Dialog current = owner.dialog;
        if (current != null) {
            owner.onCancel(current);
        }
    }
}
