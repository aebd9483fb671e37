package unnamed

/**
 * How a publication can be read (ArchiveFormats' candidates; OpdsFeedLoader names it FormatKind):
 * page streaming, a file to download, and one kind scored between them (ordinal 2, +100) that the
 * scoring of ArchiveFormats knows but no link here is given; UNSUPPORTED last. The scores rest on
 * the ordinals, so the order stays.
 */
enum class AcquisitionKind { PSE, MATERIALIZE, INDIRECT, UNSUPPORTED }

/** The list of a publication's links as a sequence (ArchiveFormats). */
class ListSequence(private val items: Iterable<*>, kind: Byte) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}

/**
 * ArchiveFormats drops acquisition links that lead to another catalogue feed rather than a file
 * (an Atom or OPDS 2 feed type, as in a borrow step): a guess from the filter's place between the
 * acquisition and the format checks.
 */
object FormatPropertyRef : (Any?) -> Boolean {
    override fun invoke(link: Any?): Boolean {
        val type = (link as OpdsLink).type.orEmpty().lowercase()
        return type.startsWith("application/atom+xml") || type.startsWith("application/opds+json")
    }
}

/** ArchiveFormats' link filters; kind 3 drops a link with a blank address (a guess, as above). */
class LinkFilter(private val kind: Byte) : (Any?) -> Boolean {
    override fun invoke(link: Any?): Boolean = (link as OpdsLink).href.isBlank()
}

/** ArchiveFormats' candidate order: the higher score first. */
class ScoreComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (b as Candidate).score.compareTo((a as Candidate).score)
}
