/*
 * Runs the shelf scan through BookLoadCoroutine and checks the scanning and message states passed
 * into it. One test points a library row at a temporary folder and polls every 20 ms, for up to 20
 * seconds, until the message shows the scan summary. The other runs with no library rows and
 * checks the message that results.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shelf's scan as MainActivity starts it (ActivityLaunchAction kind 2 -> BookLoadCoroutine -> loadSession -> LibraryScanner), behind the trial. */
@RunWith(RobolectricTestRunner::class)
class LoadSessionTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    /**
     * Both states are passed to BookLoadCoroutine, which sets them as the scan starts and ends.
     */
    private val scanning = mutableStateOf(false)
    private val message = mutableStateOf<String?>(null)

    @After
    fun after() = finishStartupWork()

    /**
     * One three-byte entry per archive is enough for the scan to count it as a book.
     */
    private fun cbz(file: File) = ZipOutputStream(file.outputStream()).use { zip ->
        zip.putNextEntry(ZipEntry("001.jpg"))
        zip.write(byteArrayOf(1, 2, 3))
        zip.closeEntry()
    }

    @Test
    fun aLocalFolderLibraryIsScannedIntoTheShelf() = runBlocking {
        // The scan is run under the trial, so it must be active here.
        assertTrue(TrialLimiter.isTrialActive)
        val folder = tmp.newFolder("Library")
        cbz(File(folder, "a.cbz"))
        cbz(File(folder, "b.cbz"))
        // The text file must not be counted, so the summary says two books.
        File(folder, "notes.txt").writeText("not a book")
        val id = db.bookmarkDao().insert(RepoEntity(0L, folder.absolutePath, "Library", 1L, 0L, 0, "SAF", null))

        // Launched as a child so the test can poll the message. It is cancelled at the end so the
        // test does not wait out the summary's display time.
        val run = launch { BookLoadCoroutine(db, null, scanning, message, activity, null).invoke(this) }
        // the summary shows for 4 s after the scan, then clears
        withTimeout(20_000) { while (message.value?.startsWith("扫描完成") != true) delay(20) }

        // Two books from one library, both new. scanning is false once the summary shows.
        assertEquals("扫描完成：2 本书（1 个仓库） · 新增 2 本", message.value)
        assertFalse(scanning.value)
        assertEquals(2, db.bookDao().getFileNamesByRepo(id).size)
        run.cancel()
    }

    @Test
    fun withoutALibraryNothingIsScanned() = runBlocking {
        // Invoked directly with no library rows, so it returns after setting the message and never
        // starts a scan.
        BookLoadCoroutine(db, null, scanning, message, activity, null).invoke(this)
        assertEquals("还没有仓库——先添加一个本地仓库", message.value)
        assertFalse(scanning.value)
    }
}
