/*
 * Adapts one of three callback shapes to the platform back-invoked callback, choosing how to call
 * target from the kind byte fixed at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
   public final byte kind;
   public final Object target;

   public BackCallbackAdapter(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onBackInvoked() {
      byte kind = this.kind;
      Object target = this.target;
      // Kind 0 and 1 cast target to their own handler types and any other value runs it as a
      // Runnable; a target of the wrong type throws ClassCastException when back is invoked.
      switch (kind) {
         case 0:
            ((BackPressHandler)target).onBackPressed();
            return;
         case 1:
            ((BackCallbackLambda)target).invoke();
            return;
         default:
            ((Runnable)target).run();
            return;
      }
   }
}
