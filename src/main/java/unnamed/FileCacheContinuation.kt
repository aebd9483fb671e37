package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home pager's swipe block (ContentSlot's `Modifier.pointerInput(enabled, pagerState, this)`).
 * While [enabled], the pager's own scrolling is off (ContentSlot hands it `!enabled`), so a
 * horizontal swipe turns the page here, through [scope]; otherwise the block does nothing.
 * The fourth constructor argument is the shrunk suspend lambda's completion (always null).
 */
@Suppress("UNCHECKED_CAST")
class FileCacheContinuation(
    private val enabled: Boolean,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<PointerInputScope, Continuation<Unit>, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        if (enabled) {
            var dragged = 0f
            detectHorizontalDragGestures(
                onDragStart = { dragged = 0f },
                onDragEnd = {
                    val step = if (dragged < -size.width / 4f) 1 else if (dragged > size.width / 4f) -1 else 0
                    val target = (pagerState.currentPage + step).coerceIn(0, (pagerState.pageCount - 1).coerceAtLeast(0))
                    if (step != 0) scope.launch { pagerState.animateScrollToPage(target) }
                },
            ) { change, amount ->
                change.consume()
                dragged += amount
            }
        }
    }

    override fun invoke(input: PointerInputScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<PointerInputScope, Continuation<Unit>, Any?>).invoke(input, continuation)
}
