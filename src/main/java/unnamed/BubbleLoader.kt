/*
 * Finds speech-bubble boxes for each page off the main thread, puts them into reading steps,
 * caches the results per lane and hands them to `onBubblesReady` on the main thread. Pager
 * callbacks feed `requestPage`, which either answers from `bubbleCache` or queues a
 * `BubbleRequest`. The single `runDecodeLoop` takes requests one at a time and picks a bitmap.
 * `computePage` runs detection, optional panel detection and ordering, then fills the caches and
 * publishes. The caches and lane sets are shared between the main thread and the worker threads
 * and are guarded by `synchronized(this)`. `release()` is the last call and cancels all the
 * scopes.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import unnamed.PanelDetection.detectPanels
import unnamed.statics.ArchiveNames
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Receives pager callbacks and answers each requested lane with one published list, which may be
 * empty.
 */
class BubbleLoader(
    private val context: Context,
    private val source: PageSource,
    private val rightToLeft: Boolean,
    private val bitmapProvider: (Int) -> Bitmap?,
    private val onBubblesReady: (List<*>, Int) -> Unit,
) : PagerCallback {

    /**
     * Reading steps per lane as built by `computePage`, empty lists included; a hit in
     * `requestPage` skips detection altogether.
     */
    private val bubbleCache = TypedLruCache(16, 0.75f, true, 0) as MutableMap<Int, List<*>>
    /**
     * Holds 2560px renders; a lane present here is never scheduled again by `prefetchPageBubbles`.
     */
    private val thumbnailCache = TypedLruCache(8, 0.75f, true, 1) as MutableMap<Int, Bitmap>
    private val previewCache = TypedLruCache(8, 0.75f, true, 3) as MutableMap<Int, Bitmap>
    /**
     * Lanes whose thumbnail render is in flight; `renderThumbnail` removes the lane whether or not
     * the render succeeded.
     */
    private val scheduledPages = HashSet<Int>()
    private val pageSizes = HashMap<Int, Pair<Int, Int>>()
    /**
     * Mask regions already scaled into page coordinates, read by `findPanelBitmap`.
     */
    private val regionCache = TypedLruCache(8, 0.75f, true, 2) as MutableMap<Int, List<PanelRegion>>
    /**
     * Main-immediate scope, so `onBubblesReady` runs on the main thread.
     */
    private val jobScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Both executors have one daemon thread, so the work on each runs strictly one task at a time
     * and does not keep the process alive.
     */
    private val detectDispatcher = Executors.newSingleThreadExecutor(NamedDaemonThreadFactory("BubbleDetect")).asCoroutineDispatcher()
    private val renderDispatcher = Executors.newSingleThreadExecutor(NamedDaemonThreadFactory("BubbleRender")).asCoroutineDispatcher()
    private val prefetchScope = CoroutineScope(SupervisorJob() + renderDispatcher)
    private val renderScope = CoroutineScope(SupervisorJob() + detectDispatcher)
    /**
     * Unbounded queue, but `requestPage` stops adding low-priority requests once it holds
     * `MAX_QUEUED_REQUESTS`.
     */
    private val requestQueue = PriorityBlockingQueue<BubbleRequest>(16, BubbleRequest.comparator)
    /**
     * Lanes with a pending or running request; every exit path of `computePage` removes the lane
     * again.
     */
    private val queuedPages = HashSet<Int>()
    /**
     * Upper bound for lane checks; at `Int.MAX_VALUE` any non-negative lane passes.
     */
    @Volatile private var pageCount = Int.MAX_VALUE
    @Volatile private var stopped = false
    @Volatile private var closed = false

    init {
        renderScope.launch { runDecodeLoop(this) }
        renderScope.launch { runCallbackLoop() }
    }

    override fun onPageSelected(lane: Int) {
        requestPage(lane, highPriority = true)
    }

    override fun onPageScrolled(lane: Int) {
        requestPage(lane, highPriority = false)
    }

    /**
     * Sets `closed` first so that `publishBubbles` and `prefetchPageBubbles` turn into no-ops.
     * Scopes are cancelled before their dispatchers are closed.
     */
    fun release() {
        closed = true
        synchronized(this) {
            requestQueue.clear()
            queuedPages.clear()
            bubbleCache.clear()
            thumbnailCache.clear()
            previewCache.clear()
            scheduledPages.clear()
            pageSizes.clear()
            regionCache.clear()
        }
        jobScope.cancel()
        renderScope.cancel()
        detectDispatcher.close()
        prefetchScope.cancel()
        renderDispatcher.close()
    }

    fun publishBubbles(regions: List<*>, lane: Int) {
        if (closed) return
        jobScope.launch { onBubblesReady(regions, lane) }
    }

    /**
     * Waits at most one second per poll so that a cancelled scope is noticed through
     * `ensureActive` even when no request arrives.
     */
    suspend fun runDecodeLoop(scope: CoroutineScope) {
        while (true) {
            val req = requestQueue.poll(1, TimeUnit.SECONDS)
            if (req == null) {
                scope.ensureActive()
                continue
            }
            // The provider bitmap is used only if its longer side is at least 480px; a 400x300
            // bitmap is rejected and a 1920px preview is rendered instead.
            val providerBitmap = bitmapProvider(req.lane)?.takeIf { maxOf(it.width, it.height) >= 480 }
            // A failed render yields null, which `computePage` answers with an empty list.
            val bmp = providerBitmap ?: runCatching { source.renderPreview(req.lane, 1920, 1920) }.getOrNull()
            computePage(req.lane, bmp, req.needThumb)
        }
    }

    private suspend fun runCallbackLoop() {
    }

    /**
     * Each early return removes the lane from `queuedPages` and publishes an empty list, so the
     * caller always gets an answer. Failures are not cached, so a later request retries the lane.
     */
    suspend fun computePage(lane: Int, bmp: Bitmap?, needThumb: Boolean) {
        if (bmp == null) {
            synchronized(this) { queuedPages.remove(lane) }
            publishBubbles(emptyList<Any>(), lane)
            return
        }
        // Exceptions become null, the same result `detectBubbles` gives when no segment could be
        // processed.
        val segments = try {
            detectBubbles(lane, bmp)
        } catch (e: Exception) {
            Log.w("BubbleLoad", "bubble detect error page=$lane: ${e.message}")
            null
        }

        if (segments == null) {
            Log.i("BubbleLoad", "bubble detect infra-fail page=$lane")
            synchronized(this) { queuedPages.remove(lane) }
            publishBubbles(emptyList<Any>(), lane)
            return
        }

        // The boxes stay in bitmap coordinates; the ordering functions receive both the bitmap
        // size and the natural page size.
        val boxes = segments.map { TextRegionBox(it.left, it.top, it.right, it.bottom) }
        val regions = segments
        if (regions.isNotEmpty() && regions.any { it.mask != null }) {
            val pageInfo = runCatching { source.pageInfo(lane) }.getOrNull()
            val naturalW = pageInfo?.width ?: bmp.width
            val naturalH = pageInfo?.height ?: bmp.height
            // Example: a page 2000 wide detected on a 1000-wide bitmap gives `scaleX` 2, so x=150
            // maps to 300.
            val scaleX = naturalW.toFloat() / bmp.width
            val scaleY = naturalH.toFloat() / bmp.height
            synchronized(this) {
                // Regions without a mask are dropped. If no region has a mask, the cache entry is
                // left unchanged.
                regionCache.put(lane, regions.mapNotNull { r ->
                    val m = r.mask ?: return@mapNotNull null
                    PanelRegion(r.left * scaleX, r.top * scaleY, r.right * scaleX, r.bottom * scaleY,
                        m.bmpX1 * scaleX, m.bmpY1 * scaleY,
                        m.bmpX2 * scaleX, m.bmpY2 * scaleY, m)
                })
            }
        }
        // If page info is unavailable, the bitmap size is used, which makes the scale 1.
        val pageInfo = runCatching { source.pageInfo(lane) }.getOrNull()
        val naturalW = pageInfo?.width ?: bmp.width
        val naturalH = pageInfo?.height ?: bmp.height
        synchronized(this) { pageSizes[lane] = Pair(naturalW, naturalH) }
        // Panel detection runs only on pages that `splitSegments` does not split; split pages and
        // failed or empty panel results fall back to `computeReadingOrder`.
        val panelBoxes = if (ArchiveNames.splitSegments(bmp.width, bmp.height) == null) {
            runCatching { detectPanels(bmp) }.getOrNull()
        } else null
        val steps = try {
            if (panelBoxes.isNullOrEmpty()) {
                computeReadingOrder(boxes, bmp.width, bmp.height, naturalW, naturalH, rightToLeft)
            } else {
                val scaleX = naturalW.toFloat() / bmp.width
                val scaleY = naturalH.toFloat() / bmp.height
                // Panel rectangles are scaled into page coordinates before being ordered together
                // with the bubble boxes.
                val pBounds = panelBoxes.map { PanelRect(it.left * scaleX, it.top * scaleY, it.right * scaleX, it.bottom * scaleY) }
                computeOverlappingPages(boxes, pBounds, bmp.width, bmp.height, naturalW, naturalH, rightToLeft)
            }
        } catch (e: Exception) {
            Log.w("BubbleLoad", "bubble order error page=$lane: ${e.message}")
            synchronized(this) { queuedPages.remove(lane) }
            publishBubbles(emptyList<Any>(), lane)
            return
        }
        Log.i("BubbleLoad", "bubble page=$lane regions=${boxes.size} steps=${steps.size} panels=${panelBoxes?.size ?: -1} bmp=${bmp.width}x${bmp.height} page=${naturalW}x${naturalH}")

        // Empty step lists are cached too. Later requests for such a lane publish the empty list
        // without recomputing it, and they skip the thumbnail prefetch.
        synchronized(this) {
            bubbleCache.put(lane, steps)
            previewCache.put(lane, bmp)
            queuedPages.remove(lane)
        }
        publishBubbles(steps, lane)

        // Render a 2560px thumbnail.
        if (steps.isNotEmpty() && needThumb) {
            // Runs inline on the decode thread after publishing, so the next queued request waits
            // for it; a failed render is ignored.
            val thumb = runCatching { source.renderPreview(lane, 2560, 2560) }.getOrNull()
            if (thumb != null) {
                synchronized(this) { thumbnailCache.put(lane, thumb) }
            }
        }
    }

    /**
     * Synchronous lookup of the mask bitmap for a given viewport rect on a page.
     * Returns a BitmapRegion with an alpha-only mask of the best-overlapping panel
     * region and the mask's bounds in page coordinates, or null when no region
     * overlaps enough.
     * Thread-safe.
     */
    fun findPanelBitmap(left: Float, top: Float, right: Float, bottom: Float, lane: Int): BitmapRegion? {
        // Scores each cached region by intersection over union with the viewport.
        val regions = synchronized(this) { regionCache.get(lane) } ?: return null
        val vw = right - left; val vh = bottom - top
        if (vw <= 0f || vh <= 0f) return null
        var best: PanelRegion? = null
        var bestScore = 0f
        for (r in regions) {
            val ox1 = max(r.left, left); val oy1 = max(r.top, top)
            val ox2 = min(r.right, right); val oy2 = min(r.bottom, bottom)
            val ow = ox2 - ox1; val oh = oy2 - oy1
            if (ow <= 0f || oh <= 0f) continue
            val soa = ow * oh
            val union = vw * vh + (r.right - r.left) * (r.bottom - r.top) - soa
            // Example: a 100x100 viewport and a 100x100 region shifted 50 sideways overlap by
            // 5000; the union is 10000+10000-5000=15000, so the score is about 0.33 and is
            // accepted.
            val score = if (union > 0f) soa / union else 0f
            if (score > bestScore) { bestScore = score; best = r }
        }
        // A best score below 0.25 counts as no match.
        val b = best ?: return null; if (bestScore < 0.25f) return null
        val m = b.mask
        // ALPHA_8 stores one byte per pixel, matching one grid entry per mask cell.
        val bmp = Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ALPHA_8)
        // `put` leaves the buffer position at the end, so it is rewound to 0 before the copy reads
        // from it.
        bmp.copyPixelsFromBuffer(ByteBuffer.allocate(m.grid.size).put(m.grid).also { (it as Buffer).rewind() })
        return BitmapRegion(bmp, RectF(b.maskLeft, b.maskTop, b.maskRight, b.maskBottom))
    }

    /**
     * A cache hit publishes at once; a high-priority hit with steps also starts a thumbnail
     * prefetch.
     */
    fun requestPage(lane: Int, highPriority: Boolean) {
        val cached = synchronized(this) { bubbleCache.get(lane) }
        if (cached != null) {
            if (highPriority && cached.isNotEmpty()) prefetchPageBubbles(lane)
            publishBubbles(cached, lane)
            return
        }
        if (stopped) {
            publishBubbles(emptyList<Any>(), lane)
            return
        }
        if (lane < 0 || lane >= pageCount) {
            publishBubbles(emptyList<Any>(), lane)
            return
        }
        // Low-priority requests are dropped when the lane is already queued or 24 requests are
        // waiting. High-priority requests are always queued, so the same lane can be computed more
        // than once.
        if (!highPriority) {
            val shouldDrop = synchronized(this) {
                lane in queuedPages || requestQueue.size >= MAX_QUEUED_REQUESTS
            }
            if (shouldDrop) return
        }
        synchronized(this) { queuedPages.add(lane) }
        requestQueue.put(BubbleRequest(lane, highPriority))
    }

    fun prefetchPageBubbles(lane: Int) {
        if (closed) return
        synchronized(this) {
            // Returning inside the lock exits the whole function, so a lane is never scheduled
            // twice at once.
            if (thumbnailCache.containsKey(lane) || lane in scheduledPages) return
            scheduledPages.add(lane)
        }
        prefetchScope.launch { renderThumbnail(lane) }
    }

    /**
     * Because the lane is removed from `scheduledPages` even after a failed render, a later
     * prefetch can try again.
     */
    private suspend fun renderThumbnail(lane: Int) {
        val thumb = runCatching { source.renderPreview(lane, 2560, 2560) }.getOrNull()
        synchronized(this) {
            if (thumb != null) thumbnailCache.put(lane, thumb)
            scheduledPages.remove(lane)
        }
    }

    companion object {
        private const val MAX_QUEUED_REQUESTS = 24

        /**
         * Unsplit pages go straight to `ChapterStore.detect`, and its exceptions reach the caller.
         * For split pages, each segment's failure is logged and skipped.
         */
        fun detectBubbles(lane: Int, bmp: Bitmap): MutableList<BubbleBox>? {
            val segments = ArchiveNames.splitSegments(bmp.width, bmp.height)
            if (segments == null) return ChapterStore.detect(bmp)

            var anyProcessed = false
            val allBubbles = ArrayList<BubbleBox>()
            Log.i("BubbleLoad", "bubble split page=$lane bmp=${bmp.width}x${bmp.height} segs=${segments.size}")
            for (seg in segments) {
                val top = seg.top
                // Slices span the full width, so only y coordinates need shifting.
                val slice = Bitmap.createBitmap(bmp, 0, top, bmp.width, seg.height)
                val bubbles: MutableList<BubbleBox>? = try {
                    ChapterStore.detect(slice)
                } catch (e: Exception) {
                    Log.w("BubbleLoad", "bubble detect seg-error page=$lane top=$top: ${e.message}")
                    null
                }
                if (bubbles == null) continue
                anyProcessed = true
                for (b in bubbles) {
                    // Example: a box at top 40 in a segment starting at y=1200 becomes 1240 in
                    // page-bitmap coordinates; mask y bounds shift the same way.
                    val adjY = top.toFloat()
                    val mask = b.mask?.let { m ->
                        m.copy(bmpY1 = m.bmpY1 + adjY, bmpY2 = m.bmpY2 + adjY)
                    }
                    allBubbles += BubbleBox(
                        b.left, b.top + adjY, b.right, b.bottom + adjY,
                        b.vertical, b.confidence, mask,
                    )
                }
            }
            // Null only when every segment failed; segments that were processed but found nothing
            // give an empty list.
            if (!anyProcessed) return null

            // Dedupe overlapping boxes across segments: a bubble near a segment boundary
            // can be detected by both neighbouring segments. Keep the first box of each
            // near-duplicate pair in sorted order.
            if (allBubbles.size <= 1) return allBubbles
            // Sorting by `BubbleSorter` decides which box of a duplicate pair survives, because
            // earlier boxes are kept first.
            val sorted = allBubbles.sortedWith(BubbleSorter)
            val kept = ArrayList<BubbleBox>(allBubbles.size)
            for (b in sorted) {
                val dup = kept.any { o ->
                    val ix = (min(b.right, o.right) - max(b.left, o.left)).coerceAtLeast(0f)
                    val iy = (min(b.bottom, o.bottom) - max(b.top, o.top)).coerceAtLeast(0f)
                    val inter = ix * iy
                    val union = (b.right - b.left) * (b.bottom - b.top) + (o.right - o.left) * (o.bottom - o.top) - inter
                    // Boxes with intersection over union above 0.45 count as duplicates. Two
                    // 100x100 boxes offset by 20 vertically give 8000/12000, about 0.67, so the
                    // later one is dropped.
                    union > 0f && inter / union > 0.45f
                }
                if (!dup) kept += b
            }
            return kept
        }

        private class NamedDaemonThreadFactory(private val name: String) : ThreadFactory {
            /**
             * Every thread from this factory gets the same name and is a daemon.
             */
            override fun newThread(r: Runnable) = Thread(r, name).apply { isDaemon = true }
        }
    }
}
