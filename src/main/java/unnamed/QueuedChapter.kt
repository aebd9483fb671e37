package unnamed

/**
 * One chapter of a book queued for the offline chapter cache (ChapterDownloadManager.enqueue; the
 * book screens build it from a chapter row as `QueuedChapter(url, index, title)`). [url] is the
 * chapter's remote address (smb://, dav://, opds://, komga://); ChapterDownloadManager knew it as
 * `ChapterRef.name`.
 */
data class QueuedChapter(
    @JvmField val url: String,
    @JvmField val index: Int,
    @JvmField val title: String,
)
