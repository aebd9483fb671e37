package unnamed

import androidx.compose.foundation.lazy.LazyListState
import com.brabenia.reader.app.MainActivity
import androidx.compose.runtime.MutableState

class PageCycler(
    private val items: List<*>,
    private val firstPager: LazyListState,
    private val offset: Int,
    private val secondPager: LazyListState,
    private val busyFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        // An empty list returns here, before the modulo below could divide by zero.
        if (items.isEmpty()) return
        MainActivity.lastOpenedTitle
        // While the flag is set, later calls return without moving either pager.
        if (busyFlag.value) return

        busyFlag.value = true

        // First index of the item cycle that lies nearest the middle of the virtual range
        val center = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % items.size)
        firstPager.scrollToItem(center + offset)

        secondPager.scrollToItem(offset + center)
    }
}
