package unnamed

/** The chapters of the book being read ([book] is its key) and the position of the current one. */
data class ChapterList(
    @JvmField val book: String,
    @JvmField val chapters: List<ChapterDescriptor>,
    @JvmField val index: Int,
)
