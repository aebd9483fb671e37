package unnamed

/** Why page [page] of document [sourceId] could not be rendered (ErrorMessages.pageErrors). */
data class PageError(@JvmField val sourceId: String, @JvmField val page: Int, @JvmField val detail: String)
