package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowParcelFileDescriptor

/**
 * A RAR (ArchivePageSource: PreviewLoader), a MOBI and a tar book (PreviewBitmapLoader kinds 1
 * and 3), an EPUB (EpubDocument) and a PDF (PdfRendererSource) open in the reader route and show
 * their first page. libreader_native's local-archive calls
 * are RemoteArchiveRouteTest's emulation (the RAR signature, then a zip).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RemoteArchiveRouteTest.NativeRemoteArchive::class, BookFormatRouteTest.DetachableFd::class, BookFormatRouteTest.PlatformPdf::class])
class BookFormatRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun finishStart() = finishStartupWork()

    @Before
    fun slideTurns() {
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("reader_prefs", 0).edit()
            .putBoolean("page_turn_mode_migrated_curl", true).putString("page_turn_mode", "slide").commit()
    }

    /** Robolectric's descriptor lacks detachFd (the archive opens by descriptor): it hands on the descriptor's own fd. */
    @Implements(ParcelFileDescriptor::class)
    class DetachableFd : ShadowParcelFileDescriptor() {
        @Implementation
        fun detachFd(): Int = fd
    }

    /**
     * The platform PDF renderer's engine (pdfium, native) as the test's emulation of it: a page per
     * `/MediaBox [0 0 w h]` of the file, each rendered as plain white paper over the whole bitmap.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor")
    class PlatformPdf {
        private var sizes: List<Pair<Int, Int>> = emptyList()

        @Implementation
        fun create(input: ParcelFileDescriptor, params: android.graphics.pdf.LoadParams?) {
            val text = java.io.FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            sizes = Regex("""/MediaBox\s*\[\s*0\s+0\s+(\d+)\s+(\d+)\s*]""").findAll(text)
                .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
        }

        @Implementation
        fun getNumPages(): Int = sizes.size

        @Implementation
        fun getPageWidth(page: Int): Int = sizes[page].first

        @Implementation
        fun getPageHeight(page: Int): Int = sizes[page].second

        @Implementation
        fun retainPage(page: Int) = Unit

        @Implementation
        fun releasePage(page: Int) = Unit

        @Implementation
        fun renderPage(page: Int, bitmap: Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?, params: android.graphics.pdf.RenderParams?, forPrint: Boolean) =
            bitmap.eraseColor(Color.WHITE)

        @Implementation
        fun ensurePdfDestroyed() = Unit
    }

    private fun png(colour: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Opens [file] in the reader route and returns the shown document and its first page. */
    private fun open(file: File): Pair<PageSource, Bitmap> {
        val st = routeStates()
        val root = showRouteArea(rule, st)
        pushRoute(st, ReaderRoute(UriRequest(Uri.fromFile(file), file.name, null, null), null))
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shownFirstPage(root())?.pageBitmap != null }
        return findReader(root()!!)!!.shownDocument!! to shownFirstPage(root())!!.pageBitmap!!
    }

    private fun Bitmap.centre() = getPixel(width / 2, height / 2)

    @Test
    fun aRarBookShowsItsFirstPageInNameOrder() {
        val file = tmp.newFile("one.cbr")
        file.outputStream().use { out ->
            out.write(byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00))
            ZipOutputStream(out).use { zip ->
                listOf("10.png" to png(Color.RED), "2.png" to png(Color.GREEN)).forEach { (name, data) ->
                    zip.putNextEntry(ZipEntry(name)); zip.write(data); zip.closeEntry()
                }
            }
        }
        val (document, page) = open(file)
        assertTrue(document is ArchivePageSource)
        assertEquals(Color.GREEN, page.centre())
    }

    @Test
    fun aMobiBookShowsItsFirstImageRecord() {
        val header = ByteBuffer.allocate(16 + 232 + 4).apply {
            putShort(0, 1).putInt(4, 5).putShort(8, 1).putShort(10, 4096)
            position(16); put("MOBI".toByteArray())
            putInt(20, 232).putInt(24, 2).putInt(28, 65001)
            putInt(0x54, 16 + 232).putInt(0x58, 4).putInt(0x6C, 2).putInt(0x80, 0)
            position(16 + 232); put("Book".toByteArray())
        }.array()
        val records = listOf(header, "<html>text</html>".toByteArray(), png(Color.BLUE), png(Color.RED))
        val out = ByteBuffer.allocate(78 + records.size * 8 + records.sumOf { it.size })
        out.put("Test".toByteArray()); out.position(60); out.put("BOOKMOBI".toByteArray()); out.putShort(76, records.size.toShort())
        var offset = 78 + records.size * 8
        out.position(78)
        records.forEachIndexed { i, r -> out.putInt(offset).putInt(i); offset += r.size }
        records.forEach { out.put(it) }
        val (document, page) = open(tmp.newFile("book.mobi").apply { writeBytes(out.array()) })
        assertTrue(document is MobiDocument)
        assertEquals(Color.BLUE, page.centre())
        // Zoom tiles of a MOBI book (PageBitmapLoader3 kind 10): the record staged on disk, then the asked region.
        val tile = runBlocking { document.renderTile(TileRequest(1, 10, 10, 20, 40, 10, 20, 1)) }!!
        assertEquals(10, tile.width)
        assertEquals(Color.RED, tile.centre())
        assertEquals(png(Color.RED).size.toLong(), File((document as MobiDocument).stagingDir, "${document.id.hashCode()}_1.img").length())
    }

    /** A tar of [pages] (name, image bytes), as a .cbt file. */
    private fun tar(file: File, pages: List<Pair<String, ByteArray>>): File {
        file.outputStream().use { out ->
            for ((name, body) in pages) {
                val header = ByteArray(512)
                name.toByteArray().copyInto(header)
                "%011o".format(body.size).toByteArray().copyInto(header, 124)
                header[156] = '0'.code.toByte()
                "ustar".toByteArray().copyInto(header, 257)
                out.write(header); out.write(body); out.write(ByteArray((512 - body.size % 512) % 512))
            }
            out.write(ByteArray(1024))
        }
        return file
    }

    /**
     * Zoom tiles of a tar book (PageBitmapLoader3 kind 13, ImagePageSource's renderTile): the
     * page's entry is staged on disk once and the tile is the asked source rectangle, sampled down
     * to the target width.
     */
    @Test
    fun aTarPageTileIsTheAskedRegionOfItsStagedEntry() {
        val halves = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.YELLOW)
                for (x in 20 until 40) for (y in 0 until 60) setPixel(x, y, Color.BLUE)
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val (document, _) = open(tar(tmp.newFile("tiles.cbt"), listOf("p10.png" to png(Color.RED), "p2.png" to halves)))
        val source = document as ImagePageSource
        val tile = runBlocking { source.renderTile(TileRequest(0, 20, 0, 20, 60, 10, 30, 1)) }!!
        assertEquals(10, tile.width)
        assertEquals(30, tile.height)
        assertEquals(Color.BLUE, tile.centre())
        val staged = File(source.stagingDir, "${source.sourceId.hashCode()}_0.img")
        assertEquals(halves.size.toLong(), staged.length())
        // The second page (p10 in name order) is its own entry.
        assertEquals(Color.RED, runBlocking { source.renderTile(TileRequest(1, 0, 0, 40, 60, 40, 60, 1)) }!!.centre())
    }

    @Test
    fun aTarBookShowsItsFirstPageInNameOrder() {
        val (document, page) = open(tar(tmp.newFile("book.cbt"), listOf("p10.png" to png(Color.RED), "p2.png" to png(Color.YELLOW))))
        assertTrue(document is ImagePageSource)
        assertEquals(Color.YELLOW, page.centre())
    }

    /** An EPUB opens as EpubDocument (PreviewBitmapLoader kind 0) at its spine's first page, not at the first image by name. */
    @Test
    fun anEpubBookShowsItsSpinesFirstPage() {
        val container = """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
            <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>"""
        val opf = """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata/>
            <manifest><item id="a" href="a.xhtml"/><item id="b" href="b.xhtml"/></manifest>
            <spine><itemref idref="b"/><itemref idref="a"/></spine></package>"""
        fun page(image: String) = "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><img src=\"$image\"/></body></html>".toByteArray()
        val file = tmp.newFile("book.epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            listOf(
                "mimetype" to "application/epub+zip".toByteArray(), "META-INF/container.xml" to container.toByteArray(),
                "OEBPS/content.opf" to opf.toByteArray(), "OEBPS/a.xhtml" to page("1.png"), "OEBPS/b.xhtml" to page("2.png"),
                "OEBPS/1.png" to png(Color.RED), "OEBPS/2.png" to png(Color.GREEN),
            ).forEach { (name, data) -> zip.putNextEntry(ZipEntry(name)); zip.write(data); zip.closeEntry() }
        }
        val (document, page) = open(file)
        assertTrue(document is EpubDocument)
        assertEquals(Color.GREEN, page.centre())
        // Its zoom tiles (PageBitmapLoader3 kind 3): the spine's second page staged on disk, then the asked region.
        val tile = runBlocking { document.renderTile(TileRequest(1, 10, 10, 20, 40, 10, 20, 1)) }!!
        assertEquals(10, tile.width)
        assertEquals(Color.RED, tile.centre())
        assertEquals(png(Color.RED).size.toLong(), File((document as EpubDocument).stagingDir, "${document.id.hashCode()}_1.img").length())
    }

    /** A PDF opens as PdfRendererSource: its first page (1:2) fitted whole into the screen, black beside it. */
    @Test
    fun aPdfBookShowsItsFirstPageLetterboxed() {
        val file = tmp.newFile("book.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 200 400] >> endobj\n2 0 obj << /Type /Page /MediaBox [0 0 600 300] >> endobj\n%%EOF\n")
        }
        val (document, page) = open(file)
        assertTrue(document is PdfRendererSource)
        assertEquals(2, runBlocking { document.pageCount() })
        assertEquals(Color.WHITE, page.centre())
        assertEquals(Color.BLACK, page.getPixel(1, page.height / 2))
    }
}
