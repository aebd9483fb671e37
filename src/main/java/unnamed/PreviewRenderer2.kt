/*
 * Queries a PageSource by mode: 0 renders a 1280x1280 preview, 1 a 360x540 one, and any other mode
 * fetches pageInfo. Every failure becomes null.
 */
package unnamed

class PreviewRenderer2(
    private val mode: Byte,
    private val renderer: PageSource,
    private val pageIndex: Int,
) {
    suspend fun run(): Any? {
        return when (mode.toInt()) {
            0 -> runCatching {
                renderer.renderPreview(pageIndex, 1280, 1280)
            }.getOrNull()

            1 -> runCatching {
                renderer.renderPreview(pageIndex, 360, 540)
            }.getOrNull()

            else -> runCatching {
                renderer.pageInfo(pageIndex)
            }.getOrNull()
        }
    }
}
