package unnamed

import android.os.Build
import android.view.View
import android.view.Window

/*
 * Copy of androidx-core internals (WindowCompat.setDecorFitsSystemWindows: the SDK 35 and 30 impls, older versions by system UI layout flags),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object WindowCompatCopy {
  @JvmStatic
  public fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    // Levels 35 and 30 use y1.g and y1.f; older versions emulate the setting with layout flags.
    if (Build.VERSION.SDK_INT >= 35) {
      y1.g(window, decorFitsSystemWindows)
    } else if (Build.VERSION.SDK_INT >= 30) {
      y1.f(window, decorFitsSystemWindows)
    } else {
      val decorView = window.decorView
      val systemUiVisibility = decorView.systemUiVisibility
      val layoutFlags =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      // Fitting clears the three layout flags and not fitting sets them; all other visibility bits
      // are kept.
      decorView.systemUiVisibility =
        if (decorFitsSystemWindows) {
          systemUiVisibility and layoutFlags.inv()
        } else {
          systemUiVisibility or layoutFlags
        }
    }
  }
}
