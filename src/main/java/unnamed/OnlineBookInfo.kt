package unnamed

/**
 * An online book as its info page shows it. [updateMark] set means the source has news (the badge
 * shows); [sourceMark] set means the book is already loaded; [lastReadTime] 0 means never read.
 */
data class OnlineBookInfo(
    @JvmField val title: String?,
    @JvmField val author: String?,
    @JvmField val dynasty: String?,
    @JvmField val coverUrl: String?,
    @JvmField val updateMark: String?,
    @JvmField val sourceMark: String?,
    @JvmField val lastReadTime: Long,
    @JvmField val progress: Float,
    @JvmField val chapterCount: Int,
)
