package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * When a revealed private shelf is hidden again ("shelf_privacy_auto_hide_level"). The order is
 * the settings screen's: an earlier level hides sooner, so a level hides on its own event and on
 * every later one.
 */
enum class AutoHideLevel {
    // "shelf_exit": leaving the shelves tab or returning from a shelf's detail page
    SHELF_EXIT,
    // "background": the activity is stopped
    BACKGROUND,
    // "exit": the activity finishes
    APP_EXIT,
}

/**
 * The shelf privacy switches ("shelf_privacy_mode", "shelf_privacy_revealed") as Compose state.
 * MainActivity fills them from the settings at start; the privacy toggle (ValueProducer) and the
 * auto-hide events write them back through [settings].
 */
object ShelfPrivacy {
    @JvmField
    val privacyMode: MutableState<Any?> = mutableStateOf(false)

    @JvmField
    val revealed: MutableState<Any?> = mutableStateOf(false)

    // The store both flags are saved to; null until MainActivity sets it
    @JvmField
    var settings: AppSettings? = null

    @JvmStatic
    fun isPrivacyMode(): Boolean = privacyMode.value as Boolean

    /**
     * An auto-hide event: a revealed private shelf is hidden again when auto-hide is on and the
     * chosen level is the event's own or an earlier one, and both flags are saved.
     */
    @JvmStatic
    fun onAutoHideEvent(event: AutoHideLevel) {
        val store = settings ?: return
        val prefs = store.prefs
        if (!(revealed.value as Boolean) || !prefs.getBoolean("shelf_privacy_auto_hide", true)) {
            return
        }
        val level = when (prefs.getString("shelf_privacy_auto_hide_level", null)) {
            "background" -> AutoHideLevel.BACKGROUND
            "exit" -> AutoHideLevel.APP_EXIT
            else -> AutoHideLevel.SHELF_EXIT
        }
        if (event.ordinal >= level.ordinal) {
            privacyMode.value = true
            revealed.value = false
            prefs.edit().putBoolean("shelf_privacy_mode", true).putBoolean("shelf_privacy_revealed", false).apply()
        }
    }
}
