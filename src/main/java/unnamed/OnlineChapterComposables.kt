/*
 * Builds the online book detail screen in Compose, from the full-screen entry point down to single
 * chapter cells and small loading placeholders. OnlineBookDetailScreen keeps all screen state in
 * remembered MutableState holders. It fills them from the store, the loader and the download
 * manager, and passes the same holders to the header and the chapter section, which write back
 * into them. Chapter cells get their badge text from downloadStatusLabel, and a selection marker
 * when a selection flag is given. loadBookSource runs the store load on the IO dispatcher with a
 * loading flag around it. openChapterReader registers the book with the store before it navigates.
 */
@file:JvmName("OnlineChapterComposablesKt")
@file:JvmMultifileClass
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineDownloadManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import unnamed.OnlineDetailCalls as OnlineReadingStore
import unnamed.OnlineRequest as OnlineReaderArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills all the space it is given and centers one line of text in the muted variant color. The
 * detail screen uses it for a load error when no detail has arrived.
 */
@Composable
fun DrawLabel(
    text: String,
    visible: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Draws a square chapter cell: aspectRatio(1f) makes its height equal its width in a grid column.
 * The progress flag has three states: null means no selection mode and the status badge may show,
 * true draws a filled check circle, and false draws an empty circle.
 */
@Composable
fun ChapterItem(
    chapter: OnlineChapter,
    selected: Boolean,
    status: String?,
    progress: Boolean?,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .then(
                    if (selected) {
                        // The border comes after clip and background, so it follows the same 10dp
                        // rounded outline. A 2dp primary border marks the selected chapter.
                        Modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
                    } else {
                        Modifier
                    }
                )
                .clickable(onClick = onClick)
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Chapter indices start at zero, so index 0 shows as 1.
            Text(
                text = (chapter.index + 1).toString(),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = chapter.title,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The download status badge is only shown outside of selection mode.
        if (progress == null && status != null) {
            // The outer padding keeps the badge 4dp from the bottom-right corner, and the inner
            // padding spaces the text inside its translucent rounded background.
            Text(
                text = status,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.82f))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
            )
        }
        // Only a non-null progress draws the 20dp circle at the top end. A true value fills it
        // with the primary color and a check icon; a false value leaves it in the surface-variant
        // color with no icon.
        progress?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(if (it == true) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                if (it == true) {
                    Icon(
                        Icons.Default.Check,
                        "已选",
                        Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        }
    }
}

/**
 * A null message means the load is still running, so a spinner shows. Any non-null text replaces
 * the spinner. The 40dp vertical padding keeps either one clear of its neighbors.
 */
@Composable
fun ShowMessageOrLoading(message: String?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (message != null) {
            Text(
                message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            CircularProgressIndicator()
        }
    }
}

/**
 * The chapter count line appears only once a chapter list exists, for example 120 chapters plus
 * the sort label. A non-blank title shows up to six lines. When the title is blank and
 * isViewersExpanded is true, two pulsing placeholder bars take its place.
 */
@Composable
fun ChapterCountHeader(
    title: String,
    chapters: List<OnlineChapter>?,
    sort: String,
    isViewersExpanded: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        chapters?.let { list ->
            Text(
                "共 ${list.size} 章 · $sort",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (title.isNotBlank()) {
            Text(
                title,
                modifier = Modifier.padding(top = if (chapters != null) 6.dp else 0.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = MaterialTheme.typography.bodySmall,
            )
        } else if (isViewersExpanded) {
            // Placeholder lines while the text is still missing.
            SkeletonBox(
                Modifier.fillMaxWidth().height(12.dp)
                    .padding(top = if (chapters != null) 6.dp else 0.dp)
            )
            // A 6dp gap separates the placeholder bars, and the second bar is 72% wide, like the
            // short last line of a paragraph.
            Spacer(Modifier.height(6.dp))
            SkeletonBox(Modifier.fillMaxWidth(0.72f).height(12.dp))
        }
    }
}

/**
 * Owns every piece of screen state as a remembered holder, so values survive recomposition. Each
 * child that needs to change the state gets the holder itself rather than a copy of its value.
 */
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
    // The key is recomputed only when bookId or baseUrl changes. Shelf, history, download and
    // reader calls all use this key.
    val bookKey = remember(bookId, baseUrl) { OnlineReadingStore.bookKeyOf(bookId, baseUrl) }
    LaunchedEffect(bookKey, baseUrl) {
        // Shelf membership and the last-read entry are read once for each key. They are read again
        // only when bookKey or baseUrl changes.
        inShelfState.value = OnlineReadingStore.isInShelf(context, bookKey)
        lastReadState.value = OnlineReadingStore.lastReadChapterIndex(context, bookKey)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // On each ON_RESUME the last-read entry is reloaded, so coming back from the reader shows the
    // new position. onDispose removes the observer, so it no longer fires after this composable
    // leaves or the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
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
        // The loader gets the state holders and writes the source, detail, chapters, error and
        // loading flag into them. A change of baseUrl cancels the running load and starts a new
        // one.
        OnlineBookLoader(context, bookId, sourceState, errorState, baseUrl, detailState, chaptersState, loadingState, bookKey).load()
    }
    val source = sourceState.value
    val detail = detailState.value
    // Reversed order is a view over the loaded list, not a copy.
    val chapters = chaptersState.value?.let { if (reversedState.value) it.asReversed() else it }
    // Falls back to the title passed in when the detail is missing or its name is blank. For
    // example, a detail name of "" gives the passed title.
    val name = detail?.name?.takeIf { it.isNotBlank() } ?: title
    val resolvedCoverUrl = detail?.coverUrl?.takeIf { it.isNotBlank() } ?: coverUrl
    val coverHeaders = detail?.coverHeaders ?: emptyMap()
    // Starts as null and then mirrors every task value the manager's flow emits for this book.
    // Collection restarts when bookKey changes and stops when the screen leaves composition.
    val downloadTask = produceState<OnlineDownloadManager.Task?>(null, bookKey) {
        OnlineDownloadManager.observeTask(context, bookKey).collect { value = it }
    }
    val showDownloadSheet = remember { mutableStateOf(false) }
    // Holds the Int list passed to both the header and the chapter section as their selection
    // parameter. Because both read and write the same snapshot list, each sees the other's
    // changes.
    val snackbarHostState = remember { mutableStateListOf<Int>() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The error screen wins only while no detail exists. With a detail present, an error falls
        // through to the normal layout. A missing source with no error shows the spinner.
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
            // The header can take up to 300dp and is not pinned. The content lambda's Dp argument
            // is forwarded as the chapter section's topPadding.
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
    bookId: Long, onRead: (OnlineReaderArgs) -> Unit, lastReadState: MutableState<OnlineHistoryEntity?>,
    name: String, inShelfState: MutableState<Boolean>, showDownloadSheet: MutableState<Boolean>,
    selection: SnapshotStateList<Int>, downloadTask: State<OnlineDownloadManager.Task?>,
) {
    // Forwards its arguments in the same order to BookDetailLambda and invokes it with the current
    // composer. onBack is wrapped in NoArgAction first.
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
    onRead: (OnlineReaderArgs) -> Unit, reversedState: MutableState<Boolean>, layoutModeState: MutableState<String>,
    errorState: MutableState<String?>, selection: SnapshotStateList<Int>, showDownloadSheet: MutableState<Boolean>,
    lastReadState: MutableState<OnlineHistoryEntity?>, chaptersState: MutableState<List<OnlineChapter>?>,
    detailState: MutableState<OnlineBookDetail?>,
) {
    // Invokes BookDetailLambda2 with the header-derived topPadding as its first argument, followed
    // by the current composer.
    BookDetailLambda2(
        detail, chapters, downloadTask as MutableState<*>, title, coverUrl, bookId, bookKey, baseUrl, onRead,
        reversedState, layoutModeState, errorState, selection, showDownloadSheet, lastReadState, chaptersState,
        detailState,
    ).invoke(topPadding, currentComposer, 0)
}

/**
 * Returns null when no download task exists or the task has no entry with this chapter's index.
 * Entries are matched by index alone.
 */
fun downloadStatusLabel(task: State<OnlineDownloadManager.Task?>, chapter: OnlineChapter): String? {
    val chapters = task.value?.chapters ?: return null
    val item = chapters.firstOrNull { it.index == chapter.index } ?: return null
    return when (item.status) {
        // A finished chapter shows its page count only when one is known. For example, pagesTotal
        // 12 gives the label with 12, and pagesTotal 0 gives the bare cached label.
        OnlineDownloadManager.Status.DONE ->
            if (item.pagesTotal > 0) "已缓存 ${item.pagesTotal} 张" else "已缓存"
        // Shows done over total pages, for example 3/10 while the fourth page is loading.
        OnlineDownloadManager.Status.RUNNING -> "下载中 ${item.pagesDone}/${item.pagesTotal}"
        OnlineDownloadManager.Status.QUEUED -> "排队下载"
        OnlineDownloadManager.Status.PAUSED -> "已暂停"
        OnlineDownloadManager.Status.FAILED -> "下载失败"
    }
}

suspend fun loadBookSource(
    bookSource: MutableState<BookSource?>,
    isLoading: MutableState<Boolean>,
    bookDetail: MutableState<OnlineBookDetail?>,
    bookList: MutableState<List<OnlineChapter>?>,
    context: Context,
    baseUrl: String,
    bookKey: String,
    error: MutableState<String?>,
) {
    // With no source yet, nothing runs and the loading flag is left untouched.
    val source = bookSource.value
    if (source != null) {
        isLoading.value = true
        // Computed before the switch to IO, from the values held at call time. It is true only
        // when both the detail and the chapter list are already present, for example from cache.
        val cachedDetailComplete = bookDetail.value != null && bookList.value != null
        withContext(Dispatchers.IO) {
            OnlineReadingStore.loadInto(
                source = source,
                context = context,
                baseUrl = baseUrl,
                bookKey = bookKey,
                detail = bookDetail,
                cachedDetailComplete = cachedDetailComplete,
                error = error,
                chapters = bookList,
            )
        }
        // Runs only after the IO block returns. If loadInto throws, the exception leaves this
        // function before this line.
        isLoading.value = false
    }
}

/**
 * Hands the reader a full book entry and then navigates to one chapter. The store receives the
 * whole chapter list first, then onReadAt receives the args for the tapped chapter.
 */
internal fun openChapterReader(
    bookId: Long,
    onReadAt: (OnlineReaderArgs) -> Unit,
    bookList: MutableState<List<OnlineChapter>?>,
    detailState: MutableState<OnlineBookDetail?>,
    bookDetail: OnlineBookDetail?,
    chapter: OnlineChapter,
    title: String,
    coverUrl: String,
    baseUrl: String,
    bookKey: String,
) {
    // Without a loaded chapter list it returns before registering anything or navigating, so a tap
    // during loading does nothing.
    val chapters = bookList.value ?: return
    // The title comes from the detail holder's current value, while the cover comes from the
    // bookDetail argument. Each falls back to the passed-in string when blank or missing.
    val normalizedTitle = detailState.value?.name?.takeIf { it.isNotBlank() } ?: title
    val normalizedCover = bookDetail?.coverUrl?.let { it.takeIf { s -> s.isNotBlank() } }
        ?: coverUrl
    // Registered before navigation, so the entry with the complete list is already in the store
    // when the reader starts.
    OnlineReadingStore.open(
        OnlineReadingStore.Entry(bookId, bookKey, normalizedTitle, chapters, normalizedCover, baseUrl)
    )
    // The args carry the chapter's url, title, index and headers. The final argument is always
    // null here.
    onReadAt(
        OnlineReaderArgs(
            bookId,
            bookKey,
            normalizedTitle,
            chapter.url,
            chapter.title,
            chapter.index,
            chapter.headers,
            null,
        )
    )
}

/**
 * Pulses a placeholder block. The alpha runs from 0.35 to 0.7 over 650ms and back, and is scaled
 * by 0.3, so the fill moves between about 0.105 and 0.21 opacity of onSurfaceVariant.
 */
@Composable
fun SkeletonBox(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "skeleton")
    val alpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(tween(650), RepeatMode.Reverse),
        label = "skeletonAlpha",
    )
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    // The background is added after the caller's modifier, so the caller's size and padding decide
    // where the fill is drawn.
    Box(
        modifier = modifier
            .background(color.copy(alpha = alpha * 0.3f))
    )
}
