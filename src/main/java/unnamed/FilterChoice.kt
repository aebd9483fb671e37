package unnamed

/** One choice of a filter chip row (an online source's category or query option): id, label, value. */
data class FilterChoice(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val value: String,
)
