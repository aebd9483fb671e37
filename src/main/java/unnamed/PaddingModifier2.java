/*
 * Measures a child inside padding. It converts each padding side to whole pixels, shrinks the
 * incoming constraints by the total horizontal and vertical padding, and measures the child. It
 * then reports the child size plus the padding, clamped to the original constraints, and places
 * the child through a PlacementBlock.
 */
package unnamed;

public final class PaddingModifier2 extends BaseEventHandler implements IntrinsicMeasureBlock {
   public Padding paddings;

   @Override
   public final LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      // Start and end are resolved for the current layout direction; any negative side is rejected
      // before anything is measured.
      if (!(Float.compare(this.paddings.start(scope.getLayoutDirection()), 0.0F) >= 0)
            || !(Float.compare(this.paddings.top(), 0.0F) >= 0)
            || !(Float.compare(this.paddings.end(scope.getLayoutDirection()), 0.0F) >= 0)
            || !(Float.compare(this.paddings.bottom(), 0.0F) >= 0)) {
         Checks.require("Padding must be non-negative");
         return null;
      }

      int startPx = scope.dpToRoundedPx(this.paddings.start(scope.getLayoutDirection()));
      int horizontal = scope.dpToRoundedPx(this.paddings.end(scope.getLayoutDirection())) + startPx;
      int topPx = scope.dpToRoundedPx(this.paddings.top());
      int vertical = scope.dpToRoundedPx(this.paddings.bottom()) + topPx;
      long childConstraints = ArchiveDetector.offsetConstraints(-horizontal, -vertical, constraints);
      AlignedBox placeable = measurable.constrain(childConstraints);
      // For example, a 100 px wide child with 8 px start and 8 px end padding reports 116, unless
      // the constraints cap it lower.
      int width = ArchiveDetector.constrainWidth(placeable.x + horizontal, constraints);
      int height = ArchiveDetector.constrainHeight(placeable.y + vertical, constraints);
      return scope.layout(width, height, Alignment3.EMPTY_ALIGNMENTS, new PlacementBlock(placeable, scope, this, (byte)16));
   }
}
