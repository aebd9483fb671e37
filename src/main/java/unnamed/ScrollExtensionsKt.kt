package unnamed

// copy of androidx.compose.foundation.gestures.ScrollExtensionsKt.scrollBy(ScrollableState, value)
// (foundation 1.7.6: FloatRef, scroll(MutatePriority.Default) { consumed = scrollBy(value) }); moved unchanged
// out of SrModelUtils.kt. Stays out of the build.

suspend fun wc4.scrollByDelta(delta: Float): Float {
    val consumed = u04()
    e(hw2.Default, dc4(consumed, delta, null))
    return consumed.a
}
