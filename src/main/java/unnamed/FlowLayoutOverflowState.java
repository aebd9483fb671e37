/*
 * Holds the measured sizes of two optional overflow indicators for a flow layout. update measures
 * each non-null Constraints2 against the oriented constraints and stores its size. sizeFor later
 * picks one of those sizes by ordinal and position.
 */
package unnamed;

public final class FlowLayoutOverflowState {
  public Constraints2 primary;
  public AlignedBox primaryPlaced;
  public Constraints2 secondary;
  public AlignedBox secondaryPlaced;
  public PackedSize primarySize;
  public PackedSize secondarySize;

  /**
   * The branch depends on what Lerp.ordinalOf returns for 2. Ordinals 0 and 1 give null. Ordinal 2
   * gives primarySize only for the first item. Ordinal 3 gives primarySize for the first item, and
   * otherwise secondarySize when line + 1 and index are both non-negative. Any other ordinal
   * reaches unreachable and returns null.
   */
  public final PackedSize sizeFor(int line, int index, boolean first) {
    int ordinal = Lerp.ordinalOf(2);
    if (ordinal != 0 && ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          Preconditions.unreachable();
          return null;
        }
        if (first) {
          return this.primarySize;
        }
        if (line + 1 >= 0 && index >= 0) {
          return this.secondarySize;
        }
      } else if (first) {
        return this.primarySize;
      }
    }
    return null;
  }

  public final void update(Constraints2 primary, Constraints2 secondary, long constraints) {
    // Width is the intrinsic width at the oriented maximum height, and height is the intrinsic
    // height at that width. A null argument keeps the earlier size and indicator.
    long oriented = ConstraintUtils.orient(1, constraints);
    if (primary != null) {
      int width = primary.intrinsicWidth(LayoutConstraints.maxHeight(oriented));
      long size = PackedSize.pack(width, primary.intrinsicHeight(width));
      this.primarySize = new PackedSize(size);
      this.primary = primary;
      // Clears any earlier placed box, because it was placed for the replaced indicator.
      this.primaryPlaced = null;
    }
    if (secondary != null) {
      int width = secondary.intrinsicWidth(LayoutConstraints.maxHeight(oriented));
      long size = PackedSize.pack(width, secondary.intrinsicHeight(width));
      this.secondarySize = new PackedSize(size);
      this.secondary = secondary;
      this.secondaryPlaced = null;
    }
  }

  /**
   * Equality and hashCode read none of the six fields, so any two instances compare equal and hash
   * alike.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FlowLayoutOverflowState)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return Integer.hashCode(0) + MiscUtils.hashCombine(0, Lerp.ordinalOf(2) * 31, 31);
  }

  public final String toString() {
    return "FlowLayoutOverflowState(type=Clip, minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
  }
}
