/*
 * Saves a solid 40 × 60 red bitmap through ThemeAndCoverUpdater.saveCover twice against a stored
 * book row: first with the flag set, making it the book's cover, then without it and with a
 * ChapterDescriptor, making it a chapter's cover. The results are read back through CoverCache's
 * file lookups and the book row, and the second save must leave the book's coverPath as the first
 * save set it. finishStartupWork runs after the test.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reader's page becomes the book's cover (ThemeAndCoverUpdater.saveCover with saveToFile:
 * a cover file in files/covers and the book row pointed at it) or a chapter's cover (without
 * saveToFile: a chapter cover file, the book's cover left as it was).
 */
@RunWith(RobolectricTestRunner::class)
class PageAsCoverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun finishStart() = finishStartupWork()

    @Test
    fun thePageIsSavedAsTheBooksCoverOrAChaptersCover() = runBlocking {
        val db = AppDatabase.baseMigration.getInstance(app)
        // Book b1 with its file URI; the arguments are positional in the constructor's order.
        db.bookDao().upsert(BookEntity(
            "b1", "file:///b1.cbz", "B1", "ZIP", 1L, 2L, "fp", 10, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 2,
            "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
        ))
        // 40 wide and 60 tall, so the saved file's height can be told apart from its width.
        val page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        // The true flag is saveToFile, and with it the chapter argument is null.
        assertTrue(ThemeAndCoverUpdater.saveCover(app, true, "b1", page, db, null))
        val cover = db.bookDao().findById("b1")!!.coverPath
        // The row's coverPath is the absolute path of CoverCache's cover file for b1.
        assertEquals(CoverCache(app).coverFile("b1").absolutePath, cover)
        // The stored image keeps the page's height of 60 pixels.
        assertEquals(60, BitmapFactory.decodeFile(cover).height)

        // The file URI and the ch2/ entry are the same values that existingChapterFile looks up
        // below.
        val chapter = ChapterDescriptor(1, 12, 0, 0L, null, "Ch 2", "ENTRY", "file:///b1.cbz", "ch2/")
        assertTrue(ThemeAndCoverUpdater.saveCover(app, false, "b1", page, db, chapter))
        assertNotNull(CoverCache(app).existingChapterFile("b1", "file:///b1.cbz", "ch2/"))
        // The chapter save leaves the book's cover path unchanged.
        assertEquals(cover, db.bookDao().findById("b1")!!.coverPath)
    }
}
