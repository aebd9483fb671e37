package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the children of a folder of a local library (the scanners, BookAnalyzerTask): a folder
 * picked through the storage access framework (a content: tree URI) or a plain path / file: URI.
 * Each child is a [BookFile] whose path is its URI; a document's root and document ids (for a
 * plain file: its folder and its name) make up the scan's fingerprint.
 */
class StorageFileLister(private val context: Context) {

    suspend fun listFiles(uri: String): List<BookFile> = withContext(Dispatchers.IO) {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == "content") {
            val folder = DocumentFile.fromTreeUri(context, parsed) ?: return@withContext emptyList()
            folder.listFiles().map { child ->
                val documentId = runCatching { DocumentsContract.getDocumentId(child.uri) }.getOrDefault("")
                val rootId = runCatching { DocumentsContract.getTreeDocumentId(child.uri) }.getOrDefault("")
                BookFile(child.length(), child.lastModified(), child.uri.toString(), child.name, rootId, documentId, child.isDirectory)
            }
        } else {
            val folder = if (parsed.scheme == "file") File(parsed.path ?: uri) else File(uri)
            (folder.listFiles() ?: emptyArray()).map { child ->
                BookFile(
                    if (child.isDirectory) 0L else child.length(), child.lastModified(), Uri.fromFile(child).toString(),
                    child.name, folder.absolutePath, child.name, child.isDirectory,
                )
            }
        }
    }

    /** ArchiveScanner's name for [listFiles] (as `DocumentStorage`). */
    suspend fun listChildren(path: String): List<BookFile> = listFiles(path)

    companion object {
        /**
         * The lister of [book]'s library (BookAnalyzerTask). A local library's; an SMB or WebDAV
         * library's folders are listed by RemotePdfLoader's lister over the remote library, which is
         * not in the build yet, so such a book fails here as a missing remote file.
         */
        suspend fun openRemoteSource(context: Context, db: AppDatabase, book: BookEntity): StorageFileLister {
            val type = db.bookmarkDao().findById(book.repoId)?.type
            if (type == "SMB" || type == "WEBDAV") throw ReaderException(RemoteFileMissing.INSTANCE, "远程库尚未接入: ${book.uri}")
            return StorageFileLister(context)
        }
    }
}

/** ArchiveScanner's name for the lister. */
typealias DocumentStorage = StorageFileLister
