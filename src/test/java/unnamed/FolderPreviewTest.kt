/*
 * Checks page previews for an image folder served by a fake SAF tree provider. Two PNGs of known
 * sizes are written to a cache folder, ImagePageSource is built on the tree's root document URI,
 * and renderPreview is called for page 0 and page 1. Page 0 must be "2.png", because the expected
 * 2:1 ratio belongs to the 400×200 image. That shows pages follow natural name order; plain string
 * order would put "10.png" first.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The page previews of an image folder (a SAF tree): ImagePageSource through PreviewBitmapLoader2. */
@RunWith(RobolectricTestRunner::class)
class FolderPreviewTest {
    @After
    fun finishStart() = finishStartupWork()

    /** A document tree over one plain folder: children listed by name, files opened read-only. */
    class FolderProvider : ContentProvider() {
        override fun onCreate() = true
        // The URI and selection are ignored, so every query lists all files in folder with the
        // name as both id and display name and a fixed PNG type.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("document_id", "_display_name", "mime_type")).apply {
                folder.listFiles()!!.forEach { addRow(arrayOf(it.name, it.name, "image/png")) }
            }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        lateinit var folder: File
    }

    /**
     * Encodes a blank bitmap of the given size as PNG; only the width and height matter for the
     * preview checks.
     */
    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun folderPagesPreviewInNameOrderAndKeepTheirMeasuredType() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        folder = File(context.cacheDir, "comic").apply { mkdirs() }
        File(folder, "10.png").writeBytes(png(100, 100))
        File(folder, "2.png").writeBytes(png(400, 200))
        Robolectric.setupContentProvider(FolderProvider::class.java, "test.folders")
        val tree = DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri("test.folders", "root"), "root")
        val source = ImagePageSource(context, tree, "folder-1")

        // A 100×100 request on the 400×200 page must keep its 2:1 ratio to within 0.05 and stay no
        // wider than the source, so the preview is scaled rather than stretched to a square.
        val first = source.renderPreview(0, 100, 100)!!
        assertEquals(2.0f, first.width.toFloat() / first.height, 0.05f)
        assertTrue(first.width <= 400)
        // After rendering, the info recorded for page 0 keeps the "image/png" type; pages is read
        // as a map keyed by page index.
        assertEquals("image/png", (source.pages as Map<*, *>)[0].let { (it as PageInfo).mimeType })
        val second = source.renderPreview(1, 100, 100)!!
        // The 100×100 "10.png" stays square.
        assertEquals(second.width, second.height)
    }
}
