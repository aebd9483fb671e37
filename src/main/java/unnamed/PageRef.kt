package unnamed

/**
 * One page of an open document: the document's id (PageSource.id) and the page's index in it. The
 * reader views report their current page as one (current()), and a ViewerAnchor keeps one.
 */
data class PageRef(val id: String, val index: Int)
