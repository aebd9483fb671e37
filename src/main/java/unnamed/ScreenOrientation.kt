package unnamed

/**
 * Reader screen orientation (ReaderPrefs.screenOrientation, stored under "screen_orientation").
 * LOCKED ("lock the current one") is stored per book as LOCK_PORTRAIT or LOCK_LANDSCAPE; the
 * reader settings resolve the orientation by ordinal (1 and 4 portrait, 2 and 5 landscape).
 */
enum class ScreenOrientation(@JvmField val key: String) {
    FREE("free"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape"),
    LOCKED("locked"),
    LOCK_PORTRAIT("lock_portrait"),
    LOCK_LANDSCAPE("lock_landscape");

    /** Whether this is one of the locked orientations (shown as the single LOCKED option). */
    fun isLocked(): Boolean = this == LOCKED || this == LOCK_PORTRAIT || this == LOCK_LANDSCAPE
}
