package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * A row of the reader sheet's 画质超分 card (superResolutionSettingsContent) chose a value, picked by
 * [kind]; written because the tree has no file for it. 9 (the main switch) and 10 (the mode) go
 * through SuperResToggle, which keeps the trial's cooldown for a mode above "sharp", stores the
 * book's override, applies the reader's config again and saves it; 11 (prefetch), 12 (offline
 * results first) and 13 (the status badge) become the book's overrides as the sheet's other rows
 * do (ReaderSettingUpdater kinds 42-44); the AI 上色 card's 18 (the switch, under the trial's
 * cooldown), 19 (post-processing) and 20 (the style) are ReaderSettingUpdater kinds 49-51. The arguments are the sheet's states in the order all of
 * its rows pass them; the first counter is the reader's count of pages read with SR (PageTurnHandler).
 */
@Suppress("UNCHECKED_CAST")
class ReaderSettingChange(
    val context: Context,
    val scope: CoroutineScope,
    val overridesState: MutableState<*>,
    val globalsState: MutableState<*>,
    val srPages: MutableIntState,
    val previousPageIndex: MutableIntState,
    val firstVisiblePage: MutableIntState,
    val layoutState: MutableState<*>,
    val database: AppDatabase,
    val bookId: String,
    val chapters: ChapterProvider,
    val config: MutableLongState,
    val pageStyleState: MutableState<*>,
    val fontSizeState: MutableState<*>,
    val colorState: MutableState<*>,
    val brightnessState: MutableState<*>,
    val inkMode: Boolean,
    val containerState: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 9 || kind == 10) {
            val overrides = overridesState.value as BookReaderSettings?
            val prefs = globalsState.value as ReaderPrefs
            val enabled = if (kind == 9) value as Boolean else overrides?.superResolution ?: prefs.superResolution
            val model = if (kind == 10) value as String else overrides?.srModel ?: prefs.srModel
            SuperResToggle(
                context, scope, bookId, srPages as IntState, overridesState as MutableState<BookReaderSettings?>, globalsState,
                chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode, containerState, database,
                mutableStateOf(true),
            ).invoke(enabled, model)
            return
        }
        ReaderSettingUpdater(
            context, scope, overridesState as MutableState<Any?>, globalsState as MutableState<Any?>, srPages, previousPageIndex,
            firstVisiblePage, layoutState as MutableState<Any?>, database, bookId, chapters, config,
            pageStyleState as MutableState<Any?>, fontSizeState as MutableState<Any?>, colorState as MutableState<Any?>,
            brightnessState as MutableState<Any?>, inkMode, containerState as MutableState<Any?>, (kind + 31).toByte(),
        ).invoke(value)
    }
}

/**
 * The 画质超分 card's performance row ("high", "balanced", "battery"): the app-wide SR throttle
 * (ReaderPrefs.srThrottle, stored by SettingsStore), not a book's override; written because the tree
 * has no file for it. [kind] 12 is the only one the card builds.
 */
class PerformanceModeChange(
    val context: Context,
    val prefsState: MutableState<ReaderPrefs>,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(throttle: String) {
        // Every field but srThrottle (bit 0x80000 of the second mask) is kept from the current prefs.
        val updated = ReaderPrefs.copy(
            prefsState.value, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, throttle, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0f, false, false, 0f, 0f, null, null, null, 0f,
            -1, -1 and 0x80000.inv(), -1,
        )
        prefsState.value = updated
        SettingsStore.saveSettings(context.applicationContext, updated)
    }
}

/**
 * The 画质超分 (kind 5) and 上色 (kind 6) cards' 预览 entry: opens the before/after preview over the
 * sheet (the visible flag, its title, no image until one is enhanced); written because the tree has
 * no file for it.
 */
@Suppress("UNCHECKED_CAST")
class PreviewOpenClick(
    val visibleState: MutableState<*>,
    val titleState: MutableState<*>,
    val imageState: MutableState<*>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        (titleState as MutableState<Any?>).value = if (kind == 5) "超分预览" else "上色预览"
        (imageState as MutableState<Any?>).value = null
        (visibleState as MutableState<Any?>).value = true
    }
}

/** The AI 上色 card's saturation slider moving (kind 8): the slider's own state follows the thumb; written because the tree has no file for it. */
class FloatStateUpdate(
    val state: MutableFloatState,
    val kind: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
    }
}

/**
 * The AI 上色 card's saturation slider let go (kind 2): the value it shows becomes this book's
 * override (ReaderSettingUpdater kind 52); written because the tree has no file for it. The other
 * arguments are the sheet's states in ReaderSettingChange's order.
 */
@Suppress("UNCHECKED_CAST")
class SaturationChangeFinished(
    val saturation: MutableFloatState,
    val context: Context,
    val scope: CoroutineScope,
    val overridesState: MutableState<*>,
    val globalsState: MutableState<*>,
    val srPages: MutableIntState,
    val previousPageIndex: MutableIntState,
    val firstVisiblePage: MutableIntState,
    val layoutState: MutableState<*>,
    val database: AppDatabase,
    val bookId: String,
    val chapters: ChapterProvider,
    val config: MutableLongState,
    val pageStyleState: MutableState<*>,
    val fontSizeState: MutableState<*>,
    val colorState: MutableState<*>,
    val brightnessState: MutableState<*>,
    val inkMode: Boolean,
    val containerState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ReaderSettingUpdater(
            context, scope, overridesState as MutableState<Any?>, globalsState as MutableState<Any?>, srPages, previousPageIndex,
            firstVisiblePage, layoutState as MutableState<Any?>, database, bookId, chapters, config,
            pageStyleState as MutableState<Any?>, fontSizeState as MutableState<Any?>, colorState as MutableState<Any?>,
            brightnessState as MutableState<Any?>, inkMode, containerState as MutableState<Any?>, 52,
        ).invoke(saturation.floatValue)
    }
}
