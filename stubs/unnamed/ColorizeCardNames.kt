package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

// Adapter: the reader sheet's AI 上色 card's names (SuperResolutionSettingsScreen.kt's colorizeSettingsContent,
// ChapterNavigator's second EnhanceSection) for the members and composables that stand under other names.

val EffectiveReaderSettings.enableColorize: Boolean get() = aiColorize
val EffectiveReaderSettings.colorizePostProcess: Boolean get() = aiColorizePost
val EffectiveReaderSettings.colorizeStyle: String get() = aiColorizeStyle
val EffectiveReaderSettings.colorizeSaturation: Float get() = aiColorizeSat

/** `colorizeStyles`: the (value, label) pairs of ComicStyle.styles, which the settings store validates against. */
@Suppress("UNCHECKED_CAST")
val colorizeStyles: List<Pair<String, String>> get() = ComicStyle.styles as List<Pair<String, String>>

/** `FlowOptionSelector(options, selected, modifier, onSelected)`: ComposeHelpersKt.SegmentedControl (its chips in a FlowRow). */
@Suppress("UNCHECKED_CAST")
@Composable
fun FlowOptionSelector(options: List<Pair<String, String>>, selected: String, modifier: Modifier, onSelected: (String) -> Unit) {
    ComposeHelpersKt.SegmentedControl(options, selected, modifier, false, onSelected as (Any?) -> Unit, currentComposer, 0, 8)
}

/**
 * `ColorizeModelNotice(expanded)`: ColorizeSettingsPanels.ColorizeModelCard, the one composable of the tree
 * with that first parameter and a defaulted click (the settings page's call leaves both to their defaults,
 * so it shows the card's 上色模型 title; the reader card passes false and shows the status and buttons only).
 */
@Composable
fun ColorizeModelNotice(expanded: Boolean) {
    ColorizeSettingsPanels.ColorizeModelCard(expanded, null, currentComposer, 0, 2)
}

/**
 * ChapterNavigator's second `EnhanceSection(settings, context, chapters, scope, ...)` (the AI 上色 card's
 * content): colorizeSettingsContent with the sheet's states, in the same order, handed to the sheet's
 * rememberLambda as a plain Function3 (as the 画质超分 one in SrCardNames.kt).
 */
@Suppress("UNCHECKED_CAST")
fun EnhanceSection(
    settings: EffectiveReaderSettings, context: Context, chapters: ChapterProvider, scope: CoroutineScope, database: AppDatabase,
    bookId: String, overridesState: MutableState<Any?>, prefsState: MutableState<Any?>, srPages: MutableIntState,
    panelPages: MutableIntState, colorizePages: MutableIntState, layoutState: MutableState<Any?>,
    config: MutableLongState, pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>,
    colorState: MutableState<Any?>, brightnessState: MutableState<Any?>, inkMode: Boolean, containerState: MutableState<Any?>,
    previewVisibleState: MutableState<Any?>, previewTitleState: MutableState<Any?>, previewImageState: MutableState<Any?>,
): (ColumnScope, Composer, Int) -> Unit = colorizeSettingsContent(
    settings, context, chapters, scope, database, bookId, overridesState, prefsState as MutableState<ReaderPrefs>, srPages,
    panelPages, colorizePages, layoutState, config, pageStyleState, fontSizeState, colorState, brightnessState,
    inkMode, containerState, previewVisibleState, previewTitleState, previewImageState,
).let { content -> { scope, composer, changed -> (content as ComposableLambda).invoke(scope, composer, changed) } }
