package unnamed

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

// adapter: f81 / jp4 (MainActivity's shrunk SplashScreen.Impl / Impl31) -> core-splashscreen SplashScreen

/**
 * MainActivity imports this class as `f81` and as `jp4`: the shrunk build made core-splashscreen's
 * private `SplashScreen.Impl` (below API 31) or `Impl31` itself and called `P()` (install) before
 * `super.onCreate` and `a0(condition)` after it. The public `installSplashScreen()` picks the same
 * implementation by API level and installs it.
 */
class SplashScreenCompat(private val activity: Activity) {
    private lateinit var splashScreen: SplashScreen

    /** install */
    fun P() {
        splashScreen = activity.installSplashScreen()
    }

    /** setKeepOnScreenCondition (guess: not the exit-animation listener; its callback holds the start time) */
    fun a0(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen.setKeepOnScreenCondition(condition)
    }
}
