package unnamed

import java.nio.charset.Charset

/*
 * The MOBI/AZW3 reader behind [MobiDocument]: the PalmDB header and its record table, record 0's
 * PalmDOC and MOBI headers (full name, first image record, extra record data flags) and its EXTH
 * block (cover and thumbnail offsets, records 201 and 202). The pages are the image records from
 * the first image record on, in record order; the thumbnail record is no page.
 */
private const val PALM_HEADER_SIZE = 78
private const val NO_RECORD = 0xFFFFFFFFL

/**
 * Parses the book in [source] ([length] bytes; -1 when unknown, then the last record has no known
 * end and gives no page). [randomOverride] is the caller's flag for a source read at random
 * offsets; every source here is read so.
 */
internal fun openArchive(source: DataSource, length: Long, randomOverride: Boolean): BookInfo2 {
    val header = source.readBytes(PALM_HEADER_SIZE, 0L)
    if (header.size < PALM_HEADER_SIZE) error("MOBI 文件过短")
    val creator = String(header, 60, 8, Charsets.ISO_8859_1)
    if (creator != "BOOKMOBI") error("不是 MOBI 文件: $creator")
    val recordCount = u16(header, 76)
    if (recordCount == 0) error("MOBI 无记录")
    val table = source.readBytes(recordCount * 8, PALM_HEADER_SIZE.toLong())
    if (table.size < recordCount * 8) error("MOBI 记录表不完整")
    val offsets = LongArray(recordCount) { u32(table, it * 8) }
    fun recordEnd(i: Int): Long = if (i + 1 < recordCount) offsets[i + 1] else length

    val rec0End = recordEnd(0).takeIf { it > offsets[0] } ?: (offsets[0] + 0x10000)
    val rec0 = source.readBytes((rec0End - offsets[0]).toInt(), offsets[0])
    if (rec0.size < 32 || String(rec0, 16, 4, Charsets.ISO_8859_1) != "MOBI") error("MOBI 头缺失")
    val headerLength = u32(rec0, 20).toInt()
    val encoding = u32(rec0, 28).toInt()
    val textRecords = u16(rec0, 8)

    val firstImage = u32At(rec0, 0x6C)?.takeIf { it != NO_RECORD && it in 1 until recordCount }?.toInt()
        ?: (textRecords + 1)
    val extraFlags = if (headerLength >= 0xE4) u16At(rec0, 0xF2) ?: 0 else 0

    val charset = if (encoding == 65001) Charsets.UTF_8 else Charset.forName("windows-1252")
    val title = run {
        val offset = u32At(rec0, 0x54)?.toInt() ?: return@run null
        val size = u32At(rec0, 0x58)?.toInt() ?: return@run null
        if (size <= 0 || offset < 0 || offset + size > rec0.size) null else String(rec0, offset, size, charset)
    }

    var cover: Int? = null
    var thumb: Int? = null
    val exthFlags = u32At(rec0, 0x80) ?: 0L
    val exthStart = 16 + headerLength
    if (exthFlags and 0x40L != 0L && exthStart + 12 <= rec0.size &&
        String(rec0, exthStart, 4, Charsets.ISO_8859_1) == "EXTH"
    ) {
        val count = u32(rec0, exthStart + 8).toInt()
        var at = exthStart + 12
        repeat(count) {
            if (at + 8 > rec0.size) return@repeat
            val type = u32(rec0, at).toInt()
            val size = u32(rec0, at + 4).toInt()
            if (size < 8 || at + size > rec0.size) return@repeat
            if (size >= 12) {
                when (type) {
                    201 -> cover = u32(rec0, at + 8).toInt()
                    202 -> thumb = u32(rec0, at + 8).toInt()
                }
            }
            at += size
        }
    }

    val thumbRecord = thumb?.let { firstImage + it }
    val pages = ArrayList<Page2>()
    for (i in firstImage until recordCount) {
        val start = offsets[i]
        val end = recordEnd(i)
        if (end <= start || i == thumbRecord) continue
        if (isImage(source.readBytes(12, start))) pages.add(Page2(start, i, end))
    }
    return BookInfo2(recordCount, firstImage, extraFlags, title, pages, cover, thumb, ParseMode.RECORDS)
}

/** JPEG, PNG, GIF, BMP or WebP by its first bytes (the other records are text, fonts, indexes). */
private fun isImage(head: ByteArray): Boolean {
    fun at(i: Int) = if (i < head.size) head[i].toInt() and 0xFF else -1
    fun ascii(i: Int, s: String) = s.indices.all { at(i + it) == s[it].code }
    return (at(0) == 0xFF && at(1) == 0xD8) || (at(0) == 0x89 && ascii(1, "PNG")) ||
        ascii(0, "GIF8") || ascii(0, "BM") || (ascii(0, "RIFF") && ascii(8, "WEBP"))
}

private fun u16(b: ByteArray, at: Int): Int = ((b[at].toInt() and 0xFF) shl 8) or (b[at + 1].toInt() and 0xFF)

private fun u32(b: ByteArray, at: Int): Long =
    ((b[at].toLong() and 0xFF) shl 24) or ((b[at + 1].toLong() and 0xFF) shl 16) or
        ((b[at + 2].toLong() and 0xFF) shl 8) or (b[at + 3].toLong() and 0xFF)

/** Record 0 fields: [at] counts from the record's start (the PalmDOC header), as the format lists them. */
private fun u16At(b: ByteArray, at: Int): Int? = if (at + 2 <= b.size) u16(b, at) else null

private fun u32At(b: ByteArray, at: Int): Long? = if (at + 4 <= b.size) u32(b, at) else null
