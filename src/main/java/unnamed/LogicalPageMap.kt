package unnamed

/**
 * 跨页拆分：物理页为跨页时拆成两个逻辑页（LTR: 先左半后右半；RTL: 先右半后左半）。
 * [wide] 第 i 个物理源是否跨页；[rtl] 阅读方向。
 */
internal class LogicalPageMap(
    wide: List<Boolean>,
    private val rtl: Boolean = false,
) {
    /** 每个物理页对应的首个逻辑页索引。 */
    private val starts: IntArray = IntArray(wide.size)
    val logicalCount: Int

    init {
        // Example: wide = [false, true, false] gives starts [0, 1, 3] and logicalCount 4.
        var acc = 0
        for (i in wide.indices) {
            starts[i] = acc
            acc += if (wide[i]) 2 else 1
        }
        logicalCount = acc
    }

    /**
     * 取逻辑页 [i] 对应源。二分查找：最大的 s 有 starts[s] <= i。
     * 跨页源的第 0 逻辑页取首半（LTR 左/RTL 右），第 1 逻辑页取次半；单页恒 null（满页）。
     */
    fun resolve(i: Int): Logical {
        // An empty list gives logicalCount 0, so every index fails here.
        require(i in 0 until logicalCount) { "逻辑页越界: $i / $logicalCount" }
        // 二分找最大源 s 使 starts[s] <= i（這样 i-starts[s] 为该源内部逻辑偏移）
        var lo = 0
        var hi = starts.size - 1
        while (lo < hi) {
            // Rounding mid up guarantees progress when lo = mid; otherwise adjacent lo and hi
            // would loop forever.
            val mid = (lo + hi + 1) / 2
            if (starts[mid] <= i) lo = mid else hi = mid - 1
        }
        val s = lo
        val offset = i - starts[s]
        // Width is read from the gap to the next start; the last source compares with logicalCount
        // instead. Example above: i = 2 gives s = 1, offset 1, wide.
        val isWide = starts.size > s + 1 && starts[s + 1] - starts[s] == 2 ||
            (s == starts.size - 1 && logicalCount - starts[s] == 2)
        val half = if (!isWide) {
            null
        } else {
            // LTR: 0→LEFT, 1→RIGHT；RTL: 0→RIGHT, 1→LEFT
            val base = if (rtl) PageHalf.RIGHT else PageHalf.LEFT
            if (offset == 0) base else base.mirror
        }
        return Logical(sourceIndex = s, half = half)
    }

    data class Logical(val sourceIndex: Int, val half: PageHalf?)
}
