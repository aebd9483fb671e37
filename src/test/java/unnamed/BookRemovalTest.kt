package unnamed

import android.Manifest
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.ComicReaderApp
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileNotFoundException

/**
 * The retired built-in sample books are removed at start (ComicLoadLambda kind 3); books deleted
 * from disk (BookDiskDeleter, then ReaderCoroutine2 kind 5's toast), behind the trial licence.
 */
@RunWith(RobolectricTestRunner::class)
class BookRemovalTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The cast fails unless Robolectric builds the application as ComicReaderApp.
     */
    private val app = ApplicationProvider.getApplicationContext<ComicReaderApp>()
    /**
     * A getter, so getInstance is asked on every use, not once when the test object is built.
     */
    private val db get() = AppDatabase.baseMigration.getInstance(app)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * The title is derived from the id; only format varies between callers.
     */
    private fun book(id: String, uri: String, format: String) = BookEntity(
        id, uri, "Title $id", format, 1L, 2L, "fp", 3, 0, 0f, "PAGED", "LTR", "FIT", 3L, 0L, 1,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    /**
     * Writes the book and one chapter row with the same id, so a removal can be checked in both
     * tables.
     */
    private suspend fun store(book: BookEntity) {
        db.bookDao().upsert(book)
        db.repoDao().insertAll(listOf(ChapterEntity(book.id, 0, "Ch 1", book.uri, "e1", "ENTRY", 3, 0, 0)))
    }

    @Test
    fun sampleBooksAreRemovedAtStartAndTheLibraryKept() = runBlocking {
        assertTrue(TrialLimiter.isTrialActive)
        finishStartupWork()
        store(book("sample-1", "asset:///sample1", "SAMPLE"))
        store(book("sample-2", "asset:///sample2", "SAMPLE"))
        store(book("own", "file:///own.cbz", "ZIP"))
        val covers = CoverCache(app)
        // Only sample-1 gets a cover. The later check shows that removing a book also deletes its
        // cover file.
        covers.saveCover(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "sample-1")

        // The application's startup work (ComicReaderApp.onCreate runs it on a thread of its own).
        ScrollHandler(app, 15).run()

        // first() takes the flow's first emission, which is the current table contents.
        assertEquals(listOf("own"), db.bookDao().observeAll().first().map { it.id })
        assertTrue(db.repoDao().getByBook("sample-1").isEmpty())
        assertTrue(db.repoDao().getByBook("sample-2").isEmpty())
        assertEquals(1, db.repoDao().getByBook("own").size)
        assertFalse(covers.coverFile("sample-1").exists())
        assertEquals(1, db.bookDao().count())
    }

    /**
     * Resets the toast record so the latest toast comes from this run. The coroutine is dispatched
     * to the main looper, which Robolectric advances only when idled, so the loop idles it and
     * sleeps 5 ms per round until the job ends. The sleep lets work on other threads progress.
     */
    private fun deleteFromDisk(activity: MainActivity, books: List<BookEntity>) {
        ShadowToast.reset()
        val job = CoroutineScope(Dispatchers.Main).launch { BookDiskDeleter.deleteBooks(activity, db, books) }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aDeletedBookLosesItsFileRowsAndCachesAndAFailedOneIsKept() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val covers = CoverCache(app)
        // The shelf hands on content:// books only: a granted library and a read-only one.
        val file = tmp.newFile("one.cbz").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The "ro/kept.cbz" document maps to this file, and it must survive the refused delete.
        val kept = tmp.newFile("kept.cbz").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // deleteDocument resolves names against this folder, and the lateinit field throws if it
        // is read before being set.
        LibraryDocs.root = tmp.root
        Robolectric.buildContentProvider(LibraryDocs::class.java).create(ProviderInfo().apply {
            authority = "test.library"
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        })
        // Both uris are document uris on the test authority. The id prefix decides whether
        // LibraryDocs allows the delete.
        val one = book("one", DocumentsContract.buildDocumentUri("test.library", "rw/one.cbz").toString(), "CBZ")
        val gone = book("gone", DocumentsContract.buildDocumentUri("test.library", "ro/kept.cbz").toString(), "CBZ")
        // A per-book cache folder with a manifest file; after deletion the folder itself must be
        // gone.
        val srCache = CacheStore.bookCacheDir(app, "one").apply { mkdirs(); File(this, "manifest.json").writeText("{}") }
        val bookmarkId = runBlocking {
            store(one)
            store(gone)
            covers.saveCover(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "one")
            // The bookmarks query on the next line reads back the row this call is expected to
            // insert. If no row exists, getLong on an empty cursor throws.
            CoverSaveTask(null, db, "one", 0, 1, "Ch 1", "", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 3, app, mutableStateOf(null), covers).run(this)
            db.openHelper.readableDatabase.query("SELECT id FROM bookmarks WHERE bookId = 'one'").use { it.moveToFirst(); it.getLong(0) }
        }
        // Confirms the cover and bookmark files exist, so the later absence checks prove deletion
        // rather than files never written.
        assertTrue(covers.coverFile("one").exists() && covers.bookmarkFile(bookmarkId).exists())

        deleteFromDisk(activity, listOf(one))

        // The toast reports one book deleted.
        assertEquals("已删除 1 本漫画", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
        assertFalse(covers.coverFile("one").exists())
        assertFalse(covers.bookmarkFile(bookmarkId).exists())
        assertFalse(srCache.exists())
        runBlocking {
            assertNull(db.bookDao().findById("one"))
            assertTrue(db.repoDao().getByBook("one").isEmpty())
            // A raw count, because the test reads bookmarks only through SQL.
            db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM bookmarks WHERE bookId = 'one'").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        }

        // A file the library refuses to delete leaves its book whole; the toast asks to grant the library again.
        deleteFromDisk(activity, listOf(gone))

        // The toast reports zero deleted and one failed, and points to re-granting the library in
        // settings.
        assertEquals("已删除 0 本，1 本失败（仓库可能只读，可在设置 → 漫画库重新授权后再试）", ShadowToast.getTextOfLatestToast())
        assertTrue(kept.exists())
        runBlocking {
            assertNotNull(db.bookDao().findById("gone"))
            // The refused book keeps both its book row and its chapter row.
            assertEquals(1, db.repoDao().getByBook("gone").size)
        }
    }
}

/** A document library over a folder: ids "rw/<name>" can be deleted, "ro/<name>" are read-only. */
private class LibraryDocs : DocumentsProvider() {
    override fun onCreate() = true
    /**
     * For ids without "rw/", DocumentsProvider's default deleteDocument throws
     * UnsupportedOperationException, so no file is touched. Otherwise the prefix is stripped and
     * the file under root is deleted. A false result from delete becomes FileNotFoundException.
     */
    override fun deleteDocument(documentId: String) {
        if (!documentId.startsWith("rw/")) super.deleteDocument(documentId)
        if (!File(root, documentId.removePrefix("rw/")).delete()) throw FileNotFoundException(documentId)
    }
    /**
     * Each query returns an empty cursor with a single column: no roots or documents are listed.
     */
    override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
    /**
     * Every open attempt throws, so any read of a document's bytes through this provider fails.
     */
    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        throw FileNotFoundException(documentId)

    companion object {
        lateinit var root: File
    }
}
