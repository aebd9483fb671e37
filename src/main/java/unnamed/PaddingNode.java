/*
 * Layout modifier that insets its child by four padding values. It measures the child in the
 * remaining space and sizes itself to the child plus the padding.
 */
package unnamed;
import kotlin.collections.EmptyMap;

public final class PaddingNode extends ModifierNode implements LayoutModifierNode {
    public float startPadding;
    public float topPadding;
    public float endPadding;
    public float bottomPadding;
    public boolean enabled;

    @Override
    public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long j) {
        int horizontal = receiver.roundToPx(this.startPadding) + receiver.roundToPx(this.endPadding);
        int vertical = receiver.roundToPx(this.topPadding) + receiver.roundToPx(this.bottomPadding);
        // Padding is taken out of the constraints first, then added back and re-constrained. For
        // example, 16 px on each side with a 100 px child gives a width of 132 px if the
        // constraints allow it.
        Placeable result = measurable.measure(ArchiveDetector.offsetConstraints(-horizontal, -vertical, j));
        int placeWidth = ArchiveDetector.constrainWidth(result.width + horizontal, j);
        int placeHeight = ArchiveDetector.constrainHeight(result.height + vertical, j);
        return receiver.layout(placeWidth, placeHeight, EmptyMap.INSTANCE, new PlaceAction(this, result, receiver, (byte) 15));
    }
}
