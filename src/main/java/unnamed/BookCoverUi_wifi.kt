@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// The library folder operations of the Wi-Fi upload server, over androidx DocumentFile. A library's
// uri is a granted document tree; a file: uri (a plain folder) is opened as a raw DocumentFile.

private fun Context.documentOf(uri: Uri, tree: Boolean): DocumentFile? = try {
    when {
        uri.scheme == "file" -> uri.path?.let { DocumentFile.fromFile(File(it)) }
        tree -> DocumentFile.fromTreeUri(this, uri)
        else -> DocumentFile.fromSingleUri(this, uri)
    }
} catch (_: IllegalArgumentException) {
    null // not a document uri (an SMB or WebDAV library)
}

private fun DocumentFile.toEntry() = FontEntry(uri.toString(), name, isDirectory, length(), lastModified())

/** The root folder of the library at [uri], or null when it can't be reached. */
fun Context.loadFontFromUri(uri: Uri): DocumentFile? = documentOf(uri, true)?.takeIf { it.isDirectory }

/** Whether files can be written into the library at [uri]. */
fun Context.isWritable(uri: Uri): Boolean = loadFontFromUri(uri)?.canWrite() == true

/** The folder at the relative [path] under [root], or null when a part of it is missing. */
fun Context.resolveExistingPath(root: DocumentFile, path: String): DocumentFile? =
    path.split('/').filter { it.isNotEmpty() }.fold(root as DocumentFile?) { dir, part -> dir?.findFile(part)?.takeIf { it.isDirectory } }

/** The folder at the relative [path] under [root], made where missing; null when a file stands in the way. */
fun Context.resolveOrCreatePath(root: DocumentFile, path: String): DocumentFile? =
    path.split('/').filter { it.isNotEmpty() }.fold(root as DocumentFile?) { dir, part ->
        val found = dir?.findFile(part)
        if (found == null) dir?.createDirectory(part) else found.takeIf { it.isDirectory }
    }

/** A new empty file [name] in [dir]; a file of that name is removed first. */
fun Context.createFileReplacing(dir: DocumentFile, name: String): DocumentFile {
    dir.findFile(name)?.delete()
    // A raw folder's createFile would add an extension for the type, so the file is made directly.
    val plain = dir.uri.takeIf { it.scheme == "file" }?.path?.let { File(it, name) }
    if (plain != null && plain.createNewFile()) return DocumentFile.fromFile(plain)
    return dir.createFile("application/octet-stream", name) ?: throw IOException("文件创建失败: $name")
}

/** Writes [parts] one after another into [doc]; returns the bytes written. */
fun Context.copyFilesToDocument(doc: DocumentFile, parts: List<File>): Long {
    val uri = doc.uri
    val out = (if (uri.scheme == "file") FileOutputStream(uri.path) else contentResolver.openOutputStream(uri, "w"))
        ?: throw IOException("无法写入: $uri")
    return out.use { stream -> parts.sumOf { part -> part.inputStream().use { it.copyTo(stream) } } }
}

fun Context.listChildren(dir: DocumentFile): List<FontEntry> = dir.listFiles().map { it.toEntry() }

fun Context.findChild(parent: DocumentFile, name: String): FontEntry? = parent.findFile(name)?.toEntry()

/** Makes the folder [name] in [dir] unless it is there; a file of that name is refused. */
fun Context.createDirectoryIfAbsent(dir: DocumentFile, name: String) {
    val found = dir.findFile(name)
    if (found != null) {
        if (found.isDirectory) return
        throw IOException("同名文件已存在: $name")
    }
    dir.createDirectory(name) ?: throw IOException("创建失败: $name")
}

/** Deletes the file or folder (with its contents) at [uri]. */
fun Context.deleteTree(uri: Uri): Boolean = documentOf(uri, false)?.delete() == true
