/*
 * Forwards a dismissal to the fragment's onDismiss with the fragment's own current dialog rather
 * than the given interface, and does nothing when that dialog is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class ReaderDismissListener implements DialogInterface.OnDismissListener {
   public final ReaderFragment fragment;

   public ReaderDismissListener(ReaderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      ReaderFragment fragment = this.fragment;
      Dialog dialog = fragment.dialog;
      if (dialog != null) {
         fragment.onDismiss(dialog);
      }
   }
}
