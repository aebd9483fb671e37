/*
 * Delegates to PageBoundaryRenderer.detectWebtoon with the settings, context and page source,
 * returning its result.
 */
package unnamed

import android.content.Context

class PanelRefreshJob(
    private val dataSource: PageSource,
    private val settings: ReaderSettings,
    private val context: Context,
    private val mode: Byte,
) {
    suspend fun run() = PageBoundaryRenderer.detectWebtoon(settings, context, dataSource)
}
