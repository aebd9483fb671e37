/*
 * Chooses where a dropdown popup sits next to its anchor. The constructor passes contentOffset's
 * two packed floats (x in the high 32 bits, y in the low) through density.o0 and builds fixed
 * horizontal (l5, yk5) and vertical (m5, zk5) candidates. a tries the horizontal candidates in
 * order, then the vertical ones, and takes the first that fits. It then reports the anchor and
 * menu bounds to onPositionCalculated and returns x and y packed by go2.g.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class DropdownPositionProvider implements pk3 {
   public final long contentOffset;
   public final tv0 density;
   public final int verticalMargin;
   public final a9 onPositionCalculated;
   public final l5 startAlignedMenu;
   public final l5 endAlignedMenu;
   public final yk5 leftAnchor;
   public final yk5 rightAnchor;
   public final m5 topStart;
   public final m5 topEnd;
   public final m5 bottomStart;
   public final zk5 topEdge;
   public final zk5 bottomEdge;

   public DropdownPositionProvider(long contentOffset, tv0 density, a9 onPositionCalculated) {
      // verticalMargin is density.o0(48.0F), the gap that a non-last vertical candidate must keep
      // from both window edges.
      int margin = density.o0(48.0F);
      this.contentOffset = contentOffset;
      this.density = density;
      this.verticalMargin = margin;
      this.onPositionCalculated = onPositionCalculated;
      int offsetX = density.o0(Float.intBitsToFloat((int)(contentOffset >> 32)));
      iq startAlignment;
      this.startAlignedMenu = new l5(startAlignment = d71.n, startAlignment, offsetX);
      iq endAlignment;
      this.endAlignedMenu = new l5(endAlignment = d71.q, endAlignment, offsetX);
      this.leftAnchor = new yk5(pk.c);
      this.rightAnchor = new yk5(pk.d_2);
      int offsetY = density.o0(Float.intBitsToFloat((int)(contentOffset & 0xFFFFFFFFL)));
      jq topAlignment;
      jq bottomAlignment;
      this.topStart = new m5(topAlignment = d71.k, bottomAlignment = d71.m, offsetY);
      this.topEnd = new m5(bottomAlignment, topAlignment, offsetY);
      this.bottomStart = new m5(d71.l, topAlignment, offsetY);
      this.topEdge = new zk5(topAlignment, this.verticalMargin);
      this.bottomEdge = new zk5(bottomAlignment, this.verticalMargin);
   }

   @Override
   public final long a(c12 anchorBounds, long windowSize, e72 layoutDirection, long popupContentSize) {
      int left = anchorBounds.a;
      int right = anchorBounds.c;
      int centerX = a40.e(right, left, 2, left);
      int top = anchorBounds.b;
      int anchorX = (int)(go2.g(centerX, anchorBounds.a() / 2 + top) >> 32);
      int windowWidth = (int)(windowSize >> 32);
      // The last horizontal candidate depends on where the anchor lies: leftAnchor when anchorX is
      // below half the window width, rightAnchor otherwise. For example, width 1080 picks
      // leftAnchor for anchorX 539 and rightAnchor for 540.
      yk5 sideAnchor = anchorX < windowWidth / 2 ? this.leftAnchor : this.rightAnchor;
      qr2[] xCandidates = new qr2[3];
      int y = 0;
      xCandidates[0] = this.startAlignedMenu;
      xCandidates[1] = this.endAlignedMenu;
      xCandidates[2] = sideAnchor;
      List xList = ArraysKt.asList(xCandidates);
      int xCount = xList.size();
      int xIndex = 0;
      int x;
      // first horizontal candidate that fits the window, or the last one
      while (true) {
         if (xIndex >= xCount) {
            // Not reached here, because the list always holds three candidates.
            x = 0;
            break;
         }

         qr2 candidate = (qr2) xList.get(xIndex);
         int popupWidth = (int)(popupContentSize >> 32);
         x = candidate.a(anchorBounds, windowSize, popupWidth, layoutDirection);
         // Any candidate but the last must keep the popup within 0..windowWidth; the last is taken
         // as it is. Example: with width 1080 and popup width 400, x = 800 fails (1200 > 1080) and
         // x = 300 passes.
         if (xIndex == xList.size() - 1 || x >= 0 && popupWidth + x <= windowWidth) {
            break;
         }

         xIndex++;
      }

      int left1 = anchorBounds.a;
      int anchorY = (int)(go2.g(a40.e(right, left1, 2, left1), anchorBounds.a() / 2 + top) & 0xFFFFFFFFL);
      int windowHeight = (int)(windowSize & 0xFFFFFFFFL);
      // The vertical split works the same way: topEdge when anchorY is below half the window
      // height, bottomEdge otherwise.
      zk5 edge = anchorY < windowHeight / 2 ? this.topEdge : this.bottomEdge;
      List yList = ArraysKt.asList(new rr2[]{this.topStart, this.topEnd, this.bottomStart, edge});
      int yCount = yList.size();
      int yIndex = 0;
      // first vertical candidate that keeps the margin, or the last one
      while (yIndex < yCount) {
         rr2 candidate = (rr2) yList.get(yIndex);
         int popupHeight = (int)(popupContentSize & 0xFFFFFFFFL);
         int candidateY = candidate.a(anchorBounds, windowSize, popupHeight);
         if (yIndex != yList.size() - 1) {
            int margin = this.verticalMargin;
            // A non-last candidate must leave verticalMargin free at both ends. Example: with
            // height 2000, margin 120 and popup height 600, y = 1500 fails (2100 > 1880) and y =
            // 200 passes. The fourth candidate is accepted unchecked, so y is always set.
            if (candidateY < margin || popupHeight + candidateY > windowHeight - margin) {
               yIndex++;
               continue;
            }
         }

         y = candidateY;
         break;
      }

      long position = go2.g(x, y);
      int positionX;
      int positionY;
      // menuBounds runs from the chosen position to that position plus popupContentSize, with
      // width taken from the high 32 bits and height from the low.
      c12 menuBounds = new c12(
         positionX = (int)(position >> 32),
         positionY = (int)(position & 0xFFFFFFFFL),
         (int)(popupContentSize >> 32) + positionX,
         (int)(popupContentSize & 0xFFFFFFFFL) + positionY
      );
      // The callback runs on every call of a, before the position is returned.
      this.onPositionCalculated.invoke(anchorBounds, menuBounds);
      return position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DropdownPositionProvider)) {
         return false;
      } else {
         DropdownPositionProvider provider = (DropdownPositionProvider) other;
         // Equality uses contentOffset, density, verticalMargin and the callback's identity. The
         // candidate fields are not compared; they are built only from contentOffset and density.
         if (this.contentOffset == provider.contentOffset && Intrinsics.areEqual(this.density, provider.density) && this.verticalMargin == provider.verticalMargin) {
            return this.onPositionCalculated == provider.onPositionCalculated;
         }
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.onPositionCalculated.hashCode()
         + z42.c(this.verticalMargin, (this.density.hashCode() + Long.hashCode(this.contentOffset) * 31) * 31, 31);
   }

   @Override
   public final String toString() {
      return "DropdownMenuPositionProvider(contentOffset="
         + f31.a(this.contentOffset)
         + ", density="
         + this.density
         + ", verticalMargin="
         + this.verticalMargin
         + ", onPositionCalculated="
         + this.onPositionCalculated
         + ")";
   }
}
