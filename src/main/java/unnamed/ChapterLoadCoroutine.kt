/*
 * A suspending pass-through that forwards all five arguments unchanged to loadChapter and returns
 * its result.
 */
package unnamed

suspend fun ChapterLoadCoroutine(
    source: PageSource,
    pageIndex: Int,
    progress: Int,
    retry: Boolean,
    isError: Boolean,
): Any? {
    return loadChapter(
        source,
        pageIndex,
        progress,
        retry,
        isError
    )

}
