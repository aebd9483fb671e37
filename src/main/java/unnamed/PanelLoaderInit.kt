package unnamed

import android.content.Context

/**
 * PanelLoader's start, as it calls it (`ReaderTaskCoroutine(context, loader, rightToLeft).initialize()`,
 * imported under that name): opens the panel detector and reads the page count, through
 * [loadPageCount] (moved unchanged out of ReaderTaskCoroutine.kt, which is still out of the build).
 */
class PanelLoaderInit(
    private val context: Context,
    private val loader: PanelLoader,
    @Suppress("unused") private val rightToLeft: Boolean,
) {
    suspend fun initialize() = loadPageCount(context, loader)
}

internal suspend fun loadPageCount(context: Context, panel: PanelLoader) {
    PanelSupport.initPanelDetector(context)
    // A failing page source counts as 0 pages. loaded is completed either way, so anything waiting
    // on it is always released.
    val pageCount = runCatching { panel.pageSource.pageCount() }
    // Example: when pageCount() throws, pageCount becomes 0.
    panel.pageCount = pageCount.getOrDefault(0)
    panel.loaded.complete(Unit)
}
