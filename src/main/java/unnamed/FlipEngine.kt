package unnamed

/**
 * The engine of the 仿真 (FLIP) page turn (ReaderPrefs.flipEngine and the per-book flipEngine, stored
 * as "v1", "v2" or "v3"; the settings label them 经典, 现代 and 触点跟手): PageRenderer's slide,
 * fold and fade viewers. Which key is which engine is a guess: the keys in the order of
 * PageRenderer's `when` over them.
 */
enum class FlipEngine(@JvmField val key: String) {
    Slide("v1"),
    Fold("v2"),
    Fade("v3");

    companion object {
        /** The engine stored under [key]; an unknown or missing key gives null. */
        @JvmStatic
        fun fromKey(key: String?): FlipEngine? = entries.firstOrNull { it.key == key }
    }
}
