package unnamed

/** What ReaderUtils.createLoadRequest needs to open a book: its uri, format, name and keys. */
data class BookLoadRecord(
    @JvmField val uri: String,
    @JvmField val format: String,
    @JvmField val displayName: String,
    @JvmField val entryPath: String?,
    @JvmField val primaryKey: String,
    @JvmField val secondaryKey: String,
)
