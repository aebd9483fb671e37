package unnamed

/**
 * The page-curl engine of the reader (ReaderPrefs.flipEngine and the per-book flipEngine, stored
 * as "v1", "v2" or "v3"; the settings label them 经典, 现代 and 触点跟手).
 */
enum class FlipEngine(@JvmField val key: String) {
    V1("v1"),
    V2("v2"),
    V3("v3");

    companion object {
        /** The engine stored under [key]; an unknown or missing key gives null. */
        @JvmStatic
        fun fromKey(key: String?): FlipEngine? = entries.firstOrNull { it.key == key }
    }
}
