package unnamed

import java.util.Locale

/** How the reader shrinks a decoded page to its preview size (the "缩小滤镜" setting). */
enum class DownscaleFilter {
    AUTO,
    OFF,
    BILINEAR,
    BOX,
    LANCZOS;

    companion object {
        /** The stored setting ("auto", "off", "bilinear", "box", "lanczos"); anything else is AUTO. */
        @JvmStatic
        fun fromString(value: String?): DownscaleFilter =
            entries.firstOrNull { it.name.lowercase(Locale.ROOT) == value?.lowercase(Locale.ROOT) } ?: AUTO
    }
}
