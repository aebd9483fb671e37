package unnamed

import android.view.Choreographer

/**
 * The frame-rate counter's shared state, as FrameRateCounter reads and writes it: the choreographer
 * it re-posts itself on (null stops it), the last frame's time, the frames counted since
 * [frameStartMillis] and the rate last worked out.
 */
object FrameStats {
    @JvmField var choreographer: Choreographer? = null
    @JvmField var lastFrameNanos: Long = 0L
    @JvmField var frameCount: Int = 0
    @JvmField var frameStartMillis: Long = 0L
    @JvmField var fps: Float = 0f
}
