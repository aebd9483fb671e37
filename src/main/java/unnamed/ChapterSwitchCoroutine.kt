/*
 * Switches the reader to another chapter. It takes the chapter's document from a cache, or opens
 * it on the IO dispatcher with a password taken from state or shared preferences. It can detect
 * webtoon layout, prepares a page reader and picks the page to open at, then writes the result
 * into the many Compose state holders passed in. Next it seeds the renderer with a preview bitmap,
 * stores that bitmap in the renderer's page cache and starts preloading adjacent chapters. Finally
 * it closes the outgoing reader and document and saves the chapter position. Every path except
 * cancellation clears loadingState and switchingState, so the caller never stays stuck in a
 * switching state after an error.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BookReaderSettings
import unnamed.BoundaryEntry as ChapterCandidate
import unnamed.ChapterErrorCard as LoadError
import unnamed.ChapterList as ChapterListSelection
import unnamed.NoPasswordError as PasswordRequired
import unnamed.OnlineRequest as ChapteredLoadRequest
import unnamed.PageInfo2 as BookInfo
import unnamed.OpenFailedError as Unreadable
import unnamed.PageSource
import unnamed.ReaderException
import unnamed.ReaderPrefs
import unnamed.SpreadRenderer as SplitPageDocument
import unnamed.WrongPasswordError as WrongPassword

/**
 * Bundles every value and state holder one chapter switch reads or writes. The descriptor, both
 * capture flags and startTimeMillis are fixed per instance, so each instance describes a single
 * switch.
 */
class ChapterSwitchCoroutine(
    val pageCacheRepo: ReadingSettings,
    val descriptor: ChapterDescriptor,
    val context: Context,
    val documentState: MutableState<PageSource?>,
    val secondCapture: Boolean,
    val firstCapture: Boolean,
    val database: AppDatabase,
    val pageOffsets: MutableMap<Int, ChapterCandidate>,
    val pageView: View,
    val startTimeMillis: Long,
    val recomposeCounts: IntArray,
    val readerSource: LoadRequest,
    val passwordState: MutableState<String?>,
    val passwordKeyState: MutableState<String?>,
    val loadProgressState: MutableState<Any?>,
    val currentDocumentState: MutableState<PageSource?>,
    val optionsState: MutableState<ReaderPrefs>,
    val detectResultState: MutableState<BookReaderSettings?>,
    val detectedFlagState: MutableState<Boolean>,
    val formatFlagState: MutableState<Boolean>,
    val revisionState: MutableIntState,
    val viewportState: MutableState<Viewport?>,
    val useDecodeCache: Boolean,
    val pageRecords: MutableState<Any?>,
    val resumeState: MutableState<Any?>,
    val chapterRequest: MutableState<Any?>,
    val entryPageRecord: MutableState<Any?>,
    val loadingState: MutableState<Boolean>,
    val titleState: MutableState<String?>,
    val bookState: MutableState<BookInfo?>,
    val savedPageState: MutableState<Int?>,
    val readerState: MutableState<PageSource?>,
    val chapterListState: MutableState<ChapterListSelection?>,
    val currentPageState: MutableIntState,
    val pageCountState: MutableIntState,
    val rendererState: MutableState<PageRenderer?>,
    val preloader: ChapterPreloader,
    val scope: CoroutineScope,
    val config: PageConfig,
    val cachedPage: MutableState<Any?>,
    val pageBitmap: MutableState<Any?>,
    val pageSource: MutableState<Any?>,
    val switchingState: MutableState<Boolean>,
    val wrongPasswordState: MutableState<Boolean>,
    val passwordPromptState: MutableState<Boolean>,
    val errorState: MutableState<LoadError?>
) {
    /** switchChapter's call (`with(coroutine) { invoke() }`). */
    suspend operator fun invoke() = run()

    // Steps run in a fixed order: obtain the document, prepare the reader, choose the target page,
    // publish state, seed the renderer, then release the old objects. Releasing comes last so the
    // old reader is never closed while it is still installed.
    suspend fun run() {
        val chapterIdx = descriptor.index
        val chapterTitle = descriptor.title
        val source = descriptor.request
        try {
            // A cache hit for this chapter index skips the password lookup and the open call
            // entirely.
            var document = pageCacheRepo.get(chapterIdx)
            if (document == null) {
                // The password comes from passwordState first. If that is null, it falls back to
                // the value stored under passwordKeyState in the "book_passwords" preferences, and
                // stays null when there is neither.
                var pwd = passwordState.value
                if (pwd == null) {
                    val key = passwordKeyState.value
                    pwd = if (key != null) {
                        context.getSharedPreferences("book_passwords", 0).getString(key, null)
                    } else {
                        null
                    }
                }
                val password = pwd
                // The progress callback writes loadProgressState, which is reset to null once the
                // reader is prepared or when loading fails.
                document = withContext(Dispatchers.IO) {
                    openDocument(source as LoadRequest, context, password, { loadProgressState.value = it }, null, false)
                }
            }
            // Captured before currentDocumentState is overwritten, so this document can be closed
            // at the end if it is a different object.
            val previousDocument = currentDocumentState.value
            // Detection runs only when the option is on and no direction is known yet. A null
            // document counts as not webtoon, and documentState is only updated when detection
            // ran.
            if (optionsState.value.webtoonDetect) {
                val detected = detectResultState.value
                val text = detected?.direction
                if (text == null) {
                    val target = detectedFlagState
                    val flag: Boolean = withContext(Dispatchers.IO) {
                        PageBoundaryRenderer.detectWebtoon(readerSource, context, document ?: return@withContext false)
                    }
                    target.value = flag
                    documentState.value = document
                }
            }
            currentDocumentState.value = document
            formatFlagState.value = FormatRules.check(formatOf(source))
            revisionState.intValue++
            val viewport = viewportState.value
            // The viewport is reset for the new chapter; a null viewport stays null.
            viewportState.value = if (viewport != null) Viewport.reset(viewport) else null
            val reader: PageSource = withContext(Dispatchers.IO) {
                prepareReader(
                    document, context, useDecodeCache, optionsState, detectResultState, detectedFlagState,
                    pageRecords, resumeState, chapterRequest, entryPageRecord, formatFlagState
                )
            }
            loadProgressState.value = null
            // A failing page count falls back to an empty document
            val pageCount = runCatching { reader.pageCount() }.getOrDefault(0)
            // secondCapture opens at the last page, otherwise at the first. With 12 pages that is
            // 11; with 0 pages the coerce keeps it at 0.
            var targetPage = if (secondCapture) (pageCount - 1).coerceAtLeast(0) else 0
            // The saved position is used only on a firstCapture that is not also a secondCapture.
            // The record is picked by chapterIndex from the book's records and converted from
            // source to split page numbering when the reader splits pages. It is then clamped, so
            // a saved page 30 in a 20-page chapter opens at 19.
            if (firstCapture && !secondCapture) {
                val savedBook = source.bookInfo()
                if (savedBook != null) {
                    val records = database.repoDao().getByBook(savedBook.bookId.orEmpty())
                    val record = records.getOrNull(savedBook.chapterIndex)
                    val savedPage = record?.currentPage ?: 0
                    val splitDocument = reader as? SplitPageDocument
                    targetPage = (splitDocument?.fromSourcePage(savedPage) ?: savedPage)
                        .coerceIn(0, (pageCount - 1).coerceAtLeast(0))
                }
            }
            // Progress saving is fire-and-forget and is not awaited. Both saves here use source
            // page numbers, converted back from the split numbering when needed.
            loadingState.value = true
            val book = source.bookInfo()
            titleState.value = chapterTitle
            if (book != null) {
                bookState.value = book
                savedPageState.value = targetPage
                val splitDocument = reader as? SplitPageDocument
                var sourcePage = targetPage
                if (splitDocument != null) {
                    sourcePage = splitDocument.toSourcePage(sourcePage)
                }
                val savedPage = sourcePage
                BackgroundTasks.launch {
                    saveReadingProgress(database, book, savedPage, reader, pageCount)
                }
            }
            // The previous reader is kept so it can be closed after the new one has been
            // installed.
            val oldReader = readerState.value
            readerState.value = reader
            val chapterList = chapterListState.value
            // The selection is rebuilt with the new index only when that index is within the
            // chapter list. With 5 chapters, index 5 gives null, which clears chapterListState.
            val selection = if (chapterList != null) {
                val chapters = chapterList.chapters
                if (chapterIdx >= 0 && chapterIdx < chapters.size) {
                    ChapterListSelection(chapterList.book, chapters, chapterIdx)
                } else {
                    null
                }
            } else {
                null
            }
            chapterListState.value = selection
            currentPageState.intValue = targetPage
            val entry = pageOffsets[chapterIdx]
            // A preloaded entry is only usable when it was rendered for the page we open at
            val hitEntry = if (entry != null && entry.page == targetPage) entry else null
            var bitmap: Bitmap? = hitEntry?.bitmap
            if (bitmap == null) {
                // The preview is rendered at the view's size, floored at 1x1, so a view that has
                // not been laid out yet still gets valid dimensions.
                val width = pageView.width.coerceAtLeast(1)
                val height = pageView.height.coerceAtLeast(1)
                bitmap = withContext(Dispatchers.IO) {
                    reader.renderPreview(targetPage, width, height)
                }
            }
            val hasEntry = entry != null
            val hit = hitEntry != null
            // True when the bitmap was rendered here instead of coming from a matching preloaded
            // entry.
            val predecoded = bitmap != null && hitEntry == null
            val entryInfo = if (entry != null) {
                " entryPage=" + entry.page + " wantPage=" + targetPage + " entryFwd=" + entry.forward
            } else {
                ""
            }
            Log.i(
                "ReaderPerf",
                "CHAPTER seed target=" + chapterIdx + " entry=" + hasEntry + " hit=" + hit +
                    " predecoded=" + predecoded + entryInfo
            )
            // Keep the first and last page of the outgoing document cached
            val keepPages: Map<String, Set<Int>> = if (oldReader == null) {
                emptyMap()
            } else {
                // pageCountState still holds the old document's count here, so the kept pages
                // belong to the outgoing reader's id. For example, count 10 keeps {0, 9}, count 1
                // keeps {0} and count 0 keeps nothing.
                val id = oldReader.id
                val count = pageCountState.intValue
                val pages: Set<Int> = when {
                    count <= 0 -> emptySet()
                    count == 1 -> setOf(0)
                    else -> setOf(0, count - 1)
                }
                mapOf(id to pages)
            }
            // The preview bitmap seeds the first frame. When no renderer is set, both this call
            // and the jump are skipped.
            rendererState.value?.open(
                reader,
                pageView.width.coerceAtLeast(1),
                pageView.height.coerceAtLeast(1),
                bitmap,
                targetPage,
                keepPages
            )
            // The jump comes after open, so it targets the new document.
            rendererState.value?.goToPage(targetPage)
            // Runs after chapterListState holds the new selection, so the adjacent entries are
            // rearmed around the new index.
            PageBoundaryRenderer.rearmAdjacent(pageOffsets, chapterListState, rendererState)
            if (bitmap != null) {
                val rendererView = rendererState.value
                if (rendererView != null) {
                    val id = reader.id
                    val cache = rendererView.pageCache
                    if (cache != null) {
                        // Keyed by both page and reader id, so the bitmap cannot be mistaken for
                        // the same page number of another document.
                        cache.bitmaps.put(targetPage, id, bitmap)
                    }
                }
            }
            // Preloading starts only after the new reader and renderer are in place.
            preloadAdjacentChapters(
                preloader, scope, readerState, rendererState, context, pageCountState, optionsState,
                detectResultState, detectedFlagState, config, cachedPage, pageBitmap, pageSource, useDecodeCache
            )
            Log.i(
                "ReaderPerf",
                "CHAPTER switch done target=" + chapterIdx + " pages=" + pageCount + " in " +
                    (SystemClock.uptimeMillis() - startTimeMillis) + "ms recompose=" + recomposeCounts[0]
            )
            oldReader?.close()
            // The previous document is closed only when it is neither the new document nor the old
            // reader. This keeps the new document open and avoids closing the same object twice.
            if (previousDocument != null && previousDocument !== document && previousDocument !== oldReader) {
                previousDocument.close()
            }
            loadingState.value = false
            // Only chaptered requests persist a chapter position, stored in source page numbers.
            if (readerSource is ChapteredLoadRequest) {
                val splitDocument = reader as? SplitPageDocument
                saveChapterPosition(
                    readerSource, database, chapterIdx, chapterTitle,
                    if (splitDocument != null) splitDocument.toSourcePage(targetPage) else targetPage
                )
            }
            switchingState.value = false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops without showing an error card or
            // changing state.
            throw e
        } catch (e: ReaderException) {
            val error = e.error
            // Errors other than a missing or wrong password end the switch with an error card. The
            // card records whether the cause was an unreadable file, and the message falls back to
            // the fixed text when the exception has none.
            if (error != PasswordRequired && error != WrongPassword) {
                loadingState.value = false
                switchingState.value = false
                loadProgressState.value = null
                val message = e.message ?: "\u672a\u77e5\u9519\u8bef"
                errorState.value = LoadError(descriptor, secondCapture, message, error == Unreadable)
                return
            }
            // A stored password that failed is removed from preferences, so the next attempt does
            // not reuse it.
            if (error == WrongPassword) {
                // Forget a stored password that no longer opens the book
                if (passwordKeyState.value != null) {
                    val key = passwordKeyState.value!!
                    context.getSharedPreferences("book_passwords", 0).edit().remove(key).apply()
                }
            }
            loadingState.value = false
            switchingState.value = false
            loadProgressState.value = null
            // Both password errors open the prompt; this flag tells the prompt whether the last
            // password was rejected.
            wrongPasswordState.value = error == WrongPassword
            passwordPromptState.value = true
        } catch (e: Exception) {
            // Any other exception also clears the loading flags and shows an error card for this
            // descriptor.
            loadingState.value = false
            switchingState.value = false
            loadProgressState.value = null
            val unreadable = e is ReaderException && e.error == Unreadable
            val message = e.message ?: "\u672a\u77e5\u9519\u8bef"
            errorState.value = LoadError(descriptor, secondCapture, message, unreadable)
        }
    }
}
