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

// CapturedAction kind 16 (the 续传 of ArchiveProgressLambda) names the book's two titles: the one
// the user gave it, else the title it was found under.
val BookEntity.preferredName: String get() = customTitle
val BookEntity.fallbackName: String get() = title
