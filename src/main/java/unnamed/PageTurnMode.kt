package unnamed

/** Page turn animation of the pager (ReaderPrefs.pageTurnMode, stored under "page_turn_mode"). */
enum class PageTurnMode(@JvmField val key: String) {
    SLIDE("slide"),
    CURL("curl"),
    NONE("none")
}
