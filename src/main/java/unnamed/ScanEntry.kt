package unnamed

/**
 * One entry of an archive's listing: its path inside the archive ("Book/001.jpg", a trailing "/"
 * already stripped by the reader) and whether it is a folder. ArchiveScanner builds chapters from
 * these lists.
 */
data class ScanEntry(val name: String, val isDirectory: Boolean)

/** ArchiveScanner's name for a PDF found inside an archive: [InnerPdf] (the entry and its title). */
typealias PdfEntry = InnerPdf
