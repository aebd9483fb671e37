/*
 * Loads the partner page of a spread once the panel view reports a settled window. If the layout
 * gives a page spec for the index, a cached bitmap is shown at once, and otherwise a preview load
 * is launched. With no spec, a thumbnail load is launched only when super resolution is on. Each
 * launch increments the shared counter and passes both the new value and the counter itself.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpreadPartnerLoader(
    private val scope: CoroutineScope,
    private val settingsState: MutableState<EffectiveReaderSettings>,
    private val layoutState: MutableState<PanelLoader?>,
    private val pageState: MutableState<PageSource?>,
    private val rendererState: MutableState<PageRenderer?>,
    private val loadCounter: MutableIntState,
    private val partnerInfo: PartnerInfo,
    private val context: Context,
    private val sizeState: MutableState<*>
) : PanelSettledListener {

    // The panel view hands its settled window on as five values (PanelReaderView.notifyWindowSettled).
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: java.io.Serializable?): Any? {
        // The five values are read in order as index, bottom, left, top and right, and a value of
        // another type makes the cast throw.
        spreadPartner(first as Int, second as Float, third as Float, fourth as Float, fifth as Float)
        return Unit
    }

    override fun spreadPartner(
        partnerPageIndex: Int,
        partnerPageBottom: Float,
        partnerPageLeft: Float,
        partnerPageTop: Float,
        partnerPageRight: Float
    ) {
        val loader = layoutState.value
        val spec = loader?.getPageSpec(partnerPageIndex)
        if (spec != null) {
            val cellPage = spec.page
            val source = pageState.value
            if (source == null) return
            // An empty or inverted rectangle returns early: top 10 with bottom 10 gives height 0.
            // Because the comparison is negated, NaN is rejected as well.
            if (!(partnerPageTop - partnerPageBottom > 0.0f)) return
            if (!(partnerPageRight - partnerPageLeft > 0.0f)) return
            val view = rendererState.value
            val cached = view?.getCachedBitmap(cellPage)
            // A cache hit shows the zoom on the caller's thread, with no counter change and no
            // coroutine.
            if (cached != null) {
                rendererState.value?.showZoomAt(partnerPageIndex,spec.partnerStart,spec.partnerEnd,spec.height,cached,true)
                Log.i("PanelLoad", "spreadPartner page=" + partnerPageIndex + " partner=" + cellPage + " cache-hit")
                return
            }
            // The id is the value after the increment, so a counter at 4 becomes 5 and the loader
            // receives 5.
            loadCounter.intValue += 1
            val requestId = loadCounter.intValue
            scope.launch(Dispatchers.Default) { PagePreviewLoader(requestId,partnerPageIndex,spec,source,loadCounter,rendererState)() }
        } else {
            if (settingsState.value.superResolution) {
                // This branch increments the counter before the source and rectangle checks, so a
                // call that is rejected still advances it.
                loadCounter.intValue++
                val requestId = loadCounter.intValue
                val source = pageState.value
                if (source == null) return
                if (partnerPageTop - partnerPageBottom <= 0.0f) return
                if (partnerPageRight - partnerPageLeft <= 0.0f) return
                // With no spec, the loader receives the raw edges in the order top, bottom, right,
                // left.
                scope.launch(Dispatchers.Default) { PageThumbnailLoader(requestId,partnerPageIndex,loadCounter,partnerPageTop,partnerPageBottom,partnerPageRight,partnerPageLeft,source,settingsState,partnerInfo,context,sizeState,rendererState)() }
            }
        }
    }
}
