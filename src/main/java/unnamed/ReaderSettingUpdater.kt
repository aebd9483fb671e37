package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A row of the reader settings sheet (ChapterNavigator.ReaderSettingsSection) chose a value: it
 * becomes this book's override of one setting, chosen by [kind]. The book's overrides
 * ([overridesState], null while it has none) are merged with it (BangumiSubjectApi.mergeOverrides),
 * published and saved to the book's row on the IO dispatcher; the global settings
 * ([globalsState]) stay as they are, so other books keep them; the reader's config is applied
 * again (PageBoundaryRenderer.applyReaderConfig, with the reader's flags and container). The other
 * arguments are the reader's states, taken in the order all of the sheet's rows pass them.
 */
@Suppress("UNCHECKED_CAST")
class ReaderSettingUpdater(
    val context: Context,
    val scope: CoroutineScope,
    val overridesState: MutableState<Any?>,
    val globalsState: MutableState<Any?>,
    val pageIndex: MutableIntState,
    val previousPageIndex: MutableIntState,
    val firstVisiblePage: MutableIntState,
    val layoutState: MutableState<Any?>,
    val database: AppDatabase,
    val bookId: String,
    val chapters: ChapterProvider,
    val config: MutableLongState,
    val pageStyleState: MutableState<Any?>,
    val fontSizeState: MutableState<Any?>,
    val colorState: MutableState<Any?>,
    val brightnessState: MutableState<Any?>,
    val inkMode: Boolean,
    val containerState: MutableState<Any?>,
    val kind: Byte,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The 分镜 and AI 上色 switches (kinds 45, 49) go through applySettingsUpdate: in the trial a
        // switch on during the feature's 10-minute cooldown is refused, and a change restarts the
        // count of pages (PageTurnHandler's panel and colorize counters: previousPageIndex, firstVisiblePage).
        if (kind.toInt() == 45 || kind.toInt() == 49) {
            ChapterNavigator.applySettingsUpdate(
                context, scope, overridesState as MutableState<BookReaderSettings?>, globalsState as MutableState<ReaderPrefs>,
                pageIndex, previousPageIndex, firstVisiblePage, layoutState as MutableState<Boolean>, database, bookId, chapters,
                config, pageStyleState as MutableState<Boolean>, fontSizeState as MutableState<Boolean>,
                colorState as MutableState<String?>, brightnessState as MutableState<String?>, inkMode,
                containerState as MutableState<PageRenderer?>,
                panelReading = if (kind.toInt() == 45) value as Boolean else null,
                presetSys = if (kind.toInt() == 49) value as Boolean else null,
            )
            return
        }
        val current = overridesState.value as BookReaderSettings?
        val merged = when (kind.toInt()) {
            0 -> BangumiSubjectApi.mergeOverrides(current, direction = value as String)
            1, 18 -> BangumiSubjectApi.mergeOverrides(current, tapZoneMode = value as String)
            2 -> BangumiSubjectApi.mergeOverrides(current, paperTexture = value as String)
            3 -> BangumiSubjectApi.mergeOverrides(current, paperStrength = value as Float)
            4 -> BangumiSubjectApi.mergeOverrides(current, yellowedMode = value as String)
            5 -> BangumiSubjectApi.mergeOverrides(current, background = value as String)
            6 -> BangumiSubjectApi.mergeOverrides(current, screenOrientation = storedOrientation(value as ScreenOrientation).key)
            7 -> BangumiSubjectApi.mergeOverrides(current, downscaleMode = value as String)
            8 -> BangumiSubjectApi.mergeOverrides(current, comicMode = value as String)
            9 -> BangumiSubjectApi.mergeOverrides(current, weather = value as String)
            10 -> BangumiSubjectApi.mergeOverrides(current, weatherScale = value as String)
            11 -> BangumiSubjectApi.mergeOverrides(current, projection = value as String)
            12 -> BangumiSubjectApi.mergeOverrides(current, birdCount = value as String)
            13 -> BangumiSubjectApi.mergeOverrides(current, ambient = value as String)
            14 -> BangumiSubjectApi.mergeOverrides(current, pageTurnSounds = value as String)
            15 -> BangumiSubjectApi.mergeOverrides(current, fullScreenPage = value as Boolean)
            16 -> BangumiSubjectApi.mergeOverrides(current, pageTurnMode = (value as PageTurnMode).key)
            17 -> BangumiSubjectApi.mergeOverrides(current, zoomMode = (value as ZoomMode).key)
            19 -> BangumiSubjectApi.mergeOverrides(current, flipEngine = value as String)
            20 -> BangumiSubjectApi.mergeOverrides(current, webtoonSidePadding = value as Float)
            21 -> BangumiSubjectApi.mergeOverrides(current, webtoonSmoothTurn = value as String)
            // BubbleSettingsLambda's rows (its BubbleHandler): moving the brightness slider
            // chooses a brightness of the book's own.
            22 -> BangumiSubjectApi.mergeOverrides(current, bubbleRead = value as Boolean)
            23 -> BangumiSubjectApi.mergeOverrides(current, customBrightness = true, brightnessValue = value as Float)
            24 -> BangumiSubjectApi.mergeOverrides(current, keepScreenOn = value as Boolean)
            25 -> BangumiSubjectApi.mergeOverrides(current, gifPlayback = value as Boolean)
            26 -> BangumiSubjectApi.mergeOverrides(current, alwaysShowPageNumber = value as Boolean)
            27 -> BangumiSubjectApi.mergeOverrides(current, scrubPreview = value as Boolean)
            28 -> BangumiSubjectApi.mergeOverrides(current, volumeKeyTurn = value as Boolean)
            29 -> BangumiSubjectApi.mergeOverrides(current, holdZoomEnabled = value as Boolean)
            // ReaderSettingHandler's kinds 0-2 and PageNumberHandler (BubbleSettingsLambda).
            30 -> BangumiSubjectApi.mergeOverrides(current, holdZoomFactor = value as Float)
            31 -> BangumiSubjectApi.mergeOverrides(current, doubleTapZoom = value as Boolean)
            32 -> BangumiSubjectApi.mergeOverrides(current, webtoonMinFitWidth = value as Boolean)
            33 -> BangumiSubjectApi.mergeOverrides(current, customBrightness = false)
            // PageSplitSettingsContent's rows (BubbleToggle, SpreadStartStepAction, SpreadModeAction).
            34 -> BangumiSubjectApi.mergeOverrides(current, autoCrop = value as Boolean)
            35 -> BangumiSubjectApi.mergeOverrides(current, landscapeAutoDual = value as Boolean)
            36 -> BangumiSubjectApi.mergeOverrides(current, independentCover = value as Boolean)
            37 -> BangumiSubjectApi.mergeOverrides(current, dualPairStart = value as Int)
            38 -> BangumiSubjectApi.mergeOverrides(current, dualSeamCrop = value as Boolean)
            39 -> BangumiSubjectApi.mergeOverrides(current, dualSeamDecor = value as Boolean)
            40 -> BangumiSubjectApi.mergeOverrides(current, splitSpreads = value as Boolean)
            41 -> BangumiSubjectApi.mergeOverrides(current, doublePage = value as Boolean)
            // ReaderSettingChange's kinds 11-13 (the 画质超分 card's switches).
            42 -> BangumiSubjectApi.mergeOverrides(current, srPrefetch = value as Boolean)
            43 -> BangumiSubjectApi.mergeOverrides(current, srPreferOffline = value as Boolean)
            44 -> BangumiSubjectApi.mergeOverrides(current, srStatusShow = value as Boolean)
            // ReaderSplitPreviewContent's BubbleToggle kinds 15-17 (the 分镜 card's mode, transition, speed).
            46 -> BangumiSubjectApi.mergeOverrides(current, panelMode = value as String)
            47 -> BangumiSubjectApi.mergeOverrides(current, panelCine = value as String)
            48 -> BangumiSubjectApi.mergeOverrides(current, panelSpeed = value as String)
            // ReaderSettingChange's kinds 19, 20 and SaturationChangeFinished (the AI 上色 card).
            50 -> BangumiSubjectApi.mergeOverrides(current, aiColorizePost = value as Boolean)
            51 -> BangumiSubjectApi.mergeOverrides(current, aiColorizeStyle = value as String)
            52 -> BangumiSubjectApi.mergeOverrides(current, aiColorizeSat = value as Float)
            else -> throw IllegalStateException("ReaderSettingUpdater kind $kind")
        }
        overridesState.value = merged
        scope.launch(Dispatchers.IO) { saveSettings(database, bookId, merged) }
        // The reader takes the new settings as applySettingsUpdate hands them on.
        PageBoundaryRenderer.applyReaderConfig(
            context, chapters, config, pageStyleState as MutableState<Boolean>, fontSizeState as MutableState<Boolean>,
            colorState as MutableState<String?>, brightnessState as MutableState<String?>, inkMode,
            containerState as MutableState<PageRenderer?>, globalsState.value as ReaderPrefs, merged,
        )
    }

    /** "Lock the current one" is stored as the orientation the screen has now. */
    private fun storedOrientation(choice: ScreenOrientation): ScreenOrientation =
        if (choice != ScreenOrientation.LOCKED) {
            choice
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenOrientation.LOCK_LANDSCAPE
        } else {
            ScreenOrientation.LOCK_PORTRAIT
        }
}
