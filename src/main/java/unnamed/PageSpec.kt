package unnamed

/**
 * The spread a page forms with its partner page in the panel reader (PanelLoader builds one for
 * each page of a pair; PagerCallback.getPageSpec hands it out): the partner [page], the window over
 * both pages ([panel]), the partner's horizontal extent and the spread's height.
 */
data class PageSpec(
    @JvmField val page: Int,
    @JvmField val panel: PanelStep,
    @JvmField val partnerStart: Float,
    @JvmField val partnerEnd: Float,
    @JvmField val height: Float,
)
