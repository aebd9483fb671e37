package unnamed

/**
 * The Kotlin `copy` of the chapter-cache task (ChapterDownloadManager, DownloadAction): the Java
 * [DownloadTask] keeps the shrunk build's `copy(task, ..., mask)` form, which Kotlin callers can't
 * call with named arguments. Every field left out keeps its value; bookId, title and chapters
 * always stay.
 */
fun DownloadTask.copy(
    doneCount: Int = this.doneCount,
    currentIndex: Int = this.currentIndex,
    progressBytes: Long = this.progressBytes,
    progressTotal: Long = this.progressTotal,
    status: DownloadState2 = this.status,
    error: String? = this.error,
): DownloadTask = DownloadTask(bookId, title, chapters, doneCount, currentIndex, progressBytes, progressTotal, status, error)
