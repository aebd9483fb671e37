package unnamed

import unnamed.DownloadState2 as TaskStatus

/**
 * One book in BookCacheManager's render queue (its `Task`: the name means other things in many
 * files, so BookCacheManager imports this class under that alias). [chapterFilter] is the chosen
 * chapter indexes (empty: all of them); [chapters] the progress of the chapters rendered so far.
 */
data class SrCacheTask(
    val bookId: String,
    val title: String?,
    val modelId: String,
    val cap: Int,
    val status: TaskStatus,
    val chapters: List<ChapterProgress>,
    val error: String?,
    val createdAt: Long,
    val chapterFilter: Set<Int>,
)

/** How far one chapter of an [SrCacheTask] is: [done] of its [pages] pages rendered. */
data class ChapterProgress(val index: Int, val title: String, val pages: Int, val done: Int)
