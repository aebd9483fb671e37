package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reader top bar's overflow menu (更多, BookmarkToolbar's DropdownMenu content; its own class did
 * not survive), with the 45 values the bar hands it in the bar's order. Written so far: its 自动播放
 * item (the label is ComposeSlotRenderer kind 12), which closes the menu and switches auto-play,
 * the Boolean state in the [menuState] slot (guess: the first state after the menu's own
 * expanded flag that none of the bar's other actions takes), and above it 设置漫画封面 / 设置章节封面
 * (kinds 10 / 24; the chapter item while the book has a chapter list, which the bar hands on in
 * its pageState slot, with the page cache in favoriteState and the page in flagState: guesses), below
 * it 缓存整章 or 清除本章缓存 for a remote chapter (kinds 13 / 14) and 添加笔记 (kind 15: the
 * bookmark sheet), and last ZIP 读取诊断 (kind 16) while the open document, which the bar hands
 * on in its countState slot, is a zip: it sets the sizeState slot, on which the reader screen shows
 * ZipDiagnosticsDialog (slots: guesses), and 拼页调整 (kind 11), which sets the viewState slot, on
 * which the reader screen shows the spread adjust panel (SpreadAdjustPanel).
 */
class ReaderMenuContent(
    private val repository: CoroutineScope,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") label: Any?,
    private val database: AppDatabase,
    @Suppress("UNUSED_PARAMETER") highlighted: Any?,
    private val book: ReaderSettings,
    @Suppress("UNUSED_PARAMETER") shape: Any?,
    @Suppress("UNUSED_PARAMETER") navigator: Any?,
    @Suppress("UNUSED_PARAMETER") enabled: Any?,
    private val bookmarked: Boolean,
    @Suppress("UNUSED_PARAMETER") expanded: Any?,
    @Suppress("UNUSED_PARAMETER") visible: Any?,
    private val loadingState: MutableState<Any?>,
    private val menuExpandedState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") reviewState: Any?,
    private val menuState: MutableState<Any?>,
    private val flagState: IntState,
    @Suppress("UNUSED_PARAMETER") sortState: Any?,
    private val favoriteState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") filterState: Any?,
    @Suppress("UNUSED_PARAMETER") tagState: Any?,
    @Suppress("UNUSED_PARAMETER") searchState: Any?,
    @Suppress("UNUSED_PARAMETER") sortOrderState: Any?,
    private val spreadAdjustState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") scrollPosState: Any?,
    @Suppress("UNUSED_PARAMETER") offsetState: Any?,
    @Suppress("UNUSED_PARAMETER") progressState: Any?,
    private val pageState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") limitState: Any?,
    @Suppress("UNUSED_PARAMETER") countFlag: Any?,
    @Suppress("UNUSED_PARAMETER") indexState: Any?,
    @Suppress("UNUSED_PARAMETER") anchorState: Any?,
    @Suppress("UNUSED_PARAMETER") listState: Any?,
    private val diagnosticsState: MutableState<Any?>,
    private val documentState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") pendingState: Any?,
    @Suppress("UNUSED_PARAMETER") errorState: Any?,
    private val pressState: MutableState<Any?>,
    private val hoverState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") titleFontState: Any?,
    @Suppress("UNUSED_PARAMETER") lockState: Any?,
    @Suppress("UNUSED_PARAMETER") themeState: Any?,
    @Suppress("UNUSED_PARAMETER") widthState: Any?,
    @Suppress("UNUSED_PARAMETER") heightState: Any?,
    @Suppress("UNUSED_PARAMETER") paddingState: Any?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        DropdownMenuItem(
            text = { ComposeSlotRenderer(10).invoke(currentComposer, 0) },
            onClick = { setCover(true) },
        )
        if ((pageState.value as ChapterList?) != null) {
            DropdownMenuItem(
                text = { ComposeSlotRenderer(24).invoke(currentComposer, 0) },
                onClick = { setCover(false) },
            )
        }
        // 拼页调整: the reader screen shows the spread adjust panel (SpreadAdjustPanel, the first
        // commit's PageFlipContent) while [spreadAdjustState] is set (the bar's viewState slot: a guess).
        DropdownMenuItem(
            text = { ComposeSlotRenderer(11).invoke(currentComposer, 0) },
            onClick = {
                menuExpandedState.value = false
                spreadAdjustState.value = true
            },
        )
        DropdownMenuItem(
            text = { ComposeSlotRenderer(12).invoke(currentComposer, 0) },
            onClick = {
                menuExpandedState.value = false
                menuState.value = menuState.value != true
            },
        )
        // 缓存整章 / 清除本章缓存: the chapter being read, or a one-file book, from a remote library is
        // queued whole for the offline chapter cache (ChapterDownloadManager); once a copy is kept, the
        // item deletes it instead (FileCleanupCoroutine variant 0).
        val chapter = (pageState.value as ChapterList?)?.current
        // A library's one-file book opens as its one chapter, an ArchiveEntryRequest on the file.
        val url = chapter?.uri ?: (book as? UriRequest)?.uri?.toString() ?: (book as? ArchiveEntryRequest)?.uri?.toString()
        if (url != null && RemoteLibraries.isRemoteUrl(url)) {
            if (ChapterDownloadManager.findCachedFile(context, url) == null) {
                DropdownMenuItem(
                    text = { ComposeSlotRenderer(13).invoke(currentComposer, 0) },
                    onClick = {
                        menuExpandedState.value = false
                        ChapterDownloadManager.enqueue(
                            context, (loadingState.value as PageInfo2?)?.bookId ?: url, book.title,
                            listOf(QueuedChapter(url, chapter?.index ?: 0, chapter?.title ?: book.title)),
                        )
                    },
                )
            } else {
                DropdownMenuItem(
                    text = { ComposeSlotRenderer(14).invoke(currentComposer, 0) },
                    onClick = {
                        menuExpandedState.value = false
                        @Suppress("UNCHECKED_CAST")
                        repository.launch(Dispatchers.IO, block = FileCleanupCoroutine(listOf(url), context, null, 0) as suspend CoroutineScope.() -> Unit)
                    },
                )
            }
        }
        // 添加笔记: the bookmark sheet, as a long press on the bar's bookmark button opens it (BookmarkAction,
        // the trial's 10 bookmarks; pressState holds the count, hoverState the sheet's request).
        DropdownMenuItem(
            text = { ComposeSlotRenderer(15).invoke(currentComposer, 0) },
            onClick = {
                menuExpandedState.value = false
                BookmarkAction(bookmarked, context, pressState, hoverState).invoke()
            },
        )
        // ZIP 读取诊断: a book read from a zip (local or remote) gets the zip timing report's
        // dialog, which the reader screen shows while [diagnosticsState] is set (ZipDiagnosticsDialog).
        if (documentState.value is ZipPageSource) {
            DropdownMenuItem(
                text = { ComposeSlotRenderer(16).invoke(currentComposer, 0) },
                onClick = {
                    menuExpandedState.value = false
                    diagnosticsState.value = true
                },
            )
        }
    }

    /**
     * 设置漫画封面 ([asBook]) / 设置章节封面: closes the menu and saves the shown page, from the bar's
     * page cache, as the book's cover or the current chapter's (ThemeAndCoverUpdater.saveCover).
     * A loose file (no book id) or a page not decoded yet saves nothing.
     */
    private fun setCover(asBook: Boolean) {
        menuExpandedState.value = false
        val bookId = (loadingState.value as PageInfo2?)?.bookId ?: return
        val page = (favoriteState.value as? PageBitmapCache)?.getCachedBitmap(flagState.intValue) ?: return
        val chapter = if (asBook) null else (pageState.value as ChapterList?)?.current
        repository.launch(Dispatchers.IO) { ThemeAndCoverUpdater.saveCover(context, asBook, bookId, page, database, chapter) }
    }
}
