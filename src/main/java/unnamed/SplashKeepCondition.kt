package unnamed

import android.app.Activity
import androidx.core.splashscreen.SplashScreen

/**
 * `hm2(openedAt, activity)`: the splash screen's keep-on-screen condition that MainActivity sets
 * right after creation. Nothing in the app waits behind the splash (the content draws its own
 * startup state from `openedAt`), so it is never held: the splash leaves with the first frame.
 */
class SplashKeepCondition(private val openedAt: Long, private val activity: Activity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
