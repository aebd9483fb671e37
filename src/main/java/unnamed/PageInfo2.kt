package unnamed

import unnamed.AnyMutableState as MutableState

/**
 * Where a reader session stands in the library: the book's id (the `books` row) and the index of
 * the chapter it opened. Requests that open a library book carry one as their key; an online
 * chapter or a loose file has none.
 */
data class PageInfo2(
    @JvmField val bookId: String?,
    @JvmField val chapterIndex: Int,
)

/** A request that opens a book of the library, with its key (null when opened as a loose file). */
interface KeyedRequest : ReaderSettings {
    val key: PageInfo2?
}

/** The library book and chapter this request opens; null for online chapters and loose files. */
fun ReaderSettings.bookInfo(): PageInfo2? = (this as? KeyedRequest)?.key

/**
 * The page of the book that the reader's displayed page [page] shows, as bookmarks and progress
 * store it. [sourceState] holds the open page source: only a source that splits or pairs pages
 * (the reader's SpreadRenderer) numbers its pages otherwise.
 */
fun logicalPageIndex(sourceState: MutableState, page: Int): Int = (sourceState.value as? SpreadRenderer)?.spreadIndex(page) ?: page
