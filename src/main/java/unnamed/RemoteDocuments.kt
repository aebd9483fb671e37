package unnamed

import android.content.Context
import android.net.Uri
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.database.AppDatabase
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import unnamed.statics.ErrorLog
import unnamed.ReaderException

/*
 * The remote steps of openDocument: OPDS publications, Komga books and remote
 * image folders.
 */

/**
 * OPDS publications (`opds://{library}/publication/{key}`) as the sync stored them. Whether one is
 * a PDF is the first commit's RemotePdfLoader.isPdfUri; its openOnlineDocument (the OPDS-PSE page
 * stream) is [openFeed]'s work, still out of the build with RemotePdfLoaderPending.kt.
 */
object OpdsResolver {
    /** True when the stored publication's media type is application/pdf (RemotePdfLoader.isPdfUri). */
    suspend fun isPdfLink(context: Context, uri: Uri): Boolean = RemotePdfLoader.KIND_12.isPdfUri(context, uri)

    /**
     * The page-streaming document of a publication; null here, so the publication opens as its
     * file through [ArchiveCrypto.openRemote] (the stream is RemotePdfLoader.openOnlineDocument,
     * still out of the build).
     */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun openFeed(context: Context, uri: Uri): PageSource? = null
}

/** Komga books (`komga://{server}/book/{id}`) through the server's API ([ApiClient]). */
object KomgaClient {
    /** The book file's format by its media type (PDF, EPUB, ZIP, RAR); null when unknown or unreachable. */
    suspend fun detectFormat(context: Context, uri: Uri): String? {
        val (serverId, bookId) = KomgaBookLoader.parseBookUri(uri) ?: return null
        val (config, secret) = KomgaBookLoader.resolveBook(context, serverId) ?: return null
        val book = runCatching { ApiClient(config, secret).fetchBook(bookId) }.getOrNull() ?: return null
        return when (book.mediaType.substringBefore(';').trim().lowercase()) {
            "application/pdf" -> "PDF"
            "application/epub+zip" -> "EPUB"
            "application/zip", "application/x-zip-compressed", "application/vnd.comicbook+zip" -> "ZIP"
            "application/x-rar-compressed", "application/vnd.rar", "application/vnd.comicbook-rar" -> "RAR"
            else -> null
        }
    }

    /** The book page by page through the page API ([KomgaBookLoader.buildDocument]). */
    suspend fun openPages(context: Context, uri: Uri): PageSource? = KomgaBookLoader.buildDocument(context, uri)
}

/**
 * A remote folder of images ([folder] on an SMB/WebDAV library): its image files in natural name
 * order, each page downloaded through the library's client when first shown.
 */
@Suppress("FunctionName")
suspend fun RemoteFolderSource(context: Context, id: String, folder: String): PageSource {
    val pages = RemoteLibraries.listDirectory(folder)
        .filter { (_, entry) -> !entry.isDirectory && ImageFileChecker.isImageFileName(entry.name) }
        .sortedWith { a, b -> NaturalOrderComparator.INSTANCE.compare(a.second.name, b.second.name) }
        .map { it.first }
    if (pages.isEmpty()) throw ReaderException(LoadErrorKind, "目录中没有图片")
    return OnlineDocument(
        id, pages, "", null, context.cacheDir,
        customDownload = { path, target ->
            val resource = runBlocking { RemoteLibraries.openFile(path) }
                ?: throw ReaderException(RemoteFileMissing.INSTANCE, "远端文件不存在: $path")
            resource.use { r -> r.openStream().use { input -> FileOutputStream(target).use { input.copyTo(it) } } }
        },
    )
}

/** openDocument's name for [ErrorLog.log]. */
fun ErrorLog.logWithMessage(prefix: String?, message: String?, tag: String?) = log(prefix, message, tag)

/** openDocument's names of the online request's book key and headers. */
val OnlineRequest.bookId: String get() = bookKey
val OnlineRequest.extras: Map<String, String> get() = headers
