/*
 * Serves a chapter's pages as bitmaps, either from a fixed list of local files or by downloading
 * each page URL into a cache folder where the file is named after the URL's SHA-1. Every render
 * path first calls ensureDownloaded. That method merges concurrent downloads of the same URL
 * through a per-URL counter gate and caps parallel downloads with an optional fair semaphore. It
 * also makes background downloads give way while foreground callers are waiting. Previews decode
 * with a sample size and record the page size in the shared sizes map, while tiles come from a
 * per-page region decoder kept until close. A successful preview queues a download-only fetch of
 * the next page on one daemon thread.
 */
package com.brabenia.reader.app.online

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import unnamed.DocumentHandle
import unnamed.FrameSource
import unnamed.ImageScaler.INSTANCE as ImageScaler
import unnamed.LoadErrorKind
import unnamed.LoadPriority
import unnamed.NetworkErrorKind
import unnamed.PageInfo
import unnamed.PageSource
import unnamed.KotlinPreconditions as Preconditions
import unnamed.ReaderException
import unnamed.TileRequest

/**
 * 网络章节的"文档"：页面按需下载到 cacheDir（容量超限时删最旧文件），
 * 预览用 BitmapFactory.decodeFile 解码，高清块由 BitmapRegionDecoder 按需出块。
 */
class OnlineDocument(
    override val id: String,
    private val urls: List<String>,
    private val ua: String,
    private val referer: String?,
    cacheRoot: File,
    private val imgHeaders: Map<String, String> = emptyMap(),
    /** 非空 = 已在本地的整章图片：第 i 个即第 i 页的文件，跳过一切联网。 */
    private val localPages: List<File>? = null,
    /** 自定义下载：把图片下载到指定文件；非 null 时替代直连。 */
    private val customDownload: ((url: String, dst: File) -> Unit)? = null,
    /** 文档关闭时执行。 */
    private val closeAction: (() -> Unit)? = null,
    /** 第 i 页预知的 (width,height)；缺失或非正值时忽略。 */
    pageSizes: List<Pair<Int, Int>?> = emptyList(),
    /** 声明的页格式（如 `image/gif`）；空白按未知处理。 */
    private val declaredMimeTypes: List<String> = emptyList(),
    /** 打开后，预览成功时在后台预拉下一页原文件（只下载，不解码）。 */
    enableLookaheadPrefetch: Boolean = false,
    /** 同时下载的槽位数；null 或 ≤0 表示不限。 */
    webtoonDecodeCap: Int? = null,
) : PageSource, DocumentHandle {

    /**
     * True only when no local page list was passed, meaning pages come from urls.
     */
    override val isRemoteBacked: Boolean get() = localPages == null

    /**
     * The folder is created only in network mode; local mode never writes into it.
     */
    private val cacheDir = File(cacheRoot, "online").also { if (localPages == null) it.mkdirs() }
    /** 已知页尺寸（预知或解码时补齐）。 */
    private val sizes = HashMap<Int, Pair<Int, Int>>().also { cache ->
        pageSizes.forEachIndexed { i, wh -> if (wh != null && wh.first > 0 && wh.second > 0) cache[i] = wh }
    }
    /** 每页一把区域解码器，懒建。 */
    private val decoders = HashMap<Int, BitmapRegionDecoder>()
    /** 下载去重：同一 URL 并发请求只拉一次。 */
    private val inFlight = HashMap<String, Any>()
    /**
     * Volatile so the prefetch thread and downloading threads see close without locking; it is
     * checked again after each download finishes.
     */
    @Volatile private var closed = false
    /** 已排队的后台预拉页。 */
    private val prefetchQueued: ConcurrentHashMap.KeySetView<Int, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * The executor exists only when lookahead is enabled and the document is network-backed;
     * scheduleFullPrefetch does nothing when it is null.
     */
    private val prefetchExecutor: ExecutorService? = if (enableLookaheadPrefetch && localPages == null) {
        // 单线程后台预拉：同一时刻最多下载一页。
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "online-page-prefetch").apply { isDaemon = true }
        }
    } else {
        null
    }
    /** 限制并发下载数；后台预拉是否启动由 [shouldStartOnlinePrefetch] 决定。 */
    private val downloadSlots = webtoonDecodeCap?.takeIf { it > 0 }?.let { Semaphore(it, true) }
    /** 正在等待下载的前台请求数。 */
    private val foregroundDownloadDemand = AtomicInteger(0)

    /**
     * The cache is trimmed once per construction, not after each download, so it can grow past the
     * limit while a document is open.
     */
    init {
        if (localPages == null) trimCache()
    }

    /** 取本地文件（必要时下载；同 URL 串行）。原子落盘，半截文件不会被当成缓存命中。 */
    private fun ensureDownloaded(index: Int, background: Boolean = false): File {
        // Local mode returns the listed file directly; an out-of-range index fails in the list
        // lookup itself.
        localPages?.let { return it[index] }
        val url = urls.getOrNull(index)
            ?: Preconditions.report("页码越界 · ${index + 1}/${urls.size}")
        // Two documents that request the same URL share one cache file.
        val file = File(cacheDir, sha1(url))
        // A zero-length file counts as missing and is downloaded again.
        if (file.exists() && file.length() > 0) return file
        // Foreground demand is counted before any waiting, so background calls can see it and give
        // way; the outer finally undoes it.
        if (!background) foregroundDownloadDemand.incrementAndGet()
        var ownedDownloadSlot = false
        try {
            val slots = downloadSlots
            // A background call tries for a slot without blocking and bails out with
            // PrefetchDeferred instead of queueing behind foreground work.
            if (background && slots != null) {
                // 前台有需求或槽忙时后台预拉直接让路，不排队。
                if (!shouldStartOnlinePrefetch(
                        foregroundDownloadDemand.get(),
                        slots.hasQueuedThreads(),
                        slots.availablePermits(),
                    ) || !slots.tryAcquire()
                ) throw PrefetchDeferred
                // Recorded so the outer finally releases exactly the permit this call took.
                ownedDownloadSlot = true
            }
            // Under the map lock, the file is checked again and the caller joins or creates the
            // URL's gate; the counter counts every caller holding or waiting on it.
            val gate = synchronized(inFlight) {
                if (file.exists() && file.length() > 0) return file
                val existing = inFlight[url]
                // 同一 URL 已在下载时，后台预拉直接让路。
                if (background && existing != null) throw PrefetchDeferred
                ((existing ?: AtomicInteger().also { inFlight[url] = it }) as AtomicInteger).apply { incrementAndGet() }
            }
            // Callers for the same URL run one at a time on the gate. The first one downloads, and
            // later ones return through the existence check below.
            synchronized(gate) {
                // The download goes to a separate ".part" name, so a crash mid-download never
                // leaves a file under the cache name.
                val temp = File(cacheDir, sha1(url) + ".part")
                try {
                    if (file.exists() && file.length() > 0) return file
                    // A foreground slot is taken only while holding the gate, so callers queued
                    // behind the same URL do not tie up slots.
                    if (!background && slots != null) {
                        slots.acquire()
                        ownedDownloadSlot = true
                    }
                    val download = customDownload
                    if (download != null) download(url, temp) else OnlineHttp.getFile(url, temp, ua, referer, headers = imgHeaders)
                    // After close, a finished download is thrown away instead of being published
                    // into the cache.
                    if (closed) {
                        temp.delete()
                        throw IllegalStateException("文档已关闭")
                    }
                    // Renaming publishes the whole file in one step; the copy fallback writes the
                    // cache name only after the download has fully completed.
                    if (!temp.renameTo(file)) {
                        // 重命名失败时退回复制；半截不落正式缓存名。
                        temp.copyTo(file); temp.delete()
                    }
                } finally {
                    // The entry is removed once no caller holds or waits on this gate, so a later
                    // request creates a new gate and retries instead of finding a stale one.
                    synchronized(inFlight) { if (gate.decrementAndGet() == 0) inFlight.remove(url) }
                }
            }
            return file
        } finally {
            // Calls that returned early from the existence check never took a permit, so only
            // owned permits are released.
            if (ownedDownloadSlot) downloadSlots?.release()
            if (!background) foregroundDownloadDemand.decrementAndGet()
        }
    }

    /** cacheDir 超过上限时按修改时间从旧到新删除。 */
    private fun trimCache() {
        // If the folder cannot be listed, trimming is skipped.
        val files = cacheDir.listFiles() ?: return
        var total = files.sumOf { it.length() }
        // Example: 600 MB total is over the 512 MB soft limit, so the oldest files are deleted
        // until 256 MB or less remains; 400 MB is left untouched. A failed delete does not lower
        // the running total.
        if (total > CACHE_SOFT_LIMIT) {
            for (file in files.sortedBy { it.lastModified() }) {
                if (total <= CACHE_HARD_LIMIT) return
                val size = file.length()
                if (file.delete()) total -= size
            }
        }
    }

    /**
     * GIF 页的动图帧源：复用 [ensureDownloaded] 的缓存与下载去重；
     * 文件超过 15MB 或读取失败时返回 null。
     */
    override suspend fun pageAnimation(index: Int): FrameSource? {
        // Only pages resolved as GIF get a frame source.
        val mime = pageMime(index) ?: return null
        if (mime != "image/gif") return null
        return runCatching {
            val file = ensureDownloaded(index)
            // runCatching is inline, so this returns null from pageAnimation itself. Download or
            // decode errors also end as null through getOrNull.
            if (file.length() > 15L * 1024 * 1024) return null
            FrameSource.fromBytes(file.readBytes())
        }.getOrNull()
    }

    /**
     * 页格式声明 → URL 文件名（去掉 query/fragment）
     * → 本地页文件名；只识别 GIF。
     */
    private fun pageMime(index: Int): String? {
        // A non-blank declared type wins even when it is not GIF.
        declaredMimeTypes.getOrNull(index)?.takeIf { it.isNotBlank() }?.let { return it }
        // Only the URL part before '?' and '#' is checked, so "p/1.gif?t=2" is tested as
        // "p/1.gif". The local file name is used only when there is no URL at that index.
        val name = urls.getOrNull(index)
            ?.substringBefore('?')?.substringBefore('#')
            ?: localPages?.getOrNull(index)?.name
            ?: return null
        return if (ImageScaler.isGifFileName(name)) "image/gif" else null
    }

    /** 后台预拉某页原文件（只下载，不解码）；同页只排队一次。 */
    private fun scheduleFullPrefetch(index: Int) {
        val executor = prefetchExecutor ?: return
        // In local mode urls is empty, so every index is skipped here.
        if (index !in urls.indices || closed) return
        // A page already queued is not queued again. It is removed after running, so a failed or
        // deferred page can be queued again by a later preview.
        if (!prefetchQueued.add(index)) return
        executor.execute {
            try {
                // Runs as a background call, so it may throw PrefetchDeferred, which the catch
                // below swallows.
                if (!closed) ensureDownloaded(index, background = true)
            } catch (_: Throwable) {
                // 预拉失败不影响当前页；当前页的失败由渲染路径处理。
            } finally {
                prefetchQueued.remove(index)
            }
        }
    }

    /**
     * The local page count takes precedence over the URL count.
     */
    override suspend fun pageCount(): Int = localPages?.size ?: urls.size

    override suspend fun pageInfo(index: Int): PageInfo {
        // Width and height stay null until a preview or resolvePageInfo reads them, unless sizes
        // were given up front.
        val wh = synchronized(sizes) { sizes[index] }
        return PageInfo(index, wh?.first, wh?.second, pageMime(index))
    }

    override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap =
        renderPreview(index, maxW, maxH, LoadPriority.CurrentPreview)

    /**
     * A background-priority preview takes the non-blocking path and may fail with PrefetchDeferred
     * when foreground work is pending.
     */
    override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int, priority: LoadPriority): Bitmap {
        val file = ensureDownloaded(index, priority.isBackgroundPreviewPriority())
        // 先只读尺寸，再按采样率解码。
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        // Non-positive bounds mean the file is not a decodable image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Preconditions.report("图片解码失败 · 第 ${index + 1} 页")
        }
        // The measured size replaces any size given up front.
        synchronized(sizes) { sizes[index] = bounds.outWidth to bounds.outHeight }
        val sample = ImageScaler.previewSample(bounds.outWidth, bounds.outHeight, maxW, maxH)
        val decoded = BitmapFactory.decodeFile(
            file.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sample },
        ) ?: Preconditions.report("图片解码失败 · 第 ${index + 1} 页")
        val out = ImageScaler.fitPreview(decoded, maxW, maxH)
        // The next page is queued only after this preview has decoded successfully.
        scheduleFullPrefetch(index + 1)
        return out
    }

    override suspend fun renderTile(request: TileRequest): Bitmap {
        val file = ensureDownloaded(request.page)
        // The decoder is built once per page under the map lock; if creation yields null, nothing
        // is stored and the next call tries again.
        val decoder = synchronized(decoders) {
            decoders[request.page] ?: BitmapRegionDecoder
                .newInstance(file.absolutePath, false)
                ?.also { decoders[request.page] = it }
        } ?: Preconditions.report("区域解码失败 · 第 ${request.page + 1} 页")

        // bitmap 归调用方拥有，文档只持有区域解码器。
        return decoder.decodeRegion(Rect(
            request.sourceX,
            request.sourceY,
            request.sourceX + request.sourceWidth,
            request.sourceY + request.sourceHeight,
        ), null)
    }

    /**
     * Setting closed first makes in-flight downloads discard their temp files, and shutdownNow
     * interrupts the prefetch thread.
     */
    override fun close() {
        closed = true
        prefetchExecutor?.shutdownNow()
        synchronized(decoders) {
            // A failing recycle does not stop the remaining decoders from being recycled and
            // cleared.
            decoders.values.forEach { runCatching { it.recycle() } }
            decoders.clear()
        }
        // Exceptions from the close action are swallowed so close itself does not throw.
        runCatching { closeAction?.invoke() }
    }

    /** 已知尺寸直接返回；否则下载后只读图片尺寸。 */
    suspend fun resolvePageInfo(index: Int): PageInfo? {
        // The cached-size path reports no MIME type.
        synchronized(sizes) { sizes[index] }?.let { return PageInfo(index, it.first, it.second, null) }
        val file = ensureDownloaded(index)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // 读不出尺寸时为 null。
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        val w = bounds.outWidth.takeIf { it > 0 }
        val h = bounds.outHeight.takeIf { it > 0 }
        // A size is cached only when both sides are positive, so a failed read is retried next
        // time.
        if (w != null && h != null) synchronized(sizes) { sizes[index] = w to h }
        return PageInfo(index, w, h, null)
    }

    companion object {
        /** The prefetch thread (NamedDaemonThreadFactory kind 2 hands its threads on to here). */
        @JvmStatic
        fun newThread(runnable: Runnable): Thread = Thread(runnable, "online-page-prefetch").apply { isDaemon = true }

        /** cacheDir 容量上限：超 SOFT 起删最旧文件到 HARD 线下。 */
        private const val CACHE_SOFT_LIMIT = 512L * 1024 * 1024
        private const val CACHE_HARD_LIMIT = 256L * 1024 * 1024

        /** 打开一章：有本地图片直接用，否则经书源解析出图片地址。 */
        fun open(
            ctx: Context,
            src: BookSource,
            onlineRef: String,
            pageUrl: String,
            extraHeaders: Map<String, String> = emptyMap(),
            /** 有值 = 已在本地的整章图片，整章不走网络。 */
            localPages: List<File>? = null,
        ): OnlineDocument {
            if (localPages != null) {
                // Local mode passes no URLs, user agent or referer; every page comes from the
                // given files.
                return OnlineDocument(onlineRef, emptyList(), "", null, ctx.cacheDir, emptyMap(), localPages)
            }
            // HTTP failures from page parsing become a network-kind ReaderException, with a
            // generic message when none is given.
            val pages = try {
                OnlineApi(src).pages(pageUrl, extraHeaders)
            } catch (e: OnlineHttp.HttpFail) {
                throw ReaderException(NetworkErrorKind, e.message ?: "网络请求失败")
            }
            // A chapter that parses to zero image URLs is reported as a load error.
            if (pages.urls.isEmpty()) throw ReaderException(LoadErrorKind, "本章没有解析出图片（书源规则可能失效）")
            // The source's base URL is sent as the referer, together with any headers the parser
            // returned.
            return OnlineDocument(onlineRef, pages.urls, src.effectiveUa, src.baseUrl, ctx.cacheDir, pages.headers)
        }

        /**
         * Each digest byte becomes two lowercase hex digits, giving 40 characters.
         */
        fun sha1(text: String): String =
            MessageDigest.getInstance("SHA-1")
                .digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

        /**
         * A single shared instance, thrown by ensureDownloaded when a background call gives way;
         * because it extends CancellationException, callers can treat it as a cancellation rather
         * than a failure.
         */
        object PrefetchDeferred : CancellationException(
            "后台下载让路（前台有需求或槽忙）",
        )
    }
}
