package unnamed

/**
 * ArchiveProgressLambda's task buttons (`ActionLambda(bookId, kind)` there, another lambda than
 * the shared ActionLambda): kind 2 pauses the book's render task, 3 resumes it, 4 retries a failed
 * one, 5 cancels it and clears its cache (BookCacheManager.cancelTask).
 */
class SrTaskAction(private val bookId: String, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            // A running task stops at its next page once it is no longer RUNNING (runDownload).
            2 -> BookCacheManager.updateTask(bookId) { it.copy(status = DownloadState2.PAUSED) }
            3, 4 -> {
                BookCacheManager.updateTask(bookId) { it.copy(status = DownloadState2.QUEUED, error = null) }
                BookCacheManager.startWorker()
            }
            else -> BookCacheManager.appContext?.let { BookCacheManager.cancelTask(it, bookId) } ?: BookCacheManager.removeTask(bookId)
        }
    }
}
