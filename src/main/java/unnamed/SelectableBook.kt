package unnamed

/** A book in a list that can be selected by [id]: title, cover and its timestamp. */
data class SelectableBook(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val cover: String?,
    @JvmField val timestamp: Long,
)
