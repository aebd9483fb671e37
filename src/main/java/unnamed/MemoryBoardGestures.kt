package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/*
 * The memory board's gestures (LayoutCoroutine's body hands a TouchRecord and a PathTracker to
 * TrackingRunner; none of the three has a file in the first commit, written from that body and the
 * board's states): one finger pans the board, two pan and zoom it about their centre, a tap opens the
 * card under it (a bookmark at its page through onItemClick, a book's detail through onFilterBook),
 * and a second tap on the empty board within 300 ms brings the view back to the board's centre.
 */

/** What the board's gestures keep from one gesture to the next: when and where the last tap on the empty board was. */
class TouchRecord {
    @JvmField var lastTapAt: Long = 0L

    /** A tap at [at] on the empty board: the second one within 300 ms runs [recentre]. */
    fun emptyTap(at: Long, recentre: () -> Unit) {
        if (at - lastTapAt < 300L) {
            recentre()
            lastTapAt = 0L
        } else {
            lastTapAt = at
        }
    }
}

/** Runs [tracker] for each gesture of [scope], one after the other. */
object TrackingRunner {
    suspend fun start(scope: PointerInputScope, tracker: PathTracker) = scope.awaitEachGesture { with(tracker) { track() } }
}

/**
 * One gesture on the memory board. The board is drawn moved by [panX]/[panY] px and scaled by [zoom]
 * about its top-left; its cards ([layoutItems], NavNode in dp, drawn in that order, later on top,
 * moved by their [offsets]) turn about their centres.
 */
class PathTracker(
    private val density: Density,
    private val layoutItems: MutableState<Any?>,
    private val offsets: MutableIntObjectMap<Any?>,
    @Suppress("UNUSED_PARAMETER") counts: MutableIntObjectMap<Any?>,
    private val record: TouchRecord,
    private val slots: MutableState<Any?>,
    private val haptic: HapticFeedback,
    private val indices: MutableState<Any?>,
    private val touchSlop: Float,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val selected: MutableState<Any?>,
    private val panX: FloatAnimState,
    private val zoom: FloatAnimState,
    private val panY: FloatAnimState,
    private val lastTap: mf3,
    private val markers: MutableState<Any?>,
    private val onItemClick: MutableState<Any?>,
    private val books: MutableState<Any?>,
    private val onFilterBook: MutableState<Any?>,
    private val tapPosition: MutableState<Any?>,
    private val recentre: lf3,
) {
    suspend fun AwaitPointerEventScope.track() {
        val down = awaitFirstDown(requireUnconsumed = false)
        if (!panZoomBoard(touchSlop, panX, panY, zoom)) tap(down.position, down.uptimeMillis)
    }

    private fun tap(position: Offset, at: Long) {
        tapPosition.value = k03(PackedFloats.pack(position.x, position.y))
        val card = cardAt(position)
        if (card == null) {
            record.emptyTap(at) { recentre.intValue += 1 }
            return
        }
        lastTap.longValue = at
        selected.value = card
        openBoardCard(haptic, card.index, slots, indices, markers, onItemClick, books, onFilterBook)
    }

    /** The top card whose turned frame holds the view point [position] (px). */
    @Suppress("UNCHECKED_CAST")
    private fun cardAt(position: Offset): NavNode? =
        topCardAt(position, density, panX, panY, zoom, layoutItems.value as List<NavNode>?) { card, x, y ->
            val moved = (offsets[card.index] as OffsetEntry?)?.value ?: 0L
            val left = card.x + if (moved == 0L) 0f else DimensionValue.unpackX(moved)
            val top = card.y + if (moved == 0L) 0f else DimensionValue.unpackY(moved)
            turnedCardHolds(x, y, left, top, card.width, card.height, card.rotation)
        }
}

/*
 * The boards' shared gesture steps (the memory board's PathTracker and the evidence board's
 * EvidenceBoardGestures both run them).
 */

/**
 * Follows one gesture after its first down until the last finger lifts: one finger pans the board
 * ([panX]/[panY] px) once it has gone past [touchSlop], two pan it and zoom it (0.25 to 3) about their
 * centre. False when nothing moved: the gesture was a tap.
 */
suspend fun AwaitPointerEventScope.panZoomBoard(touchSlop: Float, panX: FloatAnimState, panY: FloatAnimState, zoom: FloatAnimState): Boolean {
    var moved = false
    var travel = Offset.Zero
    while (true) {
        val event = awaitPointerEvent()
        val pressed = event.changes.filter { it.pressed }
        if (pressed.isEmpty()) break
        if (pressed.size > 1) {
            val centroid = event.calculateCentroid()
            val pan = event.calculatePan()
            val old = zoom.floatValue
            val scale = (old * event.calculateZoom()).coerceIn(0.25f, 3f)
            panX.floatValue = centroid.x - (centroid.x - panX.floatValue) * scale / old + pan.x
            panY.floatValue = centroid.y - (centroid.y - panY.floatValue) * scale / old + pan.y
            zoom.floatValue = scale
            moved = true
            event.changes.forEach { it.consume() }
        } else {
            val change = pressed[0]
            val delta = change.positionChange()
            travel += delta
            if (!moved && travel.getDistance() > touchSlop) moved = true
            if (moved) {
                panX.floatValue += delta.x
                panY.floatValue += delta.y
                change.consume()
            }
        }
    }
    return moved
}

/**
 * The last (top) of [cards] that [holds] the view point [position] (px), taken back through the pan
 * ([panX]/[panY] px) and the zoom into board dp; none without cards.
 */
fun <T> topCardAt(
    position: Offset, density: Density, panX: FloatAnimState, panY: FloatAnimState, zoom: FloatAnimState,
    cards: List<T>?, holds: (card: T, x: Float, y: Float) -> Boolean,
): T? {
    val scale = zoom.floatValue * density.density
    val x = (position.x - panX.floatValue) / scale
    val y = (position.y - panY.floatValue) / scale
    return cards?.lastOrNull { holds(it, x, y) }
}

/** Whether the board point ([x], [y], dp) lies in the [width] x [height] card at [left], [top] turned by [rotation] degrees about its centre. */
fun turnedCardHolds(x: Float, y: Float, left: Float, top: Float, width: Float, height: Float, rotation: Float): Boolean {
    val radians = Math.toRadians(-rotation.toDouble())
    val dx = x - (left + width / 2f)
    val dy = y - (top + height / 2f)
    val rx = (dx * Math.cos(radians) - dy * Math.sin(radians)).toFloat()
    val ry = (dx * Math.sin(radians) + dy * Math.cos(radians)).toFloat()
    return Math.abs(rx) <= width / 2f && Math.abs(ry) <= height / 2f
}

/**
 * Opens the tapped card at board slot [slot] after a haptic tick: a bookmark ([slots] says so) at its
 * page through [openBookmark], a book's detail through [openEntry]; [indices] maps the slot into
 * [markers] or [books].
 */
@Suppress("UNCHECKED_CAST")
fun openBoardCard(
    haptic: HapticFeedback,
    slot: Int,
    slots: MutableState<Any?>,
    indices: MutableState<Any?>,
    markers: MutableState<Any?>,
    openBookmark: MutableState<Any?>,
    books: MutableState<Any?>,
    openEntry: MutableState<Any?>,
) {
    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    val isMarker = (slots.value as BooleanArray).getOrNull(slot) ?: return
    val index = (indices.value as IntArray).getOrNull(slot) ?: return
    if (isMarker) {
        val marker = (markers.value as List<*>?)?.getOrNull(index) as MarkerData? ?: return
        (openBookmark.value as Function3<Any?, Any?, Any?, Any?>).invoke(marker.bookId, marker.chapterIndex, marker.pageIndex)
    } else {
        val book = (books.value as List<*>).getOrNull(index) as ChapterListEntry? ?: return
        (openEntry.value as Function1<Any?, Any?>).invoke(DetailRoute(book.key, false))
    }
}
