/*
 * Runs once a document lands in the reader: it chooses the start page, records the book or chapter
 * in the database, moves the view and page tracker, then starts chapter navigation. The start page
 * comes from online history, the library book row or saved chapter progress. A one-time jump
 * target can override it, index-mapped sources then remap it, and a pending switch jump beats the
 * result. After the position is settled, it queues a progress save and, unless this is a preview,
 * checks that the stored cover path matches a cover file. If none is found, a rebuild is started
 * instead.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ZipPageSource as ZipSource

/**
 * Restores the reading position once a document has loaded, records the opened book and
 * refreshes its cover.
 */
class OpenDocumentContinuation(
    private val database: AppDatabase,
    private val online: Boolean,
    private val item: ChapterRequest,
    private val previewOnly: Boolean,
    private val jumpTarget: ChapterPosition?,
    private val pageController: ReaderFocusController,
    private val context: Context,
    private val scope: CoroutineScope,
    private val documentState: MutableState<PageSource?>,
    private val pendingDocument: MutableState<PageSource?>,
    private val viewState: MutableState<PageRenderer?>,
    private val pageTracker: MutableIntState,
    private val pagination: MutableIntState,
    private val savedPosition: MutableState<ChapterRow?>,
    private val jumpApplied: MutableState<Boolean>,
    private val switchJump: MutableState<Int?>,
    private val restoreDone: MutableState<Boolean>,
    private val chapterLayout: MutableState<androidx.compose.ui.unit.IntSize>,
    private val displayState: MutableState<ChapterRenderModel?>,
    private val zoomState: MutableState<Boolean>,
    private val scrollState: MutableState<Boolean>,
    private val pageMode: Config.PageMode,
    private val selectionState: MutableState<TextSelection?>,
    private val highlightState: MutableState<List<TextHighlight>?>,
    private val chapterIndex: MutableState<Int>,
    private val animated: Boolean,
    private val readerOptions: ReaderOptions,
) {

    suspend fun run() {
        val doc = documentState.value ?: return
        // A document that matches the pending marker only clears the marker and returns, leaving
        // the page and tracker untouched; a later call with the same document goes through the
        // full restore.
        if (pendingDocument.value === doc) {
            pendingDocument.value = null
            val view = viewState.value
            Log.i(
                "PairShift",
                "document-land skip rewrap page=${view?.currentPageIndex()} state=${pageTracker.intValue}",
            )
            return
        }
        // The page count is stored first because the range checks and resolveIndex calls below
        // read it from pagination.
        val total = doc.pageCount()
        pagination.intValue = total
        val startTime = System.currentTimeMillis()
        var initial = 0
        val saved = savedPosition.value
        // With no saved chapter row, an offline preview keeps initial at 0 and writes nothing.
        if (saved == null) {
            if (online) {
                val o = item as? OnlineRequest
                if (o != null) {
                    val row = database.repoDao().findOnlineHistory(o.key)
                    // The stored page only applies while the online book still has the same page count.
                    if (row != null && row.pageCount == o.pageCount) initial = row.lastPage
                }
            } else if (!previewOnly) {
                // The existing row is read before saving, so fields such as addedAt, sortOrder,
                // coverPath, isFavorite and category carry over; on a first open, addedAt and
                // lastOpenedAt both get startTime.
                val bookDao = database.bookDao()
                val existing = bookDao.findBook(BookKeys.keyOf(item))
                // The concrete source type decides the format; only a source matching none of
                // these falls back to the kind of request.
                val format =
                    when (doc) {
                        is PdfSource -> "PDF"
                        is ZipSource -> "ZIP"
                        is RarSource -> "RAR"
                        is EpubSource -> "EPUB"
                        is MobiSource -> "MOBI"
                        else ->
                            when (item) {
                                is DirectoryRequest -> "DIRECTORY"
                                is FileRequest -> "FILE"
                                is PdfRequest -> "PDF"
                                is ZipRequest -> "ZIP"
                                is OnlineRequest -> "ONLINE"
                            }
                    }
                bookDao.save(
                    BookInfo(
                        key = BookKeys.keyOf(item),
                        path = BookKeys.pathOf(item),
                        title = item.title,
                        format = format,
                        pageCount = ChapterNavigator.resolveIndex(doc, pagination.intValue),
                        lastPage = existing?.lastPage ?: 0,
                        progress = existing?.progress ?: 0f,
                        addedAt = existing?.addedAt ?: startTime,
                        lastOpenedAt = startTime,
                        sortOrder = existing?.sortOrder ?: 0,
                        coverPath = existing?.coverPath ?: "",
                        isFavorite = existing?.isFavorite ?: false,
                        category = existing?.category ?: "",
                    ),
                )
                initial = existing?.lastPage ?: 0
            }
        } else {
            // Progress entries are indexed by chapter, so a chapterIndex past the end of the list
            // gives page 0.
            initial = database.chapterDao().progressFor(saved.key).getOrNull(saved.chapterIndex)?.lastPage ?: 0
            database.chapterDao().updatePageCount(
                ChapterNavigator.resolveIndex(doc, pagination.intValue),
                saved.key,
                saved.chapterIndex,
            )
            database.bookDao().updateOpenTime(startTime, saved.key)
        }
        // A one-time jump target applies only to the chapter it was made for.
        val jump = jumpTarget
        if (jump != null && !jumpApplied.value) {
            // With no saved row the comparison uses -1, so the jump applies only if its
            // chapterIndex is -1; a negative page is clamped to 0, and jumpApplied stops it from
            // being reused.
            if ((savedPosition.value?.chapterIndex ?: -1) == jump.chapterIndex) {
                jumpApplied.value = true
                initial = jump.page.coerceAtLeast(0)
            }
        }
        // The switch jump is cleared as soon as it is read, so it affects only this landing.
        val resolvedJump = switchJump.value
        if (resolvedJump != null) {
            switchJump.value = null
        }
        // Index-mapped sources translate the stored page with mapPage; other sources use it
        // unchanged.
        val resume = (documentState.value as? IndexMappedSource)?.mapPage(initial) ?: initial
        // A pending switch jump in range wins over the resume page; otherwise start at the first page.
        var want = 0
        if (resolvedJump != null && resolvedJump >= 0 && resolvedJump < pagination.intValue) {
            want = resolvedJump
        } else if (1 <= resume && resume < pagination.intValue) {
            want = resume
        }
        Log.i(
            "ReaderPerf",
            "CHAPTER land switchJump=$resolvedJump resume=$resume landed=$want/${pagination.intValue}",
        )
        // These branches repeat the choice made for want; when neither applies, no scroll is
        // issued and the view stays where it is.
        if (resolvedJump != null && resolvedJump >= 0 && resolvedJump < pagination.intValue) {
            viewState.value?.scrollToPage(resolvedJump)
        } else if (1 <= resume && resume < pagination.intValue) {
            viewState.value?.scrollToPage(resume)
        }
        // Settle the tracker on the resolved page before marking the restore as done.
        pageTracker.intValue = want
        restoreDone.value = true
        // Navigation starts only after the tracker and restoreDone are set, so it sees the
        // restored position.
        ChapterNavigator.launch(
            chapterLayout,
            scope,
            documentState,
            viewState,
            context,
            pagination,
            displayState,
            zoomState,
            scrollState,
            pageMode,
            selectionState,
            highlightState,
            chapterIndex,
            animated,
        )
        pageController.setPage(want)
        val row = savedPosition.value
        // A progress save needs a saved chapter row and a non-empty document; it is queued, so
        // this method does not wait for it.
        if (row != null && pagination.intValue > 0) {
            ProgressSaver.queue.trySend {
                ProgressSaver.save(database, row, want, doc, startTime, documentState, pagination)
            }
        }
        if (previewOnly) return
        // The cover is keyed by the chapter row's key when there is one, otherwise by the book
        // key.
        val key = item.chapterRow()?.key ?: BookKeys.keyOf(item)
        val store = CoverCache(context)
        val prior = database.bookDao().findBook(key)?.coverPath
        val resolved = store.findChapterFile(key, prior)
        // When no cover file is found, a rebuild runs on the IO dispatcher in the given scope, and
        // this method returns without waiting for it.
        if (resolved == null) {
            scope.launch(Dispatchers.IO) { store.rebuildCover(readerOptions, doc, key, database, viewState) }
            return
        }
        // The database is written only when the found path differs from the stored one, for
        // example an empty stored path with a file now found.
        if (prior == resolved.path) return
        database.bookDao().update(key, resolved.path)
    }
}
