/*
 * Contract for a time-driven animation; isFinishedAt reports true once the time reaches the
 * duration.
 */
package unnamed;

public interface Timeline {
    default boolean isFinishedAt(long time) {
        return time >= getDuration();
    }

    boolean isInfinite();

    long getDuration();

    TwoWayConverter getConverter();

    AnimationVector getVelocityAt(long time);

    Object getValueAt(long time);

    Object getTargetValue();
}
