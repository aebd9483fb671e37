/*
 * Wraps an optional Function1 as a key compared by reference. Bit 16 of mask discards the given
 * shape, so DEFAULT (63, which has that bit set) holds null. hashCode is the function's hash times
 * 31, or 0 when there is none.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CornerKey {
   public static final CornerKey DEFAULT = new CornerKey(63, null);
   public final Function1 shape;

   public CornerKey(int mask, Function1 shape) {
      Function1 value = (mask & 16) != 0 ? null : shape;
      this.shape = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CornerKey)) {
         return false;
      } else {
         CornerKey key = (CornerKey) other;
         return this.shape == key.shape;
      }
   }

   @Override
   public final int hashCode() {
      Function1 value = this.shape;
      return (value != null ? value.hashCode() : 0) * 31;
   }
}
