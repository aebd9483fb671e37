package unnamed

import android.content.Context
import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The pieces of PageTurnUtils.bookCacheScreen (route `qa4`, the offline chapter cache of one book)
 * that have no file in the first commit, written from its calls: the book list's producer, its four
 * effects, the sheet's top bar and body, the clear dialog's buttons and text, and its restart
 * callback. The chapters are the book's (bookCacheTask op 4); a chapter's cached copy is
 * ChapterDownloadManager.findCachedFile of its uri, as the reader's 更多 menu keeps and clears it.
 */

/** `LoadBooksTask(2, null, 0)`: the screen's book list, kept up to date from the books table. */
@Suppress("UNUSED_PARAMETER")
class LoadBooksTask(private val kind: Int, completion: Continuation<*>?, tag: Byte) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        // Captures no context: the database the app opened at start (none yet: the list stays empty).
        val database = AppDatabase.instance ?: return
        database.bookDao().observeAll().collect { scope.value = it }
    }
}

/** Loads [bookId]'s chapters into [chapters] and its title into [status] (the sheet's header and the clear dialog's title). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class LoadChaptersEffect(
    private val context: Context, private val bookId: String, private val chapters: MutableState<*>,
    private val status: MutableState<*>, completion: Continuation<*>?, tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appContext = context.applicationContext
        (chapters as MutableState<Any?>).value = withContext(Dispatchers.IO) { bookCacheTask(4, appContext, bookId) }
        val book = withContext(Dispatchers.IO) { bookCacheTask(3, appContext, bookId) } as BookEntity?
        (status as MutableState<Any?>).value = book?.title ?: ""
    }
}

/**
 * Rescans the cache while the screen shows: each change of the chapter-cache queue (a chapter
 * downloaded or a task removed) is kept in [pending] and bumps [refreshCounter].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class PendingEffect(
    private val pending: MutableState<*>, private val refreshCounter: IntState, completion: Continuation<*>?, tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChapterDownloadManager.queueState.collect { queue ->
            if (pending.value != null && pending.value != queue) refreshCounter.intValue += 1
            (pending as MutableState<Any?>).value = queue
        }
    }
}

/** Finds the cached copy of each chapter: [cachedFiles] maps a chapter's index to its file. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ScanCacheEffect(
    completion: Continuation<*>?, private val chapters: MutableState<*>, private val cachedFiles: MutableState<*>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = chapters.value as List<ChapterEntity>
        (cachedFiles as MutableState<Any?>).value = withContext(Dispatchers.IO) {
            list.mapNotNull { chapter -> ChapterDownloadManager.findCachedFile(context, chapter.uri)?.let { chapter.chapterIndex to it } }.toMap()
        }
    }
}

/** Shows [message] as a toast once it is set, then clears it. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class MessageEffect(
    private val context: Context, private val message: MutableState<*>, completion: Continuation<*>?, tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = message.value as String? ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        (message as MutableState<Any?>).value = null
    }
}

/** The sheet's top bar: back, and the book's title ([status]). */
@Suppress("UNUSED_PARAMETER")
class SheetHeader(private val onBack: Action, private val status: MutableState<*>, tag: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton({ onBack.perform() }) { Text("返回") }
            Text(status.value as String)
        }
    }
}

/**
 * The sheet's body: how many chapters are cached and their size, each chapter with its cached
 * copy's size, and 清除缓存, which opens the confirm dialog ([confirmVisible]).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class SheetBody(
    private val cachedCount: Int, private val cachedBytes: Long, book: BookEntity?, scope: CoroutineScope,
    private val chapters: MutableState<*>, status: MutableState<*>, private val confirmVisible: MutableState<*>,
    private val cachedFiles: MutableState<*>, message: MutableState<*>, refreshCounter: IntState, context: Context,
    bookId: String,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer) {
        val context = LocalContext.current
        val files = cachedFiles.value as Map<Int, File>
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text("已缓存 $cachedCount 章 · ${Formatter.formatShortFileSize(context, cachedBytes)}")
            Button({ (confirmVisible as MutableState<Any?>).value = true }, enabled = cachedCount > 0) { Text("清除缓存") }
            LazyColumn {
                items(chapters.value as List<ChapterEntity>) { chapter ->
                    val file = files[chapter.chapterIndex]
                    Text(chapter.title + if (file == null) "" else " · " + Formatter.formatShortFileSize(context, file.length()),
                        Modifier.padding(vertical = 6.dp))
                }
            }
        }
    }
}

/**
 * The dialog's confirm: closes it, deletes the cached copies of the book's chapters (the first
 * commit's FileCleanupCoroutine variant 0), drops the book's cache task, says how many were cleared
 * and rescans ([refreshCounter]).
 */
@Suppress("UNCHECKED_CAST")
class ClearCacheButton(
    private val scope: CoroutineScope, private val confirmVisible: MutableState<*>, private val chapters: MutableState<*>,
    private val message: MutableState<*>, private val refreshCounter: IntState, private val context: Context,
    private val bookId: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        TextButton({
            (confirmVisible as MutableState<Any?>).value = false
            scope.launch {
                val urls = (chapters.value as List<ChapterEntity>).map { it.uri }.distinct()
                ChapterDownloadManager.removeTask(bookId)
                val cleared = withContext(Dispatchers.IO) {
                    (FileCleanupCoroutine(urls, context, null, 0) as suspend CoroutineScope.() -> Any?).invoke(this) as Int
                }
                (message as MutableState<Any?>).value = if (cleared > 0) "已清除本书 $cleared 章缓存" else "本书没有已缓存的章节"
                refreshCounter.intValue += 1
            }
        }) { Text("清除") }
    }
}

/** `DialogButton(confirmVisible, 1)`: the dialog's 取消; `DialogButton(status, 2)`: its title, the book's title. */
@Suppress("UNCHECKED_CAST")
class DialogButton(private val state: MutableState<*>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        if (kind.toInt() == 1) TextButton({ (state as MutableState<Any?>).value = false }) { Text("取消") }
        else Text(state.value as String)
    }
}

/** The dialog's text: how many chapters and bytes the clear deletes. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ClearCacheText(private val cachedBytes: Long, private val cachedFiles: MutableState<*>, tag: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val count = (cachedFiles.value as Map<*, *>).size
        Text("清除本书已缓存的 $count 章（${Formatter.formatShortFileSize(LocalContext.current, cachedBytes)}）？")
    }
}

/** bookCacheScreen's restart: draws it again with the same values. */
@Suppress("UNUSED_PARAMETER")
class BookCacheScreenRestart(private val bookId: String, private val onBack: Action, private val changed: Int, tag: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        PageTurnUtils.bookCacheScreen(bookId, onBack, composer, ChangedFlags.update(this.changed or 1))
}

/** `DismissAction(confirmVisible, 3)`: the clear dialog's dismiss, hiding it. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ClearDialogDismiss(private val confirmVisible: MutableState<*>, kind: Byte) : Function0<Unit> {
    override fun invoke() {
        (confirmVisible as MutableState<Any?>).value = false
    }
}
