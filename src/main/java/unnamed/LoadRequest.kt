package unnamed

import android.net.Uri

/**
 * What the reader opens, as [openDocument] tells the kinds apart: a library book's file, image
 * folder, PDF inside a zip or entry path inside an archive, or an online chapter
 * ([OnlineRequest]). ReaderUtils.createLoadRequest builds the library kinds from a book row.
 */
sealed interface LoadRequest : ReaderSettings

/** A book file (archive, PDF, EPUB, MOBI, or a remote smb/dav/opds/komga URL); [format] only for PDF, MOBI, EPUB, OPDS_PSE. */
data class UriRequest(
    @JvmField val uri: Uri,
    @JvmField val name: String,
    override val key: PageInfo2?,
    @JvmField val format: String?,
) : LoadRequest, KeyedRequest

/** A folder of images. */
data class FolderRequest(
    @JvmField val uri: Uri,
    @JvmField val name: String,
    override val key: PageInfo2?,
) : LoadRequest, KeyedRequest

/** A PDF stored inside a zip (format ARCHIVE_PDF): [entryPath] names the entry. */
data class ZipEntryRequest(
    @JvmField val uri: Uri,
    @JvmField val entryPath: String,
    @JvmField val name: String,
    override val key: PageInfo2?,
) : LoadRequest, KeyedRequest {
    /** DocumentOpenLambda's name for [entryPath]. */
    val entryName: String get() = entryPath
}

/** The pages under one folder path ([entryPath], a name prefix) of an archive. */
data class ArchiveEntryRequest(
    @JvmField val uri: Uri,
    @JvmField val entryPath: String,
    @JvmField val name: String,
    override val key: PageInfo2?,
) : LoadRequest, KeyedRequest
