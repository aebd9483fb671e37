package unnamed

/**
 * What MainActivity.dispatchKeyEvent turns pages with: the open reader ([reader], `e6.d_2`
 * of the shrunk build: its paged viewer's settings say whether volume keys turn pages, its
 * turnForward/turnBackward turn them) and the reader's command handler for bound keys
 * ([commands], `go2.L`: runs a PageTurnAction, true when it was carried out). The reader screen
 * sets both while it is shown and clears them when it leaves; with neither set, keys go on to the
 * system.
 */
object ReaderKeyTargets {
    @JvmField
    var reader: PageRenderer? = null

    @JvmField
    var commands: ((PageTurnAction) -> Boolean)? = null
}
