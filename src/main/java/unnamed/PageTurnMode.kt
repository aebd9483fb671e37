package unnamed

/** Page turn animation of the pager (ReaderPrefs.pageTurnMode, stored under "page_turn_mode"). */
enum class PageTurnMode(@JvmField val key: String) {
    SLIDE("slide"),
    CURL("curl"),
    FLIP("flip"),
    RIPPLE("ripple"),
    NONE("none");

    companion object {
        /** The mode stored under [key]; null for a missing or unknown key. */
        @JvmStatic
        fun parse(key: String?): PageTurnMode? = SettingsEnums.parsePageTurnMode(key)
    }
}
