/*
 * Fills in book author and title from folder or file names under a naming rule, and clears a
 * repository's cached data. countRefreshedBooks walks each book path in a repo, runs
 * refreshBookFromFileName on it, and saves only the books that come back changed. clearBookCaches
 * clears per-path caches and rows first, then repo-wide rows, cache directories and stored
 * credentials, and finally a bookmark record.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import java.io.File
import org.json.JSONObject

private suspend fun countRefreshedBooks(
    fileNameRule: FileNameRule,
    db: AppDatabase,
    repoId: Long,
): Int {
    // A rule equal to NameRuleEmpty refreshes nothing, so the repo's paths are never read.
    if (fileNameRule == NameRuleEmpty) return 0
    var count = 0
    for (path in db.bookDao().findPathsByRepo(repoId)) {
        // A path whose book can no longer be found is skipped and not counted.
        val book = db.bookDao().findByPath(path) ?: continue
        val updated = refreshBookFromFileName(fileNameRule, book) ?: continue
        db.bookDao().update(updated)
        count += 1
    }
    return count
}

// Returns the book with author/title filled in from its folder or file name, or null when nothing changed.
private fun refreshBookFromFileName(
    fileNameRule: FileNameRule,
    book: BookEntity,
): BookEntity? {
    if (fileNameRule == NameRuleEmpty) return null
    val metadata = book.metadataJson
    val aliasFolder = if (!metadata.isNullOrBlank()) {
        runCatching { JSONObject(metadata).optString("folderName") }
            .getOrDefault("")
            .takeIf { it.isNotBlank() }
    } else {
        null
    }
    // The folderName stored in the metadata wins. The file name, with its archive extension
    // stripped, is used only while the title is blank. With neither, the book is left unchanged.
    val fallbackName = aliasFolder
        ?: book.fileName
            .takeIf { book.title.isBlank() }
            ?.stripArchiveExtension()
        ?: return null
    val parsedName = fileNameRule.parseAcceptedComicFolder(fallbackName)
    var updated = book
    var changed = false

    // An author that is already set is never overwritten.
    if (updated.author.isBlank() && parsedName.author != null) {
        updated = updated.copy(author = parsedName.author)
        changed = true
    }
    // The title is replaced only when readFlag() is true, the title is blank and the file name
    // still equals the stored folder name.
    val titleLooksRaw = book.title.isBlank() && aliasFolder != null && book.fileName == aliasFolder
    if (fileNameRule.readFlag() && titleLooksRaw) {
        val parsedTitle = parsedName.title
        if (parsedTitle != null) {
            updated = updated.copy(fileName = parsedTitle, title = parsedTitle)
            changed = true
        }
    }
    // When the parsed name came from the file name, that original file name is passed to
    // withFolderName to rebuild the metadata.
    if (changed && aliasFolder == null && book.title.isBlank()) {
        updated = updated.copy(metadataJson = withFolderName(metadata, book.fileName))
    }
    return updated.takeIf { changed }
}

private suspend fun clearBookCaches(db: AppDatabase, repoId: Long, context: Context) {
    val paths = db.bookDao().findPathsByRepo(repoId)
    paths.forEach { path ->
        CoverCache(context).removeCachedFiles(path)
        db.repoDao().deleteByPath(path)
        db.opdsDao().fetchFolder(path)
    }
    db.bookDao().deleteEpubContentsByRepo(repoId)
    db.historyDao().deleteBooksByRepo(repoId)
    db.historyDao().deleteFoldersByRepo(repoId)
    File(context.cacheDir, "opds-$repoId").deleteRecursively()
    File(context.cacheDir, "komga-$repoId").deleteRecursively()
    context.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE)
        .edit()
        .remove("repo-$repoId")
        .apply()
    // The bookmark delete runs only when deleteRepo returns a record.
    val repo = db.bookmarkDao().deleteRepo(repoId) ?: return
    db.bookmarkDao().delete(repo)
}
