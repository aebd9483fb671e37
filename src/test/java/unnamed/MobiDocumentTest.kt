/*
 * Builds a MOBI file in memory and checks that MobiDocument takes its image records as pages.
 * mobi() writes a Palm database header and a record table of offsets and ids, then the record
 * bodies. header0() fills record 0 so that record 2 is named as the first image. png() makes
 * solid-colour images of a given width and 10 px height. The test places two PNGs between a text
 * record and a FLIS record, then checks the page count, the widths and one pixel's colour.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** A MOBI book opened through MobiDocument, its image records read as pages in record order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MobiDocumentTest {
    @After
    fun finishStart() = finishStartupWork()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * eraseColor fills the whole bitmap, and PNG is lossless, so any pixel reads back as the exact
     * colour.
     */
    private fun png(width: Int, color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Record 0: the PalmDOC header and a MOBI header (232 bytes) naming record 2 the first image. */
    private fun header0(title: String): ByteArray {
        val name = title.toByteArray()
        // Sixteen bytes of PalmDOC header, then the 232-byte MOBI header, then the title bytes
        // that the header points at.
        val b = ByteBuffer.allocate(16 + 232 + name.size)
        b.putShort(0, 1).putInt(4, 5).putShort(8, 1).putShort(10, 4096)
        b.position(16); b.put("MOBI".toByteArray())
        b.putInt(20, 232).putInt(24, 2).putInt(28, 65001)
        // The title offset is counted from the start of the record (16 + 232), and its length is
        // the title's byte count.
        b.putInt(0x54, 16 + 232).putInt(0x58, name.size).putInt(0x6C, 2).putInt(0x80, 0)
        b.position(16 + 232); b.put(name)
        return b.array()
    }

    private fun mobi(vararg records: ByteArray): ByteArray {
        // Seventy-eight header bytes plus eight bytes per record entry, followed by every record
        // body.
        val out = ByteBuffer.allocate(78 + records.size * 8 + records.sumOf { it.size })
        out.put("Test".toByteArray())
        out.position(60); out.put("BOOKMOBI".toByteArray())
        out.putShort(76, records.size.toShort())
        var offset = 78 + records.size * 8
        out.position(78)
        // Each entry holds the record's absolute offset and its index, used as its id.
        records.forEachIndexed { i, r -> out.putInt(offset).putInt(i); offset += r.size }
        records.forEach { out.put(it) }
        return out.array()
    }

    @Test
    fun twoImageRecordsGiveTwoPagesInRecordOrder() = runBlocking {
        val file = tmp.newFile("book.mobi")
        file.writeBytes(mobi(header0("Test Comic"), "<html>text</html>".toByteArray(),
            png(10, Color.RED), png(20, Color.BLUE), "FLIS\u0000\u0000\u0000\u0008".toByteArray()))
        val doc = MobiDocument("mobi-test", file, tmp.newFolder())
        assertEquals(2, doc.pageCount())
        assertEquals(listOf(10, 20), (0 until 2).map { doc.pageInfo(it)!!.width })
        // Each preview is rendered at its page's own size, and pixel (5, 5) lies inside both
        // images.
        assertEquals(Color.RED, doc.renderPreview(0, 10, 10)!!.getPixel(5, 5))
        assertEquals(Color.BLUE, doc.renderPreview(1, 20, 10)!!.getPixel(5, 5))
        doc.close()
    }
}
