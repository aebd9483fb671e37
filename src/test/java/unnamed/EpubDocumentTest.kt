package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J25: an EPUB book opened through EpubDocument, its pages found from the package's spine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EpubDocumentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun png(width: Int, color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun zip(vararg entries: Pair<String, ByteArray>): File {
        val file = tmp.newFile("book.epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, body) in entries) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(body)
                zip.closeEntry()
            }
        }
        return file
    }

    private fun open(file: File) = EpubDocument("epub-test", file, tmp.newFolder(), null)

    private fun page(image: String) =
        "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><img src=\"$image\"/></body></html>".toByteArray()

    @Test
    fun pagesComeInSpineOrderFromTheXhtmlPages() = runBlocking {
        val container = """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
            <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>"""
        val opf = """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata/>
            <manifest><item id="c" href="text/c.xhtml"/><item id="a" href="text/a.xhtml"/><item id="b" href="text/b.xhtml"/></manifest>
            <spine><itemref idref="c"/><itemref idref="a"/><itemref idref="b"/></spine></package>"""
        val doc = open(zip(
            "mimetype" to "application/epub+zip".toByteArray(),
            "META-INF/container.xml" to container.toByteArray(),
            "OEBPS/content.opf" to opf.toByteArray(),
            "OEBPS/text/a.xhtml" to page("../img/01.png"),
            "OEBPS/text/b.xhtml" to page("../img/02.png"),
            "OEBPS/text/c.xhtml" to page("../img/03.png"),
            "OEBPS/img/01.png" to png(10, Color.RED),
            "OEBPS/img/02.png" to png(20, Color.GREEN),
            "OEBPS/img/03.png" to png(30, Color.BLUE),
        ))
        assertSame(PageOrder.SPINE, doc.diagnostics.source)
        assertEquals(listOf("OEBPS/img/03.png", "OEBPS/img/01.png", "OEBPS/img/02.png"), doc.pageIndex.pageNames)
        assertEquals(listOf(30, 10, 20), (0 until doc.pageCount()).map { doc.pageInfo(it)!!.width })
        assertEquals(Color.BLUE, doc.renderPreview(0, 30, 10)!!.getPixel(5, 5))
        doc.close()
    }

    @Test
    fun withoutAContainerPagesFallBackToNaturalNameOrder() = runBlocking {
        val doc = open(zip("p10.png" to png(10, Color.RED), "p2.png" to png(20, Color.RED), "p1.png" to png(30, Color.RED)))
        assertSame(PageOrder.FALLBACK_NATURAL, doc.diagnostics.source)
        assertEquals("container.xml: missing", doc.diagnostics.spineFailReason)
        assertEquals(listOf("p1.png", "p2.png", "p10.png"), doc.pageIndex.pageNames)
        doc.close()
    }

    @Test
    fun aPageThatInflatesFarBeyondItsStoredSizeFailsTheBook() {
        val file = zip("bomb.png" to ByteArray(1 shl 20))
        try {
            open(file)
            fail("opened a book whose page inflates over the limit")
        } catch (e: ReaderException) {
            assertSame(EntryLimitError, e.error)
        }
    }
}
