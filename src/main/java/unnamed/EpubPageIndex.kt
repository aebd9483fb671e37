package unnamed

/**
 * Where an EPUB's pages come from: the page entry names in page order, the spine document each
 * page was found in (empty when the pages fell back to name order), the spine hrefs and the path
 * of the OPF package they are relative to.
 */
class EpubPageIndex(
    val pageNames: List<String>,
    val spineDocs: List<String>,
    val spineHrefs: List<EpubManifestItem>,
    val opfPath: String?,
)
