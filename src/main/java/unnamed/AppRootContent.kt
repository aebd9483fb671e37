package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.app.MainActivity

/**
 * MainActivity's root content (`setContent`): remembers the four appearance states that the
 * settings write back through PreferenceWriter (kinds 1, 0, 2, 3) and renderRoute shows:
 * `eink_mode`, `theme_mode`, `blur_effect` and `home_glow`, and draws the app theme,
 * `ThemeDefaults.ThemedButton(dark, eink, blur, glow)`, around the root screen. The root screen is
 * `MainScreenContent(activity, prefs, openedAt, eink, theme, blur, glow, 0)`, whose kind 0 calls
 * `MainActivity.renderApp` (its `screenContent`).
 * Defaults: "theme_mode" "follow_system" as onCreate reads it; eink off, blur on and the glow
 * "taro" (ThemedButton's fallback preset) are guesses.
 */
class AppRootContent(
    private val activity: MainActivity,
    private val prefs: AppSettings,
    private val openedAt: Long,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val einkMode = remembered(composer) { prefs.prefs.getBoolean("eink_mode", false) }
        val themeMode = remembered(composer) { prefs.prefs.getString("theme_mode", "follow_system") }
        val blurEffect = remembered(composer) { prefs.prefs.getBoolean("blur_effect", true) }
        val homeGlow = remembered(composer) { prefs.prefs.getString("home_glow", "taro") }
        // The same rule as onCreate's system bars: "dark", "light", else the configuration's night bit.
        val dark = when (themeMode.value as String?) {
            "dark" -> true
            "light" -> false
            else -> (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        val content = composableLambdasComposableLambda(
            -1046327718,
            MainScreenContent(activity, prefs, openedAt, einkMode, themeMode, blurEffect, homeGlow, 0.toByte()),
            composer,
        )
        ThemeDefaults.ThemedButton(
            dark,
            einkMode.value as Boolean,
            blurEffect.value as Boolean,
            (homeGlow.value as String?) ?: "taro",
            content,
            composer,
            24576,
        )
    }

    private inline fun remembered(composer: Composer, initial: () -> Any?): AnyMutableState {
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = mutableStateOf(initial())
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        return cached as AnyMutableState
    }
}
