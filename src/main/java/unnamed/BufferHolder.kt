package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/**
 * The lazy shelf's desk viewport (`BookshelfUi.BookshelfScreen` remembers one and hands it to the
 * desk draw, `ReaderDispatchLambda` kind 0, which reads it as its `ViewportState`): the pan offsets
 * in pixels and the scale the desk's dotted grid is drawn with.
 */
class BufferHolder {
    val offsetX = mutableFloatStateOf(0f)
    val offsetY = mutableFloatStateOf(0f)
    val scale = mutableFloatStateOf(1f)
}
