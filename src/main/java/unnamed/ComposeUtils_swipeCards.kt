@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

// ComposeUtils (card shelf part): the swipe card stack. The tree keeps only its restart lambda
// (ChapterListLambda, which replays it with a fixed 4) and the swipe sound (BangumiSubjectApi's
// R.raw.swipe_card pool); the body is written from those, the card shelf's route and SwipeResult.

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A stack of [items] as cards of [cardWidth] x [cardHeight] dp, the first on top and the next
 * [visibleCount] - 1 showing below it, each a little lower and smaller. [content] draws a card's
 * face (item, composer, changed). The top card follows a drag; let go past a third of its width
 * or height it flies off that way and [onSwipe] gets a [SwipeResult] (the card, the card itself as
 * its key, the [Direction], the order with the card moved to the back), with the swipe sound when
 * [playSound]; let go before, it springs back. A tap on the top card hands it to [onItemClick].
 */
fun SwipeCardStack(
    items: List<*>, onItemClick: (Any?) -> Any?, modifier: Modifier, visibleCount: Int, cardWidth: Float,
    cardHeight: Float, playSound: Boolean, onSwipe: (Any?) -> Any?, content: ComposableLambda,
    composer: Composer, changed: Int,
) = runComposable(composer) {
    SwipeCards(items, onItemClick, modifier, visibleCount, cardWidth, cardHeight, playSound, onSwipe, content)
}

@Composable
private fun SwipeCards(
    items: List<*>, onItemClick: (Any?) -> Any?, modifier: Modifier, visibleCount: Int, cardWidth: Float,
    cardHeight: Float, playSound: Boolean, onSwipe: (Any?) -> Any?, content: ComposableLambda,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    val shown = items.take(visibleCount)
    Box(modifier, contentAlignment = Alignment.Center) {
        for (depth in shown.indices.reversed()) {
            val card = shown[depth]
            key(card) {
                val top = depth == 0
                val layer = Modifier.size(cardWidth.dp, cardHeight.dp).graphicsLayer {
                    if (top) {
                        translationX = offsetX.value
                        translationY = offsetY.value
                        rotationZ = offsetX.value / 30f
                    } else {
                        translationY = depth * 14.dp.toPx()
                        scaleX = 1f - depth * 0.05f
                        scaleY = 1f - depth * 0.05f
                    }
                }
                val gestures = if (!top) Modifier else Modifier.pointerInput(card) {
                    detectDragGestures(
                        onDragEnd = {
                            val x = offsetX.value
                            val y = offsetY.value
                            val direction = when {
                                abs(x) >= abs(y) && abs(x) > size.width / 3f -> if (x < 0) Direction.Left else Direction.Right
                                abs(y) > abs(x) && abs(y) > size.height / 3f -> if (y < 0) Direction.Up else Direction.Down
                                else -> null
                            }
                            scope.launch {
                                if (direction == null) {
                                    launch { offsetX.animateTo(0f) }
                                    offsetY.animateTo(0f)
                                    return@launch
                                }
                                // Off the screen the way it went, then to the back of the stack.
                                launch { offsetX.animateTo(x * 4f) }
                                offsetY.animateTo(y * 4f)
                                if (playSound) BangumiSubjectApi(27.toByte()).playSwipeSound(context)
                                onSwipe.invoke(SwipeResult(card, card!!, direction, ArrayList(items.drop(1) + listOf(card))))
                                offsetX.snapTo(0f)
                                offsetY.snapTo(0f)
                            }
                        },
                        onDragCancel = { scope.launch { offsetX.snapTo(0f); offsetY.snapTo(0f) } },
                    ) { change, drag ->
                        change.consume()
                        scope.launch {
                            offsetX.snapTo(offsetX.value + drag.x)
                            offsetY.snapTo(offsetY.value + drag.y)
                        }
                    }
                }.clickable { onItemClick.invoke(card) }
                Box(layer.then(gestures)) { content.invoke(card, currentComposer, 0) }
            }
        }
    }
}
