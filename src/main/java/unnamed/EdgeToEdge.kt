// Copy of androidx.activity's enableEdgeToEdge (EdgeToEdge.kt: SystemBarStyle.detectDarkMode, the
// EdgeToEdgeBase/Api28/Api29/Api30 impl, setUp, adjustLayoutInDisplayCutoutMode) as the shrunk build
// inlined it into MainActivity.applySystemBarStyle; moved unchanged out of MainActivity.kt. Out of the
// build: MainActivity calls the real enableEdgeToEdge(statusBarStyle, navigationBarStyle).
package unnamed

import android.os.Build
import androidx.activity.ComponentActivity
import unnamed.a71
import unnamed.b71
import unnamed.c71
import unnamed.hf4
import unnamed.z61
import unnamed.zx4

fun ComponentActivity.enableEdgeToEdge(statusStyle: zx4, navStyle: zx4) {
        val view = window.decorView
        // The light-icon decision for each bar comes from the style's own predicate on the current
        // resources, not from the dark argument directly.
        val lightStatus = statusStyle.c.invoke(view.resources) as Boolean
        val lightNav = navStyle.c.invoke(view.resources) as Boolean
        // Implementation by API level: 30 and up, 29, 28, and a base class for anything older.
        // Each newer level gets its own subclass.
        val impl: z61 = when {
            Build.VERSION.SDK_INT >= 30 -> {
                c71()
            }
            Build.VERSION.SDK_INT >= 29 -> {
                b71()
            }
            Build.VERSION.SDK_INT >= 28 -> {
                a71()
            }
            else -> {
                z61()
            }
        }
        // b() applies the colours and icon modes. a() is then called with the window alone.
        impl.b(statusStyle, navStyle, window, view, lightStatus, lightNav)
        impl.a(window)
}
