/*
 * Serves page counts, page sizes, letterboxed previews and scaled tiles from one PDF through a
 * single PdfRenderer. The page-opening calls run on the IO dispatcher and open and close their
 * page while holding one Mutex. Construction builds the renderer and turns password-related
 * SecurityExceptions into ReaderException kinds. For remote-backed sources, pageInfo and
 * renderTile pass through checkRenderLimit, which records and throws for oversized pages. close
 * releases the renderer and then the descriptor under the same lock, moving off the main thread
 * when called there.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 基于 [PdfRenderer] 的 PDF 文档源。
 *
 * [PdfRenderer] 单实例仅允许一个页处于打开状态；[mutex] 把对它的访问串行化。
 */
class PdfRendererSource(
    override val id: String,
    private val descriptor: ParcelFileDescriptor,
    private val logTag: String? = null,
    private val password: String?,
    private val remoteBacked: Boolean = false,
) : PageSource {

    /**
     * Always builds a non-remote source from a read-only descriptor, and emits an OpenFd mark with
     * the file size only when a log tag is given.
     */
    constructor(
        id: String,
        file: File,
        logTag: String? = null,
        password: String? = null
    ) : this(
        id = id,
        descriptor = ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY
        ).also {
            if (logTag != null) {
                PerformanceTracer.mark(
                    logTag,
                    MetricKind.OpenFd,
                    "bytes=${file.length()}"
                )
            }
        },
        logTag = logTag,
        remoteBacked = false,
        password = password,
    )

    /**
     * Property initializers run in declaration order, so this runs before the init block. Any
     * failure here closes the descriptor before the exception leaves the constructor.
     */
    @JvmField
    internal val renderer: PdfRenderer = run {
                try {
                    // The password reaches the renderer only on API level 36 and above, through
                    // LoadParams; on lower levels the plain constructor is used and the password
                    // is not passed.
                    if (password != null && Build.VERSION.SDK_INT >= 36) {
                        val loadParams = android.graphics.pdf.LoadParams.Builder()
                            .setPassword(password)
                            .build()
                        PdfRenderer(descriptor, loadParams)
                    } else {
                        PdfRenderer(descriptor)
                    }
                } catch (e: Exception) {
                    // PdfRenderer init failed, close the descriptor directly to prevent a lifecycle leak
                    descriptor.close()
                    if (logTag != null) {
                        PerformanceTracer.mark(
                            logTag,
                            MetricKind.Failed,
                            "at=PdfRendererOpen error=${e.javaClass.simpleName}"
                        )
                    }
                    // Pattern-match the raw SecurityException message to smartly distinguish password errors
                    if (e is SecurityException) {
                        // The message is lowercased before matching against both pattern lists; a
                        // null message leaves both flags false, so the exception falls through to
                        // the rethrow below.
                        val msg = e.message?.lowercase()
                        val isEncrypted = msg != null && PdfErrorPatterns.encryptedPatterns.any { msg.contains(it) }
                        val isWrongPassword = msg != null && PdfErrorPatterns.wrongPasswordPatterns.any { msg.contains(it) }

                        if (isWrongPassword || isEncrypted) {
                            // A wrong-password match takes precedence when both lists match; for
                            // example, no password plus only an encrypted match gives
                            // NoPasswordError.
                            var finalKind: RemoteErrorKind = if (isWrongPassword) WrongPasswordError else NoPasswordError
                            // If a password was provided but the engine still thinks it's encrypted, it's a wrong password
                            if (password != null && finalKind == NoPasswordError) {
                                finalKind = WrongPasswordError
                            }
                            throw ReaderException(finalKind, null, e)
                        }

                    }
                    // Non-security exceptions, and security exceptions matching neither list,
                    // propagate unchanged after the descriptor has been closed.
                    throw e
                }
    }

    /**
     * Reached only when the renderer was created, so the PdfRendererOpen mark is emitted only for
     * a successfully opened document.
     */
    init {
        if (logTag != null) {
            PerformanceTracer.mark(logTag, MetricKind.PdfRendererOpen)
        }
    }

    /**
     * Shared by lockedCall, pageInfo, renderPreview, renderTile and close. A kotlinx Mutex is not
     * reentrant, so a block holding it must not call another locked method here.
     */
    private val mutex = Mutex()

    /**
     * 远程来源中超过 96MP 渲染安全上限的页面及其原因，按页索引记录。
     */
    private val pageErrors = java.util.concurrent.ConcurrentHashMap<Int, String>()

    override val isRemoteBacked: Boolean get() = remoteBacked

    /**
     * Goes through lockedCall, so a slow count is logged under op=count; it runs on the caller's
     * dispatcher rather than switching to IO.
     */
    override suspend fun pageCount(): Int =
        lockedCall("count") { renderer.pageCount }

    override suspend fun pageInfo(index: Int): PageInfo = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Negative indices open page 0. The finally closes the page even when checkRenderLimit
            // throws, which frees the renderer for the next call.
            val page = renderer.openPage(index.coerceAtLeast(0))
            try {
                checkRenderLimit(index, page)
                PageInfo(index, page.width, page.height, null)
            } finally {
                page.close()
            }
        }
    }

    /**
     * 判定当前页是否超过 96MP 上限（仅对远程来源生效）；一旦命中就把原因写进 [pageErrors]
     * 并立刻抛异常。
     */
    fun checkRenderLimit(index: Int, page: PdfRenderer.Page) {
        // Local sources, and pages reporting a non-positive width or height, skip the check.
        if (remoteBacked && page.width > 0 && page.height > 0) {
            // Pixel count at one pixel per point; Long math avoids Int
            // overflow. For 5000×5000 this is 25,000,000, which is under 96,000,000.
            val projectedBytes = page.width.toLong() * page.height.toLong()
            // Example: a 12000×9000 page gives 108,000,000, over the limit, with ratio 12000/9000
            // formatted as 1.3 and 108.0 megapixels.
            if (projectedBytes > 96_000_000L) {
                val ratio = "%.1f".format(
                    Locale.US,
                    maxOf(page.width, page.height).toDouble() / minOf(page.width, page.height).toDouble()
                )
                val megaPixels = "%.1f".format(
                    Locale.US,
                    projectedBytes.toDouble() / 1_000_000.0
                )
                val reason = "PDF 页框 ${page.width}×${page.height}pt（约 1:$ratio，源 ${megaPixels}MP）超过渲染安全上限 96MP。\n" +
                    "此尺寸通常意味着页内嵌着上亿像素的巨型图片，系统 PDF 渲染器处理它需要数百 MB 原生内存，极易导致应用崩溃，已拦截渲染（更安全的直读方案开发中）。"
                // The reason is stored before the throw so it outlives the exception. A repeated
                // hit on the same page overwrites this map entry, while ErrorMessages.pageErrors
                // gets another add call.
                pageErrors[index] = reason
                ErrorMessages.pageErrors.add(PageError(id, index, reason))
                throw ReaderException(PageTooLargeError, reason)
            }
        }
    }

    /**
     * 把一段工作包进 [mutex] 串行执行；从开始等锁到执行结束超过 500ms 时打一条日志，
     * 成功和失败都会记录。
     */
    suspend fun <T> lockedCall(operation: String, block: suspend () -> T): T {
        val start = SystemClock.uptimeMillis()
        try {
            return mutex.withLock {
                block()
            }
        } finally {
            val waited = SystemClock.uptimeMillis() - start
            // Only durations strictly over 500ms are logged, and the operation label identifies
            // the caller.
            if (waited > 500L) {
                android.util.Log.w("ReaderPerf", "PDF lockWait ${waited}ms op=$operation")
            }
        }
    }

    override suspend fun renderPreview(
        pageIndex: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? = withContext(Dispatchers.IO) {
        mutex.withLock {
            val page = renderer.openPage(pageIndex.coerceAtLeast(0))
            try {
                // Each target side is raised to at least 480, so a 200×300 request produces a
                // 480×480 preview.
                val qualityFloor = 480
                val w = targetWidth.coerceAtLeast(qualityFloor)
                val h = targetHeight.coerceAtLeast(qualityFloor)

                // 信箱拟合：把 PDF 页面整页装进目标框，留边填黑。
                val pageRatio = page.width.toFloat() / page.height.toFloat()
                val targetRatio = w.toFloat() / h.toFloat()
                // Example: a 600×800 page (ratio 0.75) in a 480×480 box (ratio 1.0) takes the else
                // branch and yields 360×480, leaving a 60-pixel black band on each side.
                val (bmpW, bmpH) = if (pageRatio > targetRatio) {
                    w to (w / pageRatio).toInt().coerceAtLeast(1)
                } else {
                    (h * pageRatio).toInt().coerceAtLeast(1) to h
                }
                // Rendering with no clip and no matrix makes PdfRenderer scale the whole page to
                // fill this fitted bitmap.
                val bmp = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888)
                page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                // An exact fit is returned as is. Otherwise the fitted bitmap is centred on the
                // black frame and then recycled, so only the framed bitmap is returned.
                if (bmpW != w || bmpH != h) {
                    val framed = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(android.graphics.Color.BLACK)
                    }
                    val canvas = android.graphics.Canvas(framed)
                    canvas.drawBitmap(
                        bmp,
                        ((w - bmpW) / 2).toFloat(),
                        ((h - bmpH) / 2).toFloat(),
                        null
                    )
                    bmp.recycle()
                    framed
                } else {
                    bmp
                }
            } finally {
                page.close()
            }
        }
    }

    override suspend fun renderTile(request: TileRequest): Bitmap? = withContext(Dispatchers.IO) {
        mutex.withLock {
            val page = renderer.openPage(request.pageIndex.coerceAtLeast(0))
            try {
                // The check runs before any bitmap is allocated, so an oversized remote page
                // throws without creating one.
                checkRenderLimit(request.pageIndex, page)

                val tileWidth = request.tileSize.w
                val tileHeight = request.tileSize.h

                // Tile origins are in pixels of the scaled page; for example, column 2 with
                // 256-wide tiles starts at x = 512.
                val startX = request.tileIndex.col * tileWidth
                val startY = request.tileIndex.row * tileHeight

                val bmp = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
                // 按缩放放大整页后平移，使当前瓦片落在 bitmap 的原点。
                page.render(
                    bmp,
                    null,
                    Matrix().apply {
                        // The scale applies first and the translation is then in scaled pixels.
                        // With scale 2 and a tile origin of (512, 0), page point (256, 0) lands at
                        // bitmap (0, 0).
                        setScale(request.renderScale, request.renderScale)
                        postTranslate(-startX.toFloat(), -startY.toFloat())
                    },
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                )
                bmp
            } finally {
                page.close()
            }
        }
    }

    override fun close() {
        // This local helper shadows the member's name. Taking the mutex makes closing wait for any
        // in-progress page work, and runBlocking lets this non-suspending method acquire the lock.
        fun close() {
            runBlocking {
                mutex.withLock {
                    renderer.close()
                    // The renderer is closed before the descriptor it reads from.
                    descriptor.close()
                }
            }
        }

        // 在主线程上被调用时改到 daemon 线程里关闭，避免阻塞 UI。
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            // On the main thread, close returns at once while the daemon thread waits for the
            // lock. A daemon thread does not keep the process alive.
            Thread {
                close()
            }.apply { isDaemon = true }.start()
        } else {
            close()
        }
    }
}
