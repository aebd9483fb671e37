package unnamed

/** A book of the local library as the search and refresh jobs see it: title, author and path. */
data class LocalBook(
    @JvmField val title: String,
    @JvmField val author: String,
    @JvmField val path: String,
)
