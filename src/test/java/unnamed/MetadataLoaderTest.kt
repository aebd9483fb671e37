/*
 * Tests MetadataLoader's offline index against files that writeMetadataIndex writes under
 * metadata/v1 in the app's files directory. bestMatch walks the keys that the index normalizer
 * generates from a folder name. For the first key that yields any similar hit, it returns the
 * record position of the top hit. The second test lets load() extract the bundled index and checks
 * that it removes an older version folder and marks the new one with .ok. The helpers at the end
 * write a little-endian record file and a deflated summary block.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.Deflater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offline match of a book's folder name against the bundled metadata index (MetadataLoader). */
@RunWith(RobolectricTestRunner::class)
class MetadataLoaderTest {
    @After
    fun finishStart() = finishStartupWork()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val versionDir get() = File(context.filesDir, "metadata/v1")

    /**
     * Keys are tried in generateKeys order; findSimilar gets 5 and the normalized key, and the
     * second part of the first pair is the record's position.
     */
    private fun bestMatch(table: CompressedStringTable, folderName: String): Int? {
        val index = table.sourceReader
        for (key in index.normalizer.generateKeys(folderName)) {
            val hits = index.findSimilar(5, TitleNormalizer.normalize(index.normalizer, key as String))
            if (hits.isNotEmpty()) return (hits[0] as Pair<*, *>).second as Int
        }
        return null
    }

    @Test
    fun folderNameMatchesIndexedTitleAndItsSummary() {
        writeMetadataIndex(context,
            listOf(arrayOf(11, "Blue Harbor", "蓝色港湾", 500), arrayOf(12, "Red Mountain", "红色山脉", 20)),
            listOf("A harbour town.", "A mountain pass."),
        )
        val table = MetadataLoader.load(context)!!
        // Group tag, volume suffix and archive extension of the folder/file name are not part of the title.
        val hit = bestMatch(table, "[ScanGroup] Red Mountain Vol.03.cbz")!!
        // The hit is a position in records, not an id: Red Mountain sits at position 1, and its
        // recordId is 12.
        assertEquals(12L, table.sourceReader.records[hit].recordId)
        assertEquals("A mountain pass.", table.getString(hit))
        // The Chinese name matches too: 蓝色港湾 is the nameCn of record 0, despite the 第2部 suffix.
        assertEquals(0, bestMatch(table, "蓝色港湾 第2部"))
    }

    @Test
    fun bundledIndexIsExtractedOverOldVersionsAndMatchesNothingUnknown() {
        // The v0 folder stands for an older extracted version, which load() must delete.
        val stale = File(context.filesDir, "metadata/v0").apply { mkdirs() }
        val table = MetadataLoader.load(context)!!
        assertFalse(stale.exists())
        assertTrue(File(versionDir, ".ok").exists())
        assertEquals(null, bestMatch(table, "Quiet Lantern"))
    }
}

/**
 * Writes a string as its byte length in a little-endian short, followed by its UTF-8 bytes.
 */
private fun LittleEndianOut.str(s: String) { val b = s.toByteArray(); short(b.size); bytes(b) }

/** Writes an extracted index (records: id, name, nameCn, votes) and its summaries, as load() leaves them. */
fun writeMetadataIndex(context: Context, records: List<Array<Any>>, summaries: List<String>) {
    val versionDir = File(context.filesDir, "metadata/v1")
    versionDir.mkdirs()
    val idx = LittleEndianOut().apply {
        // Header fields, then one record per row; only id, name, nameCn and votes vary, and every
        // other field is a constant.
        int(1229805132); short(1); short(1); short(0); int(records.size); str("tag")
        for (r in records) {
            int((r[0] as Int)); str(r[1] as String); str(r[2] as String); str("author"); str("2001")
            short(80); int(r[3] as Int); bytes(byteArrayOf(1)); short(0)
        }
    }
    File(versionDir, "manga_meta.idx").writeBytes(idx.out.toByteArray())
    val block = LittleEndianOut().apply {
        val encoded = summaries.map { it.toByteArray() }
        // All lengths are written first, then all bodies, so summary i starts after the sum of the
        // earlier lengths.
        encoded.forEach { int(it.size) }; encoded.forEach { bytes(it) }
    }
    val deflater = Deflater().apply { setInput(block.out.toByteArray()); finish() }
    // The output is cut to the byte count that deflate() wrote into a 4096-byte buffer, so the
    // compressed block must fit in 4096 bytes.
    val compressed = ByteArray(4096).let { it.copyOf(deflater.deflate(it)) }
    val sum = ByteArrayOutputStream()
    // DataOutputStream writes big-endian, unlike the little-endian index file.
    DataOutputStream(sum).apply {
        writeInt(0); writeInt(summaries.size); writeInt(100); writeShort(1); writeInt(compressed.size); write(compressed)
    }
    File(versionDir, "manga_meta.sum").writeBytes(sum.toByteArray())
    File(versionDir, ".ok").writeText("1")
}

private class LittleEndianOut {
    val out = ByteArrayOutputStream()
    fun bytes(b: ByteArray) = out.write(b)
    /**
     * Only the low 16 bits of v are kept.
     */
    fun short(v: Int) = bytes(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(v.toShort()).array())
    fun int(v: Int) = bytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array())
}
