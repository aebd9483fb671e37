package unnamed

/** Reader screen orientation (ReaderPrefs.screenOrientation, stored under "screen_orientation"). */
enum class ScreenOrientation(@JvmField val key: String) {
    FREE("free"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape"),
    LOCKED("locked")
}
