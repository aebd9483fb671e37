/*
 * Drives the folder-picker flow under Robolectric against a fake document-tree provider that
 * serves a cache folder holding two small cbz files. The test hands the tree URI to the pick
 * handler and polls pendingFolder until it holds the tree and the folder's name. It then calls the
 * dialog's add action, which shares the running flag and message states with the scan action, and
 * polls until the message reports the scan is done. After that it checks the stored library and
 * its two files. A second pick must raise a toast and leave pendingFolder null and the library
 * count at one.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The folder picker's result (BookTaskLambda kind 7 -> UriImportTask) opens the name dialog for
 * the picked tree; the dialog's add (SearchScreenLambda kind 2 -> ImportCoroutine) stores the library
 * and starts the scan (ActivityLaunchAction kind 2); the trial's one library refuses a second pick.
 */
@RunWith(RobolectricTestRunner::class)
class FolderPickerTest {
    /** A document tree over one temp folder ("root"), its files by name. */
    class TreeProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * One method answers both query kinds: a path ending in "/children" lists every file name
         * in folder as a document id, and any other URI gets one row for its own document id. With
         * a null projection the five default columns are used; otherwise only the requested
         * columns come back, in the requested order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf("document_id", "_display_name", "mime_type", "_size", "last_modified")
            val files = if (uri.path!!.endsWith("/children")) folder.listFiles()!!.map { it.name } else listOf(DocumentsContract.getDocumentId(uri))
            return MatrixCursor(columns).apply {
                files.forEach { id ->
                    val file = if (id == "root") folder else File(folder, id)
                    // Each column is filled by name and unknown columns get null, so an extra
                    // column in a projection doesn't fail the query; for example "a.cbz" yields
                    // the zip MIME type and its byte length.
                    addRow(columns.map { c ->
                        when (c) {
                            "document_id" -> id
                            "_display_name" -> file.name
                            "mime_type" -> if (file.isDirectory) DocumentsContract.Document.MIME_TYPE_DIR else "application/zip"
                            "_size" -> file.length()
                            "last_modified" -> file.lastModified()
                            else -> null
                        }
                    }.toTypedArray())
                }
            }
        }
        /**
         * The document id is taken as a file name under folder and always opened read-only,
         * whatever mode is requested.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * The test sets this before it registers the provider; the provider instance reads the
         * shared field, so a query made before it is set throws
         * UninitializedPropertyAccessException.
         */
        lateinit var folder: File
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    /**
     * get() returns the activity without driving it through its lifecycle callbacks.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    @After
    fun after() = finishStartupWork()

    /**
     * Writes a zip with a single three-byte entry named "001.jpg"; the bytes aren't a real image,
     * only an archive entry for the scan to count.
     */
    private fun cbz(file: File) = ZipOutputStream(file.outputStream()).use { zip ->
        zip.putNextEntry(ZipEntry("001.jpg"))
        zip.write(byteArrayOf(1, 2, 3))
        zip.closeEntry()
    }

    @Test
    fun aPickedFolderIsAddedAndScannedAndASecondIsRefused() = runBlocking {
        // The folder's name "Comics" is the name the pick is expected to report in the pending
        // pair below.
        folder = File(context.cacheDir, "Comics").apply { mkdirs() }
        cbz(File(folder, "a.cbz"))
        cbz(File(folder, "b.cbz"))
        // Registers the provider under the authority "test.tree", so resolver calls on tree URIs
        // built with that authority reach TreeProvider.
        Robolectric.setupContentProvider(TreeProvider::class.java, "test.tree")
        val tree = DocumentsContract.buildTreeDocumentUri("test.tree", "root")
        // pendingFolder holds a (tree, name) pair after a successful pick and is expected back at
        // null once the library is added or a pick is refused.
        val pendingFolder = mutableStateOf<Any?>(null)
        val running = mutableStateOf<Any?>(false)
        val message = mutableStateOf<Any?>(null)

        BookTaskLambda(activity, this, db, pendingFolder, 7).invoke(tree)
        // The handler finishes its work later in this coroutine scope, so the test polls every 20
        // ms for up to 10 seconds rather than asserting at once.
        withTimeout(10_000) { while (pendingFolder.value == null) delay(20) }
        assertEquals(Pair(tree, "Comics"), pendingFolder.value)

        // the name dialog's "添加并扫描" with the rule that is off
        val startImport = ActivityLaunchAction(this, db, running, message, activity)
        SearchScreenLambda(this, pendingFolder, db, tree, startImport, message, running).invoke("我的漫画", NameRuleEmpty)
        // The message text is the completion signal waited on here: the loop ends when it starts
        // with "扫描完成", or fails after 20 seconds.
        withTimeout(20_000) { while ((message.value as String?)?.startsWith("扫描完成") != true) delay(20) }
        assertNull(pendingFolder.value)
        // single() also fails unless exactly one library row exists.
        val library = db.bookmarkDao().getAll().single()
        assertEquals(tree.toString() to "我的漫画", library.uri to library.name)
        // The folder's two archives, a.cbz and b.cbz, should give two stored file names for the
        // library.
        assertEquals(2, db.bookDao().getFileNamesByRepo(library.id).size)

        // A second tree URI is picked while a library already exists; the expected result is a
        // toast, no pending folder and still one library row.
        BookTaskLambda(activity, this, db, pendingFolder, 7).invoke(DocumentsContract.buildTreeDocumentUri("test.tree", "other"))
        withTimeout(10_000) { while (ShadowToast.getTextOfLatestToast() == null) delay(20) }
        assertEquals("仲夏版最多添加 1 个漫画库", ShadowToast.getTextOfLatestToast())
        assertNull(pendingFolder.value)
        assertEquals(1, db.bookmarkDao().getAll().size)
    }
}
