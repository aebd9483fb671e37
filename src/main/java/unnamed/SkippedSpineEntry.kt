package unnamed

/**
 * A spine document that gave no pages: its entry [path], why ([reason]: "missing", "too_large",
 * "render_fail" or an exception class) and an optional [detail]. Listed by [EpubParseReport].
 */
data class SkippedSpineEntry(
    @JvmField val path: String,
    @JvmField val reason: String?,
    @JvmField val detail: String?,
)
