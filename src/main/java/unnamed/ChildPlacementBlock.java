/*
 * Places measured children inside a PlacementScope in one of two modes, fixed by which constructor
 * built the block. The array constructor stores kind 0: every box is placed at a precomputed
 * main-axis position with a cross-axis offset. The AlignmentNode constructor stores kind 1: a
 * single box is placed at the offset that the node's alignment function returns. The shared fields
 * hold different types for each kind, so each branch of invoke casts them back to what its
 * constructor stored.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChildPlacementBlock extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke. Only 0 selects the array walk; any other value takes the
     * single-box branch.
     */
    public final byte kind;
    public final int width;
    public final Object layout;
    public final Object source;
    public final int height;
    public final Object extra;

    public ChildPlacementBlock(AlignmentNode node, int width, AlignedBox box, int height, MeasureScope scope) {
        super(1);
        this.kind = 1;
        this.source = node;
        this.width = width;
        this.layout = box;
        this.height = height;
        this.extra = scope;
    }

    public ChildPlacementBlock(AlignedBox[] boxes, RowMeasurePolicy measurePolicy, int width, int height, int[] positions) {
        super(1);
        this.kind = 0;
        this.source = boxes;
        this.layout = measurePolicy;
        this.width = width;
        this.height = height;
        this.extra = positions;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int offset;
                PlacementScope scope = (PlacementScope) obj;
                AlignedBox[] boxes = (AlignedBox[]) this.source;
                RowMeasurePolicy measurePolicy = (RowMeasurePolicy) this.layout;
                int width = this.width;
                int height = this.height;
                int[] positions = (int[]) this.extra;
                int length = boxes.length;
                int index = 0;
                int position = 0;
                while (index < length) {
                    AlignedBox alignedBox = boxes[index];
                    int next = position + 1;
                    Object data = alignedBox.getParentData();
                    ParentData parentData = data instanceof ParentData ? (ParentData) data : null;
                    RegexUtils alignment = parentData != null ? parentData.crossAxisAlignment : null;
                    if (alignment != null) {
                        // The free cross-axis space is width minus the box's x, so width 100 and x
                        // 40 hand 60 to the alignment. A per-child alignment found in parent data
                        // wins over the policy's default alignment.
                        offset = alignment.computeSpacing(width - alignedBox.x, LayoutDirection.Ltr, alignedBox, height);
                    } else {
                        offset = measurePolicy.alignment.align(0, width - alignedBox.x);
                    }
                    // positions is read with the same index as boxes, so it must hold at least one
                    // entry per box or the read goes out of bounds.
                    PlacementScope.placeAt(scope, alignedBox, positions[position], offset);
                    index++;
                    position = next;
                }
                return unit;
            }
            default: {
                PlacementScope scope = (PlacementScope) obj;
                Function2 alignment = ((AlignmentNode) this.source).alignment;
                AlignedBox box = (AlignedBox) this.layout;
                // The space handed to the alignment packs width minus box.y with height minus
                // box.x.
                long size = ComposeHelper.pack(this.width - box.y, this.height - box.x);
                // The alignment function receives the packed free space and the scope's layout
                // direction. The returned LongBox value is used directly as the placement offset.
                LongBox alignedPlacementInfo = (LongBox) alignment.invoke(new PackedSize(size), ((MeasureScope) this.extra).getLayoutDirection());
                PlacementScope.placeAtOffset(scope, box, alignedPlacementInfo.value);
                return unit;
            }
        }
    }
}
