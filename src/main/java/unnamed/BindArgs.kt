package unnamed

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reader views' page adapter: one [PanelReaderView] a page of [source], held and bound by the
 * first commit's PageViewHolder (bindPage, which launches PageLoadTask: these are its arguments);
 * the page view asks [bitmapLoader] for sharp tiles when zoomed. It tells the host's listener which
 * page is shown.
 */
class BindArgs(
    @JvmField val source: PageSource,
    @JvmField val pageCount: Int,
    @JvmField val config: ReaderConfig,
    @JvmField val scope: CoroutineScope,
    @JvmField val bitmapCache: BookSource2.PageCache = BookSource2.PageCache(),
    @JvmField val bitmapLoader: PageLoader? = null,
    @JvmField val memoryCache: BitmapMemoryCache? = null,
) : RecyclerView.Adapter<PageViewHolder>() {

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = PanelReaderView(parent.context)
        // The webtoon strip's pages take the height their aspect gives them (wrapByAspect).
        val height = if (config.uiConfig.vertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageView = holder.pageView
        pageView.onCenterTap = { config.onCenterTap?.invoke(); Unit }
        // The first commit's ControlBinding hands the page view's scale, edge-tap, panel-advance and
        // bubble-neighbour callbacks to the host (kinds 0 to 3).
        pageView.onWebtoonScaleChanged = ControlBinding(this, 0)
        pageView.onEdgeTap = ControlBinding(this, 1)
        pageView.onPanelAdvance = ControlBinding(this, 2)
        pageView.onBubbleNeighbor = ControlBinding(this, 3)
        holder.bindPage(this, pageRef(position))
    }

    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { list = recyclerView }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) { list = null }

    /** PageLoadTask's name for [source]. */
    val pageSource: PageSource get() = source

    /** Decodes the previews PageLoadTask asks for (requestPage, requestInfo) into [bitmapCache]. */
    @JvmField val loader: PageLoader = bitmapLoader ?: PageLoader(source, bitmapCache)

    /** The size previews are decoded for: the list's, or 1080 x 1920 before it is laid out. */
    fun pageSize(): IntArray {
        val view = list
        return intArrayOf(view?.width?.takeIf { it > 0 } ?: 1080, view?.height?.takeIf { it > 0 } ?: 1920)
    }

    private val sizes = java.util.concurrent.ConcurrentHashMap<Int, IntArray>()

    /** The pages' natural sizes ([width, height]) that PageLoadTask learnt from their PageInfo. */
    fun pageSizes(): MutableMap<Int, IntArray> = sizes

    /** Set once a bound page has settled (shown from the cache, loaded or failed). */
    @JvmField val firstPageSettled = kotlinx.coroutines.CompletableDeferred<Unit>()

    /** A bound page's load has settled; the first one completes [firstPageSettled]. */
    fun release() { firstPageSettled.complete(Unit) }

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
