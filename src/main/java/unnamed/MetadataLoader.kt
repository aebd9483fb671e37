/*
 * Extracts the bundled metadata assets into a per-version folder under filesDir and parses the
 * index file into metadata records. The inflated index and the summary file are copied only when
 * the folder's .ok marker is missing, and any other version folders are deleted first. The index
 * is read as little-endian binary in this order: magic, format version, tag count, mapping count,
 * record count, tag dictionary, character pairs, then records. Records and character pairs feed a
 * FuzzyIndex, and the summary file's header backs a reader that fetches byte ranges on demand.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.InflaterInputStream
import kotlinx.coroutines.sync.Mutex
import unnamed.StringBlockCache as StringSourceReader

object MetadataLoader {
    private const val IDX_MAGIC = 1229805132
    private const val IDX_VERSION = 1

    @Volatile var cached: CompressedStringTable? = null
    val mutex = Mutex()

    fun load(context: Context): CompressedStringTable? {
        val assets = context.assets
        val version = assets.open("metadata/meta_version.txt")
            .bufferedReader(Charsets.UTF_8).use { it.readText() }.trim().toIntOrNull()
            ?: return null
        val metaDir = File(context.filesDir, "metadata")
        val dir = File(metaDir, "v$version")
        if (!File(dir, ".ok").exists()) {
            metaDir.mkdirs()
            metaDir.listFiles()?.forEach {
                if (it.isDirectory && it.name != dir.name) it.deleteRecursively()
            }
            // Clearing the target folder removes any files left by an extraction that stopped
            // before its marker was written.
            dir.deleteRecursively(); dir.mkdirs()
            assets.open("metadata/manga_meta.idx").use { raw ->
                InflaterInputStream(raw).use { inp ->
                    FileOutputStream(File(dir, "manga_meta.idx")).use { out -> inp.copyTo(out) }
                }
            }
            assets.open("metadata/manga_meta.sum").use { inp ->
                FileOutputStream(File(dir, "manga_meta.sum")).use { out -> inp.copyTo(out) }
            }
            // The marker is written last, so a partial copy is redone on the next load.
            File(dir, ".ok").writeText("1")
        }
        val idxBytes = File(dir, "manga_meta.idx").readBytes()
        val b = ByteBuffer.wrap(idxBytes).order(ByteOrder.LITTLE_ENDIAN)
        // A malformed index throws here or in the check below instead of returning null.
        require(b.int == IDX_MAGIC) { "bad idx magic" }
        val ver: Short = b.short
        check(ver.toInt() == IDX_VERSION) { "unsupported idx format $ver" }
        val ntags = b.short.toInt() and 0xFFFF
        val nmap = b.short.toInt() and 0xFFFF
        val total = b.int
        val dict = Array(ntags) { readShortString(b) }
        val traditional = HashMap<Char, Char>(nmap * 2)
        repeat(nmap) {
            val pair = readShortString(b)
            // Only two-character entries become a mapping from the first character to the second,
            // and other lengths are skipped.
            if (pair.length == 2) {
                traditional[pair[0]] = pair[1]
            }
        }
        val records = ArrayList<MetaRecord>(total)
        repeat(total) {
            // Record ids are unsigned 32-bit values widened to Long.
            val rid = b.int.toLong() and 0xFFFFFFFFL
            val name = readShortString(b)
            val nameCn = readShortString(b)
            val author = readShortString(b)
            val yearStr = readShortString(b)
            val score = b.short.toInt() and 0xFFFF
            val pop = b.int
            val k = b.get().toInt() and 0xFF
            val tagIdx = IntArray(k) { b.short.toInt() and 0xFFFF }
            // Each tag index must fall inside the dictionary, or the lookup throws.
            val tags = ArrayList<String>(k).apply { repeat(k) { add(dict[tagIdx[it]]) } }
            records.add(MetaRecord(rid, name, nameCn, author, yearStr, score, pop, tags))
        }
        // Bytes left over after the last record count as a format error.
        require(!b.hasRemaining()) { "idx trailing bytes" }
        val normalizer = TitleNormalizer(traditional)
        val sumFile = File(dir, "manga_meta.sum")
        val raf = RandomAccessFile(sumFile, "r")
        raf.seek(12)
        // Offset 12 holds an unsigned short count, and the header ends at 14 plus 4 bytes per
        // entry. Example: count 3 gives a 26-byte header.
        val indexEnd = 14L + raf.readUnsignedShort() * 4L
        require(indexEnd <= Int.MAX_VALUE)
        val idxBuf = ByteArray(indexEnd.toInt())
        raf.seek(0)
        raf.readFully(idxBuf)
        // The file is not closed here because the reader lambda keeps seeking and reading it.
        val source = StringSourceReader(idxBuf) { off, len ->
            val out = ByteArray(len)
            raf.seek(off)
            raf.readFully(out)
            out
        }
        return CompressedStringTable(FuzzyIndex(records, normalizer), source)
    }

    /** A string of the index: its UTF-8 byte count as an unsigned little-endian short, then the bytes. */
    private fun readShortString(b: ByteBuffer): String {
        val bytes = ByteArray(b.short.toInt() and 0xFFFF)
        b.get(bytes)
        return String(bytes, Charsets.UTF_8)
    }

}
