/*
 * Writes a two-folder zip, stores it and a second book each with one stale chapter row, then runs
 * ActivityLaunchAction with kind 3 on the first book in the runBlocking scope. The test polls the
 * two state holders it handed over: the message must take the book's refreshed text, the running
 * flag must end false, and the message must return to null. Only the refreshed book's chapter rows
 * may change.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A book card's single-book refresh as the home route builds it (`bm2(..., 3)`, ActivityLaunchAction
 * -> BookRefreshCoroutine): that book's chapters are read again from its archive, the others are
 * left alone, and its message shows until 4 s after the refresh.
 */
@RunWith(RobolectricTestRunner::class)
class BookRefreshTest {
    /**
     * The archive is written into this per-test folder, which JUnit deletes after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    /**
     * Only the instance is taken: no lifecycle call is made, so it just serves as the activity
     * argument of the action.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun after() = finishStartupWork()

    /**
     * Only id, uri and title vary; every other column is fixed, with format "ZIP".
     */
    private fun book(id: String, uri: String, title: String) = BookEntity(
        id, uri, title, "ZIP", 1L, 2L, "fp", 1, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 1,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    @Test
    fun aCardsRefreshRescansThatBookAndShowsItsMessage() = runBlocking {
        val file = tmp.newFile("alpha.cbz")
        // Each entry holds three bytes, not a decodable image. The assertion below expects these
        // two folders to become a single ARCHIVE_DIR row titled after the book.
        ZipOutputStream(file.outputStream()).use { zip ->
            for (name in listOf("ch1/001.jpg", "ch2/001.jpg")) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(byteArrayOf(1, 2, 3))
                zip.closeEntry()
            }
        }
        val alpha = book("a", File(file.path).toURI().toString(), "Alpha")
        // No file exists behind this uri; it is never read, because only Alpha is refreshed.
        val beta = book("b", "file:///beta.cbz", "Beta")
        for (b in listOf(alpha, beta)) {
            db.bookDao().upsert(b)
            // Each book starts with one row titled "old", so a rescan shows as a changed title and
            // kind.
            db.repoDao().insertAll(listOf(ChapterEntity(b.id, 0, "old", b.uri, "old", "ENTRY", 1, 0, 0)))
        }
        // Running starts false. The action receives these holders and writes its progress and its
        // text into them.
        val running = mutableStateOf<Any?>(false)
        val message = mutableStateOf<Any?>(null)

        // `this` is runBlocking's scope, so coroutines the action launches there run on this test
        // thread, and the test does not return until they end.
        ActivityLaunchAction(this, running, message, activity, db, 3).invoke(alpha)
        // Polls every 10 ms. If the text never appears, withTimeout throws after 20 s and fails
        // the test.
        withTimeout(20_000) { while (message.value != "已刷新《Alpha》") delay(10) }

        assertFalse(running.value as Boolean)
        // the stale row is replaced by what the archive holds now
        assertEquals(listOf("Alpha" to "ARCHIVE_DIR"), db.repoDao().getByBook("a").map { it.title to it.kind })
        assertEquals(listOf("old"), db.repoDao().getByBook("b").map { it.title })
        // Waits up to 6 s for the message to clear, which leaves room for the 4 s display.
        withTimeout(6_000) { while (message.value != null) delay(50) }
        assertNull(message.value)
    }
}
