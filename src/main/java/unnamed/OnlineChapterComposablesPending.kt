@file:JvmName("OnlineChapterComposablesKt")
@file:JvmMultifileClass
package unnamed

// OnlineBookDetailScreen, moved unchanged out of OnlineChapterComposables.kt (in the build), to go
// back once it compiles: its row in out-of-build.tsv says what it still needs.

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineDownloadManager
import kotlinx.coroutines.launch
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import unnamed.OnlineDetailCalls as OnlineReadingStore
import unnamed.OnlineRequest as OnlineReaderArgs

@Composable
fun OnlineBookDetailScreen(
    bookId: Long,
    baseUrl: String,
    title: String,
    coverUrl: String,
    onBack: () -> Unit,
    onRead: (OnlineReaderArgs) -> Unit,
) {
    BackHandler(enabled = false, onBack = onBack)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sourceState = remember { mutableStateOf<BookSource?>(null) }
    val detailState = remember { mutableStateOf<OnlineBookDetail?>(null) }
    val chaptersState = remember { mutableStateOf<List<OnlineChapter>?>(null) }
    val reversedState = remember { mutableStateOf(false) }
    val layoutModeState = remember { mutableStateOf("grid4") }
    val errorState = remember { mutableStateOf<String?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    val inShelfState = remember { mutableStateOf(false) }
    val lastReadState = remember { mutableStateOf<OnlineHistoryEntity?>(null) }
    val bookKey = remember(bookId, baseUrl) { OnlineReadingStore.bookKeyOf(bookId, baseUrl) }
    // Shelf membership and last-read position are reloaded whenever the book key changes.
    LaunchedEffect(bookKey, baseUrl) {
        inShelfState.value = OnlineReadingStore.isInShelf(context, bookKey)
        lastReadState.value = OnlineReadingStore.lastReadChapterIndex(context, bookKey)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Refreshes the last-read chapter on every resume, so coming back to this screen shows the
    // latest position. The observer is removed when the owner changes or the screen leaves
    // composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The observer callback cannot suspend, so the store read runs in the
                // composition's scope.
                scope.launch {
                    lastReadState.value = OnlineReadingStore.lastReadChapterIndex(context, bookKey)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The source is looked up by bookId; without it the error is shown. A fresh cached detail is
    // shown without loading.
    LaunchedEffect(baseUrl) {
        OnlineBookLoader(context, bookId, sourceState, errorState, baseUrl, detailState, chaptersState, loadingState, bookKey).load()
    }
    val source = sourceState.value
    val detail = detailState.value
    // Reversed order is a view over the loaded list, not a copy.
    val chapters = chaptersState.value?.let { if (reversedState.value) it.asReversed() else it }
    // A blank or missing detail name falls back to the title passed in. The cover URL below
    // follows the same rule.
    val name = detail?.name?.takeIf { it.isNotBlank() } ?: title
    val resolvedCoverUrl = detail?.coverUrl?.takeIf { it.isNotBlank() } ?: coverUrl
    val coverHeaders = detail?.coverHeaders ?: emptyMap()
    // The value is null until the first emission. Collection restarts whenever bookKey changes.
    val downloadTask = produceState<OnlineDownloadManager.Task?>(null, bookKey) {
        OnlineDownloadManager.observeTask(context, bookKey).collect { value = it }
    }
    val showDownloadSheet = remember { mutableStateOf(false) }
    val snackbarHostState = remember { mutableStateListOf<Int>() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // An error replaces the whole screen only when there is no detail to show. Otherwise it is
        // passed down to the chapter section.
        if (errorState.value != null && detail == null) {
            DrawLabel(errorState.value!!, false)
        } else if (source == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            CollapsingHeaderLayout(
                modifier = Modifier.fillMaxSize(),
                headerMaxHeight = 300.dp,
                pinnedHeader = false,
                header = {
                    OnlineBookHeader(
                        resolvedCoverUrl, context, source, coverHeaders, onBack, scope, baseUrl, bookKey,
                        chaptersState, layoutModeState, loadingState, sourceState, detailState, errorState,
                        reversedState, title, detail, coverUrl, bookId, onRead, lastReadState, name,
                        inShelfState, showDownloadSheet, snackbarHostState, downloadTask,
                    )
                },
                content = {
                    OnlineChapterSection(it,
                        detail, chapters, downloadTask, title, coverUrl, bookId, bookKey, baseUrl, onRead,
                        reversedState, layoutModeState, errorState, snackbarHostState, showDownloadSheet,
                        lastReadState, chaptersState, detailState,
                    )
                },
            )
        }
    }
}

// The online book detail screen's header and chapter section, as OnlineBookDetailScreen calls
// them: their bodies are the first commit's lambda classes BookDetailLambda (the header: cover,
// info, actions) and BookDetailLambda2 kind 1 (the chapter list or grid under the header).

@Composable
fun OnlineBookHeader(
    coverUrl: String, context: Context, source: BookSource, coverHeaders: Map<String, String>,
    onBack: () -> Unit, scope: CoroutineScope, baseUrl: String, bookKey: String,
    chaptersState: MutableState<List<OnlineChapter>?>, layoutModeState: MutableState<String>,
    loadingState: MutableState<Boolean>, sourceState: MutableState<BookSource?>,
    detailState: MutableState<OnlineBookDetail?>, errorState: MutableState<String?>,
    reversedState: MutableState<Boolean>, title: String, detail: OnlineBookDetail?, passedCoverUrl: String,
    bookId: Long, onRead: (OnlineRequest) -> Unit, lastReadState: MutableState<OnlineHistoryEntity?>,
    name: String, inShelfState: MutableState<Boolean>, showDownloadSheet: MutableState<Boolean>,
    selection: SnapshotStateList<Int>, downloadTask: State<OnlineDownloadManager.Task?>,
) {
    BookDetailLambda(
        coverUrl, context, source, coverHeaders, NoArgAction { onBack() }, scope, baseUrl, bookKey,
        chaptersState, layoutModeState, loadingState, sourceState, detailState, errorState, reversedState,
        title, detail, passedCoverUrl, bookId, onRead, lastReadState, name, inShelfState, showDownloadSheet,
        selection, downloadTask as MutableState<*>,
    ).invoke(currentComposer, 0)
}

@Composable
fun OnlineChapterSection(
    topPadding: Dp,
    detail: OnlineBookDetail?, chapters: List<OnlineChapter>?, downloadTask: State<OnlineDownloadManager.Task?>,
    title: String, coverUrl: String, bookId: Long, bookKey: String, baseUrl: String,
    onRead: (OnlineRequest) -> Unit, reversedState: MutableState<Boolean>, layoutModeState: MutableState<String>,
    errorState: MutableState<String?>, selection: SnapshotStateList<Int>, showDownloadSheet: MutableState<Boolean>,
    lastReadState: MutableState<OnlineHistoryEntity?>, chaptersState: MutableState<List<OnlineChapter>?>,
    detailState: MutableState<OnlineBookDetail?>,
) {
    BookDetailLambda2(
        detail, chapters, downloadTask as MutableState<*>, title, coverUrl, bookId, bookKey, baseUrl, onRead,
        reversedState, layoutModeState, errorState, selection, showDownloadSheet, lastReadState, chaptersState,
        detailState,
    ).invoke(topPadding, currentComposer, 0)
}
