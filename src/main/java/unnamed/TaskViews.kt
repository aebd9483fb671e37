package unnamed

/*
 * Kotlin views of the first commit's Task (one book of BookCacheManager's render queue; SrCacheTask,
 * written earlier, was the same record and is joined into it): its raw chapter list and chapter
 * filter typed, and the data-class copy its Kotlin callers use, handed on to Task.copy (mask 0:
 * every argument is taken).
 */

/** The progress of the chapters rendered so far. */
@Suppress("UNCHECKED_CAST")
val Task.chapterItems: List<ChapterItem> get() = chapters as List<ChapterItem>

/** The chosen chapter indexes (empty: all of them). */
@Suppress("UNCHECKED_CAST")
val Task.chapterIds: Set<Int> get() = chapterFilter as Set<Int>

fun Task.copy(
    status: DownloadState2 = this.status, chapters: List<ChapterItem> = chapterItems, error: String? = this.error,
    chapterFilter: Set<Int> = chapterIds,
): Task = Task.copy(this, status, ArrayList(chapters), error, chapterFilter, 0)
