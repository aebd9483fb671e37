package unnamed

/**
 * One child of a folder being classified into chapters (ArchiveScanner.listEntries,
 * classifyEntries, detectChapterType): its file name (null when the storage gives none), its uri and
 * whether it is a folder. A listed [BookFile] is one too (BookAnalyzerTask hands the lister's
 * entries to detectChapterType).
 */
interface FolderEntry {
    val name: String?
    val uri: String
    val isDirectory: Boolean
}

/** A folder child known only by name, uri and kind. */
fun FolderEntry(name: String?, uri: String, isDirectory: Boolean): FolderEntry = FolderChild(name, uri, isDirectory)

private data class FolderChild(override val name: String?, override val uri: String, override val isDirectory: Boolean) : FolderEntry
