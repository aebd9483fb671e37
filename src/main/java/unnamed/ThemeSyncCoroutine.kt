/*
 * Suspends to compute a dark-mode flag for a newly selected book on the IO dispatcher. If the
 * selection is still the same afterwards, it records that book as current, stores the flag and
 * applies the reader configuration from the passed states.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncTheme(
    bg: Boolean,
    currentBookState: MutableState<PageSource?>,
    selectedBookState: MutableState<PageSource?>,
    settings: UserPreferences,
    context: Context,
    darkModeState: MutableState<Boolean>,
    fontSettingsState: MutableState<ReaderPrefs>,
    styleState: MutableState<BookReaderSettings>,
    renderer: ChapterProvider,
    pageLoader: PageConfig,
    brightnessState: MutableState<ReaderBrightness>,
    marginState: MutableState<Float>,
    lineSpacingState: MutableState<Float>,
    darkMode: Boolean,
    themeState: MutableState<Boolean>
) {
    val pageSource = selectedBookState.value
    // Nothing happens unless bg is true and the selection differs by identity from the current
    // book, so repeated calls for the same book do no work.
    if (pageSource != null && bg && currentBookState.value !== pageSource) {
        val isDark = withContext(Dispatchers.IO, PanelRefreshJob(pageSource, settings, context, null, 0)) as Boolean
        // The selection may have changed while the work above was running.
        if (selectedBookState.value === pageSource) {
            // The current book is set only after the check, so a selection that changed during the
            // IO work leaves every state untouched.
            currentBookState.value = pageSource
            darkModeState.value = isDark
            ReaderTextStyleBuilder.applyReaderConfig(
                context = context,
                renderer = renderer,
                pageLoader = pageLoader,
                brightnessState = darkModeState,
                marginState = brightnessState,
                lineSpacingState = marginState,
                textSizeState = lineSpacingState,
                darkMode = darkMode,
                storageAvailable = themeState,
                settings = fontSettingsState.value,
                readerSettings = styleState.value
            )
        }
    }
}
