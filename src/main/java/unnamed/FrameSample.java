package unnamed;

/**
 * Plain holder pairing a frame count with a timestamp; no logic.
 */
public final class FrameSample {
    public int frameCount;
    public long timestamp;
}
