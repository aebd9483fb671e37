/*
 * Caches whole books chapter by chapter in the background. enqueue puts a DownloadTask in a
 * StateFlow queue and launches BookCacheTask, keeping its Job per bookId. downloadChapters walks
 * the chapters, skips those already on disk, fetches the rest and writes progress through
 * updateTask. cancel keeps the entry as PAUSED, while removeTask drops it. The job map changes
 * only inside @Synchronized methods.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import unnamed.QueuedChapter as ChapterRef

object ChapterDownloadManager {

    /**
     * limitedParallelism(1) lets only one coroutine of this scope run at a time; SupervisorJob
     * keeps one failed job from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    val jobs = hashMapOf<String, Job>()

    private val _queue = MutableStateFlow<List<DownloadTask>>(emptyList())
    /** The chapter-cache tasks, one a book, in the order they were queued (the book screens collect it). */
    val queueState: StateFlow<List<DownloadTask>> = _queue

    /** The cached copy of chapter [url] (Java callers: FileCleanupCoroutine, CacheUsageLoader, statically). */
    @JvmStatic
    fun findCachedFile(context: Context, url: String): File? {
        if (!RemoteLibraries.isRemoteUrl(url)) return null
        // Takes the text after the last slash, or the whole url if there is none; a url ending in
        // a slash gives an empty name and returns null.
        val fileName = url.substringAfterLast('/', url)
        if (fileName.isEmpty()) return null
        
        // 优先检查章节缓存目录
        val chapterFile = File(context.filesDir, "cached_chapters").findLatestFile(fileName)
        // Empty files count as missing; the chapter cache under filesDir is checked before
        // remote_books under cacheDir.
        if (chapterFile != null && chapterFile.length() > 0) return chapterFile
        
        // 检查远程书籍缓存目录
        val remoteFile = File(context.cacheDir, "remote_books").findLatestFile(fileName)
        if (remoteFile != null && remoteFile.length() > 0) return remoteFile
        
        return null
    }

    private fun updateTask(bookId: String, transform: (DownloadTask) -> DownloadTask) {
        _queue.update { list -> list.map { task -> if (task.bookId == bookId) transform(task) else task } }
    }

    fun replaceTask(new: DownloadTask) {
        // Drops any task with the same bookId and appends the new one, so a re-queued book moves
        // to the end.
        _queue.update { list ->
            list
                .filter { it.bookId != new.bookId }
                .plus(new)
        }
    }

    /** 后台批量下载书籍的所有章节到缓存 */
    @Synchronized
    fun enqueue(context: Context, bookId: String, title: String, chapters: List<ChapterRef>) {
        // A book whose job is still in the map is ignored, as is an empty chapter list.
        if (chapters.isEmpty() || jobs.containsKey(bookId)) return
        val appContext = context.applicationContext
        replaceTask(DownloadTask(
            bookId,
            title,
            chapters,
            0,
            -1,
            0L,
            0L,
            DownloadState2.QUEUED,
            null,
        ))
        jobs[bookId] = scope.launch(block = BookCacheTask(appContext, bookId, null, 0))
    }

    @Synchronized
    fun removeTask(bookId: String) {
        jobs.remove(bookId)?.cancel()
        _queue.update { list -> list.filter { it.bookId != bookId } }
    }

    /** 取消指定书籍的下载 */
    @Synchronized
    fun cancel(bookId: String) {
        jobs.remove(bookId)?.cancel()
        updateTask(bookId) {
            it.copy(
                status = DownloadState2.PAUSED,
            )
        }
    }

    suspend fun downloadChapters(context: Context, bookId: String) {
        // Reads one snapshot of the task, so its chapter list is fixed for this run.
        val task = _queue.value.firstOrNull { it.bookId == bookId } ?: return
        var done = 0
        var index = 0
        try {
            while (index < task.chapters.size) {
                val ref = task.chapters[index]
                // For example, with three chapters and only the second cached: 0 is fetched (done
                // 1, index 1), 1 is skipped (2, 2), 2 is fetched (3, 3), and then the status is
                // DONE.
                if (findCachedFile(context, ref.url) != null) {
                    done++
                    index++
                    updateTask(bookId) { it.copy(doneCount = done, currentIndex = index) }
                    continue
                }
                updateTask(bookId) { it.copy(currentIndex = index, doneCount = done, status = DownloadState2.RUNNING) }
                ChapterFetcher.fetch(context, ref.url) { downloaded: Long, total: Long ->
                    updateTask(bookId) { it.copy(currentIndex = index, progressBytes = downloaded, progressTotal = total) }
                }
                done++
                index++
                updateTask(bookId) { it.copy(doneCount = done, currentIndex = index) }
            }
            updateTask(bookId) { it.copy(status = DownloadState2.DONE) }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the coroutine without the catch below marking the
            // task FAILED.
            throw e
        } catch (e: Throwable) {
            updateTask(bookId) { it.copy(currentIndex = index, status = DownloadState2.FAILED, error = e.message) }
        }
    }
}
