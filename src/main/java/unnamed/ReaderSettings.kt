package unnamed

/**
 * What a reader session opens (a file, a folder, an archive entry, an online chapter); each
 * chapter of a [ChapterList] carries one.
 */
interface ReaderSettings {
    /** The book's name as the reader's top bar shows it (BookmarkToolbar, while no chapter title is set). */
    val title: String
        get() = when (this) {
            is UriRequest -> name
            is FolderRequest -> name
            is ZipEntryRequest -> name
            is ArchiveEntryRequest -> name
            is OnlineRequest -> bookTitle
            else -> ""
        }
}
