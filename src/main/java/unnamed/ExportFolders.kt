package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * The folder a zip export writes into (PageZipExporter's `DocumentFileWrapper.fromTreeUri(context,
 * treeUri, name)`, imported under that name): the folder [name] in the chosen document tree (a
 * `file:` uri is a plain folder), made when missing; null when the tree can't be reached or a file
 * of that name stands in the way.
 */
object ExportFolders {
    fun fromTreeUri(context: Context, treeUri: Uri, name: String): DocumentFile? {
        val root = context.loadFontFromUri(treeUri) ?: return null
        val found = root.findFile(name) ?: return root.createDirectory(name)
        return found.takeIf { it.isDirectory }
    }
}
