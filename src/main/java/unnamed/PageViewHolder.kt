package unnamed

import android.util.Log
import android.view.View
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.PagePreviewLoaded as LoadingState

class PageViewHolder(pageView: PanelReaderView) {
    @JvmField var weakRef:    WeakReference<*>?
    @JvmField var flags:      Int
    @JvmField var recyclerView: PageListView?
    @JvmField var adapter:    AbstractRequestHandler?
    @JvmField var loadJob:    Job?
    @JvmField var prefetchJob: Job?
    @JvmField var pageRequest:       PageRef?
    @JvmField var retryCount:        Int
    @JvmField var position:          Int
    @JvmField var oldPosition:       Int
    @JvmField var itemId:            Long
    @JvmField var prefetchPosition:  Int
    @JvmField var preLayoutPosition: Int
    @JvmField var nextHolder:        PageViewHolder?
    @JvmField var previousHolder:    PageViewHolder?
    @JvmField val pendingPayloads:   ArrayList<Any>?
    @JvmField val unmodifiedPayloads: List<Any>?
    @JvmField var recyclableCount:   Int
    @JvmField var scrapRecycler:     HolderRecycler?
    @JvmField var inChangeScrap:     Boolean
    @JvmField var pendingOffset:     Int
    @JvmField var lastKnownPosition: Int

    @JvmField val itemView:      View
    @JvmField val pageView:      PanelReaderView
    @JvmField val pageLoadTracker: LoadTracker

    init {
        weakRef    = null
        flags      = 0
        recyclerView  = null
        adapter    = null
        loadJob    = null
        prefetchJob = null
        pageRequest  = null
        retryCount   = 0
        position     = -1
        oldPosition  = -1
        itemId       = -1L
        prefetchPosition = -1
        preLayoutPosition = -1
        nextHolder   = null
        previousHolder = null
        pendingPayloads = null
        unmodifiedPayloads = null
        recyclableCount = 0
        scrapRecycler   = null
        inChangeScrap   = false
        pendingOffset   = 0
        lastKnownPosition = -1

        itemView    = pageView
        this.pageView = pageView
        pageLoadTracker = LoadTracker(3)
    }

    fun addFlags(newFlags: Int) { flags = flags or newFlags }

    /**
     * -1 means no pre-layout position, so the current position is used.
     */
    fun getLayoutPosition(): Int =
        if (preLayoutPosition == -1) position else preLayoutPosition

    /**
     * Flag 0x400 set, or no pending payloads, gives the shared empty list.
     */
    fun getPayloads(): List<Any>? =
        if ((flags and 0x400) == 0 &&
            pendingPayloads != null && pendingPayloads!!.size != 0)
            unmodifiedPayloads
        else EMPTY_LIST

    fun isAttachedToOtherParent(): Boolean =
        itemView.parent != null && itemView.parent !== recyclerView

    fun isBound(): Boolean  = (flags and 1) != 0
    fun isInvalid(): Boolean = (flags and 4) != 0

    /**
     * Held back while flag 0x10 is set by setIsRecyclable or the view has transient state.
     */
    fun isRecyclable(): Boolean =
        (flags and 0x10) == 0
                && !itemView.hasTransientState()

    fun isRemoved(): Boolean = (flags and 8) != 0
    fun isScrap(): Boolean   = scrapRecycler != null
    fun isTmpDetached(): Boolean = (flags and 0x100) != 0
    fun needsUpdate(): Boolean   = (flags and 2) != 0

    /**
     * Cancels the previous load and prefetch first so their work cannot keep running for the page
     * this view held before.
     */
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
        // The retry count survives a rebind to the same id and restarts only when the id changes.
        if (!(existingRequest?.id == newSourceId)) {
            this.retryCount = 0
        }
        this.pageRequest = newRequest
        val bits    = this.pageLoadTracker
        // Each bind bumps the counter; pageKey pairs the new value with the id, so work started by
        // an earlier bind carries an older value.
        bits.bits += 1L
        val next    = bits.bits
        bits.delegate = newSourceId
        val pageKey = PageKey(next, newSourceId)
        val index   = newRequest.index
        val uiConfig = config.uiConfig
        val pageView = this.pageView
        pageView.setWrapByAspect(uiConfig.vertical)
        pageView.setZoomMode(
            if (uiConfig.vertical) ZoomMode.FIT_WIDTH else uiConfig.zoomMode
        )
        pageView.setReadingRtl(uiConfig.rtl)
        pageView.setTapZones(uiConfig.tapZones)
        pageView.setBgColor(uiConfig.background)
        pageView.setWebtoonScale(uiConfig.webtoonScale)
        config.applyTo(pageView)
        val bitmapLoader = cfg.bitmapLoader
        val memoryCache  = cfg.memoryCache
        pageView.pageIndex  = index
        pageView.tileHost   = bitmapLoader
        pageView.tileCache  = memoryCache
        pageView.setPanelImmersive(config.panelImmersive)
        pageView.setPanelCinematic(config.panelCinematic)
        pageView.setPanelCineStyle(config.panelCineStyle)
        pageView.setPanelSpeedFactor(config.panelSpeedFactor)
        // Clears panel, fade and cinematic state left over from the previous page before the new
        // one is shown.
        pageView.setPanelWindowRect(null)
        pageView.pendingBitmap = null
        pageView.clearFades()
        pageView.immersiveHeld  = false
        pageView.heldWindowRect = null
        pageView.panelAnimator?.cancel()
        pageView.cineState = null
        // The bubble is reset and the view redrawn only when a bubble was present.
        if (pageView.bubbleRect != null || pageView.bubbleEdge != null) {
            pageView.run {
                bubbleEdge   = null
                bubbleSource = null
                bubbleRect   = null
                cancelBubble()
                bubbleActive = false
                invalidate()
            }
        }
        pageView.setOnRetryPage(DispatchCallback(this, cfg, 5))
        pageView.setPageLoadState(PageLoadStateIdle)
        // On a cache hit the page is shown at once; stored page sizes win over the bitmap's own,
        // e.g. stored [800, 1200] with a 400x600 bitmap lays out at 800x1200.
        val cached = cfg.bitmapCache.get(index, source.id)
        if (cached != null) {
            val pageSizes = cfg.pageSizes()
            val size      = pageSizes?.get(index) as IntArray?
            val width     = if (size != null) size[0] else cached.width
            val height    = if (size != null) size[1] else cached.height
            pageView.setPageImage(cached, width, height)
            // The load state always reports the cached bitmap's own dimensions.
            pageView.setPageLoadState(LoadingState(cached.width, cached.height))
            PerformanceTracer.mark(source.id, MetricKind.FirstPreview,
                format("page=", index, " cacheHit=true"))
            cfg.release()
        } else {
            pageView.setPageImage(null, 0, 0)
        }
        if (cached == null && bits.matches(pageKey)) {
            pageView.setPageLoadState(PageLoadingState)
        }
        // The load is launched even on a cache hit, with the cached bitmap handed to it.
        this.loadJob = cfg.scope.launch(
            block = PageLoadTask(cfg, cached, this, pageKey, index, newRequest, null)
        )
    }

    /**
     * The first offset records the starting position in oldPosition and preLayoutPosition;
     * preLayoutPosition moves only with stable ids. E.g. position 5, offset 2, no stable ids: old
     * 5, pre-layout 5, position 7.
     */
    fun offsetPosition(offset: Int, stableIds: Boolean) {
        if (oldPosition == -1) oldPosition = position
        if (preLayoutPosition == -1) preLayoutPosition = position
        if (stableIds) preLayoutPosition += offset
        position += offset
        if (itemView.layoutParams != null) {
            (itemView.layoutParams as BehaviorLayoutParams).enabled = true
        }
    }

    fun resetState() {
        // In debug mode a temp-detached holder is refused and left unchanged.
        if (PageListView.DEBUG && isTmpDetached()) {
            ThrowHelper.throwIllegalState(this, ". ViewHolders should be fully detached before resetting.",
                "Attempting to reset temp-detached ViewHolder: ")
            return
        }
        flags = 0
        position     = -1
        oldPosition  = -1
        itemId       = -1L
        preLayoutPosition = -1
        recyclableCount = 0
        nextHolder   = null
        previousHolder = null
        pendingPayloads?.clear()
        flags = flags and 0x400.inv()
        pendingOffset   = 0
        lastKnownPosition = -1
        PageListView.recycleHolder(this)
    }

    /**
     * Calls are counted, so each false must be matched by a true; false, false, true leaves the
     * count at 1 and the holder still not recyclable.
     */
    fun setIsRecyclable(recyclable: Boolean) {
        val newCount = if (recyclable) recyclableCount - 1 else recyclableCount + 1
        recyclableCount = newCount
        // Going below zero clamps the count to 0, throws in debug mode and otherwise only logs.
        if (newCount < 0) {
            recyclableCount = 0
            if (PageListView.DEBUG) {
                ThrowHelper.throwRuntime(this,
                    "isRecyclable decremented below 0: unmatched pair of setIsRecyable() calls for ")
                return
            }
            Log.e("View", "isRecyclable decremented below 0: " +
                "unmatched pair of setIsRecyable() calls for $this")
        } else if (!recyclable && newCount == 1) {
            // Flag 0x10 is set only on the 0 to 1 step and cleared only on the 1 to 0 step.
            flags = flags or 0x10
        } else if (recyclable && newCount == 0) {
            flags = flags and 0x10.inv()
        }
        if (PageListView.VERBOSE) {
            Log.d("RecyclerView", "setIsRecyclable val:$recyclable:$this")
        }
    }

    fun isIgnored(): Boolean = (flags and 0x80) != 0
    fun isReturnedFromScrap(): Boolean = (flags and 0x20) != 0

    companion object {
        @JvmField val EMPTY_LIST: List<Any> = Collections.emptyList()
    }

    override fun toString(): String {
        val className = if (javaClass.isAnonymousClass) "ViewHolder"
                        else javaClass.simpleName
        return buildString {
            append(className).append("{")
            append(Integer.toHexString(hashCode()))
            append(" position=").append(position)
            append(" id=").append(itemId)
            append(", oldPos=").append(oldPosition)
            append(", pLpos:").append(preLayoutPosition)
            if (isScrap()) {
                append(" scrap ")
                append(if (inChangeScrap) "[changeScrap]" else "[attachedScrap]")
            }
            if (isInvalid())    append(" invalid")
            if (!isBound())     append(" unbound")
            if ((flags and 2) != 0) append(" update")
            if (isRemoved())    append(" removed")
            if (isIgnored())    append(" ignored")
            if (isTmpDetached()) append(" tmpDetached")
            if (!isRecyclable()) append(" not recyclable(").append(recyclableCount).append(")")
            if ((flags and 0x200) != 0 || isInvalid())
                append(" undefined adapter position")
            if (itemView.parent == null) append(" no parent")
            append("}")
        }
    }
}
