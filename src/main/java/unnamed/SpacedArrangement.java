/*
 * Places children along one axis with a fixed gap between them and clamps every child to end
 * within the total size. It can optionally shift the whole group by an alignment function that
 * receives the leftover space. In right-to-left layout the order is reversed only when reverseEnum
 * is set. arrangeLtr always takes the forward order.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class SpacedArrangement implements SpacedLayout, ChildArrangement {
  public final float spacing;
  public final boolean reverseEnum;
  public final Function2 alignment;
  /**
   * Holds the raw float given to the constructor, not the rounded pixel gap that arrange uses.
   */
  public final float spacingPx;

  public SpacedArrangement(float f, boolean z, Function2 function2) {
    this.spacing = f;
    this.reverseEnum = z;
    this.alignment = function2;
    this.spacingPx = f;
  }

  @Override
  public final float getSpacing() {
    return this.spacingPx;
  }

  @Override
  public final void arrange(DensityScope densityScope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
    // With no children, outPositions is left untouched.
    if (sizes.length != 0) {
      int space = densityScope.roundToPx(this.spacing);
      int current = 0;
      int lastSpace = 0;
      // Children are placed one after another, clamped so they stay inside totalSize.
      if (this.reverseEnum && layoutDirection == LayoutDirection.Rtl) {
        // Walks from the last child, so the last child gets the smallest position and the first
        // child ends up at the far end.
        for (int index = sizes.length - 1; index >= 0; index--) {
          int size = sizes[index];
          // Example: total 100, gap 10px, sizes 30, 30, 30. This gives positions 0, 40, then
          // min(80, 70) = 70. The last gap shrinks to 0, so used is 100 and no alignment shift
          // follows.
          outPositions[index] = Math.min(current, totalSize - size);
          lastSpace = Math.min(space, totalSize - outPositions[index] - size);
          current = outPositions[index] + size + lastSpace;
        }
      } else {
        int index = 0;
        for (int size : sizes) {
          outPositions[index] = Math.min(current, totalSize - size);
          lastSpace = Math.min(space, totalSize - outPositions[index] - size);
          current = outPositions[index] + size + lastSpace;
          index++;
        }
      }
      // Subtracts the trailing gap so the leftover space counts only real content. Example: sizes
      // 20, 20 at total 100 end with current 60, so used is 50.
      int used = current - lastSpace;
      Function2 alignment = this.alignment;
      if (alignment != null && used < totalSize) {
        // The function gets the leftover space and the direction, and its result is added to every
        // position. With the sizes 20, 20 example it receives 50.
        int offset = ((Number) alignment.invoke(totalSize - used, layoutDirection)).intValue();
        int length = outPositions.length;
        for (int index = 0; index < length; index++) {
          outPositions[index] += offset;
        }
      }
    }
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SpacedArrangement)) {
      return false;
    }
    SpacedArrangement spacedArrangement = (SpacedArrangement) obj;
    // Compares the same three fields that hashCode mixes, keeping equal arrangements on equal
    // hashes.
    if (!FloatValue.isEqual(this.spacing, spacedArrangement.spacing) || this.reverseEnum != spacedArrangement.reverseEnum || !SharedUtils.objectsEqualNullSafe(this.alignment, spacedArrangement.alignment)) {
      return false;
    }
    return true;
  }

  @Override
  public final void arrangeLtr(DensityScope densityScope, int i, int[] iArr, int[] iArr2) {
    arrange(densityScope, i, iArr, LayoutDirection.Ltr, iArr2);
  }

  public final int hashCode() {
    int hashCode = Float.hashCode(this.spacing) * 31;
    boolean z = this.reverseEnum;
    int m = ObjectUtils.mixBoolean(hashCode, 31, z);
    Function2 function2 = this.alignment;
    return m + (function2 == null ? 0 : function2.hashCode());
  }

  public final String toString() {
    // The "Absolute" prefix marks arrangements that ignore right-to-left reversal.
    return (this.reverseEnum ? "" : "Absolute") + "Arrangement#spacedAligned(" + ((Object) FloatValue.format(this.spacing)) + ", " + this.alignment + ')';
  }
}
