/*
 * Runs analyzeBook on real folders in a temporary directory. folderBook stores a FOLDER book row
 * as the library scan would, analyze runs the analysis, and the assertions read chapters and child
 * books back through the DAOs. The tests cover a mixed folder, where image folders become chapters
 * and archives or folders of archives become child books. They also cover a rescan after files are
 * removed and added, and a folder holding a single cbz whose inner folders become chapters. Names
 * such as "2" and "10" make natural order differ from string order.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A local library folder scanned by BookAnalyzerTask and ArchiveScanner into the program's database. */
@RunWith(RobolectricTestRunner::class)
class FolderScanTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * Writes one three-byte entry per name, in the order given, and returns the file so a test can
     * delete it later.
     */
    private fun cbz(file: File, vararg names: String) = file.also {
        ZipOutputStream(it.outputStream()).use { zip ->
            for (name in names) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(byteArrayOf(1, 2, 3))
                zip.closeEntry()
            }
        }
    }

    /**
     * Creates the folder if it is missing and writes a three-byte file with an image name; the
     * content is never decoded.
     */
    private fun image(folder: File, name: String) = File(folder.apply { mkdirs() }, name).writeBytes(byteArrayOf(1, 2, 3))

    /** A folder book of the library, as the library scan stores one before it is analysed. */
    private suspend fun folderBook(folder: File): String {
        val id = "scan-" + Uri.fromFile(folder)
        db.bookDao().upsert(
            BookEntity(
                id, Uri.fromFile(folder).toString(), folder.name, "FOLDER", 0L, folder.lastModified(), "fp", 0, 0, 0f,
                "", "", "", 1L, 0L, 0, "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L,
                null, null, null, null, null,
            )
        )
        return id
    }

    /**
     * coroutineScope returns only after every coroutine launched in it has finished, so the
     * assertions see all writes made during the analysis.
     */
    private suspend fun analyze(id: String) = coroutineScope { analyzeBook(db, id, context) }

    private fun Uri.fileName() = File(path!!).name

    @Test
    fun aFolderWithTwoCbzAndSubfoldersGivesChaptersAndChildBooks() = runBlocking {
        val series = tmp.newFolder("Series")
        cbz(File(series, "vol2.cbz"), "002.jpg", "001.jpg")
        cbz(File(series, "vol10.cbz"), "a/001.png", "a/002.png")
        image(File(series, "extras"), "p1.jpg")
        // "more" holds only an archive, so it is expected to become a FOLDER child book rather
        // than a chapter.
        cbz(File(File(series, "more").apply { mkdirs() }, "side.cbz"), "1.jpg")
        val id = folderBook(series)

        val result = analyze(id)

        // The image folder is the book's one chapter; each cbz and the folder of archives is a child book.
        assertEquals(1, result.chapters)
        assertFalse(result.skipped)
        val chapters = db.repoDao().getByBook(id)
        assertEquals(listOf("extras" to "IMAGE_DIR"), chapters.map { it.title to it.kind })
        val book = db.bookDao().findById(id)!!
        assertEquals(1, book.chapterCount)
        assertTrue(book.analyzedAt > 0L)
        val children = db.bookDao().getChildren(id).associateBy { Uri.parse(it.uri).fileName() }
        assertEquals(setOf("vol2.cbz", "vol10.cbz", "more"), children.keys)
        assertEquals("FOLDER", children.getValue("more").format)
        for (name in listOf("vol2.cbz", "vol10.cbz")) {
            val child = children.getValue(name)
            assertEquals("ZIP_PDF", child.format)
            assertEquals(1L, child.repoId)
            // Each zip child gets one whole-archive chapter straight away.
            val own = db.repoDao().getByBook(child.id)
            assertEquals(listOf(name to "ARCHIVE_DIR"), own.map { it.title to it.kind })
            // The chapter's uri is the child's own uri, so the book and its single chapter point
            // at the same archive.
            assertEquals(child.uri, own.single().uri)
        }
    }

    @Test
    fun aRescanDropsRemovedArchivesAndKeepsChapterProgress() = runBlocking {
        val series = tmp.newFolder("Series")
        cbz(File(series, "vol1.cbz"), "001.jpg")
        // The archive is kept in a variable so it can be deleted before the rescan.
        val gone = cbz(File(series, "vol2.cbz"), "001.jpg")
        image(File(series, "ch 2"), "p1.jpg")
        image(File(series, "ch 10"), "p1.jpg")
        val id = folderBook(series)
        analyze(id)
        // Chapters come in natural order; reading progress is saved on "ch 10".
        assertEquals(listOf("ch 2", "ch 10"), db.repoDao().getByBook(id).map { it.title })
        // Index 1 is "ch 10" in the natural order asserted above; a copy of that row with page 7
        // and time 99 is written back through insertAll.
        val read = db.repoDao().getByBook(id)[1].copy(currentPage = 7, lastReadAt = 99L)
        db.repoDao().insertAll(listOf(read))
        val goneId = db.bookDao().getChildren(id).single { it.uri.endsWith("vol2.cbz") }.id

        // One rescan covers three changes at once: an archive is removed, a chapter is added ahead
        // of the others, and saved progress must survive.
        gone.delete()
        image(File(series, "ch 1"), "p1.jpg")
        analyze(id)

        val chapters = db.repoDao().getByBook(id)
        assertEquals(listOf("ch 1", "ch 2", "ch 10"), chapters.map { it.title })
        // "ch 10" has moved to index 2 and must still carry page 7 and time 99, so progress stays
        // with the chapter, not with its position.
        assertEquals(7 to 99L, chapters[2].currentPage to chapters[2].lastReadAt)
        assertEquals(listOf("vol1.cbz"), db.bookDao().getChildren(id).map { Uri.parse(it.uri).fileName() })
        // Both the removed archive's child book and its chapters are gone after the rescan.
        assertNull(db.bookDao().findById(goneId))
        assertTrue(db.repoDao().getByBook(goneId).isEmpty())
    }

    @Test
    fun aLoneCbzIsSplitIntoItsFolderChapters() = runBlocking {
        val series = tmp.newFolder("Series")
        // Entries are listed out of order and "Ch 1" has two pages; the three distinct top-level
        // folders should give three chapters.
        cbz(File(series, "all.cbz"), "Ch 10/001.jpg", "Ch 2/001.jpg", "Ch 1/001.jpg", "Ch 1/002.jpg")
        val id = folderBook(series)

        assertEquals(3, analyze(id).chapters)

        val chapters = db.repoDao().getByBook(id)
        assertEquals(listOf("Ch 1", "Ch 2", "Ch 10"), chapters.map { it.title })
        // entryName keeps the trailing slash, as the folder's prefix inside the archive.
        assertEquals(listOf("Ch 1/", "Ch 2/", "Ch 10/"), chapters.map { it.entryName })
        assertTrue(chapters.all { it.kind == "ARCHIVE_DIR" && Uri.parse(it.uri).fileName() == "all.cbz" })
        // A lone archive is split into chapters and is not added as a child book.
        assertTrue(db.bookDao().getChildren(id).isEmpty())
    }
}
