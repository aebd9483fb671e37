/*
 * Drives AddBookmarkAction against the real database, with plain mutable states for the reader's
 * page, bookmark list, selection, count and message. press sets the page, invokes the action, and
 * polls the scope until its jobs finish. Because the action leaves the list and count alone, press
 * then reloads both from the table. The first test runs the trial's 10-bookmark limit both on the
 * screen's count and on the write itself. The second test calls CoverSaveTask directly to save,
 * skip a repeated place, and edit.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The reader's add-bookmark button (AddBookmarkAction) over the program's database, behind the trial. */
@RunWith(RobolectricTestRunner::class)
class AddBookmarkTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    /**
     * press waits on this scope's child jobs to know when the action's write has finished.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val request = object : KeyedRequest {
        override val key = PageInfo2("b1", 0)
    }
    private val page = IntState(0)
    private val bookmarks = mutableStateOf<Any?>(emptyList<BookmarkRow>())
    private val selected = mutableStateOf<Any?>(null)
    private val count = mutableStateOf<Any?>(0)
    private val message = mutableStateOf<Any?>(null)
    /**
     * PageInfo2("b1", 2) and "Ch 3" give every stored row book b1, chapter 2 and chapter title "Ch
     * 3", and page supplies the page index.
     */
    private val action = AddBookmarkAction(
        request, context, scope, mutableStateOf(PageInfo2("b1", 2)), mutableStateOf("Ch 3"), page,
        mutableStateOf(null), bookmarks, selected, count, message, db, mutableStateOf(null), CoverCache(context),
    )

    @After
    fun closeDatabase() = finishStartupWork()

    /** Presses the button on [at] and waits for its write; then the lists read the table again, as the reader's flow does. */
    private fun press(at: Int) {
        page.intValue = at
        action.invoke()
        // Each turn idles the main looper so that work posted to the main thread runs, such as the
        // toast and state updates. The short sleep lets background threads progress.
        while (scope.coroutineContext.job.children.any { it.isActive }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        bookmarks.value = rows()
        count.value = runBlocking { db.chapterDao().count() }
    }

    /**
     * Rows are ordered by pageIndex, so row i is the bookmark on page i.
     */
    private fun rows() = db.openHelper.readableDatabase.query(
        "SELECT id, bookId, chapterIndex, pageIndex, chapterTitle, note, createdAt FROM bookmarks ORDER BY pageIndex"
    ).use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            BookmarkRow(it.getLong(0), it.getString(1), it.getInt(2), it.getInt(3), it.getString(4), it.getString(5), it.getLong(6))
        }.toList()
    }

    @Test
    fun tenBookmarksAreStoredAndTheEleventhIsRefused() {
        assertTrue(TrialLimiter.isTrialActive)
        // Pages 0 to 9 give exactly ten rows, which is the trial's limit.
        for (i in 0 until 10) press(i)
        val rows = bookmarks.value as List<BookmarkRow>
        assertEquals((0 until 10).toList(), rows.map { it.pageIndex })
        assertTrue(rows.all { it.bookId == "b1" && it.chapterIndex == 2 && it.chapterTitle == "Ch 3" && it.note == "" })
        assertEquals("已添加书签", message.value)

        // A bookmark already on this page is selected, not added again.
        press(4)
        // assertSame shows that the existing row object is taken from the bookmark list the state
        // holds, not read again from the table.
        assertSame(rows[4], selected.value)
        assertEquals(10, count.value)

        message.value = null
        // With count at 10, the press is refused before any write: a toast appears, and message
        // stays null.
        press(10)
        assertEquals(10, count.value)
        assertEquals(null, message.value)
        assertEquals("仲夏版最多保存 10 条书签", ShadowToast.getTextOfLatestToast())

        // With a count the screen has not caught up with, the write itself is refused.
        ShadowToast.reset()
        count.value = 0
        // The screen's count of 0 passes the screen's check, but the write still finds 10 rows and
        // is refused. The reload then sets count back to 10.
        press(11)
        assertEquals(10, count.value)
        assertEquals("仲夏版最多保存 10 条书签", ShadowToast.getTextOfLatestToast())
    }

    /** The bookmark dialog's save (CoverSaveTask): a note and a thumbnail are stored, the same place is not saved twice, an edit changes the note. */
    @Test
    fun aBookmarkIsSavedWithItsNoteAndItsNoteEdited() = runBlocking {
        val store = CoverCache(context)
        val thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // With no existing bookmark, this saves a new row for book b1, chapter 1, page 5, and
        // writes the 4×4 thumbnail to the store under the new row's id.
        CoverSaveTask(null, db, "b1", 1, 5, "Ch 2", "a note", thumb, 5, context, mutableStateOf(null), store).run(this)
        val saved = rows().single()
        assertEquals(BookmarkRow(saved.id, "b1", 1, 5, "Ch 2", "a note", saved.createdAt), saved)
        assertTrue(store.bookmarkFile(saved.id).length() > 0)

        // Saving the same book, chapter and page again adds no row and keeps the note "a note".
        CoverSaveTask(null, db, "b1", 1, 5, "Ch 2", "again", null, 5, context, mutableStateOf(null), store).run(this)
        assertEquals(listOf(saved), rows())

        // Passing the saved row as the existing bookmark changes only its note; the id and
        // createdAt stay the same.
        CoverSaveTask(saved, db, "b1", 1, 5, "Ch 2", "edited", null, 5, context, mutableStateOf(null), store).run(this)
        assertEquals(listOf(saved.copy(note = "edited")), rows())
    }
}
