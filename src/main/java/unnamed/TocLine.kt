package unnamed

/** One line of a table of contents: its label [id], title, tag text, description and subtitle. */
data class TocLine(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val tagText: String,
    @JvmField val description: String,
    @JvmField val subtitle: String,
)
