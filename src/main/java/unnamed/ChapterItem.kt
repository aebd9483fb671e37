package unnamed

/**
 * One chapter of a background page task: its [title], its [index] in the book, the number of
 * pages it has ([total], 0 while not analysed yet) and how many of them are [done]. A chapter is
 * complete when [total] is positive and [done] has reached it.
 */
data class ChapterItem(
    @JvmField val title: String,
    @JvmField val index: Int,
    @JvmField val total: Int,
    @JvmField val done: Int,
) {
    companion object {
        /** The same chapter with [done] pages finished (ValueMapper restarts a chapter at 0). */
        @JvmStatic
        fun withIndex(item: ChapterItem, done: Int): ChapterItem = item.copy(done = done)
    }
}
