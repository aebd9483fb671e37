/*
 * An Operation that rewinds an Input to its start; EMPTY is a shared instance.
 */
package unnamed;

public final class DefaultBuffer extends Operation {
    public static final DefaultBuffer EMPTY = new DefaultBuffer(0, 0, 3);

    @Override
    public final void reset(Matcher3 matcher3, Output output, Input input, Context3 context3) {
        // Reset is refused while inserting. Marks are recalculated first; for example, capacity 10
        // with gap length 4 gives currentGroupEnd 6.
        if (input.insertCount != 0) {
            CollectionUtils.throwIllegalState("Cannot reset when inserting");
            throw null;
        }
        input.recalculateMarks();
        input.currentGroup = 0;
        input.currentGroupEnd = input.capacity() - input.groupGapLength;
        input.currentSlot = 0;
        input.currentSlotEnd = 0;
        input.nodeCount = 0;
    }

    public DefaultBuffer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
