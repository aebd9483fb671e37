package unnamed

/**
 * How a page is scaled in the reader (ReaderPrefs.zoomMode, stored under "zoom_mode" by its key).
 * Keys: "fit_screen", "fit_width", "smart_fit" come from the settings code; the others follow them.
 */
enum class ZoomMode(@JvmField val key: String) {
    FIT_SCREEN("fit_screen"),
    FIT_WIDTH("fit_width"),
    FIT_HEIGHT("fit_height"),
    ORIGINAL("original"),
    STRETCH("stretch"),
    SMART_FIT("smart_fit")
}
