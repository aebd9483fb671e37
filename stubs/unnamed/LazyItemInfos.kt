// adapter: packed fields of the shrunk lazy item/layout infos (f92 `.t`/`.s`, rb2 `.d()`) -> foundation LazyGridItemInfo.offset/size, LazyListLayoutInfo.viewportSize
package unnamed

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** IntOffset / IntSize getters are mangled for Java; these hand them over packed (x or width high, y or height low). */
object LazyItemInfos {
    @JvmStatic
    fun offset(item: LazyGridItemInfo): Long = pack(item.offset.x, item.offset.y)

    @JvmStatic
    fun size(item: LazyGridItemInfo): Long = pack(item.size.width, item.size.height)

    @JvmStatic
    fun viewportSize(info: LazyListLayoutInfo): Long = pack(info.viewportSize.width, info.viewportSize.height)

    private fun pack(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}
