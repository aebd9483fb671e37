package unnamed

/** Reads the reader enums back from their stored keys; an unknown or missing key gives null. */
object SettingsEnums {
    @JvmStatic
    fun parseZoomMode(key: String?): ZoomMode? = ZoomMode.entries.firstOrNull { it.key == key }

    @JvmStatic
    fun parsePageTurnMode(key: String?): PageTurnMode? = PageTurnMode.entries.firstOrNull { it.key == key }

    /** The first commit's ConfigUtils.findScreenOrientation. */
    @JvmStatic
    fun parseScreenOrientation(key: String?): ScreenOrientation? = ConfigUtils.findScreenOrientation(key)
}
