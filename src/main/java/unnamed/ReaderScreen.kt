package unnamed

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Job

/**
 * The reader screen (MainActivity's route `jb4`, `fx3.d` of the shrunk build; its own file did not
 * survive), written from its route and the parts it hosts: [book] is opened as
 * BookOpenWithPasswordCoroutine opens it, shown on a [ReaderContainerView] from [position]'s page,
 * each settled page goes through [PageTurnHandler] (trial counting, progress sync) and Back calls
 * [onBack]. The menu, settings sheet, auto-play and panel reading join it from their parts.
 */
@Composable
fun ReaderScreen(book: ReaderSettings, onBack: () -> Unit, position: OpenTarget?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val prefs = remember { mutableStateOf(SettingsStore.loadSettings(context.applicationContext)) }
    val overrides = remember { mutableStateOf<BookReaderSettings?>(null) }
    val document = remember { mutableStateOf<PageSource?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val page = remember { IntState(position?.page ?: 0) }
    val container = remember { ReaderContainerView(context) }
    val containerState = remember { mutableStateOf<ReaderContainerView?>(container) }
    val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val effective = remember { mutableStateOf(BangumiSubjectApi.buildState(prefs.value, overrides.value, landscape, false, false)) }
    remember {
        val flag = { mutableStateOf(false) }
        PageTurnHandler(
            ReaderFocusController(container, { forward: Any? -> if (forward == true) container.turnForward() else container.turnBackward() }, { _: Any?, _: Any? -> }),
            effective, context, flag(), flag(), ReadingSettingsViewModel(), flag(), mutableIntStateOf(0), ChapterProvider(), scope,
            document, containerState, page, overrides, prefs, flag(), mutableLongStateOf(0L), flag(), mutableStateOf(null),
            mutableStateOf(null), false, mutableIntStateOf(0), mutableIntStateOf(0), mutableIntStateOf(0), flag(), database,
            book.bookInfo()?.bookId ?: "", flag(), mutableLongStateOf(0L), flag(), flag(), mutableStateOf(null),
            mutableStateOf(book.bookInfo()), book as LoadRequest,
        ).also { handler -> container.scrollViewer.onPageSettled = { p -> page.intValue = p; handler(p) } }
    }
    LaunchedEffect(book) {
        val any = { mutableStateOf<Any?>(null) }
        val text = { mutableStateOf<String?>(null) }
        BookOpenWithPasswordCoroutine(
            book, scope, context.applicationContext, mutableStateOf(null), mutableStateOf(true), any(), database, any(),
            text(), text(), prefs, mutableStateOf(overrides.value), mutableStateOf(false), document, any(),
            mutableStateOf<Job?>(null), any(), mutableIntStateOf(0), mutableStateOf(false), mutableStateOf(false), "", error,
        )
    }
    BackHandler { onBack() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(factory = { container }, modifier = Modifier.fillMaxSize(), update = { view ->
            val source = document.value
            if (source != null && view.shownDocument !== source) {
                view.showDocument(source, view.width, view.height, null, page.intValue, emptyMap())
            }
        })
        error.value?.let { Text(it, Modifier.align(Alignment.Center), color = Color.White) }
    }
}

/** `fx3.d(book, onBack, position, composer, changed)`: [ReaderScreen] in the route's composition. */
object ReaderRouteScreen {
    @JvmStatic
    fun d(book: ReaderSettings, onBack: () -> Any?, position: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        ReaderScreen(book, { onBack() }, position as OpenTarget?)
    }
}
