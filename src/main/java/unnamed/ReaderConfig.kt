package unnamed

import android.graphics.PointF

/**
 * The host of the reader's page views (PanelReaderView): the settings they are shown with and
 * what their gestures report. ReaderPagerView named this interface `PageHost`, WebtoonRecyclerView
 * and ActionDispatcher/ControlBinding `ReaderConfig` (not PageCurlRenderer's ReaderConfig, which
 * is the settings value). Members only one of the two views has get a default that does nothing.
 */
interface ReaderConfig {
    val uiConfig: ReaderUiConfig
    val config: ReaderUiConfig
    val panelImmersive: Boolean
    val panelCinematic: Boolean
    val panelCineStyle: Int
    val panelSpeedFactor: Float
    val panelWindowProvider: ((Int) -> Any?)?
    var onCenterTap: (() -> Unit)?
    var onLongPressPage: ((Int, PointF) -> Unit)?

    /** A tap on an edge of a page (true: the right one). */
    fun onEdgeTap(rightEdge: Boolean)

    /** Applies the host's settings to a page view that is being bound. */
    fun bindTile(tile: PanelReaderView)

    /** Panel reading asks to move to the neighbouring page; true when the host took it. */
    fun onNeighborAdvance(forward: Boolean): Boolean = false

    fun onScaleChanged(scale: Float) {}
    fun onPanelScroll(dx: Float, v: PanelReaderView) {}
    fun notifyZoomGesture() {}
    fun fireHoldZoomStart() {}
    fun setWebtoonScale(scale: Float) {}
    fun startHoldZoom(offsetY: Float, tile: PanelReaderView) {}
    fun onLiveScale(scale: Float, tile: PanelReaderView) {}
    fun onHoldRelease() {}
}
