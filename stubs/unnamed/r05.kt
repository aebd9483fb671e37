package unnamed

/**
 * Adapter: `r05.a()` (BookmarkSheetContent's hint under the compact title bar, the text call's align
 * slot) is ui-text's `TextAlign` under its shrunk name, handed to the text call as a [SizeHint]:
 * Center (guess: `new r05(3)` is Center elsewhere, and the hint spans the sheet's width).
 */
object r05 {
    @JvmStatic fun a(): SizeHint = SizeHint(3)
}
