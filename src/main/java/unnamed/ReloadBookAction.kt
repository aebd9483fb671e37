/*
 * Reloads a book when invoked. It clears the shown result, starts a path task for bookPath on the
 * IO dispatcher, and then reapplies the reader configuration to the given Compose states.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ReloadBookAction(
    val scope: CoroutineScope,
    val settings: ChapterProvider,
    val resultState: MutableState<List<String>?>,
    val statsState: MutableState<ReaderPrefs>,
    val themeState: MutableState<Boolean>,
    val fontState: MutableState<Boolean>,
    val brightnessState: MutableState<String?>,
    val marginState: MutableState<String?>,
    val layoutState: MutableState<PageRenderer?>,
    val navController: MutableLongState,
    val context: Context,
    val database: AppDatabase,
    val bookPath: String,
    val resetProgress: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        resultState.value = null
        // The launched job is neither kept nor joined, so the config call below runs at once and
        // can finish before the task does.
        scope.launch(Dispatchers.IO, block = BookPathTask(database, bookPath, null, 3))
        // Passes statsState.value as it is at this moment, not as it is after the IO task.
        PageBoundaryRenderer.applyReaderConfig(context, settings, navController, themeState, fontState, brightnessState, marginState, resetProgress, layoutState, statsState.value, null)
    }
}
