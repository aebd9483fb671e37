/*
 * Keeps a list of per-book caching jobs and runs them one at a time on a single background worker.
 * Each job renders every page of the chosen chapters through the inference engine and saves the
 * results to disk, along with a manifest that lets a later run resume. enqueueTask, restartTask
 * and resumeTask put a QUEUED task into the list and call startWorker. The worker runs runDownload
 * on the first QUEUED task, again and again, and marks a task FAILED if it throws. runDownload
 * checks the live task status before each chapter and each page, so removing the task or moving it
 * away from RUNNING stops it at the next check. collectPageSizes estimates disk use from sampled
 * page sizes, prepareStorage checks free space, and the remaining functions are helpers over the
 * task list and the manifest.
 */
package unnamed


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
import kotlinx.coroutines.flow.update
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
     * All work launched here, including the worker loop and the background cache clears, runs on
     * one daemon thread. These coroutines therefore only interleave where one of them suspends,
     * and blocking database work is moved to Dispatchers.IO.
     */
    val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable).apply { isDaemon = true }
    }.asCoroutineDispatcher())
    /**
     * Tasks are kept in insertion order and the whole list is replaced on every change. The worker
     * always takes the first QUEUED entry, so list order decides which book runs next.
     */
    val tasksState = MutableStateFlow<List<Task>>(emptyList())
    /**
     * Stays true while a worker coroutine exists, so startWorker never launches a second one.
     */
    val workerStarted = AtomicBoolean(false)
    /**
     * Set by enqueueTask; runDownload throws if it is still null.
     */
    @Volatile var appContext: Context? = null

    /**
     * Once the task is gone, isRunning returns false, and a running download treats that as a stop
     * signal.
     */
    fun removeTask(bookId: String) { tasksState.update { tasks -> tasks.filter { it.bookId != bookId } } }

    /** 暂停检查回调，由外部注入；返回 true 时下载等待 */
    @Volatile private var pauseCheck: () -> Boolean = { false }
    fun setPauseCheck(check: () -> Boolean) { pauseCheck = check }

    fun restartTask(context: Context, bookId: String, filter: Set<Int>) {
        // Empties the progress rows and applies the new chapter filter while the task keeps its
        // place in the list. If no task with this id exists, the update changes nothing and
        // nothing gets queued.
        updateTask(bookId) { it.copy(status = DownloadState2.QUEUED, error = null, chapters = emptyList(), chapterFilter = filter) }
        // The clear runs on the worker's single thread, so it can interleave with a running
        // download only at that download's suspension points.
        scope.launch { CacheStore.clearCache(context, bookId) }
        startWorker()
    }

    fun cancelTask(context: Context, bookId: String) {
        // 从列表移除任务，后台清理缓存
        removeTask(bookId)
        // Removing the task stops a running download at its next status check; the cache clear
        // runs afterwards on the same scope.
        scope.launch { CacheStore.clearCache(context, bookId) }
    }

    fun enqueueTask(context: Context, bookId: String, title: String?, modelId: String, cap: Int, selectedChapters: Set<Int>) {
        appContext = context.applicationContext
        val old = findTask(bookId)
        // Progress rows from an earlier task are carried over, except when that task had FAILED,
        // in which case the new task starts with no rows.
        val preservedChapters = if (old?.status == DownloadState2.FAILED) emptyList() else old?.chapterItems ?: emptyList()
        // Any existing task for the book is dropped, and the new QUEUED task is appended at the
        // end with no error and the current time.
        tasksState.update { tasks -> tasks.filter { it.bookId != bookId } + Task(
            bookId, title, modelId, cap, DownloadState2.QUEUED, preservedChapters, null, System.currentTimeMillis(), selectedChapters
        ) }
        startWorker()
    }

    fun resumeTask(context: Context, bookId: String, title: String?) {
        // Returns silently when there is no manifest or the manifest reports completion. Otherwise
        // the model, size cap and chapter queue are all taken from the manifest.
        val queue = CacheStore.readManifest(context, bookId) ?: return
        if (queue.isComplete) return
        enqueueTask(context, bookId, title, queue.resolveModelId(), queue.resolveCap(), queue.queue.toSet())
    }

    // ---- 核心下载流程 ----

    /**
     * 逐章逐页渲染译图并写入磁盘缓存；任务不再处于运行状态时提前结束。
     */
    suspend fun runDownload(task: Task) {
        // Every ApiException thrown in this function is caught by the worker loop and stored as
        // the task's error.
        val ctx = appContext ?: throw ApiException("应用上下文未就绪")
        val bookId = task.bookId
        updateTask(bookId) { it.copy(status = DownloadState2.RUNNING, error = null) }

        val db = AppDatabase.baseMigration.getInstance(ctx)
        val book = withContext(Dispatchers.IO) { db.bookDao().findById(bookId) }
            ?: throw ApiException("书不存在（可能已删除）")
        val chapters = withContext(Dispatchers.IO) { db.repoDao().getByBook(bookId) }
        if (chapters.isEmpty()) throw ApiException("本书没有章节（先在目录页刷新分析）")

        val settings = SettingsStore.loadSettings(ctx)
        val translateConfig = BangumiSubjectApi.buildStateDefault(settings, ReaderSettingsParser.parse(book.readerSettings), false, false)
        val modelSpec = ModelInfo.fromId(task.modelId)
        // The key combines the model, target language, normalized size cap and typesetting
        // settings, so a change to any of them invalidates the existing cache in the check below.
        val configKey = RenderConfig.cacheKey(
            task.modelId, LanguagePrefs.targetLanguage(ctx), formatMaxSize(task.cap),
            settings.typesetFont, settings.typesetSize, settings.typesetColor, settings.maskColor
        )
        val renderOptions = SrTuning(
            settings.typesetFont, settings.typesetSize, settings.typesetColor, settings.maskColor,
            settings.strokeWidth, 0, settings.lineSpacing
        )
        // The cap is clamped to at most 2048, and 0 or a negative value becomes 2048. Above 1280
        // the second limit is max(167772160, 32*side*side); even at 2048 the product is only
        // 134217728, so cap 1600 gives ScaleLimits(1600, 167772160).
        var maxSide = task.cap
        if (maxSide <= 0) maxSide = 2048
        if (maxSide > 2048) maxSide = 2048
        val limits = if (maxSide <= 1280) {
            ScaleLimits.DEFAULT
        } else {
            val side = maxSide.toLong()
            ScaleLimits(maxSide, maxOf(167772160L, side * (32L * side)))
        }

        // 书或配置变化时丢弃旧缓存
        val existing = CacheStore.readManifest(ctx, bookId)
        // A changed book fingerprint or config key means the stored pages no longer match, so both
        // the cache directory and the database cache state are dropped.
        if (existing != null && (existing.fingerprint != book.fingerprint || existing.configKey != configKey)) {
            CacheStore.bookCacheDir(ctx, bookId).deleteRecursively()
            withContext(Dispatchers.IO) { db.bookDao().clearCacheState(bookId) }
        }

        // The manifest is read again after any deletion. When none is found, a fresh one lists
        // every chapter with its stored page count.
        var manifest = CacheStore.readManifest(ctx, bookId) ?: SrManifest(
            bookId = bookId,
            fingerprint = book.fingerprint,
            configKey = configKey,
            createdAt = System.currentTimeMillis(),
            chapters = chapters.map { SrChapter(it.index, it.title, it.pageCount) },
            modelId = task.modelId,
            cap = task.cap
        )
        // Fills in the model and cap for manifests that lack them.
        if (manifest.modelId.isEmpty() || manifest.cap < 0) {
            manifest = manifest.copy(modelId = task.modelId, cap = task.cap)
        }
        // An empty chapterIds set means every chapter. The sorted selection becomes the manifest
        // queue, and a change marks the manifest dirty.
        var selection: Set<Int> = task.chapterIds
        if (selection.isEmpty()) selection = chapters.map { it.index }.toSet()
        var dirty = false
        if (manifest.queue != selection.sorted()) {
            manifest = manifest.copy(queue = selection.sorted())
            dirty = true
        }

        // One inference session is reused across all chapters and pages; the outer finally
        // releases it.
        var session: PartnerInfo? = null
        try {
            for (chapterPos in chapters.indices) {
                if (!isRunning(bookId)) return
                val chapter = chapters[chapterPos]
                // The filter is re-read from the live task for each chapter, so a filter changed
                // mid-run takes effect from the next chapter. An empty set skips nothing.
                val selected = resolveSelection(bookId, task)
                if (selected.isNotEmpty() && chapter.index !in selected) continue

                val reader = withContext(Dispatchers.IO) { PageReader.open(ctx, book, PageSources.of(chapter)) }
                var pipeline: PageSource? = null
                try {
                    val vertical = OcrPipeline.detectVertical(reader, 12)
                    val params = RenderConfig.ocrParams(translateConfig, vertical, null)
                    // The params key is stored per chapter, and pages are looked up and saved
                    // under it, so cached pages only match the same OCR parameters.
                    val paramsKey = RenderConfig.paramsKey(params)
                    val wrapped = OcrPipeline.wrap(
                        reader, params.language, params.minTextSize, params.maxTextSize, params.mergeLines,
                        params.threshold, params.vertical, params.margin, params.tileSize, null, params.scale,
                        0, false, false
                    )
                    pipeline = wrapped
                    val pageCount = withContext(Dispatchers.IO) { wrapped.pageCount() }
                    if (pageCount <= 0) throw ApiException("章节《${chapter.title}》没有页面")

                    // Only fills the manifest-level key when it is empty; later chapters do not
                    // overwrite it.
                    if (manifest.paramsKey.isEmpty()) manifest = manifest.copy(paramsKey = paramsKey)
                    val entry = manifest.chapters.firstOrNull { it.index == chapter.index }
                    // entry.cap holds the chapter's page count. A mismatch in count, title or
                    // params key rewrites the entry but keeps its done count.
                    if (entry == null || entry.cap != pageCount || entry.title != chapter.title || entry.paramsKey != paramsKey) {
                        manifest = manifest.copy(chapters = manifest.chapters.map {
                            if (it.index == chapter.index) it.copy(title = chapter.title, cap = pageCount, paramsKey = paramsKey) else it
                        })
                        dirty = true
                    }
                    // Replaces this chapter's progress row, which moves the row to the end of the
                    // list.
                    updateTask(bookId) { t ->
                        val others = t.chapterItems.filter { it.index != chapter.index }
                        t.copy(chapters = others + ChapterItem(chapter.title, chapter.index, pageCount, entry?.done ?: 0))
                    }

                    // If StatFs fails, space counts as unlimited. Below 268435456 bytes, the same
                    // threshold prepareStorage uses, the task fails.
                    val freeBytes = runCatching { StatFs(ctx.filesDir.absolutePath).availableBytes }.getOrDefault(Long.MAX_VALUE)
                    if (freeBytes < 268435456L) {
                        throw ApiException("磁盘剩余空间不足（约 ${freeBytes / 1048576L} MB）")
                    }

                    var done = entry?.done ?: 0
                    var failures = 0
                    // Holds the first page this pass left uncached, so the chapter's final count
                    // stops there.
                    var firstMissing = -1
                    var page = 0
                    while (page < pageCount) {
                        if (!isRunning(bookId)) return
                        // Pages already on disk are skipped without rendering, and done only ever
                        // moves forward.
                        if (CacheStore.hasPage(ctx, bookId, manifest.fingerprint, paramsKey, chapter.index, page)) {
                            if (done < page + 1) done = page + 1
                            manifest = updateCachedCount(manifest, chapter.index, done)
                            page++
                            continue
                        }
                        // While paused, the loop polls every 1500 ms and exits if the task stops
                        // running in the meantime.
                        if (pauseCheck()) {
                            while (pauseCheck() && isRunning(bookId)) delay(1500)
                            if (!isRunning(bookId)) return
                        }

                        // For example, a 3000x2000 page with cap 1500 gets scale 0.5 and renders
                        // at 1500x1000. A page within the limit keeps scale 1.0, and a page with
                        // unknown size gets a 1x1 target.
                        val limit = (if (task.cap <= 0) 2048 else task.cap).coerceAtMost(2048)
                        val info = withContext(Dispatchers.IO) { wrapped.pageInfo(page) }
                        val pageMaxSide = maxOf(info?.width ?: 0, info?.height ?: 0)
                        val scale = if (pageMaxSide > 0 && pageMaxSide > limit) limit.toDouble() / pageMaxSide else 1.0
                        val targetWidth = ((info?.width ?: 0) * scale).roundToInt().coerceAtLeast(1)
                        val targetHeight = ((info?.height ?: 0) * scale).roundToInt().coerceAtLeast(1)
                        val currentPage = page
                        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                            wrapped.renderPage(currentPage, targetWidth, targetHeight, info)
                        }
                        // The render can take long, so the status is checked again and the bitmap
                        // is freed before leaving.
                        if (!isRunning(bookId)) {
                            bitmap?.recycle()
                            return
                        }
                        // A null render counts toward the limit of 12 consecutive failures, and
                        // the page is skipped and recorded as missing.
                        if (bitmap == null) {
                            failures++
                            if (failures >= 12) throw ApiException("《${chapter.title}》连续渲染失败")
                            if (firstMissing < 0) firstMissing = page
                            page++
                            continue
                        }

                        // 会话失效时重新申请，并让旧会话作废
                        var current = session
                        if (current != null && current.invalidated) current = null
                        if (current == null) {
                            // Bumping the generation and swapping in a new session marks whatever
                            // session was current before as invalidated, whoever owned it.
                            InferenceEngine.generation.incrementAndGet()
                            current = PartnerInfo()
                            InferenceEngine.currentSession.getAndSet(current)?.invalidated = true
                            session = current
                        }
                        // An exception from render is handled exactly like a null output.
                        val output = runCatching {
                            InferenceEngine.render(current, ctx, modelSpec, bitmap, renderOptions, limits)
                        }.getOrNull()
                        if (output != null) {
                            CacheStore.savePage(ctx, bookId, manifest.fingerprint, paramsKey, chapter.index, page, output)
                            output.recycle()
                            bitmap.recycle()
                            done = page + 1
                            manifest = updateCachedCount(manifest, chapter.index, done)
                            updateTask(bookId) { t ->
                                t.copy(chapters = t.chapterItems.map { if (it.index == chapter.index) it.copy(done = done) else it })
                            }
                            dirty = true
                            failures = 0
                            // The manifest is written to disk only at page indexes 0, 5, 10 and so
                            // on. In between, it is only marked dirty.
                            if (page % 5 == 0) {
                                withContext(Dispatchers.IO) { CacheStore.writeManifest(ctx, manifest) }
                            }
                        } else {
                            bitmap.recycle()
                            if (firstMissing < 0) firstMissing = page
                            // If the session was invalidated from elsewhere, the failure is not
                            // counted, and clearing the session makes the next page open a new
                            // one.
                            if (current.invalidated) {
                                session = null
                            } else {
                                failures++
                                if (failures >= 12) {
                                    throw ApiException("《${chapter.title}》推理连续失败（引擎不可用或内存不足）")
                                }
                            }
                        }
                        page++
                    }

                    // The stored count covers only the unbroken run of pages from the start. With
                    // 10 pages and page 4 missing, the chapter records 4 even if pages 5 to 9 were
                    // saved.
                    val cached = if (firstMissing >= 0) firstMissing else pageCount
                    manifest = updateCachedCount(manifest, chapter.index, cached)
                    withContext(Dispatchers.IO) { CacheStore.writeManifest(ctx, manifest) }
                    updateTask(bookId) { t ->
                        t.copy(chapters = t.chapterItems.map { if (it.index == chapter.index) it.copy(done = cached) else it })
                    }
                } finally {
                    // Close errors are ignored so they cannot replace the chapter's own result or
                    // exception.
                    runCatching { pipeline?.close() }
                    runCatching { reader.close() }
                }
            }

            // This is reached only when no chapter returned early: the final manifest and the
            // cached model are recorded, then the status becomes DONE.
            withContext(Dispatchers.IO) {
                CacheStore.writeManifest(ctx, manifest)
                db.bookDao().setCachedModel(bookId, task.modelId)
            }
            updateTask(bookId) { it.copy(status = DownloadState2.DONE) }
        } finally {
            // Runs on success, on an early stop and on an exception. The manifest is saved here
            // only while the task is still RUNNING, which is the exception case: a stop has
            // already changed the status, and success has already written the manifest and set
            // DONE.
            session?.let { runCatching { InferenceEngine.release(it) } }
            if (dirty && isRunning(bookId)) {
                withContext(Dispatchers.IO) { CacheStore.writeManifest(ctx, manifest) }
            }
        }
    }

    // ---- 缓存估算 ----

    suspend fun collectPageSizes(context: Context, bookId: String, cap: Int, selectedChapters: Set<Int>): MemoryEstimate? {
        val db = AppDatabase.baseMigration.getInstance(context)
        var chapters = withContext(Dispatchers.IO) { db.repoDao().getByBook(bookId) }
        // An empty selection keeps every chapter.
        if (selectedChapters.isNotEmpty()) chapters = chapters.filter { it.index in selectedChapters }
        if (chapters.isEmpty()) return null
        var totalPages = 0
        for (chapter in chapters) totalPages += chapter.pageCount
        if (totalPages <= 0) return null

        // 抽样首、中、尾章节的首、中、尾页，最多取够 6 个尺寸
        val sizes = ArrayList<Pair<Int, Int>>()
        // Five chapters give positions 0, 2 and 4; a single chapter gives only 0. Pages are
        // sampled the same way inside each chapter.
        for (chapterPos in listOf(0, chapters.size / 2, chapters.size - 1).distinct().sorted()) {
            val chapter = chapters[chapterPos]
            if (chapter.pageCount > 0) {
                try {
                    val source = PageSources.of(chapter)
                    val reader = withContext(Dispatchers.IO) { PageReader.open(context, source) }
                    try {
                        for (pagePos in listOf(0, chapter.pageCount / 2, chapter.pageCount - 1).distinct().sorted()) {
                            // A page whose info fails, or lacks a positive width and height, adds
                            // no sample.
                            val info = runCatching { reader.pageInfo(pagePos) }.getOrNull() ?: continue
                            val width = info.width
                            val height = info.height
                            if (width != null && height != null && width > 0 && height > 0) {
                                sizes.add(width to height)
                            }
                        }
                    } finally {
                        reader.close()
                    }
                } catch (e: Throwable) {
                    // 采样失败的章节跳过
                }
            }
            // The check runs only after a whole chapter, so up to nine sizes can be collected.
            if (sizes.size >= 6) break
        }

        // Each sample is scaled with the same clamped cap as runDownload and costed as width*2 ×
        // height*2 × 4 × 0.12 bytes. A 1000x1500 page within the cap gives 2,880,000 bytes. The
        // average is multiplied by the total page count, and with no samples the estimate is 0.
        var bytesPerPage = 0L
        if (sizes.isNotEmpty()) {
            var limit = cap
            if (limit <= 0) limit = 2048
            if (limit > 2048) limit = 2048
            for ((width, height) in sizes) {
                val maxSide = maxOf(width, height)
                val scale = if (maxSide > limit) limit.toDouble() / maxSide else 1.0
                val scaledWidth = Math.round(width * scale).toInt().coerceAtLeast(1)
                val scaledHeight = Math.round(height * scale).toInt().coerceAtLeast(1)
                bytesPerPage += Math.round(scaledWidth * 2.0 * scaledHeight * 2.0 * 4.0 * 0.12)
            }
            bytesPerPage /= sizes.size
        }
        // Returns the estimated bytes, the page total and the free bytes; free bytes is
        // Long.MAX_VALUE when StatFs fails.
        val freeBytes = runCatching { StatFs(context.filesDir.absolutePath).availableBytes }.getOrDefault(Long.MAX_VALUE)
        return MemoryEstimate(bytesPerPage * totalPages, totalPages, freeBytes)
    }

    fun startWorker() {
        // Only the caller that flips the flag from false to true launches the loop.
        if (!workerStarted.compareAndSet(false, true)) return
        scope.launch {
            try {
                while (true) {
                    // Tasks that are not QUEUED are passed over, and the loop ends when none are
                    // left.
                    val next = tasksState.value.firstOrNull { it.status == DownloadState2.QUEUED } ?: break
                    try {
                        runDownload(next)
                    } catch (e: Throwable) {
                        // Any throwable, including a missing context, is recorded on the task, and
                        // the loop moves on to the next QUEUED task.
                        updateTask(next.bookId) { it.copy(status = DownloadState2.FAILED, error = e.message) }
                    }
                }
            } finally {
                // A task queued after the loop found none, but before the flag was cleared, would
                // otherwise be left waiting; re-checking after the reset starts a worker for it.
                workerStarted.set(false)
                if (tasksState.value.any { it.status == DownloadState2.QUEUED }) startWorker()
            }
        }
    }

    /**
     * Example: with cap 20, a count of 25 is stored as 20; with cap 0, the count is stored as
     * given. Other chapters are unchanged.
     */
    fun updateCachedCount(queue: SrManifest, chapterIndex: Int, count: Int): SrManifest {
        val updated = queue.chapters.map {
            if (it.index != chapterIndex) return@map it
            it.copy(done = if (it.cap > 0) count.coerceAtMost(it.cap) else count)
        }
        return queue.copy(chapters = updated)
    }

    /**
     * The threshold 256 * 1024 * 1024 is computed in Int and fits without overflow.
     */
    suspend fun prepareStorage(context: Context, bookId: String) {
        withContext(Dispatchers.IO) {
            val stat = android.os.StatFs(context.filesDir.absolutePath)
            if (stat.availableBytes < 256 * 1024 * 1024) {
                throw ApiException("磁盘剩余空间不足（约 ${stat.availableBytes / (1024 * 1024)} MB）")
            }
        }
    }

    // ---- 工具 ----

    fun isRunning(bookId: String): Boolean = findTask(bookId)?.status == DownloadState2.RUNNING

    /**
     * Returns the first task with this id, or null.
     */
    fun findTask(bookId: String): Task? = tasksState.value.firstOrNull { it.bookId == bookId }

    /**
     * Prefers the live task's filter and falls back to the passed snapshot once the task has been
     * removed.
     */
    fun resolveSelection(bookId: String, task: Task): Set<Int> = findTask(bookId)?.chapterIds ?: task.chapterIds

    /**
     * MutableStateFlow.update may run the lambda more than once when the list changes
     * concurrently, so updater should have no side effects. An unknown id leaves the list as it
     * is.
     */
    fun updateTask(bookId: String, updater: (Task) -> Task) {
        tasksState.update { tasks -> tasks.map { if (it.bookId == bookId) updater(it) else it } }
    }

    /**
     * Keeps only fully cached chapters, meaning a positive page count that done has reached,
     * filtered by the selection (empty means all) and sorted by index.
     */
    fun selectPages(queue: SrManifest, selectedChapters: Set<Int>): List<SrChapter> =
        queue.chapters
            .filter { it.cap > 0 && it.done >= it.cap }
            .filter { selectedChapters.isEmpty() || it.index in selectedChapters }
            .sortedBy { it.index }

    /**
     * Uses the same clamp as runDownload: 0 or 3000 give "2048" and 1600 gives "1600", so the
     * config key matches the cap actually rendered.
     */
    fun formatMaxSize(width: Int): String {
        val w = if (width <= 0) 2048 else width.coerceAtMost(2048)
        return w.toString()
    }

    /**
     * Replaces each of the characters \ / : * ? " < > | with an underscore, trims, keeps at most
     * 40 characters, and falls back to a fixed default name when nothing is left.
     */
    fun sanitizeFileName(name: String): String {
        val invalid = Pattern.compile("[\\\\/:*?\"<>|]")
        return invalid.matcher(name).replaceAll("_").trim().take(40).ifEmpty { "未命名" }
    }
}
