/*
 * Static helpers that change the status bar and navigation bar appearance, and the bar behavior,
 * through a WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
   /**
    * The second argument is the mask and only masked bits change, so passing the mask as the value
    * sets the flag and passing 0 clears it; other appearance flags are left alone.
    */
   public static void setLightStatusBar(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(8, 8);
   }

   public static void clearLightStatusBar(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, 8);
   }

   public static void setLightNavigationBar(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(16, 16);
   }

   public static void clearLightNavigationBar(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, 16);
   }

   public static void clearAllAppearance(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, 0);
   }

   public static void setTransientBarsBehavior(WindowInsetsController controller) {
      controller.setSystemBarsBehavior(2);
   }
}
