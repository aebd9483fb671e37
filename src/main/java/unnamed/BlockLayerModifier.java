/*
 * Layout modifier that stores a layer-configuration function and never clips. It sizes its node to
 * the box derived from the incoming constraints and hands placement to a kind-10 placement lambda.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class BlockLayerModifier extends BaseEventHandler implements IntrinsicMeasureBlock {
    public Function1 block;
    @Override
    public final boolean isClipEnabled() {
        return false;
    }
    @Override
    public final Measurable measure(MeasureScope scope, Constraints2 constraints, long constraintsSpec) {
        // The derived box supplies both the reported width and height, and the same box is
        // captured by the placement lambda so layout and placement agree.
        final AlignedBox c = constraints.toAlignedBox(constraintsSpec);
        final int targetW = c.x;
        final int targetH = c.y;
        return scope.layout(targetW, targetH, Alignment3.DEFAULT, new PlacementLambda(c, this, (byte) 10));
    }
    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + block + ")";
    }

    public BlockLayerModifier(Function1 block) {
        this.block = block;
    }
}
