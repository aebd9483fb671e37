/*
 * Wraps a screen-flash clear behind a lock. clear runs a pending clear on the wrapped flash and
 * then resets the pending flag. It logs instead when nothing is pending or when the flash is null.
 */
package unnamed;
import kotlin.Unit;

public final class ScreenFlashWrapper implements Clearable {
   public boolean pendingClear;
   public final Clearable screenFlash;
   public final Object lock;

   public ScreenFlashWrapper(Clearable screenFlash) {
      this.screenFlash = screenFlash;
      this.lock = new Object();
   }

   public final void completePendingClear() {
      synchronized (this.lock) {
         // Only a pending request reaches the wrapped flash; when none is pending, it only logs a
         // warning.
         if (this.pendingClear) {
            Clearable flash = this.screenFlash;
            Unit result;
            if (flash != null) {
               flash.clear();
               result = Unit.INSTANCE;
            } else {
               result = null;
            }

            if (result == null) {
               AppUtils.logError("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
            }
         } else {
            AppUtils.logWarning("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
         }

         // The flag is reset on every path, so a second call logs "none pending" instead of
         // clearing twice.
         this.pendingClear = false;
      }
   }

   // Acquires and immediately releases the lock.
   public final void awaitLock() {
      synchronized (this.lock) {
      }
   }

   @Override
   public final void clear() {
      this.completePendingClear();
   }
}
