package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The shrunk build's merged suspend pointer block `SuspendBlock(arity, completion, kind)` that a bar
 * or panel over the reader installs with `pointerInput(Unit)`: it consumes every touch that reaches
 * it, so a touch on the bar's empty space does not fall through to the page under it. Written: kind 6
 * (the reader's top bar, BookmarkToolbar, where it is created as `ReaderPreferences(2, null, 6)`) and
 * kind 7 (ReaderPagerContent's panel column, "touches on it are consumed").
 */
class SuspendBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Byte,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        when (kind.toInt()) {
            6, 7 -> scope.awaitEachGesture {
                while (true) {
                    val event = awaitPointerEvent()
                    event.changes.forEach { it.consume() }
                    if (event.changes.none { it.pressed }) break
                }
            }
            else -> throw IllegalStateException("SuspendBlock kind $kind is not written")
        }
    }
}
