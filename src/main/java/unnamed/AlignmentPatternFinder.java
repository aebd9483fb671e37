/*
 * Confirms a candidate pattern center found on one row by re-scanning the same column vertically
 * for a light-dark-light run of similar size. findCenter uses the shared stateCount array as
 * scratch and checks the vertical runs with isModuleSized. A confirmed center is stored in
 * possibleCenters and nothing is returned. When a later confirmation lands within one module of a
 * stored center, the two are averaged and returned. Instances therefore carry state from one call
 * to the next.
 */
package unnamed;

import java.util.ArrayList;

public final class AlignmentPatternFinder {
   public final BitMatrix matrix;
   /**
    * Centers confirmed once. A later match near one of them is returned as an averaged point
    * instead of being added.
    */
   public final ArrayList possibleCenters;
   public final int left;
   public final int top;
   public final int width;
   public final int height;
   public final float moduleSize;
   /**
    * Scratch counts for the vertical scan, reset at the start of each findCenter call.
    */
   public final int[] stateCount;

   public AlignmentPatternFinder(BitMatrix matrix, int left, int top, int width, int height, float moduleSize) {
      this.matrix = matrix;
      this.possibleCenters = new ArrayList(5);
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.moduleSize = moduleSize;
      this.stateCount = new int[3];
   }

   /**
    * Accepts only if each of the first three counts differs from moduleSize by strictly less than
    * half of it. With moduleSize 4, counts 3 to 5 pass, while 2 or 6 fail.
    */
   public final boolean isModuleSized(int[] counts) {
      float size = this.moduleSize;
      float maxVariance = size / 2.0F;

      for(int index = 0; index < 3; ++index) {
         if (Math.abs(size - (float)counts[index]) >= maxVariance) {
            return false;
         }
      }

      return true;
   }

   // Checks the candidate column vertically, then merges it with a known center or records it.
   public final ResultPoint findCenter(int row, int endColumn, int[] counts) {
      int index = 0;
      int total = counts[0] + counts[1] + counts[2];
      // counts[2] is the run that ends at endColumn, so stepping back over it and half the middle
      // run gives the middle's center. For example, endColumn 20 with counts 3,4,3 gives 20-3-2 =
      // 15.0.
      float centerX = endColumn - counts[2] - counts[1] / 2.0F;
      int x = (int)centerX;
      // The vertical scan gives up on any run longer than twice the middle horizontal count.
      int maxCount = counts[1] * 2;
      BitMatrix matrix = this.matrix;
      int maxRow = matrix.height;
      int[] state = this.stateCount;
      state[0] = 0;
      state[1] = 0;
      state[2] = 0;

      int y;
      // Walks up from row over dark modules, counting the middle run. The row itself is counted
      // here, not in the downward pass.
      for(y = row; y >= 0 && matrix.get(x, y); --y) {
         if (state[1] > maxCount) {
            break;
         }
         ++state[1];
      }

      float centerY = Float.NaN;
      // If the scan hit the top edge or the run grew too long, centerY stays NaN, which means no
      // center.
      if (y >= 0 && state[1] <= maxCount) {
         for(; y >= 0 && !matrix.get(x, y); --y) {
            if (state[0] > maxCount) {
               break;
            }
            ++state[0];
         }

         if (state[0] <= maxCount) {
            int nextY;
            for(nextY = row + 1; nextY < maxRow && matrix.get(x, nextY); ++nextY) {
               if (state[1] > maxCount) {
                  break;
               }
               ++state[1];
            }

            // Reaching the bottom edge inside the middle run also rejects the candidate.
            if (nextY != maxRow && state[1] <= maxCount) {
               for(; nextY < maxRow && !matrix.get(x, nextY); ++nextY) {
                  if (state[2] > maxCount) {
                     break;
                  }
                  ++state[2];
               }

               // The vertical total must differ from the horizontal total by less than 40%
               // (difference*5 < total*2). For example, total 10 allows vertical totals 7 to 13.
               if (state[2] <= maxCount && Math.abs(state[0] + state[1] + state[2] - total) * 5 < total * 2 && this.isModuleSized(state)) {
                  // nextY sits one past the lower light run, so backing over it and half the
                  // middle run centers the point vertically.
                  centerY = nextY - state[2] - state[1] / 2.0F;
               }
            }
         }
      }

      if (!Float.isNaN(centerY)) {
         float estimatedModuleSize = (counts[0] + counts[1] + counts[2]) / 3.0F;
         ArrayList centers = this.possibleCenters;
         int size = centers.size();

         while(index < size) {
            ResultPoint center = (ResultPoint)centers.get(index);
            ++index;
            float centerSize = center.estimatedModuleSize;
            float pointX = center.x;
            float pointY = center.y;
            // A stored center within one module on both axes matches only if the module sizes
            // differ by at most 1 or by at most the stored size. Otherwise the loop keeps
            // searching.
            if (Math.abs(centerY - pointY) <= estimatedModuleSize && Math.abs(centerX - pointX) <= estimatedModuleSize) {
               float difference = Math.abs(estimatedModuleSize - centerSize);
               if (!(difference <= 1.0F) && !(difference <= centerSize)) {
                  continue;
               }

               // Returns the midpoint of both positions and sizes and leaves the stored center in
               // the list.
               return new ResultPoint((pointX + centerX) / 2.0F, (pointY + centerY) / 2.0F, (center.estimatedModuleSize + estimatedModuleSize) / 2.0F);
            }
         }

         // With no match, the candidate is remembered and null is returned.
         centers.add(new ResultPoint(centerX, centerY, estimatedModuleSize));
      }

      return null;
   }
}
