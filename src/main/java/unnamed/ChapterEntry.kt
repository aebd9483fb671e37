package unnamed

/**
 * A chapter found while scanning a book, before it is stored: its title, the uri of its file or
 * folder, the entry inside an archive ("" for the whole file), its type (IMAGE_DIR, PDF, MOBI, EPUB,
 * ARCHIVE_DIR, ARCHIVE_PDF) and the raw file name it came from.
 */
data class ChapterEntry(
    val title: String,
    val uri: String,
    val entryName: String,
    val type: String,
    val rawName: String,
)

/** ArchiveScanner reads an [EntryChapter]'s kind as its type. */
val EntryChapter.type: String get() = kind
