/*
 * Holds three suspend helpers. Two branch on the disabled flag, either emitting 1.0 or 0.0 or
 * choosing between absorb and overscroll release. The third loops forever, waiting for a channel
 * signal and advancing any active animation once per frame.
 */
package unnamed

import kotlin.coroutines.coroutineContext

private suspend fun ReaderStateAutomator.readerStateOverscrollEffectCoroutine() {
    if (disabled) {
        state.emitValue(1.0f)
    } else {
        state.emitValue(0.0f)
    }
}

private suspend fun ReaderStateAutomator.readerStateOverscrollEffectCoroutine2() {
    if (!disabled) {
        animateAbsorbRelease()
    } else {
        animateOverscrollRelease()
    }
}

private suspend fun FrameDrivenNode.readerStateFocusTargetNodeCoroutine() {
    channel?.receive()
    while (true) {
        if (animation != null) {
            // Wait for the next frame before advancing the animation
            frameClockOf(coroutineContext).withFrame(FrameTickCallback(FrameTick.DEFAULT, 6))

            animation?.advance()
        }

        channel?.receive()
    }
}
