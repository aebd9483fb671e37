/*
 * A cleanup handle for a disposable effect. Disposing it clears the window's keep-screen-on flag,
 * and in any non-zero mode it also resets BrightnessController and hands the window's brightness
 * back to the system.
 */
package unnamed;

import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;
import android.view.WindowManager;

public final class ScreenOnHandle implements DisposableEffectResult {
   public final byte mode;
   public final Window window;

   public ScreenOnHandle(Window window, byte mode) {
      this.mode = mode;
      this.window = window;
   }

   @Override
   public final void dispose() {
      byte mode = this.mode;
      Window window = this.window;
      switch (mode) {
         case 0:
            // A null window skips only the window changes. In the other mode the controller reset
            // still runs.
            if (window != null) {
               // 128 is the keep-screen-on flag
               window.clearFlags(128);
            }
            return;
         default:
            BrightnessController.INSTANCE.reset();
            if (window != null) {
               window.clearFlags(128);
               WindowManager.LayoutParams attributes = window.getAttributes();
               // -1 restores the system brightness
               attributes.screenBrightness = -1.0F;
               window.setAttributes(attributes);
            }
            return;
      }
   }
}
