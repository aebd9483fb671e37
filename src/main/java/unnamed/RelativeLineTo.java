/*
 * Immutable path command that holds a relative line offset, dx and dy, and passes 3 to the
 * PathCommand constructor. It provides value equality, hashing and a text form over both offsets.
 */
package unnamed;

public final class RelativeLineTo extends PathCommand {
   public final float dx;
   public final float dy;

   public RelativeLineTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeLineTo)) {
         return false;
      } else {
         RelativeLineTo that = (RelativeLineTo)other;
         // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different,
         // unlike ==.
         if (Float.compare(this.dx, that.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, that.dy) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is the dx hash times 31 plus the dy hash, so the same two offsets in swapped
      // order usually hash differently.
      return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
   }

   @Override
   public String toString() {
      return BuilderUtils.appendFloatAndClose(new StringBuilder("RelativeLineTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
   }
}
