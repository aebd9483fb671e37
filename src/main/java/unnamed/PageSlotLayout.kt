/*
 * Groups source pages, given as a list of flags, into logical screens of one or two pages. init
 * walks the list once, giving each leading solo page and each true page its own screen, and
 * pairing runs of false pages. A run can instead be aligned so that pairing starts at the anchor.
 * addSingle and addPair fill the slot list and the reverse index together, so every source page
 * maps to the screen that holds it. physicalLeft and physicalRight place a slot's pages on screen
 * sides by reading direction.
 */
package unnamed

import kotlin.math.max
import unnamed.statics.Preconditions

class PageSlotLayout(
    list: List<Boolean>,
    private val rtl: Boolean = false,
    // 封面独占：第一页单独成屏
    private val coverAlone: Boolean = false,
    // 开头若干页各自单独成屏
    private val soloPrefix: Int = 0,
    // 锚点页：所在区段从锚点起向后两两配对
    private val anchor: Int? = null
) {
    // 逻辑屏集合
    private val screens: List<Slot>

    // 源页 → 所在逻辑屏下标
    private val screenOfSource: IntArray

    // 逻辑屏个数
    val screenCount: Int

    // 一个逻辑屏：first + 可选 second；second == null 表示单页
    data class Slot(val first: Int, val second: Int?)

    // 物理左 右由阅读方向决定
    // 物理左: ltr=first, rtl=(second ?: first)
    // 物理右: ltr=second(可null), rtl=second==null?null:first
    fun physicalLeft(slot: Slot): Int = if (rtl) slot.second ?: slot.first else slot.first

    /**
     * Right to left, Slot(4, 5) shows 5 on the left and 4 on the right; a single page sits on the
     * left with the right side empty.
     */
    fun physicalRight(slot: Slot): Int? = if (rtl) {
        if (slot.second == null) null else slot.first
    } else {
        slot.second
    }

    fun resolve(i: Int): Slot? {
        if (i !in screens.indices) {
            return Preconditions.fail("逻辑屏越界: $i / ${screens.size}")
        }
        return screens[i]
    }

    // 源页下标 → 所在逻辑屏下标
    fun sourceToScreen(i: Int): Int {
        if (i !in screenOfSource.indices) return Preconditions.fail("源页越界: $i / ${screenOfSource.size}")
        return screenOfSource[i]
    }

    companion object {
        private fun addSingle(screenOf: IntArray, slots: ArrayList<Slot>, i: Int) {
            // slots.size before appending is the index the new slot is about to get.
            screenOf[i] = slots.size
            slots += Slot(i, null)
        }

        private fun addPair(screenOf: IntArray, slots: ArrayList<Slot>, a: Int, b: Int) {
            screenOf[a] = slots.size
            screenOf[b] = slots.size
            slots += Slot(a, b)
        }
    }

    init {
        // 开头需要单独成屏的页数
        val solo = max(soloPrefix, if (coverAlone) 1 else 0)
        val slots = ArrayList<Slot>(list.size)
        val screenOf = IntArray(list.size)

        fun addS(i: Int) {
            addSingle(screenOf, slots, i)
        }
        fun addP(a: Int, b: Int) {
            addPair(screenOf, slots, a, b)
        }
        // 开头的页各自单独成屏
        val prefix = solo.coerceIn(0, list.size)
        var i = 0
        while (i < prefix) {
            addS(i)
            i++
        }
        while (i < list.size) {
            // 为 true 的页单独成槽
            if (list[i]) {
                addS(i)
                i++
                continue
            }
            // 连续为 false 的区段 [start, i)
            val start = i
            // Afterwards i is the exclusive end of the false run, so the outer loop resumes at the
            // next true page or stops.
            while (i < list.size && !list[i]) i++
            var k = start

            // The anchor applies only when it lies in this run with a page after it; an anchor on
            // the run's last page falls through to the default pairing.
            if (anchor != null && anchor in start until i && anchor + 1 < i) {
                // 锚点之前：与锚点奇偶不合时先放一个单页，其余两两配对
                if ((anchor - start) % 2 == 1) {
                    addS(k)
                    k++
                }
                var j = k + 1
                while (j < anchor) {
                    addP(j - 1, j)
                    j += 2
                }
                if (j - 1 < anchor) {
                    addS(j - 1)
                }
                // 从锚点起两两配对
                var j2 = anchor
                while (j2 + 1 < i) {
                    addP(j2, j2 + 1)
                    j2 += 2
                }
                // 剩下一页单独成屏
                if (j2 < i) {
                    addS(j2)
                }
            } else {
                // 奇数个且后面还有页时，首页单独成屏
                if ((i - start) % 2 == 1 && i < list.size) {
                    addS(k)
                    k++
                }
                while (k + 1 < i) {
                    addP(k, k + 1)
                    k += 2
                }
                if (k < i) {
                    addS(k)
                }
            }
        }

        screens = slots
        screenOfSource = screenOf
        screenCount = slots.size
    }
}
