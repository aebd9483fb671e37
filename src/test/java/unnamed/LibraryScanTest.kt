/*
 * Builds a temporary folder of twenty small CBZ files and one text file, and registers it as a
 * library row. It then scans it twice through LibraryScanner, with the cap recomputed each time by
 * BookCounter.countBooks. It checks counts, stored ids and chapter rows after the first scan and
 * again after one stored book's file is deleted.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A local folder library scanned by LibraryScanner into the program's database, behind the trial's 18 books. */
@RunWith(RobolectricTestRunner::class)
class LibraryScanTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * Each archive holds a single three-byte entry, which is enough for the scanner to take it as
     * a book.
     */
    private fun cbz(file: File) = ZipOutputStream(file.outputStream()).use { zip ->
        zip.putNextEntry(ZipEntry("001.jpg"))
        zip.write(byteArrayOf(1, 2, 3))
        zip.closeEntry()
    }

    /** As LibraryScanCoroutine scans a library: capped at the trial's free slots for it. */
    private suspend fun scan(libraryId: Long): ScanResult {
        val library = db.bookmarkDao().findById(libraryId)!!
        // The cap is taken again for each scan, so the second scan sees the slots the first one
        // used.
        return LibraryScanner.scan(context, db, library, BookCounter.countBooks(db, libraryId))
    }

    private suspend fun bookIds(libraryId: Long) = db.bookDao().getFileNamesByRepo(libraryId).toSet()

    @Test
    fun twentyCbzStopAtEighteenAndARescanDropsADeletedFile() = runBlocking {
        val folder = tmp.newFolder("Library")
        // Files are named book01.cbz to book20.cbz: twenty archives against the cap.
        for (i in 1..20) cbz(File(folder, "book%02d.cbz".format(i)))
        // A file that is not an archive must not count toward the books found.
        File(folder, "notes.txt").writeText("not a book")
        // The row points at the folder's absolute path with type SAF.
        val libraryId = db.bookmarkDao().insert(RepoEntity(0L, folder.absolutePath, "Library", 1L, 0L, 0, "SAF", null))

        val first = scan(libraryId)

        // 20 archives against the cap give count 18 and added 18, and truncated is set for the two
        // left over.
        assertEquals(18, first.count)
        assertEquals(18, first.added)
        assertTrue(first.truncated)
        val ids = bookIds(libraryId)
        assertEquals(18, ids.size)
        val one = ids.first()
        val book = db.bookDao().findById(one)!!
        // A plain archive is stored as a SINGLE book with one chapter whose uri is the book's own
        // uri.
        assertEquals("SINGLE", book.format)
        val chapters = db.repoDao().getByBook(one)
        assertEquals(listOf(book.uri), chapters.map { it.uri })
        // The library row's bookCount is updated by the scan.
        assertEquals(18, db.bookmarkDao().findById(libraryId)!!.bookCount)

        // One stored book's file is deleted: the rescan removes its record and chapters, keeps the
        // other 17 and takes the one book the cap left out before.
        File(Uri.parse(book.uri).path!!).delete()
        // After the delete, 19 archives remain against 18 slots. The scan removes 1, adds 1 of the
        // two left out before, and stays truncated.
        val second = scan(libraryId)

        assertNull(db.bookDao().findById(one))
        assertTrue(db.repoDao().getByBook(one).isEmpty())
        val after = bookIds(libraryId)
        assertEquals(18, after.size)
        assertTrue(after.containsAll(ids - one))
        assertEquals(1, second.added)
        assertEquals(1, second.removed)
        assertTrue(second.truncated)
    }
}
