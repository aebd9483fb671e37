package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the children of a folder of a local library (the scanners, BookAnalyzerTask): a folder
 * picked through the storage access framework (a content: tree URI) or a plain path / file: URI.
 * Each child is a [BookFile] whose path is its URI; a document's root and document ids (for a
 * plain file: its folder and its name) make up the scan's fingerprint. A lister made for an SMB
 * or WebDAV library ([RepoEntity]) lists that library's folders over its client (a child's path is
 * the library's uri and its relative path; the folder's uri and the child's name make up its
 * fingerprint).
 */
class StorageFileLister(private val context: Context) {
    private var remote: RepoEntity? = null

    constructor(library: RepoEntity) : this(RemoteLibraries.appContext ?: error("RemoteLibraries 未初始化")) {
        remote = library
    }

    suspend fun listFiles(uri: String): List<BookFile> = withContext(Dispatchers.IO) {
        remote?.let { return@withContext listRemote(it, uri) }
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

    private suspend fun listRemote(library: RepoEntity, uri: String): List<BookFile> {
        val password = archiveNamesLibraryName(context, library.id)
        val source: LibraryBookSource = when (library.type) {
            "WEBDAV" -> WebDavLibrary(composeUtilsParseWebDavConfig(library.config) ?: throw ReaderException(EntryLimitError, "WebDAV 库配置损坏"), password)
            "SMB" -> SmbLibrary(SmbConfigParsing.parseSmbConfig(library.config) ?: throw ReaderException(EntryLimitError, "SMB 库配置损坏"), password)
            else -> throw ReaderException(RemoteFileMissing.INSTANCE, "不是 SMB/WebDAV 库: ${library.uri}")
        }
        val folder = uri.removePrefix(library.uri).trim('/')
        return source.use { it.lookup(folder) }.map { entry ->
            val name = entry.name.substringAfterLast('/')
            BookFile(if (entry.isDirectory) 0L else entry.size, entry.lastModified, "${library.uri.trimEnd('/')}/${entry.name}", name, uri, name, entry.isDirectory)
        }
    }

    /** ArchiveScanner's name for [listFiles] (as `DocumentStorage`). */
    suspend fun listChildren(path: String): List<BookFile> = listFiles(path)
}

/** ArchiveScanner's name for the lister. */
typealias DocumentStorage = StorageFileLister
