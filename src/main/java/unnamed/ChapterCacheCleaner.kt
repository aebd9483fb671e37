/*
 * Deletes one chapter's cached page files and rewrites the manifest with that chapter at zero
 * pages. It marks the book's cache incomplete in the database only if the manifest was complete
 * beforehand, then updates the tracked task. A missing manifest or chapter returns early.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase

internal suspend fun CacheManager.cleanChapterCache(context: Context, bookId: String, index: Int) {
    try {
        val manifest = readManifest(context, bookId) ?: return
        val chapter = manifest.chapters.firstOrNull { it.index == index } ?: return
        // An empty chapter digest falls back to the manifest digest when locating page files.
        val chapterParamKey = chapter.digest.takeIf { it.isNotEmpty() }
            ?: manifest.digest
        repeat(chapter.pages) { pageIndex ->
            pageFile(context, bookId, manifest.paramKey, chapterParamKey, index, pageIndex).delete()
        }
        val wasComplete = manifest.isComplete
        writeManifest(context, CacheTaskTracker.updateChapterPages(manifest, index, 0))
        if (wasComplete) AppDatabase.getInstance(context).bookDao().markCacheIncomplete(bookId)
        CacheTaskTracker.updateTask(
            bookId,
            TaskStateTransform(3, index, ChapterStateTransform(3))
        )
    } catch (exception: Throwable) {
        // Failures while cleaning the cache are ignored
    }
}
