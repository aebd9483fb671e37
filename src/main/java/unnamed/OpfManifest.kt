package unnamed

/** A spine item of an EPUB package: its href as written in the manifest. */
typealias EpubManifestItem = String

/**
 * What [EpubImageExtractor.parseEpubPackage] reads from an OPF package: the spine hrefs that are
 * images themselves, all spine hrefs in reading order ([items]), the title and the cover href.
 */
class OpfManifest(
    val imageHrefs: List<String>,
    val items: ArrayList<EpubManifestItem>,
    val title: String?,
    val coverHref: String?,
)
