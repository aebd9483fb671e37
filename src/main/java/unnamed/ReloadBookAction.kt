package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableLongState as Config

class ReloadBookAction(
    val scope: CoroutineScope,
    val settings: ChapterProvider,
    val resultState: xv2<List<String>?>,
    val statsState: xv2<ReaderPrefs>,
    val themeState: xv2<Boolean>,
    val fontState: xv2<Boolean>,
    val brightnessState: xv2<String?>,
    val marginState: xv2<String?>,
    val layoutState: xv2<PageRenderer?>,
    val navController: Config,
    val context: Context,
    val database: AppDatabase,
    val bookPath: String,
    val resetProgress: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        // The result is cleared first. The IO task on bookPath is launched without being awaited,
        // so openReader may run before it finishes.
        resultState.value = null
        scope.launch(Dispatchers.IO, block = BookPathTask(database, bookPath, null, 3))
        PageBoundaryRenderer.applyReaderConfig(context, settings, navController, themeState, fontState, brightnessState, marginState, resetProgress, layoutState, statsState.value, null)
    }
}
