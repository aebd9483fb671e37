/*
 * Turns a pointer-input handler into a suspend function object. invoke forwards its stored states,
 * metrics and CoroutineScope to layoutCoroutine. That function adds the touch slop and a fresh
 * TouchRecord, builds a PathTracker from all of them and hands it to TrackingRunner. Each call to
 * invoke creates its own TouchRecord, so nothing recorded during one call carries into the next.
 */
package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import unnamed.kf3 as CardMetric
import unnamed.mf3 as CardShapeState
import unnamed.lf3 as AlphaState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

// 取作用域中的浮点参数，连同新建的 TouchRecord 交给 PathTracker 运行
private suspend fun PointerInputScope.layoutCoroutine(
    density: Density,
    pageItem: MutableState<Any?>,
    state: MutableIntObjectMap<Any?>,
    viewPort: MutableIntObjectMap<Any?>,
    pageState: MutableState<Any?>,
    alignment: HapticFeedback,
    scale: MutableState<Any?>,
    scope: CoroutineScope,
    foreground: MutableState<Any?>,
    cardPadding: CardMetric,
    cornerRadius: CardMetric,
    cardWidth: CardMetric,
    cardShape: CardShapeState,
    itemHeight: MutableState<Any?>,
    middleStr: MutableState<Any?>,
    endStr: MutableState<Any?>,
    modifier: MutableState<Any?>,
    contentScale: MutableState<Any?>,
    alpha: AlphaState
) {
    val anchor = viewConfiguration
    // touchSlop is the distance in pixels a pointer may move before it counts as a drag; it
    // becomes PathTracker's ninth argument.
    val tree = anchor.touchSlop
    val firstVirtual = tree
    val red = TouchRecord()
    // PathTracker's argument order differs from this function's: the record goes fifth and the
    // slop ninth, just before scope, so keep the positions matched when editing either list.
    val blue = PathTracker(
        density, pageItem, state, viewPort, red, pageState,
        alignment, scale, firstVirtual, scope, foreground, cardPadding,
        cornerRadius, cardWidth, cardShape, itemHeight, middleStr, endStr,
        modifier, contentScale, alpha
    )
    // The tracker is started within this PointerInputScope, with the scope as receiver.
    TrackingRunner.start(this, blue)
}

/**
 * The memory board's gestures (CacheUiKt.ShowCacheList hands it to `pointerInput`; no class in the
 * first commit, written from its caller and [layoutCoroutine], its body): the board's states in the
 * order the caller gives them.
 */
class LayoutCoroutine(
    private val density: Density,
    private val layoutItems: MutableState<Any?>,
    private val offsets: MutableIntObjectMap<Any?>,
    private val counts: MutableIntObjectMap<Any?>,
    private val slots: MutableState<Any?>,
    private val haptic: HapticFeedback,
    private val indices: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val selected: MutableState<Any?>,
    private val panX: CardMetric,
    private val zoom: CardMetric,
    private val panY: CardMetric,
    private val lastTap: CardShapeState,
    private val markers: MutableState<Any?>,
    private val onItemClick: MutableState<Any?>,
    private val books: MutableState<Any?>,
    private val onFilterBook: MutableState<Any?>,
    private val tapPosition: MutableState<Any?>,
    private val recentre: AlphaState,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    /**
     * Fields are passed by position, so layoutItems arrives as pageItem and offsets as state.
     * this.scope is required because the invoke parameter named scope shadows the stored
     * CoroutineScope.
     */
    override suspend fun invoke(scope: PointerInputScope) = scope.layoutCoroutine(
        density, layoutItems, offsets, counts, slots, haptic, indices, this.scope, selected, panX, zoom, panY, lastTap,
        markers, onItemClick, books, onFilterBook, tapPosition, recentre,
    )
}
