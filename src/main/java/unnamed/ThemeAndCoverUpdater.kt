package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase

/**
 * The reader's system-bar styling (applyTheme, moved unchanged into ThemeAndCoverUpdaterPending.kt,
 * out of the build) and setting a page as the book's or a chapter's cover (saveCover).
 */
class ThemeAndCoverUpdater(
    private val window: android.view.Window?,
    private val view: android.view.View,
    private val isLight: Boolean,
    private val settings: EffectiveReaderSettings,
    private val saveToFile: Boolean,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
) {
    companion object {
        suspend fun saveCover(context: android.content.Context, saveToFile: Boolean, bookId: String, bitmap: Bitmap, database: AppDatabase, chapter: ChapterDescriptor?): Boolean {
            return try {
                val coverCache = CoverCache(context)
                if (saveToFile) {
                    val coverFile = coverCache.saveCover(bitmap, bookId)
                    database.bookDao().updateCover(bookId, coverFile.absolutePath)
                    // Evicting by path prefix drops any bitmaps still cached for the replaced
                    // cover.
                    BitmapCache.evictByPrefix(coverFile.absolutePath)
                } else {
                    // With saveToFile off and no chapter, nothing is written, yet the call still
                    // returns true.
                    chapter?.let {
                        val chapterCoverFile = coverCache.saveChapter(bookId, it.uri, it.entryName, bitmap)
                        BitmapCache.evictByPrefix(chapterCoverFile.absolutePath)
                    }
                }
                true
            } catch (e: Throwable) {
                false
            }
        }
    }
}
