package unnamed

/** The online book selected in the source screen: its title and cover. */
data class OnlineBook(
    @JvmField val title: String?,
    @JvmField val cover: String?,
)
