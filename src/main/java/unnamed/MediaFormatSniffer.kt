/*
 * Identifies an image format from its raw bytes and pulls out display size plus a few header
 * details. sniff checks signatures in this order: ISOBMFF ftyp brands, JPEG SOI, PNG, RIFF/WEBP,
 * then GIF. It hands each match to a per-format parser. AVIF and HEIF go through nested walkBoxes
 * calls over meta, iprp and ipco to read the ispe, av1C and pixi boxes. describe turns sniff's
 * result, the BitmapFactory values passed in and format-specific hints into a multi-line report.
 * Shared byte readers (ub, u16, u16le, u32, str) do all the decoding.
 */
package unnamed

// 纯字节图片格式嗅探：传入文件真实字节，识格式 + 抽关键结构头 + 估计显示尺寸。
object MediaFormatSniffer {

    /** Reads an AVIF's size with a native AVIF decoder once one is installed; null until then. */
    @JvmStatic
    var avifSizeProbe: ((ByteArray) -> android.util.Size?)? = null

    /**
     * Result of a sniff: a format name, a width and height that stay null when not found or out of
     * range, and readable extras such as bit depth or a progressive flag.
     */
    data class Sniffed(
        val format: String, val width: Int?, val height: Int?,
        val extras: List<String> = emptyList(),
    )

    /**
     * Reads byte i as unsigned 0..255, so byte -1 becomes 255. It throws when i is out of range,
     * so callers bound-check first.
     */
    private fun ub(bs: ByteArray, i: Int): Int = bs[i].toInt() and 0xFF

    // ───── ISOBMFF 容器盒遍历：提取 AVIF/HEIF 的 ispe 显示尺寸、AV1 深度/色度、亮度位深 ─────
    // 返回 (宽, 高, 附加信息)
    private fun parseIsobmffImage(bs: ByteArray): Triple<Int?, Int?, List<String>> {
        // extras fill in box order. w and h are overwritten by each valid ispe, so the last one
        // wins.
        val extras = ArrayList<String>()
        var w: Int? = null; var h: Int? = null
        val end = bs.size
        walkBoxes(bs, 0, end) { payloadStart, boxEnd, type ->
            if (type != "meta") return@walkBoxes
            // meta is a FullBox, so its children start after its 4-byte version/flags.
            walkBoxes(bs, payloadStart + 4, boxEnd) { ps, be, ct ->   // meta 后带 4 字节 FullBox 头
                if (ct != "iprp") return@walkBoxes
                walkBoxes(bs, ps, be) { ips, ibe, it ->
                    if (it != "ipco") return@walkBoxes
                    walkBoxes(bs, ips, ibe) { ps2, be2, ct2 ->
                        when (ct2) {
                            "ispe" -> if (be2 - ps2 >= 12) {   // FullBox 头 4 + width u32 + height u32
                                // 不做 ipma 关联：取 ipco 中最后一个合法 ispe。>100000 视为非法不采信
                                val iw = u32(bs, ps2 + 4).toInt()
                                val ih = u32(bs, ps2 + 8).toInt()
                                if (iw in 1..100_000 && ih in 1..100_000) { w = iw; h = ih }
                            }
                            "av1C" -> if (be2 - ps2 >= 3) {
                                // AV1 configurationVersion(8)|seqProfile(3)|seqLevelIdx0(5) /
                                // tier(1)|highBitDepth|twelveBit|monochrome|subsampXY(2)|...
                                val b1 = ub(bs, ps2 + 1); val b2 = ub(bs, ps2 + 2)
                                // Example: b1 = 0x0D gives profile 0 and level index 13, which
                                // AV1_LEVELS maps to "5.1". A b2 with 0x40 set and 0x20 clear
                                // gives 10-bit.
                                val profile = (b1 shr 5) and 7
                                val level = b1 and 31
                                val high = (b2 and 0x40) != 0; val twelve = (b2 and 0x20) != 0
                                val depth = if (high) { if (twelve) 12 else 10 } else 8
                                val mono = (b2 and 0x10) != 0
                                val subX = (b2 and 0x08) != 0; val subY = (b2 and 0x04) != 0
                                // subX without subY gives 4:2:2 and both set gives 4:2:0. The else
                                // branch also takes the subY-only case.
                                val chroma = when {
                                    mono -> "4:0:0 单色"
                                    !subX && !subY -> "4:4:4"
                                    subX && !subY -> "4:2:2"
                                    else -> "4:2:0"
                                }
                                extras.add("AV1 profile $profile（$chroma）")
                                // level is 5 bits (0..31) and the table has 32 entries, so indices
                                // 24..31 yield "?" rather than the raw number.
                                val levelStr = AV1_LEVELS.getOrNull(level)
                                extras.add("level ${levelStr ?: level.toString()}")
                                extras.add("$depth-bit")
                            }
                            "pixi" -> if (!extras.any { it.endsWith("-bit", false) } &&
                                be2 - ps2 >= 6 && ub(bs, ps2 + 4).let { it in 1..4 }) {
                                // HEIF pixi：version(1)+flags(3)+num_channels(1)+num_channels×bits，取首通道位深
                                val bits = ub(bs, ps2 + 5)
                                extras.add("$bits-bit")
                            }
                        }
                    }
                }
            }
        }
        return Triple(w, h, extras)
    }

    // AV1 seqLevelIdx → 显示级别（未定义的索引记 ?）
    private val AV1_LEVELS = arrayOf(
        "2.0", "2.1", "2.2", "2.3", "3.0", "3.1", "3.2", "3.3", "4.0", "4.1",
        "4.2", "4.3", "5.0", "5.1", "5.2", "5.3", "6.0", "6.1", "6.2", "6.3", "7.0", "7.1", "7.2",
        "7.3", "?", "?", "?", "?", "?", "?", "?", "?")

    // JPEG：扫描 SOFn 段取尺寸（排除 DHT/JPG/DAC），SOF2 记为渐进式
    private fun sniffJpeg(bs: ByteArray): Sniffed {
        // Scanning starts after the 2-byte SOI marker.
        var p = 2
        // The p + 9 bound keeps the SOF reads at p+5..p+8 inside the array.
        while (p + 9 < bs.size) {
            // 0xFF as a signed byte is -1. Bytes that are not markers are skipped one at a time.
            if (bs[p].toInt() != -1) { p++; continue }
            val marker = ub(bs, p + 1)
            // SOI, TEM and RST markers carry no length field, so only the 2 marker bytes are
            // skipped.
            if (marker == 0xD8 || marker == 0x01 || marker in 0xD0..0xD7) { p += 2; continue }
            if (p + 4 > bs.size) break
            val segLen = u16(bs, p + 2)
            // C4, C8 and CC share the C0..CF range but are not frame headers.
            if (marker in 0xC0..0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                if (p + 9 <= bs.size) {
                    // After the marker a SOF holds length(2), precision(1), height(2) and
                    // width(2), so height is at p+5 and width at p+7.
                    val h = u16(bs, p + 5); val w = u16(bs, p + 7)
                    val progressive = marker == 0xC2   // SOF2 渐进式；串行为 baseline/extended sequential
                    return Sniffed("JPEG", w, h, if (progressive) listOf("渐进式") else emptyList())
                }
                break
            }
            // A length below 2 would never move p forward, so the scan stops.
            if (segLen < 2) break
            // The segment length counts its own 2 bytes but not the 2 marker bytes.
            p += 2 + segLen
        }
        return Sniffed("JPEG", null, null)
    }

    // WebP：VP8X 扩展·VP8L 无损·VP8 有损 三型分流
    private fun sniffWebp(bs: ByteArray): Sniffed {
        // Chunks start after the 12-byte RIFF header of RIFF, file size and WEBP.
        var p = 12
        val end = bs.size
        while (p + 8 <= end) {
            val fourcc = bs.str(p, p + 4)
            val csize = u32(bs, p + 4)
            when {
                fourcc == "VP8X" && p + 18 <= end -> {   // header(8)+flags(4)+宽u24+高u24：自 chunk 起算 18 字节才读得全高
                    // Canvas sizes are 24-bit little-endian values stored minus one, so bytes FF
                    // 00 00 give 256.
                    val w = (ub(bs, p + 12) or (ub(bs, p + 13) shl 8) or (ub(bs, p + 14) shl 16)) + 1
                    val h = (ub(bs, p + 15) or (ub(bs, p + 16) shl 8) or (ub(bs, p + 17) shl 16)) + 1
                    return Sniffed("WebP", w, h, listOf("扩展格式"))
                }
                fourcc == "VP8L" && p + 13 <= end -> {   // header(8)+signature(1)+bits u32 LE：共 13 字节
                    val bits = (ub(bs, p + 9) or (ub(bs, p + 10) shl 8) or
                                (ub(bs, p + 11) shl 16) or (ub(bs, p + 12) shl 24))
                    // Width and height are packed 14-bit fields stored minus one. Low bits equal
                    // to 99 give width 100, and bits 14..27 carry the height the same way.
                    val w = (bits and 0x3FFF) + 1
                    val h = ((bits shr 14) and 0x3FFF) + 1
                    return Sniffed("WebP", w, h, listOf("有损 VP8L"))
                }
                fourcc == "VP8 " && p + 18 <= end -> {   // header(8)+帧标签(3)+起始码(3)+宽 u16 LE+高 u16 LE（低 14 位为尺寸）
                    // Only the low 14 bits are the size. The top 2 bits of each u16 are masked
                    // off.
                    val w = u16le(bs, p + 14) and 0x3FFF; val h = u16le(bs, p + 16) and 0x3FFF
                    return Sniffed("WebP", w, h, emptyList())
                }
            }
            // An odd chunk size is padded to even, so csize 5 advances p by 8 + 6. Long arithmetic
            // keeps a huge csize from wrapping before the bound check.
            val next = p + 8L + ((csize + 1) and 1L.inv())    // RIFF chunk 2 字节填充
            if (next > end) break
            p = next.toInt()
            continue
        }
        return Sniffed("WebP", null, null)
    }

    /**
     * Each byte maps to the char with the same 0..255 code, so four-character codes compare as
     * strings. The end index b is exclusive.
     */
    private fun ByteArray.str(a: Int, b: Int): String = StringBuilder(b - a).apply {
        for (i in a until b) append((this@str[i].toInt() and 0xFF).toChar())
    }.toString()

    private fun u16(bs: ByteArray, i: Int) = (ub(bs, i) shl 8) or ub(bs, i + 1)
    private fun u16le(bs: ByteArray, i: Int) = ub(bs, i) or (ub(bs, i + 1) shl 8)
    /**
     * The result is a Long, so values of 2^31 and above stay positive.
     */
    private fun u32(bs: ByteArray, i: Int) = (ub(bs, i).toLong() shl 24) or (ub(bs, i + 1).toLong() shl 16) or
        (ub(bs, i + 2).toLong() shl 8) or ub(bs, i + 3).toLong()

    // 检 ftyp major+compatible 含 avif/avis → 识 AVIF 容器
    fun isAvif(bs: ByteArray): Boolean {
        if (bs.size < 12 || bs.str(4, 8) != "ftyp") return false
        // Brands are scanned only inside the ftyp box, and the scan is capped at the array length.
        val limit = Math.min(u32(bs, 0).toInt(), bs.size)
        var i = 8
        // Offset 8 is the major brand, 12 the minor version (skipped), and 16 onward the
        // compatible brands.
        while (i + 4 <= limit) { if (i != 12) { /* 跳 minor version */
            val b = bs.str(i, i + 4); if (b == "avif" || b == "avis") return true }
            i += 4 }
        return false
    }

    // ───── 容器盒遍历：u32 size(0=到末尾, 1=u64 大尺寸)+4 字节类型→对回调检查子盒 ─────
    private fun walkBoxes(
        bs: ByteArray, from: Int, to: Int, fn: (ps: Int, be: Int, type: String) -> Unit) {
        // For each box the callback gets the payload start, the box end and the four-character
        // type.
        var p = from
        while (p + 8 <= to) {
            var size = u32(bs, p).toInt()
            val type = bs.str(p + 4, p + 8); var hdr = 8
            // Size 0 means the box runs to the end of the enclosing range.
            if (size == 0) size = to - p
            else if (size == 1) { if (p + 16 > to) return; if (u32(bs, p + 8) != 0L) return
                size = u32(bs, p + 12).toInt(); hdr = 16 }
            // A box that is smaller than its header or overruns the range ends the walk of this
            // level.
            if (size < hdr || p + size > to) return
            fn(p + hdr, p + size, type); p += size
        }
    }

    // 单图条目诊断：字节嗅探结果 + BitmapFactory 探测结果 + 格式相关提示
    fun describe(label: String, fileLen: Long,
            d1: Int, d2: Int, mime: String?, bs: ByteArray): String {
        val head = sniff(bs)
        val out = ArrayList<String>()
        out.add("条目: ${label}（${fileLen} B）")
        val dim = head?.let { if (it.width != null && it.height != null) "${it.width}×${it.height}" else null }
        out.add(
            if (head == null) "字节嗅探: 未识别格式（非 JPEG/PNG/WebP/GIF/AVIF/HEIF 标准头）"
            else "字节嗅探: ${head.format}" +
                (if (dim != null) " $dim" else "") +
                (if (head.extras.isEmpty()) "" else " · ${head.extras.joinToString(" · ")}")
        )
        // Positive d1 and d2 pick the message that bounds were read while decoding gave null.
        // Otherwise the zero-size message is used.
        if (d1 > 0 && d2 > 0) out.add("BitmapFactory 探得 ${d1}×${d2} mime=${mime ?: "null"}——bounds 可读但解码返回 null")
        else out.add("BitmapFactory 连尺寸都探不出（0×0 mime=${mime ?: "null"}）——系统不认识该图")
        if (head?.format == "AVIF") out.add("提示: AVIF 需 Android 12+ 且依赖设备 AV1 解码器；profile≠0（4:4:4 等非 4:2:0）或 level 6.x 常超出设备解码器能力上限——文件本身有效与否可在他机验证")
        else if (head?.format == "HEIF") out.add("提示: HEIF 依赖设备 HEVC 硬解（部分老设备/国行 ROM 不含），Android 9 以下系统级不支持")
        return out.joinToString("\n")
    }

    // 裸图字节嗅探：识格式并尽量取尺寸，无法识别返回 null
    fun sniff(bs: ByteArray): Sniffed? {
        if (bs.size < 12) return null
        // The ftyp box must declare at least 16 bytes (size, type, major brand, minor version)
        // before the brands are trusted. An unknown brand returns null and does not fall through
        // to other formats.
        if (bs.str(4, 8) == "ftyp" && u32(bs, 0) >= 16) {
            val brand = bs.str(8, 12)
            val fmt = when (brand) {
                "avif", "avis" -> "AVIF"; "heic", "heim", "heis", "heix" -> "HEIF"
                "mif1", "msf1" -> if (isAvif(bs)) "AVIF" else "HEIF"
                else -> return null }
            val ext = parseIsobmffImage(bs)
            return Sniffed(fmt, ext.first, ext.second, ext.third)
        }
        if (bs[0] == 0xFF.toByte() && bs[1] == 0xD8.toByte()) return sniffJpeg(bs)
        // Bytes 1..7 are compared. IHDR width sits at offset 16 and height at 20.
        if (bs.str(1, 8) == "PNG\r\n\u001A\n") { if (bs.size < 24) return Sniffed("PNG", null, null)
            val w = u32(bs, 16).toInt(); val h = u32(bs, 20).toInt()
            if (w !in 1..100_000 || h !in 1..100_000) return Sniffed("PNG", null, null)
            return Sniffed("PNG", w, h) }
        if (bs.str(0, 4) == "RIFF" && bs.str(8, 12) == "WEBP") return sniffWebp(bs)
        // The GIF logical screen width and height are little-endian at offsets 6 and 8.
        if (bs.str(0, 3) == "GIF") return Sniffed("GIF", u16le(bs, 6), u16le(bs, 8))
        return null
    }
}
