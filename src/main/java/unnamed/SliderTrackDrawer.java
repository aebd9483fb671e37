/*
 * Draws a slider track in a draw scope. It draws an inactive segment from past the thumb gap to
 * the right edge, an active segment from the left edge up to the gap, an optional stop indicator
 * near the right end, and a mark for each tick fraction. Positions come from the slider state's
 * width fraction, track height and thumb width, converted through the scope's density. Tick
 * drawing and the stop indicator are supplied lambdas, so this class only computes offsets and
 * colors.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class SliderTrackDrawer extends Lambda implements Function1 {
   public final ScrollState sliderState;
   public final Function3 tickDraw;
   public final Function2 onTickClick;
   public final float thumbGap;
   public final float iconSize;
   public final long iconTint;
   public final long iconDisabledTint;
   public final long colors;
   public final long activeTickColor;

   public SliderTrackDrawer(ScrollState sliderState, long iconTint, long iconDisabledTint, long colors, long activeTickColor, float thumbGap, float iconSize, Function2 onTickClick, Function3 tickDraw) {
      super(1);
      this.sliderState = sliderState;
      this.iconTint = iconTint;
      this.iconDisabledTint = iconDisabledTint;
      this.colors = colors;
      this.activeTickColor = activeTickColor;
      this.thumbGap = thumbGap;
      this.iconSize = iconSize;
      this.onTickClick = onTickClick;
      this.tickDraw = tickDraw;
   }

   @Override
   public final Object invoke(Object p1) {
      Canvas2 scope = (Canvas2)p1;
      TrackDrawer drawer = TrackDrawer.instance;
      ScrollState state = this.sliderState;
      float[] tickFractions = state.tickFractions;
      // Used as the fraction of the width where the active part ends; for example, 0.5 on a 200 px
      // track puts valueEnd at x 100.
      float activeEnd = state.getMaxValue();
      float trackHeight = scope.toDp(state.trackHeight.getSize());
      float startThumbWidth = scope.intToDp(0);
      float endThumbWidth = scope.toDp(state.thumbWidth.getSize());
      long sliderStart = ComposeUtils2.offset(0.0F, DimensionValue.getY(scope.getCenter()));
      long sliderEnd = ComposeUtils2.offset(BlockCoordinate.getWidth(scope.getSize()), DimensionValue.getY(scope.getCenter()));
      float trackStrokeWidth = scope.toPx(trackHeight);
      float valueEndBase = DimensionValue.getX(sliderStart);
      long valueEnd = ComposeUtils2.offset((DimensionValue.getX(sliderEnd) - DimensionValue.getX(sliderStart)) * activeEnd + valueEndBase, DimensionValue.getY(scope.getCenter()));
      float valueStartBase = DimensionValue.getX(sliderStart);
      long valueStart = ComposeUtils2.offset((DimensionValue.getX(sliderEnd) - DimensionValue.getX(sliderStart)) * 0.0F + valueStartBase, DimensionValue.getY(scope.getCenter()));
      // Half the stroke width rounds the outer ends; for example, a 16 px track gives 8 px
      // corners.
      float cornerSize = trackStrokeWidth / 2.0F;
      float insideCornerSize = scope.toPx(this.iconSize);
      float thumbGap = this.thumbGap;
      float gap;
      // With a positive gap, the space kept clear on each side of the value is the gap plus half
      // the end thumb width; for example, a 6 px gap and a 4 px thumb give 8 px. A zero or
      // negative gap keeps no space.
      if (Float.compare(thumbGap, 0.0F) > 0) {
         scope.toPx(startThumbWidth);
         scope.toPx(thumbGap);
         float halfThumb = scope.toPx(endThumbWidth) / 2.0F;
         gap = scope.toPx(thumbGap) + halfThumb;
      } else {
         gap = 0.0F;
      }

      float valueEndX = DimensionValue.getX(valueEnd);
      // The inactive segment is drawn only when it is longer than a corner. With the numbers
      // above, 100 < 200 - 8 - 8 = 184, so it runs from x 108 to x 200.
      float inactiveLimit = DimensionValue.getX(sliderEnd) - gap - cornerSize;
      Function2 stopIndicator = this.onTickClick;
      // inactive part of the track, after the gap around the thumb
      if (valueEndX < inactiveLimit) {
         float inactiveStart = DimensionValue.getX(valueEnd) + gap;
         float inactiveEnd = DimensionValue.getX(sliderEnd);
         // Segments are placed at y 0 with the stroke width as their height; the inactive one uses
         // iconTint with the inside corner on its left.
         TrackDrawer.drawSegment(scope, ComposeUtils2.offset(inactiveStart, 0.0F), ReaderComposeUtils.packFloats(inactiveEnd - inactiveStart, trackStrokeWidth), this.iconTint, insideCornerSize, cornerSize);
         if (stopIndicator != null) {
            // The indicator sits one corner in from the right edge and is centered vertically.
            long indicatorOffset = ComposeUtils2.offset(inactiveEnd - cornerSize, DimensionValue.getY(scope.getCenter()));
            stopIndicator.invoke(scope, new DimensionValue(indicatorOffset));
         }
      }

      // active part of the track, up to the gap before the thumb
      float activeWidth = DimensionValue.getX(valueEnd) - gap - 0.0F;
      // The active segment must be wider than a corner. In the example, 100 - 8 = 92 px is drawn
      // in iconDisabledTint with the inside corner on its right.
      if (activeWidth > cornerSize) {
         TrackDrawer.drawSegment(scope, ComposeUtils2.offset(0.0F, 0.0F), ReaderComposeUtils.packFloats(activeWidth, trackStrokeWidth), this.iconDisabledTint, cornerSize, insideCornerSize);
      }

      // Ticks are spread between points inset by one corner, so fractions 0 and 1 fall on the
      // centers of the rounded ends.
      long tickStart = ComposeUtils2.offset(DimensionValue.getX(sliderStart) + cornerSize, DimensionValue.getY(sliderStart));
      long tickEnd = ComposeUtils2.offset(DimensionValue.getX(sliderEnd) - cornerSize, DimensionValue.getY(sliderEnd));
      DimensionValue.getX(valueStart);
      DimensionValue.getX(valueStart);
      // A tick whose x lies inside [gapStart, gapEnd] is hidden by the thumb gap.
      float gapStart = DimensionValue.getX(valueEnd) - gap;
      float gapEnd = DimensionValue.getX(valueEnd) + gap;
      int index = 0;

      // ticks; the last one is left to the stop indicator and ticks inside the thumb gap are skipped
      for (float fraction : tickFractions) {
         int next = index + 1;
         boolean outsideActive = true;
         // When a stop indicator exists, the last fraction is skipped because the indicator
         // already marks that end.
         if (stopIndicator == null || index != tickFractions.length - 1) {
            // Fractions from 0 to activeEnd inclusive take activeTickColor; all others take
            // colors.
            if (!(fraction > activeEnd) && !(fraction < 0.0F)) {
               outsideActive = false;
            }

            // With tickStart 8 and tickEnd 192, fraction 0.25 gives x 54 and is drawn in
            // activeTickColor, while 0.5 gives x 100, which lies inside [92, 108] and is skipped.
            long tickCenter = ComposeUtils2.offset(DimensionValue.getX(ComposeUtils2.lerp(tickStart, tickEnd, fraction)), DimensionValue.getY(scope.getCenter()));
            float tickX = DimensionValue.getX(tickCenter);
            if (!(tickX >= gapStart) || !(tickX <= gapEnd)) {
               DimensionValue tickOffset = new DimensionValue(tickCenter);
               long color = outsideActive ? this.colors : this.activeTickColor;
               Color2 tickColor = new Color2(color);
               this.tickDraw.invoke(scope, tickOffset, tickColor);
            }
         }

         index = next;
      }

      return Unit.INSTANCE;
   }
}
