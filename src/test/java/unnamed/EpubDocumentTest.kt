package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** An EPUB book opened through EpubDocument, its pages found from the package's spine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EpubDocumentTest {
    @After
    fun finishStart() = finishStartupWork()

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

    /** A ZipCrypto EPUB (`zip -P secret`: spine b, a; a -> 1.png 10 px, b -> 2.png 20 px) needs its password, then reads its spine. */
    @Test
    fun anEncryptedEpubNeedsItsPasswordThenReadsItsSpine() = runBlocking {
        val file = tmp.newFile("locked.epub").apply { writeBytes(java.util.Base64.getDecoder().decode(LOCKED_EPUB)) }
        for ((password, kind) in listOf(null to NoPasswordError, "wrong" to WrongPasswordError)) {
            try {
                EpubDocument("locked", file, tmp.newFolder(), password)
                fail("opened with password $password")
            } catch (e: ReaderException) {
                assertSame(kind, e.error)
            }
        }
        val doc = EpubDocument("locked", file, tmp.newFolder(), "secret")
        assertSame(PageOrder.SPINE, doc.diagnostics.source)
        assertEquals(listOf(20, 10), (0 until doc.pageCount()).map { doc.pageInfo(it)!!.width })
        doc.close()
    }

    private companion object {
        const val LOCKED_EPUB =
            "UEsDBBQACQAIAM1qkV3hXVC9hgAAALIAAAAWAAAATUVUQS1JTkYvY29udGFpbmVyLnhtbBRm1qje+noyLbJnmGDMo9Skfw1V" +
            "DAhgmmatErDXORgejcvUr5LpYk+9f9NJNYRTddnNcR/CRbOWaKmfwFRUfUGy11kt9msb5ObRVKm0VCq5ESLj1E51oSM+Ll2j" +
            "gpERjaffVLF421i4YJtqzrHnyWX6g2Gw2KMPoGd/8IJCz5hfvLXU6t4BUEsHCOFdUL2GAAAAsgAAAFBLAwQUAAkACADNapFd" +
            "Rf42wZcAAADrAAAAEQAAAE9FQlBTL2NvbnRlbnQub3BmyjtfutGbZL0XcIDkYHFOlPDFJLGzlRoC9aTBexXCglsr3qDTdJvz" +
            "ytxELCYrp9I5M+L+1JgS/VPt5QL2TR8tvZQhr2b9njvOJWXy2SCc8Jm1s78i3qz1rm/S9u2e4kjWkA4p0Voq6ZE7FqRgoKXX" +
            "k7YSgrUKVXJ1oO1xn/kbEVBmV/5KEtAEzyLfKdf/4vt4izIYkOW4G1BLBwhF/jbBlwAAAOsAAABQSwMEFAAJAAgAzWqRXeBY" +
            "SWA4AAAAMwAAABIAAABPRUJQUy90ZXh0L2EueGh0bWw8tJBB0kJZdiNoVlb3OES2wRRKvqldVGcJjjsenS/Q+ytnAoELxO1N" +
            "bUdouCk+bu6WiC+KjwQbl1BLBwjgWElgOAAAADMAAABQSwMEFAAJAAgAzWqRXaD1MVk4AAAAMwAAABIAAABPRUJQUy90ZXh0" +
            "L2IueGh0bWyTBfny5cyflygV/7PvN2JoVJTe0+XWV5Er76DQaZTVA/pTaWGRTHbGjiIvGOSeZ0noh8HMfT+1HFBLBwig9TFZ" +
            "OAAAADMAAABQSwMEFAAJAAgAzWqRXQxHLwlSAAAASwAAAA8AAABPRUJQUy9pbWcvMS5wbmfF9ntPE1xf1tn52q1Wrc063/M5" +
            "C52NNqsQt9TupNchC0fC5iQgQd4eGy179Qx0sH/M3p6cOGjYzAXWDHukpyTOMsRr3RdPaPHx6fq84SLMOJE0UEsHCAxHLwlS" +
            "AAAASwAAAFBLAwQUAAkACADNapFdbbmekVcAAABOAAAADwAAAE9FQlBTL2ltZy8yLnBuZ3xL5mpZ3No/5rmxq4l8Y3xbqZg8" +
            "w3OhJ5kJp/1XEA3TO8lC06ctq1xlZ9gsdf2qlEYeG3gPdEsz1bukh5leh5z7yZ7/tKnT7yY/B0ruqENmGFRP7R/zl1BLBwht" +
            "uZ6RVwAAAE4AAABQSwECHgMUAAkACADNapFd4V1QvYYAAACyAAAAFgAAAAAAAAABAAAApIEAAAAATUVUQS1JTkYvY29udGFp" +
            "bmVyLnhtbFBLAQIeAxQACQAIAM1qkV1F/jbBlwAAAOsAAAARAAAAAAAAAAEAAACkgcoAAABPRUJQUy9jb250ZW50Lm9wZlBL" +
            "AQIeAxQACQAIAM1qkV3gWElgOAAAADMAAAASAAAAAAAAAAEAAACkgaABAABPRUJQUy90ZXh0L2EueGh0bWxQSwECHgMUAAkA" +
            "CADNapFdoPUxWTgAAAAzAAAAEgAAAAAAAAABAAAApIEYAgAAT0VCUFMvdGV4dC9iLnhodG1sUEsBAh4DFAAJAAgAzWqRXQxH" +
            "LwlSAAAASwAAAA8AAAAAAAAAAAAAAKSBkAIAAE9FQlBTL2ltZy8xLnBuZ1BLAQIeAxQACQAIAM1qkV1tuZ6RVwAAAE4AAAAP" +
            "AAAAAAAAAAAAAACkgR8DAABPRUJQUy9pbWcvMi5wbmdQSwUGAAAAAAYABgB9AQAAswMAAAAA"
    }
}
