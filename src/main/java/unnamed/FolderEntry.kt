package unnamed

/**
 * One child of a folder being classified into chapters (ArchiveScanner.listEntries,
 * classifyEntries, detectChapterType): its file name (null when the storage gives none), its uri and
 * whether it is a folder.
 */
data class FolderEntry(val name: String?, val uri: String, val isDirectory: Boolean)
