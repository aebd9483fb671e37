package unnamed

/**
 * A file or folder of a library as the scanners see it: size and last-modified time, its path
 * (uri), its name (null when the storage gives none), the storage root and document ids that
 * make up its fingerprint ("vr11.2#root#document#size#modified"), and whether it is a folder.
 * As a [FolderEntry] its uri is its path.
 */
data class BookFile(
    val size: Long,
    val lastModified: Long,
    val path: String,
    override val name: String?,
    val rootId: String,
    val documentId: String,
    override val isDirectory: Boolean,
) : FolderEntry {
    /** The uri of the file or folder: its path. */
    override val uri: String get() = path
}
