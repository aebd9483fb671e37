package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookEntry
import com.brabenia.reader.app.online.OnlineDownloadManager
import com.brabenia.reader.app.online.OnlineSources

/**
 * `i33.j(sourceId, goBack, openBook, replaceRoute, openRoute, composer, changed)` (MainActivity.renderRoute's
 * OnlineBrowseRoute, `db4`): [OnlineBrowse] in the route's composition. [openBook] is
 * OnlineBookScreenContent kind 3 (push the book's OnlineDetailRoute), [openRoute] RoutePushLambda kind 5;
 * [replaceRoute] (`zx0` kind 1) is handed on unused: no part of the screen that the tree keeps replaces
 * its route.
 */
object OnlineBrowseScreen {

    @JvmStatic
    fun j(
        sourceId: Long,
        onBack: () -> Any?,
        openBook: (Any?, Any?) -> Any?,
        replaceRoute: (Any?) -> Any?,
        openRoute: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        OnlineBrowse(sourceId, { onBack() }, { id, book -> openBook(id, book) }, { openRoute(it) })
    }
}

/**
 * The browse and search screen of one online source, written for the missing screen from what the
 * tree keeps of it: BookListLoader loads a page (a null keyword browses the chosen 发现 category, else
 * the source's search; its failure texts are shown), the found books open their detail,
 * and the source's chapter downloads (the 下载 tab of ReaderScreenContent) open their downloads route.
 */
@OptIn(ExperimentalMaterial3Api::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun OnlineBrowse(sourceId: Long, onBack: () -> Unit, openBook: (Long, OnlineBookEntry) -> Unit, openRoute: (Route) -> Unit) {
    val context = LocalContext.current
    val source = produceState<BookSource?>(null, sourceId) { value = OnlineSources.get(context, sourceId) }.value
    val typed = remember { mutableStateOf("") }
    val keyword: MutableState<String?> = remember { mutableStateOf(null) }
    val category = remember { mutableIntStateOf(0) }
    val page = remember { mutableIntStateOf(1) }
    // Bumped by each search or category choice, so choosing the same one again fetches it again.
    val request = remember { mutableIntStateOf(0) }
    val results = remember { mutableStateOf<List<OnlineBookEntry>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val endReached = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(source, request.intValue) {
        if (source == null) return@LaunchedEffect
        // A new choice starts from its first page: the first commit's BookListLoader shows the cached
        // page while it is fresh, else fetches it (SearchBookCoroutine) and caches it.
        results.value = emptyList()
        error.value = null
        endReached.value = false
        BookListLoader(source, sourceId, keyword, category, page, results, error, context, endReached, loading, scope).load()
    }
    val downloads = OnlineDownloadManager.tasks.collectAsState().value.filter { it.sourceId == sourceId }
    Column(Modifier.fillMaxSize()) {
        ComposeHelpersKt.TitleBar(source?.name ?: "", null, onBack, false, null, currentComposer, 0, 26)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            OutlinedTextField(typed.value, { typed.value = it }, Modifier.weight(1f), singleLine = true, placeholder = { Text("搜索") })
            TextButton(onClick = {
                keyword.value = typed.value
                page.intValue = 1
                request.intValue++
            }) { Text("搜索") }
        }
        FlowRow(Modifier.padding(horizontal = 16.dp)) {
            source?.findCategories?.forEachIndexed { i, c ->
                FilterChip(keyword.value == null && category.intValue == i, {
                    keyword.value = null
                    category.intValue = i
                    page.intValue = 1
                    request.intValue++
                }, { Text(c.title) }, Modifier.padding(end = 8.dp))
            }
        }
        if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        error.value?.let { Text(it, Modifier.padding(16.dp)) }
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            items(results.value) { book ->
                Text(book.title, Modifier.fillMaxWidth().clickable { openBook(sourceId, book) }.padding(16.dp, 12.dp))
            }
            if (downloads.isNotEmpty()) item { Text("下载", Modifier.padding(16.dp, 8.dp)) }
            // The first commit's download rows (DownloadListItemLambda's task row): a tap opens the book's downloads.
            val openTask: (Any?) -> Any? = { openRoute(OnlineDownloadsRoute((it as OnlineDownloadManager.Task).bookKey)) }
            val rows = DownloadListItemLambda(downloads, openTask, mutableStateOf(downloads), context, 1)
            items(downloads.size) { rows.invoke(this, it, currentComposer, 0) }
        }
    }
}
