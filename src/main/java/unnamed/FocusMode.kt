package unnamed

/**
 * Which side of a wide page the reader keeps in view (ReaderPrefs.focusMode, stored under
 * "focus_mode"). AUTOMATIC follows the reading direction.
 */
enum class FocusMode(@JvmField val key: String) {
    AUTOMATIC("auto"),
    LEFT("left"),
    RIGHT("right"),
    CENTER("center")
}
