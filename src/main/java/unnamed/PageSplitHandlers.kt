package unnamed

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

// The handlers of PageSplitSettingsContent (the settings sheet's 画面处理 card: auto-crop, spread
// split, double page and its pairing), written because the tree has no file for them. Each
// takes ReaderSettingUpdater's arguments (in its own order) and writes the book's override the same
// way.

/**
 * A switch of the 画面处理 card: kind 3 auto-crop, 4 landscape double page, 5 the cover on its own,
 * 6 a custom first paired page (on: pairing from page 2; off: the default, 0), 7 the gutter crop,
 * 8 the simulated gutter (ReaderSettingUpdater kinds 34-39); the 分镜 card's (ReaderSplitPreviewContent)
 * kind 14 panel reading (under the trial's cooldown), 15 its mode, 16 the cinematic transition, 17 the
 * speed (ReaderSettingUpdater kinds 45-48).
 */
class BubbleToggle(
    context: Context, scope: CoroutineScope, overridesState: MutableState<Any?>, globalsState: MutableState<Any?>,
    pageIndex: MutableIntState, previousPageIndex: MutableIntState, firstVisiblePage: MutableIntState,
    layoutState: MutableState<Any?>, database: AppDatabase, bookId: String, chapters: ChapterProvider,
    config: MutableLongState, pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>,
    colorState: MutableState<Any?>, brightnessState: MutableState<Any?>, inkMode: Boolean,
    containerState: MutableState<Any?>, private val kind: Byte,
) : (Any?) -> Unit {
    private val updater = ReaderSettingUpdater(
        context, scope, overridesState, globalsState, pageIndex, previousPageIndex, firstVisiblePage, layoutState,
        database, bookId, chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode,
        containerState, (31 + kind).toByte(),
    )

    override fun invoke(value: Any?) = updater(if (kind.toInt() == 6) (if (value == true) 2 else 0) else value)
}

/** The spread split (kind 0) and double page (kind 1) switches (ReaderSettingUpdater kinds 40, 41). */
class SpreadModeAction(
    kind: Byte, scope: CoroutineScope, chapters: ChapterProvider, @Suppress("UNUSED_PARAMETER") settings: EffectiveReaderSettings,
    overridesState: MutableState<Any?>, globalsState: MutableState<Any?>, layoutState: MutableState<Any?>,
    pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>, colorState: MutableState<Any?>,
    brightnessState: MutableState<Any?>, containerState: MutableState<Any?>, pageIndex: MutableIntState,
    previousPageIndex: MutableIntState, firstVisiblePage: MutableIntState, config: MutableLongState, context: Context,
    database: AppDatabase, bookId: String, inkMode: Boolean,
) : (Any?) -> Unit by ReaderSettingUpdater(
    context, scope, overridesState, globalsState, pageIndex, previousPageIndex, firstVisiblePage, layoutState,
    database, bookId, chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode,
    containerState, (40 + kind).toByte(),
)

/** The first paired page's stepper: kind 0 one page earlier, 1 one later (ReaderSettingUpdater kind 37). */
class SpreadStartStepAction(
    private val settings: EffectiveReaderSettings, context: Context, scope: CoroutineScope,
    overridesState: MutableState<Any?>, globalsState: MutableState<Any?>, pageIndex: MutableIntState,
    previousPageIndex: MutableIntState, firstVisiblePage: MutableIntState, layoutState: MutableState<Any?>,
    database: AppDatabase, bookId: String, chapters: ChapterProvider, config: MutableLongState,
    pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>, colorState: MutableState<Any?>,
    brightnessState: MutableState<Any?>, inkMode: Boolean, containerState: MutableState<Any?>, private val kind: Byte,
) : () -> Unit {
    private val updater = ReaderSettingUpdater(
        context, scope, overridesState, globalsState, pageIndex, previousPageIndex, firstVisiblePage, layoutState,
        database, bookId, chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode,
        containerState, 37,
    )

    override fun invoke() = updater(settings.dualPairStart + if (kind.toInt() == 0) -1 else 1)
}

/** The stepper's button contents: minus and plus icons. */
object StepperIcons {
    @JvmField
    val decrement: (Composer, Int) -> Unit = { composer, _ -> runComposable(composer) { Icon(Icons.Filled.Remove, "减") } }

    @JvmField
    val increment: (Composer, Int) -> Unit = { composer, _ -> runComposable(composer) { Icon(Icons.Filled.Add, "加") } }
}
