/*
 * Turns pager callbacks into panel-detection work and returns each page's ordered panel steps to
 * the settings callback on the main thread. Page requests go into a priority queue that a worker
 * launched in init drains on one daemon thread, and results come back through detectPanels and
 * storePanels. Three pieces of state are shared between threads under synchronized(this): the
 * per-page cache, the pending set and panelMap. When autoResolve is on, a page cached with no
 * steps triggers rebuildPanelMap, which pairs adjacent pages into spreads that getPageSpec serves.
 * close stops callbacks and then tears down both scopes.
 */
package unnamed

import unnamed.PanelStep
import unnamed.PanelStep as SpreadBounds
import unnamed.DetectTask as LoadRequest
import unnamed.PanelDetection as UiHelpers
import unnamed.PanelLoaderInit as ReaderTaskCoroutine
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue

class PanelLoader(
    context: Context,
    private val model: PageSource,
    private val rightToLeft: Boolean,
    private val stripMerge: Boolean,
    private val autoResolve: Boolean,
    private val config: (suspend () -> Unit)?,
    private val settings: (suspend (Int, List<PanelStep>) -> Unit)?
) : PagerCallback {
    /**
     * Set by close on the caller's thread and read by dispatchResult on the worker thread; once it
     * is true, no further callbacks are launched.
     */
    @Volatile
    private var closed = false

    // Access-ordered cache of detected panel steps per page.
    private val cache = object : LinkedHashMap<Int, List<PanelStep>>(16, 0.75f, true) {
        // This runs after each insertion, so the 33rd distinct page evicts the least recently read
        // or written entry, because enqueue's reads count as access.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, List<PanelStep>>?): Boolean =
            size > PANEL_CACHE_SIZE
    }
    /**
     * Always replaced as a whole under the lock, so readers see either the old map or the new one,
     * never a partial map.
     */
    private var panelMap: Map<Int, PageSpec> = emptyMap()
    /**
     * Callbacks run on the main thread, and without a re-dispatch when the caller is already on
     * it.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * All workScope coroutines share this one thread; it is a daemon so it does not keep the
     * process alive.
     */
    private val executorDispatcher = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "PanelLoader").apply { isDaemon = true }
    }.asCoroutineDispatcher()
    /**
     * With a SupervisorJob, a failing child does not cancel the worker or the init coroutine.
     */
    private val workScope = CoroutineScope(SupervisorJob() + executorDispatcher)
    /**
     * true compares above false, so high-priority requests are taken first; order among equal
     * priorities is not FIFO.
     */
    internal val queue = PriorityBlockingQueue<LoadRequest>(16) { first, second ->
        second.highPriority.compareTo(first.highPriority)
    }

    internal val ready = CompletableDeferred<Unit>()

    init {
        workScope.launch {
            PagePreloadCoroutine(this@PanelLoader, enableInference = true).start()
        }
    }

    /**
     * With Int.MAX_VALUE, no non-negative page counts as out of range until a lower value is
     * written from the worker side.
     */
    @Volatile
    internal var pageCount = Int.MAX_VALUE

    /**
     * If initialize throws, ready is never completed.
     */
    init {
        workScope.launch {
            ReaderTaskCoroutine(context, this@PanelLoader, rightToLeft).initialize()
            ready.complete(Unit)
        }
    }

    /**
     * Pages queued or in detection; used to drop duplicate low-priority requests. Entries are
     * removed on every detection outcome.
     */
    private val pending = HashSet<Int>()

    // The worker loop (PagePreloadCoroutine kind 1) and the start (loadPageCount) read the loader
    // under these names.
    internal val renderer: PageSource get() = model
    internal val pageSource: PageSource get() = model
    internal val loaded: CompletableDeferred<Unit> get() = ready

    /** No decoded page bitmap is handed in, so the worker renders each page's preview itself. */
    internal val cachedPage: (Int) -> Bitmap? = { null }

    internal suspend fun detect(page: Int, bitmap: Bitmap?) = detectPanels(page, bitmap)

    override fun getPageSpec(page: Int): PageSpec? = synchronized(this) {
        panelMap[page]
    }

    override fun onPageSelected(page: Int) {
        enqueue(page, highPriority = true)
    }

    override fun onPageScrolled(page: Int) {
        enqueue(page, highPriority = false)
    }

    /**
     * closed is set first so that in-flight results stop dispatching before the scopes are
     * cancelled; closing the dispatcher shuts its executor down.
     */
    fun close() {
        closed = true
        synchronized(this) {
            queue.clear()
            pending.clear()
            cache.clear()
        }
        scope.cancel()
        workScope.cancel()
        executorDispatcher.close()
    }

    /**
     * A null settings callback means the result is dropped.
     */
    internal fun dispatchResult(steps: List<PanelStep>, page: Int) {
        if (closed) return
        scope.launch {
            settings?.invoke(page, steps)
        }
    }

    /**
     * A null bitmap, a detection failure or an ordering failure reports an empty result without
     * caching it, so the page can be requested again. Zero or one box is cached as an empty list
     * (whole page). Otherwise the boxes are ordered, optionally merged and cached.
     */
    internal suspend fun detectPanels(page: Int, bitmap: Bitmap?) {
        if (bitmap == null) {
            synchronized(this) {
                pending.remove(page)
            }
            dispatchResult(emptyList(), page)
            return
        }

        val detectStart = android.os.SystemClock.elapsedRealtime()
        val bounds = try {
            UiHelpers.detectPanels(bitmap)
        } catch (e: Exception) {
            Log.w("ReaderPerf", "panel detect error page=$page: ${e.message}")
            null
        }

        if (bounds == null) {
            Log.i("ReaderPerf", "panel detect unavailable page=$page (model closed?)")
            synchronized(this) {
                pending.remove(page)
            }
            dispatchResult(emptyList(), page)
            return
        }

        if (bounds.size <= 1) {
            Log.i("ReaderPerf", "panel detect page=$page boxes=${bounds.size} → 整页（无逐格）")
            storePanels(page, emptyList())
            return
        }

        // If pageInfo throws or returns null, the bitmap's own size is used.
        val pageInfo = runCatching { model.pageInfo(page) }.getOrNull()
        // True only when pageSplit returns non-null; an exception counts as false.
        val notSplittable = runCatching { model.pageSplit(page) != null }
            .getOrDefault(false)
        val pageWidth = pageInfo?.width ?: bitmap.width
        val pageHeight = pageInfo?.height ?: bitmap.height
        val ordered = try {
            UiHelpers.computeTextBounds(
                bounds = bounds,
                bitmapWidth = bitmap.width,
                bitmapHeight = bitmap.height,
                pageWidth = pageWidth,
                effectiveHeight = pageHeight,
                rightToLeft = rightToLeft,
                suppressPanelOrder = notSplittable
            )
        } catch (e: Exception) {
            Log.w("ReaderPerf", "panel order error page=$page: ${e.message}")
            synchronized(this) {
                pending.remove(page)
            }
            dispatchResult(emptyList(), page)
            return
        }
        val merged = if (stripMerge) UiHelpers.mergeCloseBounds(pageWidth, ordered, pageHeight) else ordered
        val mergeNote = if (stripMerge) "stripMerge=${ordered.size}->${merged.size} " else ""
        // Locale.US keeps the decimal point as '.', so a ratio of 0.5 logs as "0.5" on every
        // device locale.
        val ratios = merged.joinToString(",") {
            "%.1f".format(Locale.US, it.widthRatio)
        }
        val elapsedMs = android.os.SystemClock.elapsedRealtime() - detectStart
        val lastInfer = PanelSupport.lastDetectionTime
        Log.i(
            "ReaderPerf",
            "panel detect page=$page boxes=${bounds.size} steps=${merged.size} $mergeNote" +
                "ratios=$ratios ms=$elapsedMs infer=$lastInfer"
        )
        storePanels(page, merged)
    }

    suspend fun storePanels(page: Int, steps: List<PanelStep>) {
        synchronized(this) {
            cache[page] = steps
            pending.remove(page)
        }
        // The rebuild runs in the caller's coroutine before the result is dispatched.
        if (autoResolve && steps.isEmpty()) {
            rebuildPanelMap()
        }
        dispatchResult(steps, page)
    }

    /**
     * Collects cached empty pages within [0, pageCount), keeps those whose pageSplit returns null
     * (an exception excludes the page), pairs neighbours in each consecutive run, and builds a
     * spread spec for both directions of every pair.
     */
    suspend fun rebuildPanelMap() {
        val candidates = HashSet<Int>()
        synchronized(this) {
            val emptySlots = cache.filter { entry -> entry.value.isEmpty() }.map { entry -> entry.key }
            emptySlots.forEach { page ->
                if (page >= 0 && page < pageCount) {
                    candidates += page
                }
            }
        }
        val confirmed = mutableListOf<Int>()
        for (page in candidates) {
            val unsplittable = runCatching { model.pageSplit(page) == null }.getOrDefault(false)
            if (unsplittable) {
                confirmed += page
            }
        }
        val sorted = ArrayList(confirmed.toHashSet()).apply { sort() }
        // Pair consecutive pages within each run of adjacent page numbers.
        val pairs = HashMap<Int, Int>()
        var index = 0
        // Example: sorted [2,3,4,7,8] gives runs 2..4 and 7..8 and pairs 2↔3 and 7↔8; page 4 stays
        // unpaired.
        while (index < sorted.size) {
            var end = index
            while (end + 1 < sorted.size && sorted[end + 1] == sorted[end] + 1) {
                end++
            }
            var cursor = index
            while (cursor + 1 <= end) {
                pairs[sorted[cursor]] = sorted[cursor + 1]
                pairs[sorted[cursor + 1]] = sorted[cursor]
                cursor += 2
            }
            index = end + 1
        }
        val built = HashMap<Int, PageSpec>()
        pairs.forEach { (start, end) ->
            val info1 = runCatching { model.pageInfo(start) }.getOrNull()
            val info2 = runCatching { model.pageInfo(end) }.getOrNull()
            val w1 = info1?.width ?: 0
            val h1 = info1?.height ?: 0
            val w2 = info2?.width ?: 0
            val h2 = info2?.height ?: 0
            // A pair with any missing or non-positive dimension gets no spec for that direction.
            if (w1 > 0 && h1 > 0 && w2 > 0 && h2 > 0) {
                val width = w1.toFloat()
                val height = h1.toFloat()
                var partnerWidth = w2.toFloat()
                val partnerHeight = h2.toFloat()
                // The pair starts out on the left when its number is higher; for left-to-right
                // reading this flips, so a higher-numbered partner sits on the right.
                var partnerOnLeft = end > start
                // Scale the partner page to this page's height.
                if (partnerHeight > 0f) {
                    partnerWidth *= height / partnerHeight
                }
                if (!rightToLeft) {
                    partnerOnLeft = !partnerOnLeft
                }
                val left: Float
                val right: Float
                val partnerStart: Float
                val partnerEnd: Float
                // Example: a page 1000×1500 with a partner 800×1200 scales the partner to width
                // 1000. On the left this gives left=-1000 and right=1000; on the right it gives
                // partner 1000..2000 and right=2000. In both cases the width ratio is 2000/1000 =
                // 2.0.
                if (partnerOnLeft) {
                    partnerStart = -partnerWidth
                    left = partnerStart
                    right = width
                    partnerEnd = 0f
                } else {
                    partnerEnd = partnerWidth + width
                    partnerStart = width
                    right = partnerEnd
                    left = 0f
                }
                built[start] = PageSpec(
                    end,
                    SpreadBounds(left, 0f, right, height, (right - left) / width),
                    partnerStart,
                    partnerEnd,
                    height
                )
            }
        }
        synchronized(this) {
            panelMap = built
        }
    }

    /**
     * Cached pages are answered at once, and out-of-range pages get an empty result. A
     * low-priority request is dropped if the page is already pending or 24 or more requests are
     * waiting. A high-priority request is always queued, even if the page is already pending.
     */
    private fun enqueue(page: Int, highPriority: Boolean) {
        val cached = synchronized(this) {
            cache[page]
        }
        if (cached != null) {
            dispatchResult(cached, page)
            return
        }
        if (page < 0 || page >= pageCount) {
            dispatchResult(emptyList(), page)
            return
        }
        if (!highPriority) {
            synchronized(this) {
                if (page in pending) return
            }
            if (queue.size >= 24) return
        }
        synchronized(this) {
            pending += page
        }
        queue.put(LoadRequest(page, highPriority))
    }
}

/** How many pages' detected steps PanelLoader keeps (least recently used evicted). A guess: the
 * value is not in the first commit. */
private const val PANEL_CACHE_SIZE = 32
