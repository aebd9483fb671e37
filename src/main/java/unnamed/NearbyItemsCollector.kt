/*
 * Detects a short, nearly stationary press in a pointer-input scope; collect needs an
 * AwaitPointerEventScope receiver and suspends until no pointer is pressed.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown as awaitFirstPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * 等待首次按下，随后读取 Main 阶段的指针事件，直到所有指针抬起；
 * 若期间移动未超过 touch slop，且最后抬起时间距按下不足 400 毫秒，则调用 onReady。
 */
class NearbyItemsCollector(
    private val onReady: () -> Unit,
) {
    suspend fun AwaitPointerEventScope.collect() {
        val down = awaitFirstPress()
        var nearbyFlag = 0
        var items = awaitEvent(PointerEventPass.Main).changes
        while (items.any { it.pressed }) {
            if (items.any { (it.position - down.position).distance() > config().touchSlop() }) {
                // The flag never resets, so moving past the slop once blocks onReady even if the
                // pointer comes back.
                nearbyFlag = 1
            }
            items = awaitEvent(PointerEventPass.Main).changes
        }

        val maxTime = items.maxOf { it.time }

        if (nearbyFlag == 0 && maxTime - down.time < 400L) {
            onReady()
        }
    }
}
