/*
 * Scroll threshold that grows with the container. It is the larger of a third of the container
 * height and a fixed minimum, and it sits alongside an animated scroll offset and a height holder,
 * both starting at 0.
 */
package unnamed;

public final class ScrollThreshold {
    public final int minThreshold;
    public final FloatAnimation scrollOffset;
    public final IntStateHolder containerHeight;

    public ScrollThreshold(int minThreshold) {
        this.minThreshold = minThreshold;
        int number = ThresholdConstants.baseValue;
        this.scrollOffset = new FloatAnimation(0.0f);
        this.containerHeight = new IntStateHolder(0);
    }

    public final int computeThreshold() {
        int containerHeight = this.containerHeight.getValue();
        // Integer division rounds down. For example, a height of 900 with a minimum of 200 gives
        // 300, a height of 300 with a minimum of 200 gives 200, and before the height is set (0)
        // the result is the minimum.
        return Math.max(containerHeight / 3, minThreshold);
    }
}
