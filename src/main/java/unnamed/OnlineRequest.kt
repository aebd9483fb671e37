package unnamed

/**
 * The reader's request to open one chapter of an online book: the source, the book (its key and
 * title), the chapter (URL, title, index and the headers its page requests carry), and a context
 * value that is carried unchanged to the requests of the book's other chapters.
 */
data class OnlineRequest(
    @JvmField val sourceId: Long,
    @JvmField val bookKey: String,
    @JvmField val bookTitle: String,
    @JvmField val chapterUrl: String,
    @JvmField val chapterTitle: String,
    @JvmField val chapterIndex: Int,
    @JvmField val headers: Map<String, String>,
    @JvmField val context: Any?,
) : LoadRequest
