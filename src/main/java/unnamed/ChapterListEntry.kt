package unnamed

/**
 * A book card of the home lab views and the shelf (one record, guessed once as a chapter-list entry,
 * once as a shelf book and once as the request BookOpenCoroutine opens): id [key], title, flags
 * (ShelfLoader: the reading-status index), cover path (the cover cache key; the path BookOpenCoroutine
 * arms the open capture with) and [timestamp] (BookRow's latest book; 0 when unknown); how the book
 * opens: its [sourceType] (the book's format) and [uriString], and, for a book of stored chapters
 * ([hasEntries]), the chapter at [entryIndex]. The memory board (CacheUiKt, MemoryBoardContent) also
 * reads its [author], [language], a [count] (its cards' key hash), the [chapterName] it was left at and
 * when it was added ([addedMillis], the date shown when it was never read); the home shelf's cards
 * (ShelfLoaderWorker) fill only [addedMillis] yet (the book's createdAt).
 */
data class ChapterListEntry(
    @JvmField val key: String,
    @JvmField val title: String?,
    @JvmField val flags: Int,
    @JvmField val coverPath: String?,
    @JvmField val timestamp: Long = 0L,
    @JvmField val sourceType: String? = null,
    @JvmField val uriString: String? = null,
    @JvmField val entryIndex: Int = 0,
    @JvmField val hasEntries: Boolean = false,
    @JvmField val author: String? = null,
    @JvmField val language: String? = null,
    @JvmField val count: Int = 0,
    @JvmField val chapterName: String? = null,
    @JvmField val addedMillis: Long = 0L,
) {
    /*
     * The names the evidence board's strings read it by (TocColumnLambda: a book's [id] and the texts
     * two related books share): its key, title, tags, summary and subtitle (guess: the author). The
     * home cards carry no tags or summary, so only titles and authors tie books for now.
     */
    @JvmField val id: String = key
    @JvmField val tagText: String = ""
    @JvmField val description: String = ""
    @JvmField val subtitle: String = author ?: ""
}
