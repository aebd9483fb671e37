package unnamed

/** One page of a paged server listing (Komga's series pages): its [items], whether it is the [last], its [number] and the [totalPages]. */
data class BangumiPage(val items: List<Any?>, val last: Boolean, val number: Int, val totalPages: Int)
