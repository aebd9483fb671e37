/*
 * Walks the metadata of source's hash set one long at a time, each long holding 8 control bytes,
 * and yields every occupied element. Just before each yield it records the element's slot index in
 * target.
 */
package unnamed

/**
 * 依次产出 [source] 中已占用槽位的元素；产出前把槽位下标写入 [target]。
 */
class PackedBitIterator(
    val source: UvTable,
    val target: SequenceIterator,
) {

    suspend fun SequenceScope<Any?>.yieldElements() {
        val metadata = source.set.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return
        for (wordIndex in 0..lastIndex) {
            var word = metadata[wordIndex]
            // 每个 long 含 8 个槽位的控制字节；整组都为空或已删除时跳过（掩码即 0x8080808080808080）。
            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // 最后一个 long 只扫描 7 个槽位
                val slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    // 控制字节最高位为 0 表示槽位已占用
                    if ((word and 0xFFL) < 128L) {
                        val index = (wordIndex shl 3) + slot
                        target.currentIndex = index
                        yield(source.set.elements[index])
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return
            }
        }
    }
}
