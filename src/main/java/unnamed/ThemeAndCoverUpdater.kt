/*
 * Chooses the light or dark look of the system-bar icons and a bar mask or behavior from four
 * boolean states and the reader settings. Separately, the companion writes a bitmap through
 * CoverCache and evicts BitmapCache entries that start with the written file's path.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase

/**
 * The reader's system-bar styling (applyTheme) and setting a page as the book's or a chapter's
 * cover (saveCover).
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
    fun applyTheme() {
        // Without a window nothing is styled and the call returns silently.
        if (window == null) return
        val controller = ViewInsetsHandle(view)
        // Picks the controller by API level: NullWindowInsetsController from 35,
        // SystemBarsController with 1 from 30 to 34, and with 0 below 30.
        val nullController = if (android.os.Build.VERSION.SDK_INT >= 35) {
            NullWindowInsetsController(window, controller, 1)
        } else if (android.os.Build.VERSION.SDK_INT >= 30) {
            SystemBarsController(window, controller, 1)
        } else {
            SystemBarsController(window, controller, 0)
        }

        val counter = PageBoundaryRenderer.instanceCounter
        // If flagOne is set, isLight decides; otherwise only a "white" background gives light
        // bars, and any other value gives false.
        val lightStatus = if (flagOne.value) {
            isLight
        } else {
            settings.background == "white"
        }

        nullController.setLightStatusBars(lightStatus)
        nullController.setLightNavigationBars(lightStatus)

        // flagTwo or flagThree overrides everything else. Otherwise the else branch runs only when
        // flagFour or flagOne is set and saveToFile is false. For example, flags false, false,
        // true with saveToFile false sets behavior 7 and applies no mask.
        if (flagTwo.value || flagThree.value) {
            nullController.applySystemBarsMask(7)
        } else if (!(flagFour.value || flagOne.value) || saveToFile) {
            nullController.setSystemBarsBehavior(2)
            nullController.applySystemBarsMask(1)
        } else {
            nullController.setSystemBarsBehavior(7)
        }
    }

    companion object {
        /**
         * Cancellation is rethrown so coroutine cancellation still propagates, and any other
         * failure becomes false.
         */
        suspend fun saveCover(context: android.content.Context, saveToFile: Boolean, bookId: String, bitmap: Bitmap, database: AppDatabase, chapter: ChapterDescriptor?): Boolean {
            return try {
                val coverCache = CoverCache(context)
                if (saveToFile) {
                    val coverFile = coverCache.saveCover(bitmap, bookId)
                    database.bookDao().updateCover(bookId, coverFile.absolutePath)
                    // Evicting by the file's path prefix drops cached bitmaps of the earlier
                    // cover, so the new image is loaded next time.
                    BitmapCache.evictByPrefix(coverFile.absolutePath)
                } else {
                    // With a null chapter nothing is written, yet the method still returns true.
                    chapter?.let {
                        val chapterCoverFile = coverCache.saveChapter(bookId, it.uri, it.entryName, bitmap)
                        BitmapCache.evictByPrefix(chapterCoverFile.absolutePath)
                    }
                }
                true
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Throwable) {
                false
            }
        }
    }
}
