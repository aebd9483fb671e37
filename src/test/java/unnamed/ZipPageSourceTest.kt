/*
 * Builds zip books in a temporary folder, either from generated solid-colour PNGs or from base64
 * fixtures, and opens them with ZipPageSource the way a local book is opened. The tests check what
 * the source reports: page order, which entries count as pages, password handling, file
 * descriptors after refusals, and the description of an undecodable page. The last test drives
 * UriZipReader on the same kind of files. Each source gets its own cache folder from open and is
 * closed at the end of its test.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.brabenia.reader.app.finishStartupWork
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A zip/cbz book opened as DocumentOpenLambda opens a local one, through the app's own zip reader. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZipPageSourceTest {
    @After
    fun finishStart() = finishStartupWork()

    /**
     * Holds every book and cache folder of a test and is deleted after it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A solid-colour PNG, so a page's decoded size and any of its pixels identify which entry it
     * came from.
     */
    private fun png(width: Int, height: Int, color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A cbz of the given entries in this order; a null body makes a directory entry. */
    private fun cbz(vararg entries: Pair<String, ByteArray?>): File {
        // TemporaryFolder.newFile fails when the name already exists, so cbz can be called only
        // once per test.
        val file = tmp.newFile("book.cbz")
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, body) in entries) {
                // Entries are written in argument order, which lets tests put them out of name
                // order.
                zip.putNextEntry(ZipEntry(name))
                body?.let { zip.write(it) }
                zip.closeEntry()
            }
        }
        return file
    }

    private fun fixture(name: String, base64: String): File =
        tmp.newFile(name).also { it.writeBytes(java.util.Base64.getDecoder().decode(base64)) }

    /**
     * Each call gets a new cache folder, so repeated opens in one test share nothing cached.
     */
    private fun open(file: File, password: String? = null) =
        ZipPageSource(file, tmp.newFolder(), "zip-file://${file.path}", "", password)

    /**
     * Width and height of every page in index order; pageInfo must be non-null for each index.
     */
    private suspend fun sizes(source: ZipPageSource) =
        (0 until source.pageCount()).map { source.pageInfo(it)!!.let { info -> info.width to info.height } }

    @Test
    fun cbzPagesComeInNaturalNameOrderAndTheFirstDecodes() = runBlocking {
        // The entries are written p10, p2, p1. Natural order gives p1, p2, p10, so the sizes are
        // 100×80, 60×40, 30×20; plain string order would put p10 before p2.
        val source = open(cbz("p10.png" to png(30, 20, Color.BLUE), "p2.png" to png(60, 40, Color.GREEN), "p1.png" to png(100, 80, Color.RED)))
        assertEquals(listOf(100 to 80, 60 to 40, 30 to 20), sizes(source))
        val first = source.renderPreview(0, 100, 80)
        assertEquals(100 to 80, first.width to first.height)
        // The centre pixel of page 0 is red, confirming it is p1.png and not merely a page of the
        // same size.
        assertEquals(Color.RED, first.getPixel(50, 40))
        source.close()
    }

    @Test
    fun directoriesAndMacMetadataAreNoPages() = runBlocking {
        // The directory entry and the few bytes under __MACOSX are skipped, leaving 001.png as the
        // only page.
        val source = open(cbz("ch1/" to null, "ch1/001.png" to png(10, 10, Color.RED), "__MACOSX/ch1/._001.png" to byteArrayOf(0, 5, 22, 7)))
        assertEquals(listOf(10 to 10), sizes(source))
        source.close()
    }

    @Test
    fun encryptedCbzOpensOnlyWithItsPassword() = runBlocking {
        // Made by `7z a -tzip -mem=AES256` (WinZip AES) and `zip -P` (ZipCrypto), password "secret": 01.png 40x30 red, 02.png 20x10 blue.
        for ((name, base64) in listOf("aes.cbz" to AES_CBZ, "crypto.cbz" to ZIPCRYPTO_CBZ)) {
            val file = fixture(name, base64)
            // "pass9" passes crypto.cbz's one-byte ZipCrypto header check of its first page; what it decrypts does not inflate.
            for ((password, kind) in listOf(null to NoPasswordError, "wrong" to WrongPasswordError, "pass9" to WrongPasswordError)) {
                try {
                    open(file, password)
                    fail("$name opened with password $password")
                } catch (e: ReaderException) {
                    assertSame(name, kind, e.error)
                }
            }
            val source = open(file, "secret")
            assertEquals(name, listOf(40 to 30, 20 to 10), sizes(source))
            // With the right password, page 0 decrypts and decodes: its centre pixel at (20, 15)
            // is rgb(200, 30, 30).
            assertEquals(name, Color.rgb(200, 30, 30), source.renderPreview(0, 40, 30).getPixel(20, 15))
            source.close()
        }
    }

    /** A damaged first page (its local header) says nothing of the password: the book opens and its other page reads. */
    @Test
    fun anEncryptedCbzWithADamagedFirstPageOpensWithItsPassword() = runBlocking {
        // Zeroes the file's first byte, which in a zip is the start of the first entry's local
        // header signature.
        val file = fixture("crypto.cbz", ZIPCRYPTO_CBZ).apply { writeBytes(readBytes().also { it[0] = 0 }) }
        val source = open(file, "secret")
        // The damaged first page reports -1 by -1 instead of a size, while the second still reads
        // as 20×10.
        assertEquals(listOf(-1 to -1, 20 to 10), sizes(source))
        source.close()
    }

    /** A refused password leaves no descriptor of the book open, however often it is tried. */
    @Test
    fun aRefusedPasswordLeavesNoFileOpen() {
        val file = fixture("crypto.cbz", ZIPCRYPTO_CBZ)
        // Counts this process's descriptors under /proc/self/fd that resolve to the book;
        // descriptors whose path can't be resolved are not counted.
        fun openFiles() = File("/proc/self/fd").listFiles()!!.count { runCatching { it.canonicalPath }.getOrNull() == file.canonicalPath }
        val before = openFiles()
        // Five refused opens, each ending in a ReaderException.
        repeat(5) { assertTrue(runCatching { open(file, "wrong") }.exceptionOrNull() is ReaderException) }
        assertEquals(before, openFiles())
    }

    /** A page this device can't decode is described by its bytes; an AVIF may name mif1 first and avif among its brands. */
    @Test
    fun anUndecodableAvifPageIsDescribedAsAvifWithItsAv1Level() = runBlocking {
        // An ISO base media box: a big-endian 4-byte size that includes the 8-byte header, then
        // the 4-character type, then the body.
        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        }
        // ispe holds 4 bytes of version and flags, then width 64 and height 48, which the expected
        // message repeats as 64×48.
        val ispe = box("ispe", ByteArray(4), java.nio.ByteBuffer.allocate(8).putInt(64).putInt(48).array())
        // av1C: profile 0, seq_level_idx 13 (level 5.1), 8-bit 4:2:0.
        val avif = box("ftyp", "mif1".toByteArray(), ByteArray(4), "mif1avif".toByteArray()) +
            box("meta", ByteArray(4), box("iprp", box("ipco", ispe, box("av1C", byteArrayOf(-127, 13, 12, 0)))))
        // The ftyp box names mif1 first, with avif among its compatible brands. This page can't be
        // decoded here, so renderPreview throws and its message carries the byte sniff.
        val source = open(cbz("01.avif" to avif))
        val message = runCatching { source.renderPreview(0, 64, 48) }.exceptionOrNull()!!.message!!
        assertTrue(message, message.contains("字节嗅探: AVIF 64×48 · AV1 profile 0（4:2:0） · level 5.1 · 8-bit"))
        source.close()
    }

    /** A zip holding a PDF (DocumentOpenLambda's zip-entry request): extracted directly unless an entry is encrypted. */
    @Test
    fun uriZipReaderExtractsAnEntryAndTellsAnEncryptedZip() {
        val context = RuntimeEnvironment.getApplication()
        val pdf = "%PDF-1.4 test".toByteArray()
        // A plain zip holding a directory and a PDF, read through a file Uri; use closes the
        // reader.
        UriZipReader(context, Uri.fromFile(cbz("docs/" to null, "docs/a.pdf" to pdf))).use { reader ->
            assertFalse(reader.isAnimated())
            val out = File(tmp.root, "staged/a.pdf")
            // The staged folder doesn't exist yet, so extractEntry is expected to create it before
            // writing the entry's bytes.
            reader.extractEntry(out, "docs/a.pdf")
            assertArrayEquals(pdf, out.readBytes())
        }
        // isAnimated() is false for the zip above and true for the WinZip AES fixture.
        assertTrue(UriZipReader(context, Uri.fromFile(fixture("aes.cbz", AES_CBZ))).isAnimated())
    }

    /**
     * Whole zip books as base64, written to disk by fixture; their contents are listed in
     * encryptedCbzOpensOnlyWithItsPassword.
     */
    companion object {
        const val AES_CBZ =
            "UEsDBDMAAQBjAH1OkV0AAAAAgAAAAGQAAAAGAAsAMDEucG5nAZkHAAIAQUUDAACZC9GBNo75vnjVKaIMZa1D3+N74KJwEG+y" +
            "1/jeffDM9D2/H7S/NoIxlfWAHwTpMIhpHGoKar1CljhablEQRKMAyQrDlD3/s5DMg4dGbDvu1kj5R6bE3sMkAzlHBB12HLms" +
            "r1VgE2iDLsStbWi9lEeZz26yizfwgLnkXAkQLZAfVlBLAwQzAAEAYwB9TpFdAAAAAGoAAABOAAAABgALADAyLnBuZwGZBwAC" +
            "AEFFAwAAPLT+U61zqf9yzozNlS1YGo1zYkJBWe02fmNyU+jOetgPxkDoX3eg0bDYzvND/Nlg0KH/iZMyu+BEnP+c/f/dHCmn" +
            "4dEBCfPx60u3jZusaaBcCmLGshXWsRpAnJep/vOUmMlz3ousc6n5LFBLAQI/AzMAAQBjAH1OkV0AAAAAgAAAAGQAAAAGAC8A" +
            "AAAAAAAAIICkgQAAAAAwMS5wbmcKACAAAAAAAAEAGAC4BchADI7dAQAAAAAAAAAAAAAAAAAAAAABmQcAAgBBRQMAAFBLAQI/" +
            "AzMAAQBjAH1OkV0AAAAAagAAAE4AAAAGAC8AAAAAAAAAIICkga8AAAAwMi5wbmcKACAAAAAAAAEAGABQCshADI7dAQAAAAAA" +
            "AAAAAAAAAAAAAAABmQcAAgBBRQMAAFBLBQYAAAAAAgACAMYAAABIAQAAAAA="
        const val ZIPCRYPTO_CBZ =
            "UEsDBBQACQAIAHxOkV0BZPBubAAAAGQAAAAGABwAMDEucG5nVVQJAAO8sCNrvLAja3V4CwABBAAAAAAEAAAAAGWrW0dzWcFy" +
            "zd33taGkoRH8hhAzGRZ5/yqVh6gMk12etxoPD6UDWowtR8WUYudovbTIqyxWcRp7rvTeaixGjUTZXQQHlccdIC0T9NPb5APC" +
            "tdSfpHUSLtM3+MYUyJnoroh2K+BVCiNbEjqAelBLBwgBZPBubAAAAGQAAABQSwMEFAAJAAgAfE6RXW25npFXAAAATgAAAAYA" +
            "HAAwMi5wbmdVVAkAA7ywI2u8sCNrdXgLAAEEAAAAAAQAAAAAIaPIbFtPF9vFXg1uH/DdXoKny1staz9oJf0LlYoHr0+uiM4g" +
            "89DZPaCRWSdLw8cr6UD+g4mit3jRHbLuWQkF4yPKl7Cc0TrqU4VwwWW6TOSmEHAuHgmKUEsHCG25npFXAAAATgAAAFBLAQIe" +
            "AxQACQAIAHxOkV0BZPBubAAAAGQAAAAGABgAAAAAAAAAAACkgQAAAAAwMS5wbmdVVAUAA7ywI2t1eAsAAQQAAAAABAAAAABQ" +
            "SwECHgMUAAkACAB8TpFdbbmekVcAAABOAAAABgAYAAAAAAAAAAAApIG8AAAAMDIucG5nVVQFAAO8sCNrdXgLAAEEAAAAAAQA" +
            "AAAAUEsFBgAAAAACAAIAmAAAAGMBAAAAAA=="
    }
}
