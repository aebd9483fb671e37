package unnamed;

/**
 * Plain holder of the shake detector's state: the run of strong readings and the last shake's time; no logic.
 */
public final class FrameSample {
    public int hitCount;
    public long lastShakeTime;
}
