package unnamed;

public interface CancellationHandler {
    /**
     * Called on cancellation with the segment and the index it concerns.
     */
    void invokeOnCancellation(Segment2 segment, int index);
}
