package unnamed;

/**
 * Copy of compose-ui internals: LookaheadCapablePlaceable.calculateAlignmentAndPlaceChildAsNeeded (an alignment line from the measure result, else the child's cached line plus its position), moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class LookaheadCapablePlaceableKt {
    /**
     * Returns the position of the alignment line in this scope. It returns Integer.MIN_VALUE when
     * neither the measure result nor the child has the line. A missing child is an illegal state.
     */
    public static final int calculateAlignmentLine(IntrinsicMeasureScope intrinsicMeasureScope,
            AlignmentLineKey alignmentLineKey) {
        IntrinsicMeasureScope child = intrinsicMeasureScope.getChild();
        if (child == null) {
            ErrorReporter.illegalState("Child of " + intrinsicMeasureScope
                    + " cannot be null when calculating alignment line");
            throw null;
        }
        if (intrinsicMeasureScope.getMeasureResult().getAlignmentLines().containsKey(alignmentLineKey)) {
            Integer num = (Integer) intrinsicMeasureScope.getMeasureResult().getAlignmentLines().get(alignmentLineKey);
            // If the key is present but its value is null, the method falls through to
            // Integer.MIN_VALUE.
            if (num != null) {
                return num;
            }
        } else {
            int cachedAlignmentLine = child.getCachedAlignmentLine(alignmentLineKey);
            if (cachedAlignmentLine != Integer.MIN_VALUE) {
                // Both flags are set only around remeasure, so the child and the scope know the
                // measure comes from an alignment query.
                child.measuring = true;
                intrinsicMeasureScope.insideAlignmentQuery = true;
                intrinsicMeasureScope.remeasure();
                child.measuring = false;
                intrinsicMeasureScope.insideAlignmentQuery = false;
                // The cached line is in the child's coordinates. Adding the child's position
                // converts it to this scope's coordinates, using y from the low 32 bits or x from
                // the high 32 bits.
                return cachedAlignmentLine + (int) (alignmentLineKey instanceof AlignmentLineKey
                        ? child.getPosition() & 0xffffffffL : child.getPosition() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }
}
