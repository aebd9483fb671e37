package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brabenia.reader.app.online.OnlineDownloadManager

/**
 * `m43.a(bookKey, goBack, openDetail, composer, changed)` (MainActivity.renderRoute's
 * OnlineDownloadsRoute, `fb4`): [OnlineDownloads] in the route's composition. [openDetail] is `em2`
 * (push the OnlineDetailRoute of sourceId, detail URL, title, cover URL).
 */
object OnlineDownloadsScreen {

    @JvmStatic
    fun a(bookKey: String, onBack: () -> Any?, openDetail: (Any?, Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer) { OnlineDownloads(bookKey, { onBack() }, { a, b, c, d -> openDetail(a, b, c, d) }) }
}

/**
 * The chapter downloads of one online book (its OnlineDownloadManager task), written for the missing
 * screen from the rows the tree keeps: the task's row (DownloadListItemLambda's task row: its name, status
 * line and pause/continue button, DownloadStatusContent; a tap opens the book's detail, as 详情 does:
 * guess), one ChapterItemContent a chapter, and the book's detail.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnlineDownloads(bookKey: String, onBack: () -> Unit, openDetail: (Long, String, String, String) -> Unit) {
    val context = LocalContext.current
    // As the downloads screen does before it shows the tasks: the stored tasks are read once a process.
    LaunchedEffect(Unit) { OnlineDownloadManager.ensureLoaded(context) }
    val task = OnlineDownloadManager.tasks.collectAsState().value.firstOrNull { it.bookKey == bookKey }
    Column(Modifier.fillMaxSize()) {
        val actions: Function3<Any?, Composer, Int, Unit> = { _, c, _ ->
            runComposable(c) {
                if (task != null) TextButton(onClick = { openDetail(task.sourceId, task.detailUrl, task.name, task.coverUrl) }) { Text("详情") }
            }
        }
        ComposeHelpersKt.TitleBar(task?.name ?: "", null, onBack, false, actions, currentComposer, 0, 10)
        if (task == null) return@Column
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            // The first commit's task row (the status line, the pause/continue button with a spinner while it runs).
            val rows = listOf(task)
            val open: (Any?) -> Any? = { openDetail(task.sourceId, task.detailUrl, task.name, task.coverUrl) }
            item { DownloadListItemLambda(rows, open, remember(task) { mutableStateOf(rows) }, context, 1).invoke(this, 0, currentComposer, 0) }
            // The first commit's chapter row (title, status, a progress bar while running; a failed row retries).
            items(task.chapters.size) { ChapterItemContent(task.chapters, context, bookKey).invoke(this, it, currentComposer, 0) }
        }
    }
}
