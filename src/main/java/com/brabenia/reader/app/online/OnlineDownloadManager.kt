/*
 * Keeps each book's chapter download tasks in a StateFlow, saves every book as a JSON manifest,
 * and stores chapter page images in app-private files so the reader can open them offline. The
 * public calls (enqueue, pause, resume, retry, delete and the *All variants) only rewrite task
 * state and then schedule work. A single io thread drains queued chapters one at a time through
 * pumpQueue and processChapter, while a separate writer thread saves manifest snapshots in
 * submission order. ensureLoaded must read the saved manifests first, and until some call sets
 * appContext the pump loop exits at once.
 */
package com.brabenia.reader.app.online

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.NetworkUnavailableException as MobileNetworkBlockedException

/**
 * 在线图源「下载到本地」：把整本的逐章页图缓存到 app 私有目录
 * （online_dl/<bookKey>/<章节 index>/0.img、1.img ...），之后打开即走本地、不再联网。
 *
 * 存储布局：
 *   filesDir/online_dl/<bookKey>.json        下载清单（书籍元数据 + 每章状态）
 *   filesDir/online_dl/<bookKey>/<章idx>/<页>.img   图片文件
 * 书籍元数据（sourceId/name/cover/detailUrl）也存进清单的 JSON。
 *
 * 每页写完立即落盘（.part → rename）；清单在每次状态/进度变更后整写一次。
 * 后台单线程串行，章节按队列顺序逐章执行。
 *
 * 断点续传：清单记录每章 status(QUEUED/RUNNING/DONE/FAILED/PAUSED)，启动时 RUNNING→QUEUED，
 * 图片已落盘的页跳过下载（仍累加 bytes、pagesDone）。
 *
 * 进度：以「页数」当进度（每张图 +1）。
 */
object OnlineDownloadManager {
    /** The download thread (NamedDaemonThreadFactory kind 3 hands its threads on to here). */
    @JvmStatic
    fun newThread(runnable: Runnable): Thread = Thread(runnable, "online-dl").apply { isDaemon = true }


    /**
     * One chapter's download record: index is its key within the task and also its folder name,
     * pagesTotal stays 0 until the page list is fetched, and processChapter sets error only when
     * the chapter ends FAILED or is paused because the network is blocked.
     */
    data class Chapter(
        val index: Int, val title: String, val url: String,
        val headers: Map<String, String> = emptyMap(),
        val status: Status = Status.QUEUED,
        val pagesDone: Int = 0,
        val pagesTotal: Int = 0,
        val bytes: Long = 0,
        val error: String? = null,
    )

    /**
     * An immutable snapshot of one book; every change builds a new copy, which lets StateFlow and
     * distinctUntilChanged notice it through data-class equality.
     */
    data class Task(
        val bookKey: String,
        val sourceId: Long,
        val name: String,
        val coverUrl: String,
        val detailUrl: String,
        val chapters: List<Chapter>,
        val createdAt: Long,
    ) {
        val bytes: Long get() = chapters.sumOf { it.bytes }
        val doneCount: Int get() = chapters.count { it.status == Status.DONE }
        val pagesDone: Int get() = chapters.sumOf { it.pagesDone }
        /**
         * Falls back to pagesDone when a chapter's total is unknown: chapters with (total 20, done
         * 20) and (total 0, done 3) give 23.
         */
        val pagesTotal: Int get() = chapters.sumOf { if (it.pagesTotal > 0) it.pagesTotal else it.pagesDone }
        /**
         * Stays true while any chapter waits or downloads, so one QUEUED chapter among DONE ones
         * still counts as running.
         */
        val running: Boolean get() = chapters.any { it.status == Status.QUEUED || it.status == Status.RUNNING }
        // 任一章节已暂停即视为暂停态
        val paused: Boolean get() = chapters.any { it.status == Status.PAUSED }
    }

    enum class Status { QUEUED, RUNNING, DONE, FAILED, PAUSED }

    /**
     * Always replaced as a whole list through update, which retries its block when another thread
     * changed the value in between, so changes from the UI and the io thread are not lost.
     */
    private val _tasks = MutableStateFlow<List<Task>>(emptyList())
    val tasks: StateFlow<List<Task>> get() = _tasks

    /**
     * Set once ensureLoaded has installed the tasks read from disk; volatile so the io thread and
     * callers see it without locking.
     */
    @Volatile private var loaded = false
    /**
     * Application context captured by enqueue and ensureLoaded; pumpQueue and persistTask do
     * nothing while it is null.
     */
    @Volatile private var appContext: Context? = null

    /**
     * The single daemon thread runs downloads and image folder deletions in submission order.
     * While pumpQueue holds it, every job submitted meanwhile waits until the loop exits.
     */
    private val io: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "online-dl").apply { isDaemon = true }
    }

    /** Manifest writes and manifest deletions run here in submission order, apart from downloads. */
    private val writer: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "online-dl-write").apply { isDaemon = true }
    }

    /**
     * Root folder holding the <bookKey>.json manifests and the <bookKey>/ image folders.
     */
    private fun dir(ctx: Context): File = File(ctx.filesDir, "online_dl")

    /** The book's download task as it changes (null while it has none), after the saved tasks are loaded. */
    fun observeTask(context: Context, bookKey: String): Flow<Task?> = flow {
        // Loading first means a book with a saved manifest is not first reported as having no task
        // because the in-memory list is still empty.
        ensureLoaded(context)
        // Emits only when this book's Task actually changes, not on every change to another book.
        emitAll(tasks.map { list -> list.firstOrNull { it.bookKey == bookKey } }.distinctUntilChanged())
    }

    /** 已完成（有完整图片）的章节 index 集合 —— 供阅读器判断本地有缓存。 */
    fun cachedChapters(bookKey: String): Set<Int> =
        _tasks.value.firstOrNull { it.bookKey == bookKey }
            ?.chapters?.filter { it.status == Status.DONE }?.map { it.index }?.toSet() ?: emptySet()

    /** 章节的本地页图片（按页序）；无缓存/不完整→null（走联网）。保证顺序：0.img、1.img ...。 */
    suspend fun localPagesFor(context: Context, bookKey: String, chapterIndex: Int): List<File>? {
        if (!loaded) ensureLoaded(context)
        val ch = _tasks.value.firstOrNull { it.bookKey == bookKey }
            ?.chapters?.firstOrNull { it.index == chapterIndex }
        // A DONE chapter whose pagesTotal is 0 would give an empty list, so it returns null
        // instead.
        if (ch == null || ch.status != Status.DONE || ch.pagesTotal <= 0) return null
        return withContext(Dispatchers.IO) {
            val d = File(File(dir(context), bookKey), chapterIndex.toString())
            val files = (0 until ch.pagesTotal).map { File(d, "$it.img") }
            // Every page from 0.img to (pagesTotal-1).img must be a non-empty file; for example
            // pagesTotal 3 with 2.img missing returns null, sending the reader online.
            if (files.any { !it.isFile || it.length() <= 0 }) null else files
        }
    }

    /** 把若干章丢进下载队列。每章 headers 随清单持久化（重启续传重放）。已下过的跳过。 */
    fun enqueue(
        context: Context, bookKey: String, sourceId: Long, name: String, coverUrl: String, detailUrl: String,
        chapters: List<OnlineChapter>,
    ) {
        // Kept so the io and writer threads can reach filesDir later.
        appContext = context.applicationContext
        val now = System.currentTimeMillis()
        // 按 index 重新构建：只保留「尚未下载/未在队列」的章为 QUEUED，已 DONE/排队中的**保持原状态**
        _tasks.update { list ->
            val existing = list
                .filter { it.bookKey != bookKey }                       // 把同书旧任务摘掉再重建（统一处理去重）
            // prev carries over per-chapter state; chapters absent from the new list are dropped
            // from the rebuilt task.
            val prev = list.firstOrNull { it.bookKey == bookKey }
            // A FAILED or PAUSED chapter, or a new one, is rebuilt as QUEUED with the new url and
            // headers and no error, keeping its page counts; DONE, QUEUED and RUNNING chapters
            // keep their old title, url and headers.
            val newChapters = chapters.map { c ->
                val keep = prev?.chapters?.firstOrNull { it.index == c.index }
                // 旧章 DONE/排队中 → 原样保留；否则按新抓取构造 QUEUED（保留已有 pages 进度，续传靠文件跳过已有页）
                if (keep != null && (keep.status == Status.DONE || keep.status == Status.QUEUED || keep.status == Status.RUNNING)) keep else
                    Chapter(c.index, c.title, c.url, c.headers, Status.QUEUED,
                        pagesDone = keep?.pagesDone ?: 0, pagesTotal = keep?.pagesTotal ?: 0)
            }
            // Keeping the first createdAt keeps the book's place after a restart, since loading
            // sorts by it; in memory, existing + t moves the book to the end, after books queued
            // earlier.
            val t = Task(bookKey, sourceId, name, coverUrl, detailUrl, newChapters, prev?.createdAt ?: now)
            existing + t
        }
        // persistAsync snapshots the new task now, before pump starts any download.
        persistAsync(bookKey)
        pump()
    }

    /** 删除一本下载（文件 + 任务）。 */
    fun delete(context: Context, bookKey: String) {
        // With the task gone, processChapter's per-page lookup finds nothing and returns, so a
        // running download of this book stops before its next page.
        _tasks.update { list -> list.filter { it.bookKey != bookKey } }
        // The manifest is removed on the writer thread after earlier manifest writes, so it also
        // removes a manifest written just before. The images go after any current pumping loop.
        writer.execute {
            runCatching { File(dir(context), "$bookKey.json").delete() }
        }
        io.execute {
            runCatching {
                File(dir(context), bookKey).deleteRecursively()   // 章节图片目录 <bookKey>/
            }
        }
    }

    /** 暂停一本下载。 */
    fun pause(context: Context, bookKey: String) {
        _tasks.update { list -> list.map { t ->
            if (t.bookKey != bookKey) return@map t
            // Only QUEUED chapters change; a RUNNING chapter keeps its status and downloads to the
            // end, since processChapter stops only when the status is no longer RUNNING.
            t.copy(chapters = t.chapters.map { if (it.status == Status.QUEUED) it.copy(status = Status.PAUSED) else it })
        } }
        persistAsync(bookKey)
    }

    /** 继续一本下载。 */
    fun resume(context: Context, bookKey: String) {
        _tasks.update { list -> list.map { t ->
            if (t.bookKey != bookKey) return@map t
            // This also re-queues chapters paused by a blocked network; their error text stays
            // until processChapter clears it when the chapter runs again.
            t.copy(chapters = t.chapters.map { if (it.status == Status.PAUSED) it.copy(status = Status.QUEUED) else it })
        } }
        persistAsync(bookKey)
        pump()
    }

    /** 重试一章（仅失败的章重新排队）。 */
    fun retry(context: Context, bookKey: String, chapterIndex: Int) {
        // mutateChapter writes the manifest only if the index exists; pump is still called and
        // simply ends when nothing is queued.
        mutateChapter(context, bookKey, chapterIndex) {
            if (it.status == Status.FAILED) it.copy(status = Status.QUEUED, error = null) else it
        }
        pump()
    }

    /** 全部暂停：把所有排队中的章节置为已暂停（正在下的章自行收尾）。 */
    fun pauseAll(context: Context) {
        val touched = mutableListOf<String>()
        // update may run this block more than once under contention, so touched is cleared on
        // every attempt and names only the books in the list that was actually stored.
        _tasks.update { list -> touched.clear(); list.map { t ->
            var any = false
            val chs = t.chapters.map { c ->
                if (c.status == Status.QUEUED) { any = true; c.copy(status = Status.PAUSED) } else c
            }
            if (any) { touched.add(t.bookKey); t.copy(chapters = chs) } else t
        } }
        // One manifest write per book that changed.
        touched.forEach { persistAsync(it) }
    }

    /** 全部继续：把所有已暂停的章节重新排队。 */
    fun resumeAll(context: Context) {
        val touched = mutableListOf<String>()
        // Mirrors pauseAll, turning PAUSED back into QUEUED; the pump call then starts the queue
        // if it is idle.
        _tasks.update { list -> touched.clear(); list.map { t ->
            var any = false
            val chs = t.chapters.map { c ->
                if (c.status == Status.PAUSED) { any = true; c.copy(status = Status.QUEUED) } else c
            }
            if (any) { touched.add(t.bookKey); t.copy(chapters = chs) } else t
        } }
        touched.forEach { persistAsync(it) }
        pump()
    }

    // ===== 内部队列（单线程串行）=====

    private val pumping = AtomicBoolean(false)

    /** 读盘重建任务（续传状态恢复：RUNNING→QUEUED）。进 App 早期调一次。 */
    suspend fun ensureLoaded(context: Context) {
        if (loaded) return
        appContext = context.applicationContext
        val loadedTasks = withContext(Dispatchers.IO) {
            val d = dir(context)
            if (!d.exists()) emptyList<Task>() else {
                // Manifests that fail to parse are skipped, and leftover .json.part files do not
                // end in .json, so the filter leaves them out.
                d.listFiles { f -> f.isFile && f.name.endsWith(".json") }
                    ?.mapNotNull { runCatching { parseManifest(it) }.getOrNull() }
                    ?.sortedBy { it.createdAt }
                    ?.map { task ->
                    // 已下完但清单未记 bytes 的章：从磁盘文件补算大小
                    if (task.chapters.any { it.status == Status.DONE && it.bytes <= 0 && it.pagesTotal > 0 }) {
                        // Sizes are refilled from the lengths of the files in <bookKey>/<index>/;
                        // a missing folder counts as 0 bytes.
                        val chapterRoot = File(d, task.bookKey)
                        task.copy(chapters = task.chapters.map { c ->
                            if (c.status != Status.DONE || c.bytes > 0 || c.pagesTotal <= 0) c
                            else c.copy(bytes = (File(chapterRoot, c.index.toString()).listFiles()?.sumOf { f -> f.length() } ?: 0L))
                        })
                    } else task
                } ?: emptyList()
            }
        }
        // Two callers may both read the disk; the lock lets only the first install its list, so a
        // later read cannot replace changes made since.
        synchronized(this@OnlineDownloadManager) {
            if (!loaded) { _tasks.value = loadedTasks; loaded = true }
        }
        // 进程重启：仍标 RUNNING 的章（上次中断）重置为 QUEUED，重新排队续传（已落盘的图片会被跳过）
        val fixed = _tasks.value.map { t ->
            if (t.chapters.any { it.status == Status.RUNNING }) t.copy(chapters = t.chapters.map {
                // A RUNNING chapter left over from a killed process goes back to QUEUED, and its
                // pages already on disk are skipped when it runs again.
                if (it.status == Status.RUNNING) it.copy(status = Status.QUEUED) else it
            }) else t
        }
        // Assigning only on change avoids an extra emission.
        if (fixed != _tasks.value) _tasks.value = fixed
        pump()
    }

    private fun pump() {
        // CAS：保证同一时刻只有一个 pump 在跑（避免 enqueue/resume 多个调用方重复启动造成并发下载同一队列）
        if (!pumping.compareAndSet(false, true)) return
        // pumping is cleared only in pumpQueue's finally, so at most one loop is submitted at a
        // time.
        io.execute { pumpQueue() }
    }

    /**
     * 串行处理队列：逐章处理，直到没有排队章节（或尚无 Context）。
     * 退出时放锁；放锁后若仍有排队章节就再调度一轮。
     */
    private fun pumpQueue() {
        try {
            while (true) {
                // With no context the loop ends; a later enqueue or resume call schedules it
                // again.
                val context = appContext ?: break
                // 取首本任意尚未处理的章节（QUEUED 未暂停）
                val next = _tasks.value.asSequence()
                    .flatMap { t -> t.chapters.filter { it.status == Status.QUEUED }.map { t to it } }
                    .firstOrNull() ?: break
                // Tasks are scanned in list order, and the chapters within each task in list
                // order, so the first queued book drains before the next; processChapter always
                // moves the chapter out of QUEUED or finds it gone, so the next pass picks
                // another.
                processChapter(context, next.first, next.second.index)
            }
        } finally {
            // Clearing the flag before the check covers an enqueue that arrived after the loop's
            // last empty scan and was turned away by the still-set flag; the new job runs after
            // this one on the same io thread.
            pumping.set(false)                       // 先放锁
            if (hasQueued()) pump()                  // 放锁后再看：若此时仍有排队章节就续一轮
        }
    }

    private fun hasQueued(): Boolean =
        _tasks.value.any { t -> t.chapters.any { it.status == Status.QUEUED } }

    /** 处理一章：取在线源解析页 → 逐页下载落盘（跳过已有）→ 标 DONE/FAILED。每页完成更新进度+清单。 */
    private fun processChapter(context: Context, task: Task, index: Int) {
        // Re-reads the latest state, because the Task passed in is the snapshot from the queue
        // scan.
        val t0 = _tasks.value.firstOrNull { it.bookKey == task.bookKey } ?: return
        val chapterSnapshot = t0.chapters.firstOrNull { it.index == index } ?: return
        // The page loop continues only while the status is RUNNING, so it is set before any
        // network work.
        mutateChapter(context, task.bookKey, index) { it.copy(status = Status.RUNNING, error = null) }
        try {
            // runBlocking is used because this runs on the plain io thread, outside any coroutine;
            // the thread waits until the source lookup finishes.
            val src = runBlocking { OnlineSources.get(context, task.sourceId) }
                ?: throw IllegalStateException("图源不存在或已删除")
            val pi = OnlineApi(src).pages(chapterSnapshot.url, chapterSnapshot.headers)
            if (pi.urls.isEmpty()) throw IllegalStateException("本章没有解析出图片")
            // Counts restart from zero; pages already on disk are counted again as the loop passes
            // them, so with 7 of 20 on disk pagesDone reaches 7 without downloading anything.
            mutateChapter(context, task.bookKey, index) { it.copy(pagesDone = 0, pagesTotal = pi.urls.size, bytes = 0) }
            val d = File(File(dir(context), task.bookKey), index.toString()).apply { mkdirs() }
            for ((i, url) in pi.urls.withIndex()) {
                // 再取一次最新状态：若已被暂停/删除 → 交还（剩余页下次续传再做）
                val cur = _tasks.value.firstOrNull { it.bookKey == task.bookKey }
                    ?.chapters?.firstOrNull { it.index == index }
                // Null means the book or chapter was deleted; any other status means someone else
                // changed it, and the loop leaves that status alone.
                if (cur?.status != Status.RUNNING) return
                val out = File(d, "$i.img")
                // 跳过已完整下载的页（续传）
                if (!(out.isFile && out.length() > 0)) {
                    // Downloading into .part and renaming afterwards means an interrupted download
                    // never leaves a partial .img that this skip check or localPagesFor would
                    // accept as complete.
                    val part = File(d, "$i.img.part")
                    OnlineHttp.getFile(url, part, src.effectiveUa, src.baseUrl, headers = pi.headers)
                    if (!part.renameTo(out)) { part.copyTo(out, overwrite = true); part.delete() }
                }
                val b = out.length()
                // pagesDone is set to the page position rather than incremented, while bytes add
                // up: pages of 100, 200 and 50 bytes end with bytes 350. Each page also triggers a
                // manifest write.
                mutateChapter(context, task.bookKey, index) { it.copy(pagesDone = i + 1, bytes = it.bytes + b) }
            }
            // Reached only after every page; an early return from the loop leaves the status as it
            // was set elsewhere.
            mutateChapter(context, task.bookKey, index) { it.copy(status = Status.DONE) }
        } catch (e: MobileNetworkBlockedException) {
            // 移动网络阻止：不是失败，标已暂停等回 WiFi 再续
            mutateChapter(context, task.bookKey, index) { it.copy(status = Status.PAUSED, error = "移动网络已阻止，回 Wi-Fi 后可续传") }
        } catch (e: Exception) {
            // Falls back to the exception's class name when there is no message, and keeps at most
            // 80 characters.
            val msg = (e.message ?: e.javaClass.simpleName).take(80)
            mutateChapter(context, task.bookKey, index) { it.copy(status = Status.FAILED, error = msg) }
        }
        // 队列调度：上面章完成后由 while 循环顺着取下一个，这里不额外 pump（避免递归）
    }

    /** 状态/进度变更 → 更新 flow + 异步落盘（只写这一本的清单）。 */
    private fun mutateChapter(context: Context, bookKey: String, index: Int, op: (Chapter) -> Chapter) {
        // Reset inside update because the block may be retried; it stays false when the book or
        // index is missing, so nothing is written.
        var changed = false
        _tasks.update { list -> changed = false; list.map { t ->
            if (t.bookKey != bookKey) return@map t
            val chs = t.chapters.map { if (it.index != index) it else { changed = true; op(it) } }
            t.copy(chapters = chs)
        } }
        if (changed) persistAsync(bookKey)
    }

    private fun persistAsync(bookKey: String) {
        // The snapshot is taken on the caller's thread now, so the writer saves the states in the
        // order they changed and the last write holds the latest state.
        val task = _tasks.value.firstOrNull { it.bookKey == bookKey } ?: return
        writer.execute { persistTask(bookKey, task) }
    }

    /** 单本入盘：bookKey.json（.part→rename，崩溃不写一半）。 */
    private fun persistTask(bookKey: String, task: Task) {
        val context = appContext ?: return
        // Write errors are swallowed, and the previous manifest stays in place.
        runCatching {
            val d = dir(context).apply { mkdirs() }
            val f = File(d, "$bookKey.json"); val part = File(d, "$bookKey.json.part")
            // Writing the full text to .part and then renaming means a crash during the write
            // leaves the old manifest intact.
            part.writeText(task.toJson().toString())
            if (!part.renameTo(f)) { part.copyTo(f, overwrite = true); part.delete() }
        }
    }

    // ===== JSON 序列化 =====

    private fun Task.toJson(): JSONObject {
        val o = JSONObject()
        o.put("bookKey", bookKey); o.put("sourceId", sourceId); o.put("name", name)
        o.put("coverUrl", coverUrl); o.put("detailUrl", detailUrl); o.put("createdAt", createdAt)
        val a = JSONArray()
        for (c in chapters) {
            // headers 也持久化：重启续传时随章节请求重放
            val co = JSONObject().put("index", c.index).put("title", c.title).put("url", c.url)
                .put("headers", JSONObject(c.headers))
                .put("status", c.status.name).put("pagesDone", c.pagesDone).put("pagesTotal", c.pagesTotal)
                .put("bytes", c.bytes)
            // error is omitted when null; parseManifest reads a missing or empty error back as
            // null.
            c.error?.let { co.put("error", it) }
            a.put(co)
        }
        o.put("chapters", a); return o
    }

    private fun parseManifest(f: File): Task {
        val o = JSONObject(f.readText())
        val a = o.getJSONArray("chapters")
        val chapters = (0 until a.length()).map { j ->
            val c = a.getJSONObject(j)
            // Every header value is read back as a string, and a missing headers object gives an
            // empty map.
            val hm = c.optJSONObject("headers")?.let { hj -> hj.keys().asSequence().associateWith { hj.optString(it) } } ?: emptyMap()
            // An unknown or missing status falls back to QUEUED, and missing counts default to 0;
            // index, bookKey, sourceId, name, detailUrl and chapters are required, so a manifest
            // without one of them throws and ensureLoaded skips it.
            Chapter(c.getInt("index"), c.optString("title"), c.optString("url"), hm,
                status = runCatching { Status.valueOf(c.optString("status")) }.getOrDefault(Status.QUEUED),
                pagesDone = c.optInt("pagesDone"), pagesTotal = c.optInt("pagesTotal"),
                bytes = c.optLong("bytes"), error = c.optString("error").takeIf { it.isNotEmpty() })
        }
        return Task(
            o.getString("bookKey"), o.getLong("sourceId"), o.getString("name"),
            o.optString("coverUrl"), o.getString("detailUrl"), chapters, o.optLong("createdAt"),
        )
    }
}
