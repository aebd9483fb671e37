/*
 * Rebinds a recycled holder's page view to a new page request. It first cancels the previous load
 * and prefetch jobs and increments the tracker's counter to build a fresh PageKey. It then pushes
 * reading and panel settings onto the view, clears state left by the previous page, and shows a
 * cached bitmap if there is one. Finally it launches a PageLoadTask with that key.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.PagePreviewLoaded as LoadingState
import unnamed.BitSet2 as LoadTracker
import unnamed.LoadToken as PageKey

class PageViewHolder(pageView: PanelReaderView) : RecyclerView.ViewHolder(pageView) {
    /**
     * Holds the job from the latest bindPage, which the next bindPage cancels before starting its
     * own.
     */
    @JvmField var loadJob:    Job?
    @JvmField var prefetchJob: Job?
    @JvmField var pageRequest:       PageRef?
    @JvmField var retryCount:        Int
    @JvmField val pageView:      PanelReaderView
    @JvmField val pageLoadTracker: LoadTracker

    init {
        loadJob    = null
        prefetchJob = null
        pageRequest  = null
        retryCount   = 0
        this.pageView = pageView
        pageLoadTracker = LoadTracker(3)
    }

    fun bindPage(cfg: BindArgs, newRequest: PageRef) {
        val source      = cfg.source
        val config      = cfg.config
        val newSourceId = newRequest.id
        val oldLoadJob  = this.loadJob
        if (oldLoadJob != null) {
            oldLoadJob.cancel()
        }
        val oldPrefetchJob = this.prefetchJob
        if (oldPrefetchJob != null) {
            oldPrefetchJob.cancel()
        }
        val existingRequest = this.pageRequest
        if (!(existingRequest?.id == newSourceId)) {
            this.retryCount = 0
        }
        this.pageRequest = newRequest
        val bits    = this.pageLoadTracker
        // With the counter at 4 it becomes 5 and the key is (5, newSourceId), so a task from an
        // earlier bind holds a smaller number than the tracker.
        bits.bits += 1L
        val next    = bits.bits
        bits.delegate = newSourceId
        val pageKey = PageKey(next, newSourceId)
        val index   = newRequest.index
        val uiConfig = config.uiConfig
        val pageView = this.pageView
        pageView.setWrapByAspect(uiConfig.vertical)
        // Vertical layout forces FIT_WIDTH whatever zoomMode is configured.
        pageView.setZoomMode(
            if (uiConfig.vertical) ZoomMode.FIT_WIDTH else uiConfig.zoomMode
        )
        pageView.setReadingRtl(uiConfig.rtl)
        pageView.setTapZones(uiConfig.tapZones)
        pageView.setBgColor(uiConfig.background)
        pageView.setWebtoonScale(uiConfig.webtoonScale)
        config.bindTile(pageView)
        val bitmapLoader = cfg.bitmapLoader
        val memoryCache  = cfg.memoryCache
        pageView.pageIndex  = index
        pageView.tileHost   = bitmapLoader
        pageView.tileCache  = memoryCache
        pageView.setPanelImmersive(config.panelImmersive)
        pageView.setPanelCinematic(config.panelCinematic)
        pageView.setPanelCineStyle(config.panelCineStyle)
        pageView.setPanelSpeedFactor(config.panelSpeedFactor)
        // The view is reused, so the panel window, pending bitmap, fades, held state, animation
        // and cinematic state from its previous page are cleared.
        pageView.setPanelWindowRect(null)
        pageView.pendingBitmap = null
        pageView.clearFades()
        pageView.immersiveHeld  = false
        pageView.heldWindowRect = null
        pageView.panelAnimator?.cancel()
        pageView.cineState = null
        // Bubble state is cleared and the view invalidated only when a rect or bitmap is present.
        if (pageView.bubbleRect != null || pageView.bubbleBitmap != null) {
            pageView.run {
                bubbleBitmap = null
                bubbleSource = null
                bubbleRect   = null
                cancelBubble()
                bubbleActive = false
                invalidate()
            }
        }
        pageView.setOnRetryPage(DispatchCallback(this, cfg, 5))
        pageView.setPageLoadState(PageLoadStateIdle)
        // The cache is looked up by page index and source id.
        val cached = cfg.bitmapCache.get(index, source.id)
        if (cached != null) {
            val pageSizes = cfg.pageSizes()
            // Known page sizes take precedence over the bitmap's own size. With an entry of [1200,
            // 1800] and a 300x450 preview, the view lays out at 1200x1800 while the load state
            // reports 300x450.
            val size      = pageSizes?.get(index) as IntArray?
            val width     = if (size != null) size[0] else cached.width
            val height    = if (size != null) size[1] else cached.height
            pageView.setPageImage(cached, width, height)
            pageView.setPageLoadState(LoadingState(cached.width, cached.height))
            PerformanceTracer.mark(source.id, MetricKind.FirstPreview,
                format("page=", index, " cacheHit=true"))
            cfg.release()
        } else {
            pageView.setPageImage(null, 0, 0)
        }
        // The loading state is set only on a cache miss and when the tracker matches the key just
        // built.
        if (cached == null && bits.matches(pageKey)) {
            pageView.setPageLoadState(PageLoadingState)
        }
        // The job is stored so that the next bind can cancel it. The task receives the cached
        // bitmap, which may be null, and the key.
        this.loadJob = cfg.scope.launch(
            block = { PageLoadTask(cfg, index, this@PageViewHolder, pageKey, cached, newRequest).load() }
        )
    }
}
