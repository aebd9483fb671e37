package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The other row handlers of BubbleSettingsLambda (the settings sheet's brightness and toggle
 * rows), written because the tree has no file for them. They take ReaderSettingUpdater's
 * arguments and write the book's override the same way: [ReaderSettingHandler] kind 0 the
 * hold-to-zoom factor, 1 double-tap zoom, 2 the webtoon's narrowest zoom (ReaderSettingUpdater
 * kinds 30-32); [PageNumberHandler], the button beside the brightness slider, gives the
 * brightness back to the system (kind 33).
 */
class ReaderSettingHandler(
    context: Context, scope: CoroutineScope, overridesState: MutableState<Any?>, globalsState: MutableState<Any?>,
    pageIndex: MutableIntState, previousPageIndex: MutableIntState, firstVisiblePage: MutableIntState,
    layoutState: MutableState<Any?>, database: AppDatabase, bookId: String, chapters: ChapterProvider,
    config: MutableLongState, pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>,
    colorState: MutableState<Any?>, brightnessState: MutableState<Any?>, inkMode: Boolean,
    containerState: MutableState<Any?>, kind: Byte,
) : (Any?) -> Unit by ReaderSettingUpdater(
    context, scope, overridesState, globalsState, pageIndex, previousPageIndex, firstVisiblePage, layoutState,
    database, bookId, chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode,
    containerState, (30 + kind).toByte(),
)

/** The brightness row's button (BubbleSettingsLambda): see [ReaderSettingHandler]. */
class PageNumberHandler(
    context: Context, scope: CoroutineScope, overridesState: MutableState<Any?>, globalsState: MutableState<Any?>,
    pageIndex: MutableIntState, previousPageIndex: MutableIntState, firstVisiblePage: MutableIntState,
    layoutState: MutableState<Any?>, database: AppDatabase, bookId: String, chapters: ChapterProvider,
    config: MutableLongState, pageStyleState: MutableState<Any?>, fontSizeState: MutableState<Any?>,
    colorState: MutableState<Any?>, brightnessState: MutableState<Any?>, inkMode: Boolean,
    containerState: MutableState<Any?>,
) : () -> Unit {
    private val updater = ReaderSettingUpdater(
        context, scope, overridesState, globalsState, pageIndex, previousPageIndex, firstVisiblePage, layoutState,
        database, bookId, chapters, config, pageStyleState, fontSizeState, colorState, brightnessState, inkMode,
        containerState, 33,
    )

    override fun invoke() = updater(null)
}
