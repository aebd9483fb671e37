package unnamed

/** The chapters of the book being read ([book] is its key) and the position of the current one. */
data class ChapterList(
    @JvmField val book: String,
    @JvmField val chapters: List<ChapterDescriptor>,
    @JvmField val index: Int,
) {
    /** The chapter being read, at [index]. */
    @JvmField val current: ChapterDescriptor = chapters[index]

    /** The chapter after the current one in the list; null at the last chapter. */
    @JvmField val next: ChapterDescriptor? = chapters.getOrNull(index + 1)

    /** The chapter before the current one in the list; null at the first chapter. */
    @JvmField val prev: ChapterDescriptor? = chapters.getOrNull(index - 1)
}
