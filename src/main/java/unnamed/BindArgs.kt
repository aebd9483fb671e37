package unnamed

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader views' page adapter: one [PanelReaderView] a page of [source], set up by its host
 * ([config], the panel host) and shown from a decoded preview; the page view asks [bitmapLoader]
 * for sharp tiles when zoomed. It tells the host's listener which page is shown.
 */
class BindArgs(
    @JvmField val source: PageSource,
    @JvmField val pageCount: Int,
    @JvmField val config: ReaderConfig,
    @JvmField val scope: CoroutineScope,
    @JvmField val bitmapCache: BookSource2.PageCache = BookSource2.PageCache(),
    @JvmField val bitmapLoader: PageLoader? = null,
    @JvmField val memoryCache: BitmapMemoryCache? = null,
) : RecyclerView.Adapter<BindArgs.PageHolder>() {

    class PageHolder(@JvmField val pageView: PanelReaderView) : RecyclerView.ViewHolder(pageView)

    /** The page last reported shown, -1 before one is. */
    var currentPage = -1
        private set

    /** Called with the page shown and whether it was reached going forward. */
    var onPageChanged: ((Int, Boolean) -> Unit)? = null

    @JvmField val readerConfig: ReaderConfig = config

    override fun getItemCount(): Int = pageCount

    fun pageRef(index: Int): PageRef = PageRef(source.id, index)

    fun getPage(index: Int): PageRef = pageRef(index)

    /** The reader shows page [index] now. */
    fun onPageShown(index: Int, forward: Boolean = index >= currentPage) {
        if (index == currentPage || index !in 0 until pageCount) return
        currentPage = index
        onPageChanged?.invoke(index, forward)
    }

    fun setCurrentPage(index: Int) = onPageShown(index)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = PanelReaderView(parent.context)
        // The webtoon strip's pages take the height their aspect gives them (wrapByAspect).
        val height = if (config.uiConfig.vertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val pageView = holder.pageView
        pageView.pageIndex = position
        pageView.tileHost = bitmapLoader
        pageView.tileCache = memoryCache
        config.bindTile(pageView)
        pageView.onCenterTap = { config.onCenterTap?.invoke(); Unit }
        // The first commit's ControlBinding hands the page view's scale, edge-tap, panel-advance and
        // bubble-neighbour callbacks to the host (kinds 0 to 3).
        pageView.onWebtoonScaleChanged = ControlBinding(this, 0)
        pageView.onEdgeTap = ControlBinding(this, 1)
        pageView.onPanelAdvance = ControlBinding(this, 2)
        pageView.onBubbleNeighbor = ControlBinding(this, 3)
        val cached = bitmapCache.get(position, source.id)
        // A cached preview is shown at once (as PageViewHolder.bindPage does), so that the page has
        // its size in this layout pass: the webtoon strip sizes its pages from their images.
        if (cached != null) pageView.setPageImage(cached, cached.width, cached.height)
        pageView.setPageLoadState(if (cached == null) PageLoadingState else PagePreviewLoaded(cached.width, cached.height))
        val parent = pageView.parent as? ViewGroup
        scope.launch {
            val info = runCatching { withContext(Dispatchers.IO) { source.pageInfo(position) } }.getOrNull()
            val bitmap = cached ?: runCatching {
                decodePreview(source, bitmapCache, position, parent?.width ?: 0, parent?.height ?: 0)
            }.getOrNull()
            // The view may hold another page by now.
            if (pageView.pageIndex != position) return@launch
            if (bitmap == null) {
                pageView.setPageLoadState(PageLoadFailed(LoadError(LoadErrorKind, null), 0))
                return@launch
            }
            pageView.setPageImage(bitmap, info?.width ?: bitmap.width, info?.height ?: bitmap.height)
            pageView.setPageLoadState(PagePreviewLoaded(bitmap.width, bitmap.height))
        }
    }

    companion object {
        /** The preview of page [index], decoded off the main thread and kept in [cache]. */
        suspend fun decodePreview(source: PageSource, cache: BookSource2.PageCache, index: Int, width: Int, height: Int): Bitmap? {
            cache.get(index, source.id)?.let { return it }
            val bitmap = withContext(Dispatchers.IO) {
                source.renderPreview(index, if (width > 0) width else 1080, if (height > 0) height else 1920)
            } ?: return null
            cache.put(index, source.id, bitmap)
            return bitmap
        }
    }
}
