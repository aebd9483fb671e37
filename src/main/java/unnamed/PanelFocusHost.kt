package unnamed

/**
 * The panel viewer that [ReaderFocusController] steps through (its `host`): it shows one panel of a
 * page, or the whole page, and runs the page turns the controller starts. DeferredContentLambda's
 * copy of the step calls [canAnimate] `isAnimating` and [focusPanel] `showStep`.
 */
interface PanelFocusHost {
    /** Zooms page [page] onto [step]; [offset] is the drag offset the step starts from (0 for none). */
    fun focusPanel(page: Int, step: PanelStep, offset: Float)

    /** Shows page [page] whole: it has no panels and no spread window. */
    fun showFullPage(page: Int)

    /**
     * Whether focus can move on from the panel shown; while it can't, a step shows the current
     * panel again instead of moving.
     */
    fun canAnimate(): Boolean

    /** Runs a page turn the controller decided on ([TurnAction], [SpreadTurnAction]). */
    fun runTransition(action: NoArgAction)

    companion object {
        /**
         * The controller's call with Kotlin's default-argument mask: a [defaults] bit for the offset
         * means 0, which the callers pass anyway, so the offset is handed on as given.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun focusPanel(host: PanelFocusHost, page: Int, step: PanelStep, offset: Float, defaults: Int) {
            host.focusPanel(page, step, offset)
        }
    }
}
