package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

// Adapter: the reader sheet's 画质超分 card's names (SuperResolutionSettingsScreen.kt, SuperResToggle.kt,
// ChapterNavigator's EnhanceSection) for the members and composables that stand under other names.

val EffectiveReaderSettings.enableSuperResolution: Boolean get() = superResolution
val EffectiveReaderSettings.superResolutionMode: String get() = srModel
val EffectiveReaderSettings.superResolutionPrefetch: Boolean get() = srPrefetch
val EffectiveReaderSettings.preferOfflineSuperResolution: Boolean get() = srPreferOffline
val EffectiveReaderSettings.showSuperResolutionStatus: Boolean get() = srStatusShow
val ReaderPrefs.superResolutionPerformance: String get() = srThrottle

/** `AppEdition.isMidsummerEdition()`: the 仲夏版 is the trial edition (TrialLimiter). */
object AppEdition {
    fun isMidsummerEdition(): Boolean = TrialLimiter.isTrialActive
}

/** `NpuAcceleration.isEnabled(context)`: HtpAccelerator's stored NPU switch. */
object NpuAcceleration {
    fun isEnabled(context: Context): Boolean = HtpAccelerator.isNpuEnabled(context)
}

/** `OptionSelector(options, selected, modifier, onSelected)`: the sheet's ComposeHelpersKt.SegmentedControl. */
@Composable
fun OptionSelector(options: List<Pair<String, String>>, selected: String, modifier: Modifier, onSelected: (String) -> Unit) {
    ComposeHelpersKt.SegmentedControl(options, selected, modifier, false, onSelected as (Any?) -> Unit, currentComposer, 0, 8)
}

/** `SettingsEntry(title, subtitle, onClick, showArrow)`: ComposeHelpersKt.SettingsItem (no leading, trailing or divider). */
@Composable
fun SettingsEntry(title: String, subtitle: String, onClick: () -> Unit, showArrow: Boolean) {
    ComposeHelpersKt.SettingsItem(title, Modifier, subtitle, null, null, onClick, showArrow, false, 0L, true, currentComposer, 0, 0x398)
}

/** SuperResToggle's named `applyReaderConfig` call: PageBoundaryRenderer.applyReaderConfig in its order. */
@Suppress("UNCHECKED_CAST")
fun PageBoundaryRenderer.applyReaderConfig(
    context: Context,
    bookFile: ChapterProvider,
    loader: MutableLongState,
    statusState: MutableState<*>,
    progressState: MutableState<*>,
    errorState: MutableState<*>,
    loadingState: MutableState<*>,
    forceReload: Boolean,
    visibleState: MutableState<*>,
    prefs: ReaderPrefs,
    settings: BookReaderSettings?,
) = applyReaderConfig(
    context, bookFile, loader, statusState as MutableState<Boolean>, progressState as MutableState<Boolean>,
    errorState as MutableState<String?>, loadingState as MutableState<String?>, forceReload,
    visibleState as MutableState<PageRenderer?>, prefs, settings,
)

/** `DatabaseQueryCoroutine(database, bookId, settings, 2)` as a launch block: saveSettings. */
fun DatabaseQueryCoroutine(database: AppDatabase, bookId: String, settings: BookReaderSettings?, kind: Int): suspend CoroutineScope.() -> Unit =
    { saveSettings(database, bookId, settings) }

/**
 * ChapterNavigator's `EnhanceSection(settings, context, scope, ...)` (the 画质超分 card's content):
 * superResolutionSettingsContent with the sheet's states, in the same order. The content comes back as
 * the runtime's ComposableLambda, which the sheet's rememberLambda invokes as a plain Function3.
 */
@Suppress("UNCHECKED_CAST")
fun EnhanceSection(
    settings: EffectiveReaderSettings, context: Context, scope: CoroutineScope, database: AppDatabase, bookId: String,
    chapters: ChapterProvider, overridesState: MutableState<Any?>, prefsState: MutableState<Any?>, srPages: MutableIntState,
    previousPageIndex: MutableIntState, firstVisiblePage: MutableIntState, layoutState: MutableState<Any?>,
    config: MutableLongState, pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>,
    colorState: MutableState<Any?>, brightnessState: MutableState<Any?>, inkMode: Boolean, containerState: MutableState<Any?>,
    previewVisibleState: MutableState<Any?>, previewTitleState: MutableState<Any?>, previewImageState: MutableState<Any?>,
): (ColumnScope, Composer, Int) -> Unit = superResolutionSettingsContent(
    settings, context, scope, database, bookId, chapters, overridesState, prefsState as MutableState<ReaderPrefs>, srPages,
    previousPageIndex, firstVisiblePage, layoutState, config, pageStyleState, fontSizeState, colorState, brightnessState,
    inkMode, containerState, previewVisibleState, previewTitleState, previewImageState,
).let { content -> { scope, composer, changed -> (content as ComposableLambda).invoke(scope, composer, changed) } }
