/*
 * Provides pointer-input helpers and a view walker. syncThumbnailsForBook records the first down
 * pointer in playability. On each Main-pass event it keeps following that pointer while it stays
 * pressed, switches to another pressed pointer chosen by ListUtils.pickOrNull if it lifts, and
 * clears the tracked pointer once none are pressed. collectTimeBatches consumes a single press,
 * stores its position and consumes the release. attachObserver yields a view, then for view groups
 * whatever ViewTreeIterator yields from its children.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.view.children
import unnamed.statics.ListUtils

internal suspend fun AwaitPointerEventScope.syncThumbnailsForBook(
    playability: Playability,
) {
    val pass = PointerEventPass.Main
    val down = awaitFirstDown()
    playability.trackedPointer = TimeKey(down.id)
    playability.trackedPosition = DimensionValue(down.position)
    while (true) {
        val changes = awaitPointerEvent(pass).changes
        val arrayList = ArrayList<PointerInputChange>(changes.size)
        val iterator = changes.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element.pressed) arrayList.add(element)
        }
        // Prefer the pointer that is already tracked, otherwise fall back to another pressed one.
        var chosen = arrayList.firstOrNull {
            val tracked = playability.trackedPointer
            tracked != null && it.id == tracked.value
        }
        if (chosen == null) {
            chosen = ListUtils.pickOrNull(arrayList)
        }
        if (chosen != null) {
            playability.trackedPointer = TimeKey(chosen.id)
            playability.trackedPosition = DimensionValue(chosen.position)
        }
        // The break comes after the update, so an event with every pointer released leaves
        // trackedPosition at its last pressed value.
        if (arrayList.isEmpty()) break
    }
    playability.trackedPointer = null
}

internal suspend fun AwaitPointerEventScope.collectTimeBatches(
    predicate: Predicate2,
) {
    val down = awaitFirstDown()
    down.consume()
    (predicate.holder as TimeHolderStore).state.value = TimeHolder(down.position)
    // A null result from a cancelled gesture is skipped by the safe call, and the stored position
    // is not reset.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

internal suspend fun SequenceScope<View>.attachObserver(
    view: View,
) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewTreeIterator { view.children.iterator() })
    }
}
