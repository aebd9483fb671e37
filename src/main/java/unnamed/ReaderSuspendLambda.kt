package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Watches pointer events in the Initial pass forever and reports whether any pointer is still down. */
internal fun pressTrackingBlock(onPressChanged: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // The Initial pass sees each event before child handlers can consume it, so press state is
        // tracked even when a child handles the gesture.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // Called on every pointer event, not only when the pressed value changes.
        onPressChanged(!AllPointersUp(event))
    }
}

/** Waits for the pointer to go up in the Main pass and fires [TapHandler.onTap] unless the gesture was cancelled. */
internal fun tapBlock(handler: TapHandler): suspend AwaitPointerEventScope.() -> Unit = {
    if (waitForUpOrCancellation(PointerEventPass.Main) != null) {
        // A null result means the gesture was cancelled, so no tap is reported.
        handler.onTap()
    }
}
