/*
 * Holds the state of one running animation. Construction fixes the start time, the reverse and
 * repeat flags, clipping and the size bounds. Offsets, progress, position, velocity, elapsed time,
 * visibility, press state and alpha stay mutable. The constructor stores toOffset in offset and
 * keeps fromOffset as the starting offset.
 */
package unnamed;

public final class AnimationState2 {
    /**
     * Boxed so it can be null, and it stays null until something assigns it.
     */
    public Float alpha;
    public final boolean clipToBounds;
    public PageFace fromOffset;
    public boolean isPressed;
    public boolean isVisible;
    public final float maxSize;
    public final float minSize;
    public PageFace offset;
    public float progress;
    public final boolean repeat;
    public final boolean reverse;
    public final long startTime;
    public float positionX;
    public float positionY;

    public FlingState velocity = new FlingState(0.0f, 0.0f);
    public float elapsed = 0.0f;

    public AnimationState2(long startTime, PageFace fromOffset, PageFace toOffset, boolean reverse, boolean repeat, boolean clipToBounds, float minSize, float maxSize) {
        this.startTime = startTime;
        this.fromOffset = fromOffset;
        this.offset = toOffset;
        this.reverse = reverse;
        this.repeat = repeat;
        this.clipToBounds = clipToBounds;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
}
