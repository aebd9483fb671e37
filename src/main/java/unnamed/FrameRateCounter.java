/*
 * A Choreographer frame callback that keeps a frames-per-second figure in FrameStats' shared
 * static fields, re-posting itself while FrameStats.choreographer is set.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

public final class FrameRateCounter implements Choreographer.FrameCallback {
    // Counts frames, recomputes the rate about once a second and re-posts itself for the next frame.
    @Override
    public final void doFrame(long j) {
        // Skipped while lastFrameNanos is 0, so the very first frame is not counted.
        if (FrameStats.lastFrameNanos != 0) {
            FrameStats.frameCount++;
        }
        FrameStats.lastFrameNanos = j;
        long jUptimeMillis = SystemClock.uptimeMillis();
        long j2 = jUptimeMillis - FrameStats.frameStartMillis;
        if (j2 >= 1000) {
            // The frame count over elapsed milliseconds, scaled to per second: 61 frames in 1016
            // ms gives about 60.04.
            FrameStats.fps = (FrameStats.frameCount * 1000.0f) / j2;
            FrameStats.frameCount = 0;
            FrameStats.frameStartMillis = jUptimeMillis;
        }
        Choreographer choreographer = FrameStats.choreographer;
        if (choreographer != null) {
            choreographer.postFrameCallback(this);
        }
    }
}
