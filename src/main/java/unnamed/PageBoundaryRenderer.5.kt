package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// ══════════════════════════════════════════════════════════════════════════════════════════
// ■ 界面组件
// ══════════════════════════════════════════════════════════════════════════════════════════

@Composable
fun StatusProgressRow(left: String, value: Float, range: DensityScope2, title: String, onValueChange: (Float) -> Unit) {
    var q = MathUtils.q(value, range.a, range.b)
    Row(modifier = Modifier.f(1.0f), verticalAlignment = Alignment.l) {
        Text(text = left, modifier = Modifier.r(60.0f), color = Color.d.copy(alpha = 0.85f), fontSize = MathUtils.C(11))
        Slider(
            value = q,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1.0f),
            valueRange = range,
            colors = SliderDefaults.d(Color.d, Color.d, Color.d.copy(alpha = 0.3f))
        )
        Text(text = String.format(title, value), modifier = Modifier.r(44.0f), color = Color.d, fontSize = MathUtils.C(11))
    }
}

// ══════════════════════════════════════════════════════════════════════════════════════════
// ■ 工具函数
// ══════════════════════════════════════════════════════════════════════════════════════════

fun toPageInfoSnapshot(s: GlobalSettings): CompatParams = with(s){
    // Arguments are positional, so this order must match the CompatParams constructor.
    CompatParams(enableAutoRotate, enableWebCompat, enableEpubCompat, enableSinglePageMode, pageInfoFontSize, touchSlop, coreThreads)
}

fun formatByteSize(eight: Long): String {
    val mb = eight.toDouble() / (1024.0 * 1024.0)
    // Values from 1 MiB up show one decimal, e.g. 1572864 → "1.5MiB"; smaller values show whole
    // KiB, e.g. 512000 → "500KiB". The decimal separator follows the default locale.
    return if (mb >= 1.0) String.format("%.1fMiB", mb) else String.format("%.0fKiB", eight.toDouble() / 1024.0)
}

// ══════════════════════════════════════════════════════════════════════════════════════════
// ■ 状态读取辅助
// ══════════════════════════════════════════════════════════════════════════════════════════

@Suppress("NOTHING_TO_INLINE") inline fun readFlagState(state: MutableState<Boolean>): Boolean = state.value
@Suppress("NOTHING_TO_INLINE") inline fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readVisibleState(state: MutableState<Boolean>): Boolean = state.value
@Suppress("NOTHING_TO_INLINE") inline fun readEnabledState(state: MutableState<Boolean>): Boolean = state.value
@Suppress("NOTHING_TO_INLINE") inline fun readToggleState(state: MutableState<Boolean>): Boolean = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readNameState(state: MutableState<String>): String = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readCountState(state: MutableState<Long?>): Long? = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readLongState(state: MutableState<Long?>): Long? = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readIntMeasure(counter: Counter): Int = counter.h()

@Suppress("NOTHING_TO_INLINE") inline fun readTextState(state: MutableState<String>): String = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readLabelState(state: MutableState<String>): String = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readFloatMeasure(state: FloatAnimState): Float = state.h()

@Suppress("NOTHING_TO_INLINE") inline fun readWeightState(state: MutableStateHolder<FloatValue>): Float = state.value.a

@Suppress("NOTHING_TO_INLINE") inline fun readTitleState(state: MutableState<String>): String = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readSelectedState(state: MutableState<Boolean>): Boolean = state.value

@Suppress("NOTHING_TO_INLINE") inline fun readIntValue2(counter: Counter): Int = counter.h()

@Suppress("NOTHING_TO_INLINE") inline fun readListState(state: MutableState<List<*>>): List<*> = state.value

@Suppress("NOTHING_TO_INLINE") inline fun setPageState(state: MutableState<PageSource>, source: PageSource) { state.value = source }

// ══════════════════════════════════════════════════════════════════════════════════════════
// ■ 页面探测
// ══════════════════════════════════════════════════════════════════════════════════════════

suspend fun checkPageRange(source: PageSource, p: Int, pageCount: Int, fallback: Boolean, probeCurrentFirst: Boolean): Boolean {
    if (probeCurrentFirst) {
        // 先探测当前页 → 再尝试 -1 → 再尝试 +1
        val r1 = probePage(pageCount, source, p)
        // A null result (page out of range or undecidable) returns the fallback without probing
        // neighbours; only a definite false goes on to try p - 1 and p + 1.
        if (r1 != false) return r1 ?: fallback
        // r1=false，尝试相邻页
        val r2 = probePage(pageCount, source, p - 1)
        if (r2 == true) return true
        val r3 = probePage(pageCount, source, p + 1)
        // Only a definite true from a neighbour counts here, so a null neighbour gives false
        // rather than the fallback.
        return r3 == true
    }
    // 传统：对称检查
    val r1 = if (p - 1 >= 0) probePage(pageCount, source, p - 1) else true
    val r2 = probePage(pageCount, source, p)
    val r3 = if (p + 1 < pageCount) probePage(pageCount, source, p + 1) else true

    // Any undecidable page makes the whole check fall back. With p = 0 and pageCount = 1, only the
    // current page is probed and decides the result.
    return if (r1 == null || r2 == null || r3 == null) fallback
           else r1 && r2 && r3
}

/**
 * 探测单页。
 * 返回 true = pageSplit 得到非 null 结果；false = pageInfo 给出宽高；
 * null = 页码越界，或以上两者均无结果。
 */
suspend fun probePage(pageCount: Int, source: PageSource, page: Int): Boolean? {
    // 1. 页码越界
    if (page < 0 || page >= pageCount) return null

    // 2. pageSplit 有结果 → true（异常视为无结果）
    val split = runCatching { source.pageSplit(page) }.getOrNull()
    if (split != null) return true

    // 3. pageInfo 宽高俱全 → false，否则无法判定
    val info = runCatching { source.pageInfo(page) }.getOrNull()
    // Width and height must both be present to decide false; one missing leaves the page
    // undecidable.
    if (info?.getWidth() != null && info.getHeight() != null) return false
    return null
}
