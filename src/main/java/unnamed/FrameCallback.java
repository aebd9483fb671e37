/*
 * Single-method callback receiving two long values and a float for each frame.
 */
package unnamed;

public interface FrameCallback {
    void onFrame(long frameTimeNanos, long frameDeltaNanos, float deltaScale);
}
