package unnamed

// The OPDS catalogue model that the feed parsers (OpdsFetchResult's Atom parser, JsonFeedParser)
// build and the loaders read: links, publications with their metadata and page streaming,
// groups, and the feed's format version.

enum class OpdsVersion { OPDS_1, OPDS_2 }

// One link of a feed or entry (FeedLink and LinkRel are the same value under other names).
data class OpdsLink(
    @JvmField val href: String,
    @JvmField val rels: Set<String>,
    @JvmField val type: String?,
    @JvmField val title: String?,
    @JvmField val length: Long?,
    @JvmField val properties: Map<String, String>,
    @JvmField val indirectTypes: List<Any?>,
) {
    // Any OPDS acquisition relation: the plain one or a subtype such as /open-access or /borrow.
    val isAcquisition: Boolean
        get() = rels.any { it == ACQUISITION || it.startsWith("$ACQUISITION/") }

    fun hasRel(rel: String): Boolean = rel in rels

    companion object {
        const val ACQUISITION = "http://opds-spec.org/acquisition"
    }
}

// A link while its element is being parsed; indirectAcquisition types and extra attributes are
// added to it until the link element ends.
class FeedLinkBuilder(
    @JvmField val href: String,
    @JvmField val rels: Set<String>,
    @JvmField val type: String?,
    @JvmField val title: String?,
    @JvmField val length: Long?,
) {
    @JvmField val properties = LinkedHashMap<String, String>()
    @JvmField val indirectTypes = ArrayList<String>()
}

// The fields of one Atom entry while it is being parsed.
class FeedEntryBuilder {
    @JvmField var id: String? = null
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var summary: String? = null
    @JvmField var content: String? = null
    @JvmField var updated: String? = null
    @JvmField var published: String? = null
    @JvmField var issued: String? = null
    @JvmField var publisher: String? = null
    @JvmField var language: String? = null
    @JvmField var series: String? = null
    @JvmField var seriesPosition: Double? = null
    @JvmField val authors = ArrayList<String?>()
    @JvmField val categories = ArrayList<String?>()
    @JvmField val links = ArrayList<FeedLinkBuilder>()
}

data class BookMetadata(
    @JvmField val title: String,
    @JvmField val summary: String?,
    @JvmField val authors: List<String>,
    @JvmField val updated: String?,
    @JvmField val published: String?,
    @JvmField val tags: List<String>,
    @JvmField val language: String?,
    @JvmField val publisher: String?,
    @JvmField val issued: String?,
    @JvmField val description: String?,
    @JvmField val series: String?,
    @JvmField val seriesIndex: Double?,
    @JvmField val contributors: List<String>,
)

// OPDS page streaming (PSE): the stream link, its page count and the server's last read page.
data class PageStreaming(
    @JvmField val link: OpdsLink,
    @JvmField val count: Int,
    @JvmField val lastRead: Int?,
    @JvmField val lastReadDate: String?,
) {
    @JvmField val href: String = link.href
}

data class OpdsPublication(
    @JvmField val id: String?,
    @JvmField val metadata: BookMetadata,
    @JvmField val links: ArrayList<OpdsLink>,
    @JvmField val images: ArrayList<OpdsLink>,
    @JvmField val pageStreaming: PageStreaming?,
)

data class OpdsGroup(
    @JvmField val title: String?,
    @JvmField val href: String?,
    @JvmField val navigation: List<OpdsNavigation>,
    @JvmField val publications: List<OpdsPublication>,
)
