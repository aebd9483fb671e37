package unnamed

import unnamed.DownloadState2 as TaskStatus
import unnamed.SrCacheTask as Task

import android.content.Context
import android.graphics.Bitmap
import android.os.StatFs
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * 缓存任务队列。续传 = 扫描磁盘缓存，跳过已有译文。
 */
object BookCacheManager {
    /**
     * One daemon thread runs the worker and the cache clears. Downloads therefore run one at a
     * time and never keep the process alive.
     */
    val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable).apply { isDaemon = true }
    }.asCoroutineDispatcher())
    val tasksState = MutableStateFlow<List<Task>>(emptyList())
    val workerStarted = AtomicBoolean(false)
    @Volatile var appContext: Context? = null

    fun removeTask(bookId: String) { tasksState.value = tasksState.value.filter { it.bookId != bookId } }

    /** 暂停检查回调，由外部注入；返回 true 时下载等待 */
    @Volatile private var pauseCheck: () -> Boolean = { false }
    fun setPauseCheck(check: () -> Boolean) { pauseCheck = check }

    fun restartTask(context: Context, bookId: String, filter: Set<Int>) {
        updateTask(bookId) { it.copy(status = TaskStatus.QUEUED, error = null, chapters = emptyList(), chapterFilter = filter) }
        scope.launch { CacheStore.clearCache(context, bookId) }
    }

    fun cancelTask(context: Context, bookId: String) {
        // 从列表移除任务，后台清理缓存
        removeTask(bookId)
        scope.launch { CacheStore.clearCache(context, bookId) }
    }

    fun updateCachedCount(queue: SrManifest, chapterIndex: Int, count: Int): SrManifest {
        val updated = queue.chapters.map {
            if (it.index != chapterIndex) return@map it
            // done never exceeds a positive cap: cap 20 with count 25 gives 20.
            it.copy(done = if (it.cap > 0) count.coerceAtMost(it.cap) else count)
        }
        return queue.copy(chapters = updated)
    }

    suspend fun prepareStorage(context: Context, bookId: String) {
        withContext(Dispatchers.IO) {
            val stat = android.os.StatFs(context.filesDir.absolutePath)
            if (stat.availableBytes < 256 * 1024 * 1024) {
                throw ApiException("磁盘剩余空间不足（约 ${stat.availableBytes / (1024 * 1024)} MB）")
            }
        }
    }

    // ---- 工具 ----

    fun isRunning(bookId: String): Boolean = findTask(bookId)?.status == TaskStatus.RUNNING

    fun findTask(bookId: String): Task? = tasksState.value.firstOrNull { it.bookId == bookId }

    fun resolveSelection(bookId: String, task: Task): Set<Int> = findTask(bookId)?.chapterFilter ?: task.chapterFilter

    fun updateTask(bookId: String, updater: (Task) -> Task) {
        tasksState.value = tasksState.value.map { if (it.bookId == bookId) updater(it) else it }
    }

    /**
     * Only fully cached chapters qualify (cap > 0 and done ≥ cap). An empty selection means all of
     * them.
     */
    fun selectPages(queue: SrManifest, selectedChapters: Set<Int>): List<SrChapter> =
        queue.chapters
            .filter { it.cap > 0 && it.done >= it.cap }
            .filter { selectedChapters.isEmpty() || it.index in selectedChapters }
            .sortedBy { it.index }

    fun formatMaxSize(width: Int): String {
        val w = if (width <= 0) 2048 else width.coerceAtMost(2048)
        return w.toString()
    }

    fun sanitizeFileName(name: String): String {
        val invalid = Pattern.compile("[\\\\/:*?\"<>|]")
        // Replaces reserved path characters, trims, and keeps at most 40 characters. An empty
        // result falls back to a default name.
        return invalid.matcher(name).replaceAll("_").trim().take(40).ifEmpty { "未命名" }
    }
}
