/*
 * Slot-table operation that drops the last count slots of the writer's current group, reading
 * count from operand 0. Before removing them, it hands remembered values in those slots to the
 * remember manager and invalidates scope entries. It then removes the slots and moves the gap
 * start back.
 */
package unnamed;

public final class GapRemoveOp extends Operation {
    public static final GapRemoveOp INSTANCE = new GapRemoveOp(1, 0, 2);
    public GapRemoveOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final String describeOperand(int i) {
        return i == 0 ? "count" : super.describeOperand(i);
    }

    @Override
    public final void applyOp(Matcher3 matcher3, ComposeRootWrapper composeRootWrapper, Input writer, Context3 rememberManager) {
        int intArgument = matcher3.getCount(0);
        int size = writer.getSize();
        int i = writer.groupIndex;
        int[] iArr = writer.groups;
        int dataStart = writer.dataStart(writer.addressOf(i), iArr);
        int[] iArr2 = writer.groups;
        int dataEnd = writer.dataEnd(writer.addressOf(i + 1), iArr2);
        // Visits only the trailing slots that are about to go, and never goes below dataStart. For
        // example, data from 10 to 15 with count 3 visits slots 12, 13 and 14.
        for (int max = Math.max(dataStart, dataEnd - intArgument); max < dataEnd; max++) {
            Object obj = writer.slots[writer.slotIndex(max)];
            if (obj instanceof RememberedValueHolder) {
                rememberManager.recordRemoval(size - max, -1, -1, ((RememberedValueHolder) obj).value);
            } else if (obj instanceof ScopeUpdate) {
                ((ScopeUpdate) obj).invalidate();
            }
        }
        // Both checks run after the loop. count must be positive, and it must fit inside the
        // group's data so that removeStart stays at or after dataStart2.
        ArchiveDetector.check(intArgument > 0);
        int i2 = writer.groupIndex;
        int[] iArr3 = writer.groups;
        int dataStart2 = writer.dataStart(writer.addressOf(i2), iArr3);
        int[] iArr4 = writer.groups;
        int removeStart = writer.dataEnd(writer.addressOf(i2 + 1), iArr4) - intArgument;
        ArchiveDetector.check(removeStart >= dataStart2);
        writer.removeSlots(removeStart, intArgument, i2);
        int i4 = writer.gapStart;
        // A gap start at or past the group's data start moves back by count, matching the removed
        // slots.
        if (i4 >= dataStart2) {
            writer.gapStart = i4 - intArgument;
        }
    }
}
